/*
 * Calls the "lanrebex.openapi.cms.getHlsInfo" method for one camera, identified by hostSn and
 * camUuid, and maps the reply to CameraGetUrlResponse. The fields are set through setters, checked
 * by check(), and turned into text parameters by getTextParams().
 */
package com.lanrebex.iot.api.request.camera;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.camera.CameraGetUrlResponse;
import com.lanrebex.iot.util.RequestCheckUtils;
import lombok.Getter;
import lombok.Setter;

import java.util.Map;

/**
 * @description: 获取hls播放
 **/
@Setter
@Getter
public class CameraGetHlsRequest extends BaseUiotRequest<CameraGetUrlResponse> implements UiotRequest<CameraGetUrlResponse> {


    private String hostSn;

    private String camUuid;

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.cms.getHlsInfo";
    }

    @Override
    public Map<String, String> getTextParams() {
        // The map holds only these two identifying fields, and this request sends no other
        // parameter.
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        txtParams.put("camUuid", this.camUuid);
        return txtParams;
    }

    @Override
    public Class<CameraGetUrlResponse> getResponseClass() {
        return CameraGetUrlResponse.class;
    }
    @Override
    public void check() throws ApiException {
        // Both identifiers are required, which matches the two keys placed in the map above.
        RequestCheckUtils.checkNotEmpty(this.hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(this.camUuid, "camUuid");
    }
}
