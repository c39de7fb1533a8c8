/*
 * Builds the lanrebex.openapi.hostinfo.get call for one host given by hostSn, and reads the reply
 * as HostInfoGetResponse. getTextParams puts the current hostSn into a new map on each call, and
 * check requires that same field to pass checkNotEmpty.
 */
package com.lanrebex.iot.api.request.host;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiRuleException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.host.HostInfoGetResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

/**
 * 主机-获取主机信息
 */
public class HostInfoGetRequest extends BaseUiotRequest<HostInfoGetResponse> implements UiotRequest<HostInfoGetResponse> {

    private String hostSn;

    public String getHostSn() {
        return hostSn;
    }

    public void setHostSn(String hostSn) {
        this.hostSn = hostSn;
    }

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.hostinfo.get";
    }

    @Override
    public Map<String, String> getTextParams() {
        // hostSn is the only parameter, so two requests with the same hostSn produce identical
        // maps.
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        return txtParams;
    }

    @Override
    public Class<HostInfoGetResponse> getResponseClass() {
        return HostInfoGetResponse.class;
    }

    @Override
    public void check() throws ApiRuleException {
        RequestCheckUtils.checkNotEmpty(hostSn, "hostSn");
    }
}
