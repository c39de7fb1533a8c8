/*
 * Builds the lanrebex.openapi.sys.protection call for the host given by hostSn, and reads the
 * reply as CommonResponse. getTextParams copies the current hostSn into a new map on each call,
 * and check requires it to pass checkNotEmpty.
 */
package com.lanrebex.iot.api.request.host;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiRuleException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.CommonResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

public class HostSysProtectionRequest extends BaseUiotRequest<CommonResponse> implements UiotRequest<CommonResponse> {

    private String hostSn;

    public String getHostSn() {
        return hostSn;
    }

    public void setHostSn(String hostSn) {
        this.hostSn = hostSn;
    }

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.sys.protection";
    }

    @Override
    public Map<String, String> getTextParams() {
        // The map has one entry, the same shape as the request built for sys.unset.condition.
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        return txtParams;
    }

    @Override
    public Class<CommonResponse> getResponseClass() {
        return CommonResponse.class;
    }


    @Override
    public void check() throws ApiRuleException {
        RequestCheckUtils.checkNotEmpty(hostSn, "hostSn");
    }
}
