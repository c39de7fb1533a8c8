/*
 * Builds the lanrebex.openapi.host.reboot call for the host named by hostSn, and reads the reply
 * as HostRebootResponse. getTextParams copies the current hostSn into a new map on each call, and
 * check requires it to pass checkNotEmpty.
 */
package com.lanrebex.iot.api.request.host;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiRuleException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.host.HostRebootResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

public class HostRebootRequest  extends BaseUiotRequest<HostRebootResponse> implements UiotRequest<HostRebootResponse> {

    private String hostSn;
    public String getHostSn() {
        return hostSn;
    }

    public void setHostSn(String hostSn) {
        this.hostSn = hostSn;
    }

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.host.reboot";
    }

    @Override
    public Map<String, String> getTextParams() {
        // Only hostSn is sent. No other key is part of this call.
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        return txtParams;
    }

    @Override
    public Class<HostRebootResponse> getResponseClass() {
        return HostRebootResponse.class;
    }

    @Override
    public void check() throws ApiRuleException {
        RequestCheckUtils.checkNotEmpty(hostSn, "hostSn");
    }
}
