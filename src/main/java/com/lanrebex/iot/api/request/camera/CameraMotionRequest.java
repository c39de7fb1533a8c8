/*
 * Calls the "lanrebex.openapi.motion.list" method for one camera one page at a time and returns a
 * CameraMotionResponse. page is the only field that is not a String. The fields are set through
 * setters, checked in check(), and sent by getTextParams().
 */
package com.lanrebex.iot.api.request.camera;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.camera.CameraMotionResponse;
import com.lanrebex.iot.util.RequestCheckUtils;
import lombok.Getter;
import lombok.Setter;

import java.util.Map;

@Setter
@Getter
public class CameraMotionRequest extends BaseUiotRequest<CameraMotionResponse> implements UiotRequest<CameraMotionResponse> {


    private String hostSn;

    private String camUuid;

    private String startDate;

    /**
     * page is a boxed Integer, so it stays null until set; check() passes it to the same
     * checkNotEmpty helper that the String fields use.
     */
    private Integer page;

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.motion.list";
    }

    @Override
    public Map<String, String> getTextParams() {
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        txtParams.put("camUuid", this.camUuid);
        txtParams.put("startDate", this.startDate);
        // page goes in as an Integer, so the conversion to the String value of the returned
        // Map<String, String> happens inside UiotHashMap.
        txtParams.put("page", this.page);
        return txtParams;
    }

    @Override
    public Class<CameraMotionResponse> getResponseClass() {
        return CameraMotionResponse.class;
    }

    @Override
    public void check() throws ApiException {
        // startDate is sent but never checked, so it is optional; hostSn, camUuid and page are
        // required.
        RequestCheckUtils.checkNotEmpty(this.hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(this.camUuid, "camUuid");
        RequestCheckUtils.checkNotEmpty(this.page, "page");
    }
}
