/*
 * Calls the "lanrebex.openapi.camera.getList" method for a single hostSn and returns a
 * CameraGetListResponse. One field is set through its setter, checked in check() and sent as the
 * only entry from getTextParams().
 */
package com.lanrebex.iot.api.request.camera;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.camera.CameraGetListResponse;
import com.lanrebex.iot.util.RequestCheckUtils;
import lombok.Getter;
import lombok.Setter;

import java.util.Map;

/**
 * @description: 根据主机SN查询摄像头列表
 **/
@Setter
@Getter
public class CameraGetListRequest extends BaseUiotRequest<CameraGetListResponse> implements UiotRequest<CameraGetListResponse> {


    private String hostSn;


    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.camera.getList";
    }

    @Override
    public Map<String, String> getTextParams() {
        // Only hostSn is sent, so this request gives the caller no way to narrow the list further.
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        return txtParams;
    }

    @Override
    public Class<CameraGetListResponse> getResponseClass() {
        return CameraGetListResponse.class;
    }

    @Override
    public void check() throws ApiException {
        RequestCheckUtils.checkNotEmpty(this.hostSn, "hostSn");
    }
}
