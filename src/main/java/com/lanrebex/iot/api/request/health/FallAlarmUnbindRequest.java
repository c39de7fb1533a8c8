/*
 * Builds the parameters for lanrebex.openapi.fallalarm.unbind from hostSn and thId, with
 * CommonResponse as the reply type. Like the edit and position requests it identifies the target
 * by thId, whereas bind takes a uuid instead. Both fields are read into a new map whenever
 * getTextParams runs.
 */
package com.lanrebex.iot.api.request.health;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.CommonResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

public class FallAlarmUnbindRequest extends BaseUiotRequest<CommonResponse> implements UiotRequest<CommonResponse> {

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
        return "lanrebex.openapi.fallalarm.unbind";
    }

    @Override
    public Map<String, String> getTextParams() {
        // Two entries are sent, keyed by the field names.
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        txtParams.put("thId", this.thId);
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
    }
}
