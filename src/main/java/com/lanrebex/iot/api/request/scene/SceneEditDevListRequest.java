/*
 * Edits the device linkages of an existing scene through lanrebex.openapi.scene.edit.dev.func. Its
 * fields, parameter keys and checks mirror SceneAddDevListRequest and differ only in the method
 * name. The devList of DeviceOrder entries is therefore sent as a single JSON string beside hostSn
 * and sceneId. check() requires all three fields, and the reply is a SceneEditResponse.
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
 * 编辑场景中的设备模块联动
 */
public class SceneEditDevListRequest extends BaseUiotRequest<SceneEditResponse> implements UiotRequest<SceneEditResponse>{

    /**
     * 网关sn
     */
    private String hostSn;

    /*
     * 场景id
     * */
    private String sceneId;

    /**
     * 设备联动列表
     * {@link DeviceOrder}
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

    public List<DeviceOrder> getDevList() {
        return devList;
    }

    public void setDevList(List<DeviceOrder> devList) {
        this.devList = devList;
    }


    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.scene.edit.dev.func";
    }

    @Override
    public Map<String, String> getTextParams() {
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        txtParams.put("sceneId", this.sceneId);
        // Serialisation happens here rather than in setDevList, and the setter keeps the caller's
        // list object, so edits made to that list before this call appear in the JSON.
        txtParams.put("devList", JsonUtil.objectTojson(this.devList));
        return txtParams;
    }

    @Override
    public Class<SceneEditResponse> getResponseClass() {
        return SceneEditResponse.class;
    }

    @Override
    public void check() throws ApiException {
        RequestCheckUtils.checkNotEmpty(this.hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(this.sceneId, "sceneId");
        RequestCheckUtils.checkNotEmpty(this.devList, "devList");
    }
}
