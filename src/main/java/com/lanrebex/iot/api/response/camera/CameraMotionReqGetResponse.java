/*
 * Holds the reply to a camera motion-detection query. It carries motionDetect, motionDetectType,
 * invertImage and the begin and end times, all as strings, plus an integer result. Values are
 * stored and returned unchanged through getter and setter pairs, with no parsing or checks.
 */
package com.lanrebex.iot.api.response.camera;

import com.lanrebex.iot.api.response.UiotResponse;

public class CameraMotionReqGetResponse extends UiotResponse {

    /**
     * Same value as in HostInfoGetResponse. Each class is checked on its own during
     * deserialization, so the two values do not clash.
     */
    private static final long serialVersionUID = 7253401570962603126L;

    private String motionDetect;

    private String motionDetectType;

    private String invertImage;

    /**
     * Times are kept as raw strings, so any parsing or comparison of the begin and end values is
     * left to the caller.
     */
    private String motionDetectBeginTime;

    private String motionDetectEndTime;

    /**
     * A primitive, so it reads 0 when the reply never sets it. An absent result then looks the
     * same as an explicit 0.
     */
    private int result;

    public String getMotionDetect() {
        return motionDetect;
    }

    public void setMotionDetect(String motionDetect) {
        this.motionDetect = motionDetect;
    }

    public String getMotionDetectType() {
        return motionDetectType;
    }

    public void setMotionDetectType(String motionDetectType) {
        this.motionDetectType = motionDetectType;
    }

    public String getInvertImage() {
        return invertImage;
    }

    public void setInvertImage(String invertImage) {
        this.invertImage = invertImage;
    }

    public String getMotionDetectBeginTime() {
        return motionDetectBeginTime;
    }

    public void setMotionDetectBeginTime(String motionDetectBeginTime) {
        this.motionDetectBeginTime = motionDetectBeginTime;
    }

    public String getMotionDetectEndTime() {
        return motionDetectEndTime;
    }

    public void setMotionDetectEndTime(String motionDetectEndTime) {
        this.motionDetectEndTime = motionDetectEndTime;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Static, so it returns the class's serialization constant rather than any per-instance data.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

}
