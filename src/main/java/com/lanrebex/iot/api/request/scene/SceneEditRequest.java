/*
 * Builds the request for the scene edit call. A caller fills in the host, scene, name, icon, area
 * and device order fields through the setters. check rejects any of them that is empty, and
 * getTextParams turns them into a string map keyed by the parameter names. The device orders are
 * the only field that is not a string, and they are sent as a single JSON text value.
 * getResponseClass ties the call to SceneEditResponse.
 */
package com.lanrebex.iot.api.request.scene;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.pojo.DeviceOrder;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.scene.SceneEditResponse;
import com.lanrebex.iot.util.JsonUtil;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.List;
import java.util.Map;

/**
 * 编辑场景
 */
public class SceneEditRequest extends BaseUiotRequest<SceneEditResponse>
        implements UiotRequest<SceneEditResponse> {
    /**
     * 主机识别码
     */
    private String hostSn;

    /**
     * 场景id
     */
    private String sceneId;

    /**
     * 场景名称
     */
    private String sceneName;

    /**
     * 场景图标标识
     */
    private String iconSign;

    /**
     * 区域标识
     */
    private String areaId;

    /**
     * 设备指令列表，以JSON形式提交
     */
    private List<DeviceOrder> devList;

    public String getHostSn() {
        return hostSn;
    }

    public void setHostSn(String hostSn) {
        this.hostSn = hostSn;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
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
        // This name selects the remote operation. TimingSceneEditRequest uses a different name but
        // the same SceneEditResponse.
        return "lanrebex.openapi.scene.edit";
    }

    @Override
    public Map<String, String> getTextParams() {
        // Fields are read when this runs, so every setter must be called first. Each key spelled
        // here is the parameter name that is sent, so renaming a field does not change it.
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        txtParams.put("sceneId", this.sceneId);
        txtParams.put("sceneName", this.sceneName);
        txtParams.put("iconSign", this.iconSign);
        txtParams.put("areaId", this.areaId);
        // The map holds only strings, so the whole device order list becomes one JSON text value
        // rather than one entry per order.
        txtParams.put("devList", JsonUtil.objectTojson(this.devList));

        return txtParams;
    }

    @Override
    public Class<SceneEditResponse> getResponseClass() {
        return SceneEditResponse.class;
    }

    @Override
    public void check() throws ApiException {
        // All six fields are required, devList included. Each check passes the parameter name
        // along with the value.
        RequestCheckUtils.checkNotEmpty(hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(sceneId, "sceneId");
        RequestCheckUtils.checkNotEmpty(sceneName, "sceneName");
        RequestCheckUtils.checkNotEmpty(iconSign, "iconSign");
        RequestCheckUtils.checkNotEmpty(areaId, "areaId");
        RequestCheckUtils.checkNotEmpty(devList, "devList");
    }
}
