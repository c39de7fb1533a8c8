/*
 * Deletes a whole scene through lanrebex.openapi.scene.del, sending the gateway hostSn and the
 * sceneId and reading a SceneDelResponse, the same response type as LinkageSceneDelRequest.
 * getTextParams puts both values in a fresh map under their field names, and check() passes each
 * one to RequestCheckUtils.checkNotEmpty.
 */
package com.lanrebex.iot.api.request.scene;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.scene.SceneDelResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

/**
 * 删除场景
 */
public class SceneDelRequest extends BaseUiotRequest<SceneDelResponse> implements UiotRequest<SceneDelResponse> {
    /**
     * 网关sn
     */
    private String hostSn;

    /**
     * 场景id
     */
    private String sceneId;

    public String getHostSn() {
        return hostSn;
    }

    public void setHostSn(String hostSn) {
        this.hostSn = hostSn;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.scene.del";
    }

    @Override
    public Map<String, String> getTextParams() {
        UiotHashMap txtParams = new UiotHashMap();
        // Only the scene is identified: no device or linkage id is sent, so the call addresses the
        // scene as a whole.
        txtParams.put("hostSn", this.hostSn);
        txtParams.put("sceneId", this.sceneId);
        return txtParams;
    }

    @Override
    public Class<SceneDelResponse> getResponseClass() {
        return SceneDelResponse.class;
    }

    @Override
    public void check() throws ApiException {
        RequestCheckUtils.checkNotEmpty(hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(sceneId, "sceneId");
    }
}
