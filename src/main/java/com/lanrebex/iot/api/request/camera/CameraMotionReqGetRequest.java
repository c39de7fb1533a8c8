/*
 * Calls the "lanrebex.openapi.camera.motion.req.get" method for one camera, keyed by hostSn and
 * camUuid, and maps the reply to CameraMotionReqGetResponse. CameraMotionReqSetRequest uses the
 * same two keys and adds the motion fields. Setters fill the keys, check() validates them, and
 * getTextParams() sends them.
 */
package com.lanrebex.iot.api.request.camera;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.camera.CameraMotionReqGetResponse;
import com.lanrebex.iot.util.RequestCheckUtils;
import lombok.Getter;
import lombok.Setter;

import java.util.Map;

@Setter
@Getter
public class CameraMotionReqGetRequest extends BaseUiotRequest<CameraMotionReqGetResponse> implements UiotRequest<CameraMotionReqGetResponse> {


    private String hostSn;

    private String camUuid;

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.camera.motion.req.get";
    }

    @Override
    public Map<String, String> getTextParams() {
        // The map carries only the two keys; nothing about the motion settings is sent on this
        // read.
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        txtParams.put("camUuid", this.camUuid);
        return txtParams;
    }

    @Override
    public Class<CameraMotionReqGetResponse> getResponseClass() {
        return CameraMotionReqGetResponse.class;
    }

    @Override
    public void check() throws ApiException {
        // Both keys are required, so a request with either one unset fails validation.
        RequestCheckUtils.checkNotEmpty(this.hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(this.camUuid, "camUuid");
    }
}
