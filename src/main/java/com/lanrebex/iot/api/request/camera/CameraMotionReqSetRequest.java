/*
 * Sends motion settings for one camera to the "lanrebex.openapi.camera.motion.req.set" method and
 * expects only a CommonResponse back. Seven fields are sent, but check() requires only four of
 * them, so invertImage and the begin and end times can be left unset. The fields come from
 * setters, check() validates them, and getTextParams() copies all seven into the map.
 */
package com.lanrebex.iot.api.request.camera;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.CommonResponse;
import com.lanrebex.iot.util.RequestCheckUtils;
import lombok.Getter;
import lombok.Setter;

import java.util.Map;

@Setter
@Getter
public class CameraMotionReqSetRequest extends BaseUiotRequest<CommonResponse> implements UiotRequest<CommonResponse> {


    private String hostSn;

    private String camUuid;

    /**
     * 移动侦测开关
     */
    private String motionDetect;

    /**
     * 移动侦测类型
     */
    private String motionDetectType;


    /**
     * 视频翻转
     */
    private String invertImage;

    /**
     * 移动侦测生效的开始时间
     */
    private String motionDetectBeginTime;

    /**
     * 移动侦测生效的结束时间
     */
    private String motionDetectEndTime;

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.camera.motion.req.set";
    }

    @Override
    public Map<String, String> getTextParams() {
        // All seven fields are put into the map, including the three optional ones. How an unset
        // (null) value ends up in the request depends on UiotHashMap.
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        txtParams.put("camUuid", this.camUuid);
        txtParams.put("motionDetect", this.motionDetect);
        txtParams.put("motionDetectType", this.motionDetectType);
        txtParams.put("invertImage", this.invertImage);
        // The begin and end times are plain strings passed through as set; this class neither
        // parses them nor checks that the begin time comes before the end time.
        txtParams.put("motionDetectBeginTime", this.motionDetectBeginTime);
        txtParams.put("motionDetectEndTime", this.motionDetectEndTime);
        return txtParams;
    }

    @Override
    public Class<CommonResponse> getResponseClass() {
        return CommonResponse.class;
    }

    @Override
    public void check() throws ApiException {
        // Only the two identifiers and the detect switch and type are mandatory, so a request that
        // sets just those four fields passes check().
        RequestCheckUtils.checkNotEmpty(this.hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(this.camUuid, "camUuid");
        RequestCheckUtils.checkNotEmpty(this.motionDetect, "motionDetect");
        RequestCheckUtils.checkNotEmpty(this.motionDetectType, "motionDetectType");
    }
}
