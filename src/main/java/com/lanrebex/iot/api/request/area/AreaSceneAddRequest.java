/*
 * Request that adds scenes to an area. check demands all three fields. getTextParams sends them
 * with optType OptType.SCENE under the same method name as AreaDeviceAddRequest, so optType is
 * what sets the two apart. The reply is bound to CommonResponse.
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
 * 为区域新增场景
 */
public class AreaSceneAddRequest extends BaseUiotRequest<CommonResponse> implements UiotRequest<CommonResponse> {

    /**
     * 网关SN
     */
    private String hostSn;
    /**
     * 所属区域ID
     */
    private String areaId;
    /**
     * 场景UUID,多个以逗号分割
     */
    private String uuidList;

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

    public String getUuidList() {
        return uuidList;
    }

    public void setUuidList(String uuidList) {
        this.uuidList = uuidList;
    }

    /**
     * Same method name as AreaDeviceAddRequest; only the optType value sent with it differs.
     */
    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.area.dev.add";
    }

    /**
     * uuidList holds scene ids and is sent as one string, so "s1,s2" goes out unchanged.
     */
    @Override
    public Map<String, String> getTextParams() {
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        txtParams.put("areaId", this.areaId);
        txtParams.put("uuidList", this.uuidList);
        // The constant OptType.SCENE marks the ids as scenes; callers cannot override it.
        txtParams.put("optType", OptType.SCENE);
        return txtParams;
    }

    @Override
    public Class<CommonResponse> getResponseClass() {
        return CommonResponse.class;
    }

    /**
     * Host, area and scene list must all be non-empty, or ApiException is raised.
     */
    @Override
    public void check() throws ApiException {
        RequestCheckUtils.checkNotEmpty(this.hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(this.areaId, "areaId");
        RequestCheckUtils.checkNotEmpty(this.uuidList, "uuidList");
    }
}
