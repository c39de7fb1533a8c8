/*
 * Builds the request that fetches one scene. hostSn and sceneId are set, check requires both to be
 * non-empty, getTextParams sends them under the same key names, and the reply is read as
 * SceneGetResponse.
 */
package com.lanrebex.iot.api.request.scene;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.scene.SceneGetResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

/**
 * 查询指定场景
 */
public class SceneGetRequest extends BaseUiotRequest<SceneGetResponse>
        implements UiotRequest<SceneGetResponse> {
    /**
     * 主机识别码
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
        return "lanrebex.openapi.scene.get";
    }

    @Override
    public Map<String, String> getTextParams() {
        UiotHashMap txtParams = new UiotHashMap();
        // The keys match the field names and are the parameter names sent. Values are read at call
        // time, so the setters must run before this.
        txtParams.put("hostSn", this.hostSn);
        txtParams.put("sceneId", this.sceneId);
        return txtParams;
    }

    @Override
    public Class<SceneGetResponse> getResponseClass() {
        return SceneGetResponse.class;
    }

    @Override
    public void check() throws ApiException {
        // Both identifiers are required: the host, plus the scene to fetch from it.
        RequestCheckUtils.checkNotEmpty(hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(sceneId, "sceneId");
    }
}
