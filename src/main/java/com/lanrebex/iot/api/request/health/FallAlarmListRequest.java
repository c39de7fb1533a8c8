/*
 * Builds the single-parameter call lanrebex.openapi.fallalarm.list for one host, keyed by hostSn,
 * and reads the reply as FallAlarmListResponse. getTextParams places the current hostSn into a new
 * map on each call, and check requires it to pass checkNotEmpty.
 */
package com.lanrebex.iot.api.request.health;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.health.FallAlarmListResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

public class FallAlarmListRequest extends BaseUiotRequest<FallAlarmListResponse> implements UiotRequest<FallAlarmListResponse>  {

    private String hostSn;

    public String getHostSn() {
        return hostSn;
    }

    public void setHostSn(String hostSn) {
        this.hostSn = hostSn;
    }

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.fallalarm.list";
    }

    @Override
    public Map<String, String> getTextParams() {
        // The map has exactly one entry. No other key is sent, so the reply covers everything the
        // service returns for that hostSn.
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        return txtParams;
    }

    @Override
    public Class<FallAlarmListResponse> getResponseClass() {
        return FallAlarmListResponse.class;
    }


    @Override
    public void check() throws ApiException {
        RequestCheckUtils.checkNotEmpty(hostSn, "hostSn");
    }
}
