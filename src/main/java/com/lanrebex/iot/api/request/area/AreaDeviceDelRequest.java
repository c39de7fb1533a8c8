/*
 * Request that removes one device from an area. It sends hostSn, areaId and uuid plus optType
 * OptType.DEVICE under the method name also used by AreaSceneDelRequest. check requires all three
 * values, and the reply is bound to CommonResponse.
 */
package com.lanrebex.iot.api.request.area;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.pojo.OptType;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.CommonResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

/**
 * 为区域删除设备
 */
public class AreaDeviceDelRequest extends BaseUiotRequest<CommonResponse> implements UiotRequest<CommonResponse> {

    /**
     * 网关SN
     */
    private String hostSn;
    /**
     * 所属区域ID
     */
    private String areaId;
    /**
     * 设备UUID
     */
    private String uuid;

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

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Shared with AreaSceneDelRequest; the two requests differ in the optType value they send.
     */
    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.area.dev.del";
    }

    /**
     * Sends a single id under the key uuid, not the comma-separated uuidList key used by
     * AreaDeviceAddRequest.
     */
    @Override
    public Map<String, String> getTextParams() {
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        txtParams.put("areaId", this.areaId);
        txtParams.put("uuid", this.uuid);
        // The constant OptType.DEVICE marks the uuid as a device; changing it turns this into the
        // scene variant.
        txtParams.put("optType", OptType.DEVICE);
        return txtParams;
    }

    @Override
    public Class<CommonResponse> getResponseClass() {
        return CommonResponse.class;
    }

    /**
     * Host, area and device id must all be non-empty, or ApiException is raised.
     */
    @Override
    public void check() throws ApiException {
        RequestCheckUtils.checkNotEmpty(this.hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(this.areaId, "areaId");
        RequestCheckUtils.checkNotEmpty(this.uuid, "uuid");
    }
}
