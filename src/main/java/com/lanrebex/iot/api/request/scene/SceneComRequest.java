/*
 * Runs a scene through lanrebex.openapi.scene.com, naming the gateway by hostSn and the scene by
 * sceneId, and reads the outcome as a SceneComResponse. getTextParams builds a new map holding
 * these two entries on each call. check() hands both values to RequestCheckUtils.checkNotEmpty and
 * declares ApiRuleException instead of the ApiException used by several sibling requests.
 */
package com.lanrebex.iot.api.request.scene;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiRuleException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.scene.SceneComResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

/**
 * 执行场景
 */
public class SceneComRequest extends BaseUiotRequest<SceneComResponse> implements UiotRequest<SceneComResponse>{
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
        return "lanrebex.openapi.scene.com";
    }

    @Override
    public Map<String, String> getTextParams() {
        // The request holds no other state, so it can be pointed at another scene by calling
        // setSceneId and building the parameters again.
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        txtParams.put("sceneId", this.sceneId);
        return txtParams;
    }

    @Override
    public Class<SceneComResponse> getResponseClass() {
        return SceneComResponse.class;
    }

    @Override
    public void check() throws ApiRuleException {
        RequestCheckUtils.checkNotEmpty(this.hostSn,"hostSn");
        RequestCheckUtils.checkNotEmpty(this.sceneId,"sceneId");
    }
}
