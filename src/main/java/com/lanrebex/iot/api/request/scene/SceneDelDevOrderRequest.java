/*
 * Removes one device linkage from a scene through lanrebex.openapi.scene.del.dev.func. Three
 * identifiers travel together: the gateway hostSn, the owning sceneId and the linkId of the entry,
 * each copied into the parameter map under its field name. check() requires all three. The reply
 * uses the same SceneEditResponse type as the requests that add or edit device linkages.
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
 * 删除场景中的设备模块联动
 */
public class SceneDelDevOrderRequest extends BaseUiotRequest<SceneEditResponse> implements UiotRequest<SceneEditResponse>{

    /**
     * 网关sn
     */
    private String hostSn;

    /**
     * 场景id
     */
    private String sceneId;

    /**
     * 联动id
     */
    private String linkId;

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

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.scene.del.dev.func";
    }

    @Override
    public Map<String, String> getTextParams() {
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        txtParams.put("sceneId", this.sceneId);
        // LinkageSceneDelRequest sends only hostSn and linkId, whereas this call also scopes the
        // linkId to a sceneId.
        txtParams.put("linkId", this.linkId);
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
        RequestCheckUtils.checkNotEmpty(linkId, "linkId");
    }
}
