/*
 * Builds the request for the remote method "lanrebex.openapi.air.box.get", keyed by one host
 * serial number. A caller sets hostSn, check hands it to RequestCheckUtils.checkNotEmpty, and
 * getTextParams sends it under the key "hostSn". getResponseClass returns
 * AirBoxDataResponse.class, the same type the class is parameterized with.
 */
package com.lanrebex.iot.api.request.other;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiRuleException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.other.AirBoxDataResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

public class AirBoxDataGetRequest extends BaseUiotRequest<AirBoxDataResponse> implements UiotRequest<AirBoxDataResponse> {
    private String hostSn;

    public String getHostSn() {
        return hostSn;
    }

    public void setHostSn(String hostSn) {
        this.hostSn = hostSn;
    }

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.air.box.get";
    }

    @Override
    public Map<String, String> getTextParams() {
        // A new map is built on every call from the current field, so a setHostSn made after one
        // call shows up in the next.
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn",hostSn);
        return txtParams;
    }

    @Override
    public Class<AirBoxDataResponse> getResponseClass() {
        return AirBoxDataResponse.class;
    }

    @Override
    public void check() throws ApiRuleException {
        RequestCheckUtils.checkNotEmpty(hostSn, "hostSn");
    }
}
