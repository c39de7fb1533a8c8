/*
 * Builds the request for "lanrebex.openapi.scene.linkage.add", which adds a linkage entry to a
 * scene. It carries the eight fields of the alarm add request without startTime and endTime and
 * sends all eight under their own names. Like that request, getResponseClass returns
 * SceneAddResponse.class. check requires hostSn, sceneId, uuid and val.
 */
package com.lanrebex.iot.api.request.scene;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiRuleException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.scene.SceneAddResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

public class LinkageSceneAddRequest extends BaseUiotRequest<SceneAddResponse> implements UiotRequest<SceneAddResponse> {
    /**
     * Required by check. The setters are independent of each other, so fields may be set in any
     * order before getTextParams or check.
     */
    private String hostSn;
    //联动项名称
    private String linkName;
    //场景id
    private String sceneId;
    //设备uuid
    private String uuid;
    //执行设备所属分类
    private String category;
    //执行设备型号
    private String model;
    //延时时长，若执行设备不支持时为0
    private String recoverTime;
    //感应值触发条件，若为游关等不支持感应值的设备时传0
    private String val;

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

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getRecoverTime() {
        return recoverTime;
    }

    public void setRecoverTime(String recoverTime) {
        this.recoverTime = recoverTime;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.scene.linkage.add";
    }

    /**
     * All fields are sent under their own names; recoverTime defaults to "0" when not set, as
     * in the alarm add request.
     */
    @Override
    public Map<String, String> getTextParams() {
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", hostSn);
        txtParams.put("sceneId", sceneId);
        txtParams.put("uuid", uuid);
        txtParams.put("category", category);
        txtParams.put("model", model);
        // val is put as stored; its field comment asks for 0 on devices with no sensing value, and
        // check requires it to be non-empty, so such callers set "0".
        txtParams.put("val", val);
        // The value stored by setRecoverTime, or the string "0" when none was set.
        txtParams.put("recoverTime", recoverTime == null ? "0" : recoverTime);
        // linkName is sent as stored; unlike the alarm add request, check here does not require
        // it, so it may be null.
        txtParams.put("linkName", linkName);
        return txtParams;
    }

    @Override
    public Class<SceneAddResponse> getResponseClass() {
        return SceneAddResponse.class;
    }

    @Override
    public void check() throws ApiRuleException {
        // Four required fields. category, model, recoverTime and linkName are optional, and only
        // recoverTime gets a default: unset gives "0", while "15" stays "15".
        RequestCheckUtils.checkNotEmpty(hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(sceneId, "sceneId");
        RequestCheckUtils.checkNotEmpty(uuid, "uuid");
        RequestCheckUtils.checkNotEmpty(val, "val");
    }
}
