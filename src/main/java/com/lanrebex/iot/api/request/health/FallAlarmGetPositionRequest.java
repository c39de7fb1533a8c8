/*
 * Builds the parameters for lanrebex.openapi.fallalarm.position.get from hostSn and thId. It names
 * FallAlarmGetPositionResponse rather than CommonResponse as the reply type, so the caller
 * receives a typed result. The map is rebuilt from the fields on each getTextParams call, and both
 * fields must pass checkNotEmpty.
 */
package com.lanrebex.iot.api.request.health;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.health.FallAlarmGetPositionResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

public class FallAlarmGetPositionRequest extends BaseUiotRequest<FallAlarmGetPositionResponse> implements UiotRequest<FallAlarmGetPositionResponse> {


    private String hostSn;

    private String thId;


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

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.fallalarm.position.get";
    }

    @Override
    public Map<String, String> getTextParams() {
        // The map has two entries, hostSn and thId. No other keys are sent for this call.
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        txtParams.put("thId",this.thId);
        return txtParams;
    }

    @Override
    public Class<FallAlarmGetPositionResponse> getResponseClass() {
        return FallAlarmGetPositionResponse.class;
    }


    @Override
    public void check() throws ApiException {
        RequestCheckUtils.checkNotEmpty(hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(thId, "thId");
    }
}
