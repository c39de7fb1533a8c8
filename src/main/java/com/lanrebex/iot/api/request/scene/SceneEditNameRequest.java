/*
 * Renames a scene through lanrebex.openapi.scene.edit.name, sending the gateway hostSn, the
 * sceneId and the new sceneName and reading a SceneEditResponse. It has the same shape as
 * SceneEditIconRequest, with sceneName in place of iconSign. The three strings go into a fresh
 * parameter map under their field names, and check() requires all of them.
 */
package com.lanrebex.iot.api.request.scene;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.scene.SceneEditResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

/**
 * 编辑场景名称
 */
public class SceneEditNameRequest extends BaseUiotRequest<SceneEditResponse> implements UiotRequest<SceneEditResponse> {
    /**
     * 网关sn
     */
    private String hostSn;

    /*
     * 要编辑的场景ID
     * */
    private String sceneId;
    /**
     * 场景名称
     */
    private String sceneName;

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

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.scene.edit.name";
    }

    @Override
    public Map<String, String> getTextParams() {
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        txtParams.put("sceneId", this.sceneId);
        // sceneName is sent exactly as set; this class applies no trimming and no length limit.
        txtParams.put("sceneName", this.sceneName);
        return txtParams;
    }

    @Override
    public Class<SceneEditResponse> getResponseClass() {
        return SceneEditResponse.class;
    }

    @Override
    public void check() throws ApiException {
        RequestCheckUtils.checkNotEmpty(hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(sceneId, "sceneId");
        RequestCheckUtils.checkNotEmpty(sceneName, "sceneName");
    }
}
