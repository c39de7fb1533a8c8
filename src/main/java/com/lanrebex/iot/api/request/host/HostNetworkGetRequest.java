/*
 * Builds the lanrebex.openapi.dev.network.get call for one host, keyed by hostSn, and reads the
 * reply as HostNetworkGetResponse rather than the generic CommonResponse. getTextParams builds a
 * new map from the field each time, and check requires hostSn to pass checkNotEmpty.
 */
package com.lanrebex.iot.api.request.host;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiRuleException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.host.HostNetworkGetResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

public class HostNetworkGetRequest  extends BaseUiotRequest<HostNetworkGetResponse> implements UiotRequest<HostNetworkGetResponse> {

    private String hostSn;

    public String getHostSn() {
        return hostSn;
    }

    public void setHostSn(String hostSn) {
        this.hostSn = hostSn;
    }

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.dev.network.get";
    }

    @Override
    public Map<String, String> getTextParams() {
        // The map has a single hostSn entry, the same shape used by the close request.
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        return txtParams;
    }

    @Override
    public Class<HostNetworkGetResponse> getResponseClass() {
        return HostNetworkGetResponse.class;
    }

    @Override
    public void check() throws ApiRuleException {
        RequestCheckUtils.checkNotEmpty(hostSn, "hostSn");
    }
}
