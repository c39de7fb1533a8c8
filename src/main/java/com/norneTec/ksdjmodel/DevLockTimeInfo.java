/*
 * Holds the device-setting values for a device, app id, password and result: a call limit, a video
 * setting and two separate time values (newTime and time). Every value is kept as an unparsed
 * string, so any format checks are left to callers. reset nulls all eight fields for reuse.
 * toString labels its output "SipInfo" and omits callLimit and videoDef.
 */
package com.norneTec.ksdjmodel;

public class DevLockTimeInfo
{
    /**
     * Clears all eight fields. Any new field must be added here too, or it will carry over after a
     * reset.
     */
    public void reset()
    {
        devId = null;
        appId = null;
        callLimit=null;
        videoDef = null;
        newTime=null;
        devPsw = null;
        res = null;
        time = null;
    }

    public String getDevId()
    {
        return devId;
    }

    public void setDevId(String devId)
    {
        this.devId = devId;
    }

    public String getAppId()
    {
        return appId;
    }

    public void setAppId(String appId)
    {
        this.appId = appId;
    }

    public String getCallLimit()
    {
        return callLimit;
    }

    public void setCallLimit(String callLimit)
    {
        this.callLimit = callLimit;
    }

    public String getVideoDef()
    {
        return videoDef;
    }

    public void setVideoDef(String videoDef)
    {
        this.videoDef = videoDef;
    }
    
    /**
     * newTime and time are independent fields. Setting one does not change the other, and each has
     * its own getter.
     */
    public String getNewTime()
    {
        return newTime;
    }

    public void setNewTime(String newTime)
    {
        this.newTime = newTime;
    }

    
    public String getDevPsw()
    {
        return devPsw;
    }

    public void setDevPsw(String devPsw)
    {
        this.devPsw = devPsw;
    }

    public String getRes()
    {
        return res;
    }

    public void setRes(String result)
    {
        this.res = result;
    }

    public String getTime()
    {
        return time;
    }

    public void setTime(String time)
    {
        this.time = time;
    }

    private String devId;
    private String appId;
    private String callLimit;
    private String videoDef;
    private String newTime;
    private String devPsw;
    private String res;
    private String time;

    @Override
    public String toString()
    {
        // The "SipInfo" label is shared with DevSipInfo's output, so the two can only be told
        // apart in logs by the fields shown, such as newTime or time.
        return "SipInfo [devId=" + devId 
                + ", appId=" + appId 
                + ", devPsw=" + devPsw
                + ", newTime=" + newTime
                + ", time=" + time
                + ", res=" + res + "]";
    }
}
