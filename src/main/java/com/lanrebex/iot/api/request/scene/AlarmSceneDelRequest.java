/*
 * Builds the request for "lanrebex.openapi.scene.alarm.linkage.del", which deletes one alarm
 * linkage entry. It needs only hostSn and linkId. Both are required by check and sent under their
 * own names, and getResponseClass returns SceneDelResponse.class.
 */
package com.lanrebex.iot.api.request.scene;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.scene.SceneDelResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

public class AlarmSceneDelRequest extends BaseUiotRequest<SceneDelResponse> implements UiotRequest<SceneDelResponse> {
    private String hostSn;
    /**
     * Identifies the entry to delete; required by check.
     */
    private String linkId;

    public String getHostSn() {
        return hostSn;
    }

    public void setHostSn(String hostSn) {
        this.hostSn = hostSn;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.scene.alarm.linkage.del";
    }

    @Override
    public Map<String, String> getTextParams() {
        // A new map is built per call, so values set after one call appear in the next.
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", hostSn);
        txtParams.put("linkId", linkId);
        return txtParams;
    }

    @Override
    public Class<SceneDelResponse> getResponseClass() {
        return SceneDelResponse.class;
    }

    @Override
    public void check() throws ApiException {
        RequestCheckUtils.checkNotEmpty(hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(linkId, "linkId");
    }
}
