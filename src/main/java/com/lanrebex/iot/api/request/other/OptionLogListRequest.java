/*
 * Builds the request for "lanrebex.openapi.dev.oper.get", which takes a host serial number and a
 * page. Both fields are read only when getTextParams or check runs, so they must be set before
 * either is called. Each is sent under its own field name, and both go through
 * RequestCheckUtils.checkNotEmpty.
 */
package com.lanrebex.iot.api.request.other;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiRuleException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.other.OptionLogListResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

public class OptionLogListRequest extends BaseUiotRequest<OptionLogListResponse> implements UiotRequest<OptionLogListResponse> {
    private String hostSn;

    /**
     * Stays 0 until setPage is called, since an int field has no null state.
     */
    private int page;

    public String getHostSn() {
        return hostSn;
    }

    public void setHostSn(String hostSn) {
        this.hostSn = hostSn;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.dev.oper.get";
    }

    @Override
    public Map<String, String> getTextParams() {
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", hostSn);
        txtParams.put("page",page);
        return txtParams;
    }

    @Override
    public Class<OptionLogListResponse> getResponseClass() {
        return OptionLogListResponse.class;
    }

    @Override
    public void check() throws ApiRuleException {
        RequestCheckUtils.checkNotEmpty(hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(page, "page");
    }
}
