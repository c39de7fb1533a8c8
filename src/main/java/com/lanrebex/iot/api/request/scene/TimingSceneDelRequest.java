/*
 * Builds the request that deletes a timed task. The task is addressed by hostSn and timingId
 * alone; both are required by check and sent under those key names. The reply is read as
 * SceneDelResponse.
 */
package com.lanrebex.iot.api.request.scene;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.scene.SceneDelResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

/**
 * 删除定时任务
 */
public class TimingSceneDelRequest extends BaseUiotRequest<SceneDelResponse>
        implements UiotRequest<SceneDelResponse> {
    /**
     * 主机识别码
     */
    private String hostSn;

    /**
     * 定时任务id
     */
    private String timingId;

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
    /**
     * Deletion needs only the task id, not the scene id that the add and edit requests carry.
     */
    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.scene.timing.del";
    }

    @Override
    public Map<String, String> getTextParams() {
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        txtParams.put("timingId", this.timingId);
        return txtParams;
    }

    @Override
    public Class<SceneDelResponse> getResponseClass() {
        // This reuses the scene delete response type for the timing delete.
        return SceneDelResponse.class;
    }

    @Override
    public void check() throws ApiException {
        // Both values that locate the task, the host and the task id, are required.
        RequestCheckUtils.checkNotEmpty(hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(timingId, "timingId");
    }
}
