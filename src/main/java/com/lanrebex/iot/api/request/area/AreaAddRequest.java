/*
 * Request for creating an area. The caller sets hostSn, areaName and optionally iconSign, and
 * check verifies the required ones. getApiMethodName, getTextParams and getResponseClass supply
 * the method name, the parameter map and the reply type AreaAddResponse.
 */
package com.lanrebex.iot.api.request.area;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.area.AreaAddResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

/**
 * 新建区域
 */
public class AreaAddRequest extends BaseUiotRequest<AreaAddResponse> implements UiotRequest<AreaAddResponse> {

    /**
     * 主机SN
     */
    private String hostSn;
    /**
     * 区域名称，新建时必须传该值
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
     * Fixed method name that identifies the area-create call.
     */
    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.area.add";
    }

    /**
     * All three fields go in under their own names, including iconSign even though check does not
     * require it.
     */
    @Override
    public Map<String, String> getTextParams() {
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        txtParams.put("areaName", this.areaName);
        txtParams.put("iconSign", this.iconSign);
        return txtParams;
    }

    @Override
    public Class<AreaAddResponse> getResponseClass() {
        return AreaAddResponse.class;
    }

    /**
     * Raises ApiException through RequestCheckUtils when hostSn or areaName is empty; iconSign is
     * not checked.
     */
    @Override
    public void check() throws ApiException {
        RequestCheckUtils.checkNotEmpty(this.hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(this.areaName, "areaName");
    }
}
