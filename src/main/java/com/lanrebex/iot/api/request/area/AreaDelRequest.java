/*
 * Request for deleting an area, identified by hostSn and areaId. getTextParams sends both under
 * literal keys, check requires both, and the reply is bound to AreaDelResponse.
 */
package com.lanrebex.iot.api.request.area;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.area.AreaDelResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

/**
 * 删除区域
 */
public class AreaDelRequest extends BaseUiotRequest<AreaDelResponse> implements UiotRequest<AreaDelResponse> {

    /**
     * 主机SN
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
     * Fixed method name for the area-delete call.
     */
    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.area.del";
    }

    /**
     * Keys are literal strings, so renaming a field does not change the parameter names that are
     * sent.
     */
    @Override
    public Map<String, String> getTextParams() {
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        txtParams.put("areaId", this.areaId);
        return txtParams;
    }

    @Override
    public Class<AreaDelResponse> getResponseClass() {
        return AreaDelResponse.class;
    }

    /**
     * Both identifiers must be non-empty; an empty one raises ApiException from RequestCheckUtils.
     */
    @Override
    public void check() throws ApiException {
        RequestCheckUtils.checkNotEmpty(this.hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(this.areaId, "areaId");
    }
}
