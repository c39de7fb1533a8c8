/*
 * Builds the request that lists the timed tasks of one host. hostSn is the only parameter and
 * check requires it. The reply is read as TimingSceneListResponse, the only timing request here
 * with its own response type.
 */
package com.lanrebex.iot.api.request.scene;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.scene.TimingSceneListResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

/**
 * 查询定时任务
 */
public class TimingSceneListRequest extends BaseUiotRequest<TimingSceneListResponse>
        implements UiotRequest<TimingSceneListResponse> {
    /**
     * 主机识别码
     */
    private String hostSn;

    public String getHostSn() {
        return hostSn;
    }

    public void setHostSn(String hostSn) {
        this.hostSn = hostSn;
    }

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.scene.timing.list";
    }

    @Override
    public Map<String, String> getTextParams() {
        UiotHashMap txtParams = new UiotHashMap();
        // No scene id or timing id is sent, so hostSn is the whole filter.
        txtParams.put("hostSn", this.hostSn);
        return txtParams;
    }

    @Override
    public Class<TimingSceneListResponse> getResponseClass() {
        return TimingSceneListResponse.class;
    }

    @Override
    public void check() throws ApiException {
        // The only field is also the only required value.
        RequestCheckUtils.checkNotEmpty(hostSn, "hostSn");
    }
}
