/*
 * Builds the request for "lanrebex.openapi.scene.alarm.linkage.edit", which changes an alarm
 * linkage entry picked by linkId. Its fields match the alarm add request without val and with
 * linkId added. getTextParams sends all ten under their own names, check requires hostSn, sceneId,
 * uuid and linkName, and getResponseClass returns the shared CommonResponse.class.
 */
package com.lanrebex.iot.api.request.scene;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.CommonResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

public class AlarmSceneEditRequest extends BaseUiotRequest<CommonResponse> implements UiotRequest<CommonResponse> {

    /**
     * Required by check and sent under "hostSn".
     */
    private String hostSn;
    //联动项id
    private String linkId;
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
    //开始时间
    private String startTime;
    //结束时间
    private String endTime;
    //联动项名字
    private String linkName;

    public String getHostSn() {
        return hostSn;
    }

    public void setHostSn(String hostSn) {
        this.hostSn = hostSn;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.scene.alarm.linkage.edit";
    }

    @Override
    public Map<String, String> getTextParams() {
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn",hostSn);
        // linkId goes through no check and is put as stored, null if never set.
        txtParams.put("linkId",linkId);
        txtParams.put("sceneId",sceneId);
        txtParams.put("uuid", uuid);
        // category and model are sent as stored, with no default.
        txtParams.put("category", category);
        txtParams.put("model", model);
        // The value stored by setRecoverTime, or the string "0" when none was set.
        txtParams.put("recoverTime", recoverTime == null ? "0" : recoverTime);
        // startTime and endTime are sent as stored. Because recoverTime is defaulted only when
        // null, setRecoverTime("") is sent as "" and setRecoverTime("10") as "10".
        txtParams.put("startTime", startTime);
        txtParams.put("endTime", endTime);
        txtParams.put("linkName", linkName);
        return txtParams;
    }

    @Override
    public Class<CommonResponse> getResponseClass() {
        return CommonResponse.class;
    }

    @Override
    public void check() throws ApiException {
        // Four required fields, checked in this order; category, model, recoverTime, startTime,
        // endTime and linkId are all left optional here.
        RequestCheckUtils.checkNotEmpty(hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(sceneId, "sceneId");
        RequestCheckUtils.checkNotEmpty(uuid, "uuid");
        RequestCheckUtils.checkNotEmpty(linkName, "linkName");
    }
}
