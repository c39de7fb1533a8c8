/*
 * Builds the parameters for lanrebex.openapi.fallalarm.edit from hostSn, thId and deviceName, with
 * CommonResponse as the reply type. The fields are plain strings filled by setters. getTextParams
 * reads them into a new map on every call, so the map always reflects the values set last.
 */
package com.lanrebex.iot.api.request.health;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.CommonResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

public class FallAlarmEditRequest extends BaseUiotRequest<CommonResponse> implements UiotRequest<CommonResponse> {

    private String hostSn;

    private String thId;

    private String deviceName;


    public String getHostSn() {
        return hostSn;
    }

    public void setHostSn(String hostSn) {
        this.hostSn = hostSn;
    }

    public String getThId() {
        return thId;
    }

    public void setThId(String thId) {
        this.thId = thId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.fallalarm.edit";
    }

    @Override
    public Map<String, String> getTextParams() {
        // The map holds three entries whose keys match the field names one to one.
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        txtParams.put("thId", this.thId);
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
        RequestCheckUtils.checkNotEmpty(thId, "thId");
        RequestCheckUtils.checkNotEmpty(deviceName, "deviceName");
    }
}
