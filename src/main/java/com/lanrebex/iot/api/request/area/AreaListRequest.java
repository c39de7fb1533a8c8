/*
 * Request that lists the areas of one host. hostSn is its only input: check requires it,
 * getTextParams sends it, and the reply is bound to AreaListResponse.
 */
package com.lanrebex.iot.api.request.area;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.area.AreaListResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

/**
 * 区域列表
 */
public class AreaListRequest extends BaseUiotRequest<AreaListResponse> implements UiotRequest<AreaListResponse> {

    /**
     * 主机SN
     */
    private String hostSn;

    public String getHostSn() {
        return hostSn;
    }

    public void setHostSn(String hostSn) {
        this.hostSn = hostSn;
    }

    /**
     * Fixed method name; it ends in .get, unlike the other list calls in this package.
     */
    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.area.list.get";
    }

    /**
     * Only the host is sent; every area of that host is requested.
     */
    @Override
    public Map<String, String> getTextParams() {
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        return txtParams;
    }

    @Override
    public Class<AreaListResponse> getResponseClass() {
        return AreaListResponse.class;
    }

    /**
     * An empty hostSn raises ApiException.
     */
    @Override
    public void check() throws ApiException {
        RequestCheckUtils.checkNotEmpty(this.hostSn, "hostSn");
    }
}
