/*
 * Creates a scene on the gateway hostSn through lanrebex.openapi.scene.add, giving it a sceneName,
 * an iconSign, an areaId and a devList of DeviceOrder entries. The string fields are copied into
 * the parameter map under their own names, and devList is sent as a single JSON string produced by
 * JsonUtil.objectTojson. check() requires hostSn, sceneName, iconSign and devList but not areaId,
 * and it declares ApiRuleException rather than ApiException. The reply is read as a
 * CommonResponse.
 */
package com.lanrebex.iot.api.request.scene;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiRuleException;
import com.lanrebex.iot.api.pojo.DeviceOrder;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.CommonResponse;
import com.lanrebex.iot.util.JsonUtil;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.List;
import java.util.Map;

public class SceneAddRequest  extends BaseUiotRequest<CommonResponse>
        implements UiotRequest<CommonResponse>{

    /**
     * 网关sn
     */
    private String hostSn;

    /**
     * 场景名称
     */
    private String sceneName;

    /**
     * 场景图标
     */
    private String iconSign;

    /**
     * 区域id
     */
    private String areaId;

    /**
     * 设备联动列表
     */
    private List<DeviceOrder> devList;

    public String getHostSn() {
        return hostSn;
    }

    public void setHostSn(String hostSn) {
        this.hostSn = hostSn;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getIconSign() {
        return iconSign;
    }

    public void setIconSign(String iconSign) {
        this.iconSign = iconSign;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public List<DeviceOrder> getDevList() {
        return devList;
    }

    public void setDevList(List<DeviceOrder> devList) {
        this.devList = devList;
    }

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.scene.add";
    }

    @Override
    public Map<String, String> getTextParams() {
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        txtParams.put("sceneName", this.sceneName);
        txtParams.put("iconSign", this.iconSign);
        txtParams.put("areaId", this.areaId);
        // devList becomes JSON when the parameters are built, so the map reflects the contents the
        // list has at this point.
        txtParams.put("devList",JsonUtil.objectTojson(devList));
        return txtParams;
    }

    @Override
    public Class<CommonResponse> getResponseClass() {
        return CommonResponse.class;
    }

    @Override
    public void check() throws ApiRuleException {
        RequestCheckUtils.checkNotEmpty(this.hostSn,"hostSn");
        RequestCheckUtils.checkNotEmpty(this.sceneName,"sceneName");
        RequestCheckUtils.checkNotEmpty(this.iconSign,"iconSign");
        RequestCheckUtils.checkNotEmpty(devList,"devList");
    }
}
