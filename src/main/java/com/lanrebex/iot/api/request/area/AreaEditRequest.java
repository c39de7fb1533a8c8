/*
 * Request for editing an existing area. The caller sets hostSn, areaId, areaName and optionally
 * iconSign. check requires the first three, getTextParams sends all four, and the reply is bound
 * to AreaEditResponse.
 */
package com.lanrebex.iot.api.request.area;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.area.AreaEditResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

/**
 * 编辑区域
 */
public class AreaEditRequest extends BaseUiotRequest<AreaEditResponse> implements UiotRequest<AreaEditResponse> {

    /**
     * 主机SN
     */
    private String hostSn;
    /**
     * 区域ID
     */
    private String areaId;
    /**
     * 区域名称
     */
    private String areaName;
    /**
     * 图标标识，不同类型房间预设不同图标
     */
    private String iconSign;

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

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getIconSign() {
        return iconSign;
    }

    public void setIconSign(String iconSign) {
        this.iconSign = iconSign;
    }

    /**
     * Fixed method name for the area-edit call.
     */
    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.area.edit";
    }

    /**
     * Sends every field, including iconSign, which check leaves optional; the keys match those
     * used by AreaAddRequest plus areaId.
     */
    @Override
    public Map<String, String> getTextParams() {
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        txtParams.put("areaId", this.areaId);
        txtParams.put("areaName", this.areaName);
        txtParams.put("iconSign", this.iconSign);
        return txtParams;
    }

    /**
     * Reply type is AreaEditResponse, separate from the add and delete replies.
     */
    @Override
    public Class<AreaEditResponse> getResponseClass() {
        return AreaEditResponse.class;
    }

    /**
     * Unlike AreaAddRequest, areaId is also required, and areaName must be present on every edit;
     * iconSign is not checked.
     */
    @Override
    public void check() throws ApiException {
        RequestCheckUtils.checkNotEmpty(this.hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(this.areaId, "areaId");
        RequestCheckUtils.checkNotEmpty(this.areaName, "areaName");
    }
}
