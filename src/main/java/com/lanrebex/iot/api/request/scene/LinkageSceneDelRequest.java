/*
 * Describes a call to the lanrebex.openapi.scene.linkage.del method, which names a gateway by
 * hostSn and a linkage by linkId and reads the reply as a SceneDelResponse. Callers set both
 * fields through the setters. getTextParams then copies them into a new UiotHashMap under the same
 * key names, and check() passes each one to RequestCheckUtils.checkNotEmpty.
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
 * 删除联动关联
 */
public class LinkageSceneDelRequest extends BaseUiotRequest<SceneDelResponse> implements UiotRequest<SceneDelResponse> {
    /**
     * 网关sn
     */
    private String hostSn;
    /**
     * 联动关联id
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
        return "lanrebex.openapi.scene.linkage.del";
    }

    @Override
    public Map<String, String> getTextParams() {
        // A new map is built on every call, so a setter called after one build changes only the
        // parameters of the next build.
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        txtParams.put("linkId", this.linkId);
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
