/*
 * Builds the request that fetches learned codes for one device (uuid) on one host (hostSn).
 * Setters fill the two fields, and check() hands both to RequestCheckUtils.checkNotEmpty and may
 * throw ApiException. getTextParams then sends them as "hostSn" and "uuid" in a new UiotHashMap.
 * The reply is read into InfraredLearnOrderListResponse.
 */
package com.lanrebex.iot.api.request.infrared;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.infrared.InfraredLearnOrderListResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

public class InfraredLearnOrderListRequest extends BaseUiotRequest<InfraredLearnOrderListResponse> implements UiotRequest<InfraredLearnOrderListResponse> {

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
        return "lanrebex.openapi.ir.get.learn.code";
    }

    @Override
    public Map<String, String> getTextParams() {
        // These are the same two keys that InfraredIsCanBindingRequest and
        // InfraredStopLearnRequest send. Only the method name and the response class set this
        // request apart from them.
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn",this.hostSn);
        txtParams.put("uuid",this.uuid);
        return txtParams;
    }
    @Override
    public Class<InfraredLearnOrderListResponse> getResponseClass() {
        return InfraredLearnOrderListResponse.class;
    }

    @Override
    public void check() throws ApiException {
        RequestCheckUtils.checkNotEmpty(this.hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(this.uuid, "uuid");
    }
}
