/*
 * Builds the request for "lanrebex.openapi.url.get", which has no caller-set fields. getTextParams
 * returns a map holding only the key "1", and check does nothing, so no setup is needed before
 * either method is called.
 */
package com.lanrebex.iot.api.request.other;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiRuleException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.other.ServerUrlGetResponse;

import java.util.Map;

public class ServerUrlGetRequest extends BaseUiotRequest<ServerUrlGetResponse> implements UiotRequest<ServerUrlGetResponse> {

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.url.get";
    }

    @Override
    public Map<String, String> getTextParams() {
        UiotHashMap txtParams = new UiotHashMap();
        // placeholder parameter, this request has no own arguments
        txtParams.put("1", 1);
        return txtParams;
    }

    @Override
    public Class<ServerUrlGetResponse> getResponseClass() {
        return ServerUrlGetResponse.class;
    }

    /**
     * There are no fields to validate, so this never throws.
     */
    @Override
    public void check() throws ApiRuleException {

    }
}
