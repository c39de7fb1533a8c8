/*
 * Requests the list of linkages for one gateway through lanrebex.openapi.scene.linkage.list and
 * expects a LinkageSceneListResponse. The only input is hostSn, which getTextParams sends under
 * the same key and check() passes to RequestCheckUtils.checkNotEmpty.
 */
package com.lanrebex.iot.api.request.scene;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.scene.LinkageSceneListResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

/**
 * 获取联动关联列表
 */
public class LinkageSceneListRequest extends BaseUiotRequest<LinkageSceneListResponse>
        implements UiotRequest<LinkageSceneListResponse> {

    /**
     * 网关sn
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
        return "lanrebex.openapi.scene.linkage.list";
    }

    @Override
    public Map<String, String> getTextParams() {
        // The map is rebuilt on each call and holds a single entry, so setting hostSn after one
        // call changes the next parameter set.
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        return txtParams;
    }

    @Override
    public Class<LinkageSceneListResponse> getResponseClass() {
        return LinkageSceneListResponse.class;
    }

    @Override
    public void check() throws ApiException {
        RequestCheckUtils.checkNotEmpty(hostSn, "hostSn");
    }
}
