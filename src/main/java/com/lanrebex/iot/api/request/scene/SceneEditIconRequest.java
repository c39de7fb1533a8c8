/*
 * Changes a scene's icon through lanrebex.openapi.scene.edit.icon, sending the gateway hostSn, the
 * sceneId and the new iconSign and reading a SceneEditResponse. All three are plain strings copied
 * into the parameter map under their field names. check() requires each of them.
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
 * 编辑场景图标
 */
public class SceneEditIconRequest  extends BaseUiotRequest<SceneEditResponse> implements UiotRequest<SceneEditResponse>{

    /**
     * 网关sn
     */
    private String hostSn;

    /**
     * 要编辑的场景ID
     */
    private String sceneId;

    /**
     * 图标标识
     */
    private String iconSign;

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

    public String getIconSign() {
        return iconSign;
    }

    public void setIconSign(String iconSign) {
        this.iconSign = iconSign;
    }

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.scene.edit.icon";
    }

    @Override
    public Map<String, String> getTextParams() {
        // A new map per call keeps each built parameter set apart from later setter calls.
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        txtParams.put("sceneId", this.sceneId);
        // iconSign is passed through exactly as the caller set it; apart from the emptiness check,
        // this class enforces no format on it.
        txtParams.put("iconSign", this.iconSign);
        return txtParams;
    }

    @Override
    public Class<SceneEditResponse> getResponseClass() {
        return SceneEditResponse.class;
    }

    @Override
    public void check() throws ApiException {
        RequestCheckUtils.checkNotEmpty(this.hostSn,"hostSn");
        RequestCheckUtils.checkNotEmpty(this.sceneId,"sceneId");
        RequestCheckUtils.checkNotEmpty(this.iconSign,"iconSign");
    }
}
