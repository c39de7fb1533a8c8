/*
 * Builds the request for "lanrebex.openapi.scene.alarm.linkage.list" for one host. Its only field,
 * hostSn, is required by check and sent as "hostSn", and getResponseClass returns
 * AlarmSceneListResponse.class.
 */
package com.lanrebex.iot.api.request.scene;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.scene.AlarmSceneListResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

public class AlarmSceneListRequest extends BaseUiotRequest<AlarmSceneListResponse> implements UiotRequest<AlarmSceneListResponse> {

    private String hostSn;

    public String getHostSn() {
        return hostSn;
    }

    public void setHostSn(String hostSn) {
        this.hostSn = hostSn;
    }

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.scene.alarm.linkage.list";
    }

    @Override
    public Map<String, String> getTextParams() {
        // The map is built anew on each call from the current hostSn, so a setHostSn between calls
        // changes the next map.
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn",hostSn);
        return txtParams;
    }

    @Override
    public Class<AlarmSceneListResponse> getResponseClass() {
        return AlarmSceneListResponse.class;
    }

    @Override
    public void check() throws ApiException {
        RequestCheckUtils.checkNotEmpty(hostSn, "hostSn");
    }
}
