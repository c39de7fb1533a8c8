/*
 * Builds the request that changes an existing timed task. It carries the same fields as
 * TimingSceneAddRequest plus timingId, which names the task to change. check requires every field
 * except timingName, and getTextParams sends all eight under keys equal to the field names. The
 * reply is read as SceneEditResponse, the same type SceneEditRequest uses. All values, including
 * time, date, type and switch, stay plain strings with no format check here.
 */
package com.lanrebex.iot.api.request.scene;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.scene.SceneEditResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

/**
 * 编辑定时任务
 */
public class TimingSceneEditRequest extends BaseUiotRequest<SceneEditResponse>
        implements UiotRequest<SceneEditResponse> {
    /**
     * 主机识别码
     */
    private String hostSn;

    /**
     * 定时任务id
     */
    private String timingId;

    /**
     * 场景id
     */
    private String sceneId;

    /**
     * 定时名称
     */
    private String timingName;

    /**
     * 定时时间
     */
    private String time;

    /**
     * 定时日期
     */
    private String date;

    /**
     * 定时类型
     */
    private String type;

    /**
     * 定时任务开关
     */
    private String timingSwitch;

    public String getHostSn() {
        return hostSn;
    }

    public void setHostSn(String hostSn) {
        this.hostSn = hostSn;
    }

    public String getTimingId() {
        return timingId;
    }

    public void setTimingId(String timingId) {
        this.timingId = timingId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getTimingName() {
        return timingName;
    }

    public void setTimingName(String timingName) {
        this.timingName = timingName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTimingSwitch() {
        return timingSwitch;
    }

    public void setTimingSwitch(String timingSwitch) {
        this.timingSwitch = timingSwitch;
    }

    @Override
    public String getApiMethodName() {
        // This is the sibling of the timing add name. Only this name and the extra timingId
        // separate an edit request from an add request.
        return "lanrebex.openapi.scene.timing.edit";
    }

    @Override
    public Map<String, String> getTextParams() {
        // All eight fields are sent. Because check requires all of them but timingName, a caller
        // who changes only one value must still fill in the others.
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        txtParams.put("timingId", this.timingId);
        txtParams.put("sceneId", this.sceneId);
        txtParams.put("timingName", this.timingName);
        txtParams.put("time", this.time);
        txtParams.put("date", this.date);
        txtParams.put("type", this.type);
        txtParams.put("timingSwitch", this.timingSwitch);
        return txtParams;
    }

    @Override
    public Class<SceneEditResponse> getResponseClass() {
        // This is the same response type as SceneEditRequest, so a change to SceneEditResponse
        // affects both edit calls.
        return SceneEditResponse.class;
    }

    @Override
    public void check() throws ApiException {
        // timingId is checked right after hostSn. As in the add request, timingName is left out of
        // the checks.
        RequestCheckUtils.checkNotEmpty(hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(timingId, "timingId");
        RequestCheckUtils.checkNotEmpty(sceneId, "sceneId");
        RequestCheckUtils.checkNotEmpty(time, "time");
        RequestCheckUtils.checkNotEmpty(date, "date");
        RequestCheckUtils.checkNotEmpty(type, "type");
        RequestCheckUtils.checkNotEmpty(timingSwitch, "timingSwitch");
    }
}
