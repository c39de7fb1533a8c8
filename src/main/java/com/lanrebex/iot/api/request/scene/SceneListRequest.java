/*
 * Builds the request that lists the scenes of one host. hostSn is the only parameter, check
 * requires it to be non-empty, and the reply is read as SceneListResponse.
 */
package com.lanrebex.iot.api.request.scene;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.scene.SceneListResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

/**
 * 查询所有场景
 */
public class SceneListRequest extends BaseUiotRequest<SceneListResponse>
        implements UiotRequest<SceneListResponse> {
    /**
     * 主机识别码
     */
    private String hostSn;

    public String getHostSn() {
        return hostSn;
    }

    public void setHostSn(String hostSn) {
        this.hostSn = hostSn;
    }

    @Override
    public String getApiMethodName() {
        // This has the same single-parameter shape as TimingSceneListRequest. Only this method
        // name and the response class tell the two lists apart.
        return "lanrebex.openapi.scene.list";
    }

    @Override
    public Map<String, String> getTextParams() {
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);

        return txtParams;
    }

    @Override
    public Class<SceneListResponse> getResponseClass() {
        return SceneListResponse.class;
    }

    @Override
    public void check() throws ApiException {
        // hostSn is the only field, so it is the only value checked.
        RequestCheckUtils.checkNotEmpty(hostSn, "hostSn");
    }
}
