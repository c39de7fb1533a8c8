/*
 * Asks the "lanrebex.openapi.motion.play.url" method for a URL to the file named by fileName
 * inside bucketName under a hostSn. The reply maps to CameraGetUrlResponse, the same response type
 * the HLS request uses. The fields come from setters, check() validates them, and getTextParams()
 * sends them.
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

@Setter
@Getter
public class CameraMotionPlayRequest extends BaseUiotRequest<CameraGetUrlResponse> implements UiotRequest<CameraGetUrlResponse> {


    private String hostSn;

    private String fileName;

    private String bucketName;

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.motion.play.url";
    }

    @Override
    public Map<String, String> getTextParams() {
        // fileName and bucketName are sent exactly as set; this class does no joining, trimming or
        // encoding of them.
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        txtParams.put("fileName", this.fileName);
        txtParams.put("bucketName", this.bucketName);
        return txtParams;
    }

    @Override
    public Class<CameraGetUrlResponse> getResponseClass() {
        return CameraGetUrlResponse.class;
    }

    @Override
    public void check() throws ApiException {

        // All three values are required. No camUuid is sent or checked, because the file is
        // addressed only by bucketName and fileName.
        RequestCheckUtils.checkNotEmpty(this.hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(this.fileName, "fileName");
        RequestCheckUtils.checkNotEmpty(this.bucketName, "bucketName");
    }
}
