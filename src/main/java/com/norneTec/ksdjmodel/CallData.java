/*
 * Holds the state of one call: its status, session mode, device id and last SIP status code. A new
 * instance starts as IDLE with session mode NULL. reset returns every field to those starting
 * values so that one object can be reused across calls. toString omits the SIP status code.
 */
package com.norneTec.ksdjmodel;

import com.norneTec.config.Constant;

public class CallData
{
    //呼叫状态
    private Constant.CallStatus status = Constant.CallStatus.IDLE;
    private Constant.SessionMode sessionMode = Constant.SessionMode.NULL;

    private String devId;
    /**
     * A value of 0 means no code has been recorded since construction or the last reset.
     */
    private int sipStatusCode;

    /**
     * Clears all four fields. Any field added later must also be cleared here, or it will carry
     * over into the next call.
     */
    public void reset()
    {
        devId = null;
        sipStatusCode = 0;
        status = Constant.CallStatus.IDLE;
        sessionMode = Constant.SessionMode.NULL;
    }

    public int getSipStatusCode()
    {
        return sipStatusCode;
    }

    public void setSipStatusCode(int sipStatusCode)
    {
        this.sipStatusCode = sipStatusCode;
    }

    public String getDevId()
    {
        return devId;
    }

    public void setDevId(String devId)
    {
        this.devId = devId;
    }

    public Constant.CallStatus getStatus()
    {
        return status;
    }

    public void setStatus(Constant.CallStatus status)
    {
        this.status = status;
    }

    public Constant.SessionMode getSessionMode()
    {
        return sessionMode;
    }

    public void setSessionMode(Constant.SessionMode sessionMode)
    {
        this.sessionMode = sessionMode;
    }

    @Override
    public String toString()
    {
        return "CallData [devId=" + devId
                + ", status=" + status
                + ", sessionMode=" + sessionMode
                + "]";
    }
}
