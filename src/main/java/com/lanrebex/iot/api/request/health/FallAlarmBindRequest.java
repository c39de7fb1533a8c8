/*
 * Builds the parameters for the remote call lanrebex.openapi.fallalarm.bind from three string
 * fields set through setters, and names CommonResponse as the type its reply is read into.
 * getTextParams copies the current field values into a new map each time it runs, so the setters
 * must be called first, and a later setter call affects only maps built after it.
 */
package com.lanrebex.iot.api.request.health;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.CommonResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

public class FallAlarmBindRequest  extends BaseUiotRequest<CommonResponse> implements UiotRequest<CommonResponse> {

    private String hostSn;

    private String uuid;

    private String deviceName;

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

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.fallalarm.bind";
    }

    @Override
    public Map<String, String> getTextParams() {
        // The three keys are spelled exactly like the fields. Changing a key string changes the
        // parameter name that is sent, even if the field keeps its name.
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        txtParams.put("uuid", this.uuid);
        txtParams.put("deviceName", this.deviceName);
        return txtParams;
    }

    @Override
    public Class<CommonResponse> getResponseClass() {
        return CommonResponse.class;
    }


    @Override
    public void check() throws ApiException {
        RequestCheckUtils.checkNotEmpty(hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(uuid, "uuid");
    }
}
