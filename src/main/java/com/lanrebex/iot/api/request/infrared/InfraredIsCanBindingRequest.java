/*
 * Builds the request that asks, through the ir.device.isAdd method, about one device (uuid) under
 * one host (hostSn). A caller sets both strings through the setters. check() passes hostSn and
 * then uuid to RequestCheckUtils.checkNotEmpty and may throw ApiException. getTextParams sends
 * both under keys equal to the field names, and getResponseClass ties the reply to
 * InfraredIsCanBindingResponse.
 */
package com.lanrebex.iot.api.request.infrared;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.infrared.InfraredIsCanBindingResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

public class InfraredIsCanBindingRequest extends BaseUiotRequest<InfraredIsCanBindingResponse> implements UiotRequest<InfraredIsCanBindingResponse> {

    private String hostSn;

    private String uuid;

    public String getHostSn() {
        return hostSn;
    }

    public void setHostSn(String hostSn) {
        this.hostSn = hostSn;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.ir.device.isAdd";
    }

    @Override
    public Map<String, String> getTextParams() {
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn",this.hostSn);
        txtParams.put("uuid",this.uuid);
        return txtParams;
    }

    @Override
    public Class<InfraredIsCanBindingResponse> getResponseClass() {
        return InfraredIsCanBindingResponse.class;
    }

    @Override
    public void check() throws ApiException {
        // hostSn is checked before uuid, so when both are empty any exception thrown comes from
        // the hostSn check.
        RequestCheckUtils.checkNotEmpty(this.hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(this.uuid, "uuid");

    }
}
