/*
 * Request that lists the scenes in one area of a host. The caller sets hostSn and areaId, check
 * requires both, and getTextParams sends them. The reply is bound to AreaSceneListResponse.
 */
package com.lanrebex.iot.api.request.area;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.area.AreaSceneListResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

/**
 * 区域下场景列表
 */
public class AreaSceneListRequest extends BaseUiotRequest<AreaSceneListResponse> implements UiotRequest<AreaSceneListResponse> {

    /**
     * 网关SN
     */
    private String hostSn;
    /**
     * 区域ID
     */
    private String areaId;

    public String getHostSn() {
        return hostSn;
    }

    public void setHostSn(String hostSn) {
        this.hostSn = hostSn;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    /**
     * Unlike the scene add and delete requests, this call has its own scene-specific method name
     * and sends no optType.
     */
    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.area.scene.list";
    }

    /**
     * Host and area are the only inputs; no paging or filter parameters are sent.
     */
    @Override
    public Map<String, String> getTextParams() {
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        txtParams.put("areaId", this.areaId);
        return txtParams;
    }

    /**
     * Tells the caller which class the scene list reply is bound into.
     */
    @Override
    public Class<AreaSceneListResponse> getResponseClass() {
        return AreaSceneListResponse.class;
    }

    /**
     * Both identifiers are required; an empty one raises ApiException.
     */
    @Override
    public void check() throws ApiException {
        RequestCheckUtils.checkNotEmpty(this.hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(this.areaId, "areaId");
    }
}
