/*
 * Asks for a scene list through lanrebex.openapi.noarea.scene.list, sending the gateway hostSn and
 * an areaId and reading the reply as an AreaSceneListResponse. Both values travel under their
 * field names in the map built by getTextParams. check() requires both of them, even though the
 * operation name says noarea.
 */
package com.lanrebex.iot.api.request.scene;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.area.AreaSceneListResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

public class NoAreaSceneListRequest extends BaseUiotRequest<AreaSceneListResponse>
        implements UiotRequest<AreaSceneListResponse> {
    /**
     * 网关sn
     */
    private String hostSn;
    /**
     * 区域id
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

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.noarea.scene.list";
    }

    @Override
    public Map<String, String> getTextParams() {
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        txtParams.put("areaId", this.areaId);
        return txtParams;
    }

    @Override
    public Class<AreaSceneListResponse> getResponseClass() {
        return AreaSceneListResponse.class;
    }

    @Override
    public void check() throws ApiException {
        // areaId goes to the same checkNotEmpty call as hostSn, and this class gives no special
        // meaning to an empty or missing areaId.
        RequestCheckUtils.checkNotEmpty(hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(areaId, "areaId");
    }
}
