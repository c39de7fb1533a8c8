/*
 * Builds the request for "lanrebex.openapi.scene.panel.get" for one panel, named by hostSn and
 * uuid. Both fields are required by check and sent under their own names by getTextParams.
 * getResponseClass returns ScenePannelGetResponse.class.
 */
package com.lanrebex.iot.api.request.pannel;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.pannel.ScenePannelGetResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

public class ScenePannelGetRequest extends BaseUiotRequest<ScenePannelGetResponse> implements UiotRequest<ScenePannelGetResponse> {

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
        return "lanrebex.openapi.scene.panel.get";
    }

    @Override
    public Map<String, String> getTextParams() {
        // A new map is built per call from the current field values, so it reflects any setter
        // used since the last call.
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn",hostSn);
        txtParams.put("uuid",uuid);
        return txtParams;
    }

    @Override
    public Class<ScenePannelGetResponse> getResponseClass() {
        return ScenePannelGetResponse.class;
    }

    @Override
    public void check() throws ApiException {
        // Both fields are required; this request has no optional parameters.
        RequestCheckUtils.checkNotEmpty(hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(uuid, "uuid");
    }
}
