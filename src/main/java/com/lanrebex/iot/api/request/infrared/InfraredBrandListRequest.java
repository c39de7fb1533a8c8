/*
 * Builds the request that lists infrared brands for one host. Its only input is hostSn: a setter
 * fills it, check() passes it to RequestCheckUtils.checkNotEmpty and may throw ApiException, and
 * getTextParams sends it as the single "hostSn" entry of a new UiotHashMap. getResponseClass names
 * InfraredBrandListResponse as the type the reply is read into.
 */
package com.lanrebex.iot.api.request.infrared;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.infrared.InfraredBrandListResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

public class InfraredBrandListRequest extends BaseUiotRequest<InfraredBrandListResponse> implements UiotRequest<InfraredBrandListResponse> {

    private String hostSn;

    public String getHostSn() {
        return hostSn;
    }

    public void setHostSn(String hostSn) {
        this.hostSn = hostSn;
    }

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.ir.get.brand";
    }

    @Override
    public Map<String, String> getTextParams() {
        // A new map per call, holding exactly one entry keyed "hostSn".
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn",this.hostSn);
        return txtParams;
    }

    @Override
    public Class<InfraredBrandListResponse> getResponseClass() {
        return InfraredBrandListResponse.class;
    }

    @Override
    public void check() throws ApiException {
        RequestCheckUtils.checkNotEmpty(this.hostSn, "hostSn");
    }
}
