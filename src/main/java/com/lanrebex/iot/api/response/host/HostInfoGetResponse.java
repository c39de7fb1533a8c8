/*
 * Carries the reply to a host info query: hostSn, hostVer and snType as strings plus an integer
 * result. Each value is stored and returned as-is by plain accessors.
 */
package com.lanrebex.iot.api.response.host;

import com.lanrebex.iot.api.response.UiotResponse;

public class HostInfoGetResponse extends UiotResponse {

    private static final long serialVersionUID = 7253401570962603126L;

    private String hostSn;

    private String hostVer;

    private String snType;

    /**
     * Primitive int, so it stays 0 if the reply never sets it.
     */
    private int result;

    public String getHostSn() {
        return hostSn;
    }

    public void setHostSn(String hostSn) {
        this.hostSn = hostSn;
    }

    public String getHostVer() {
        return hostVer;
    }

    public void setHostVer(String hostVer) {
        this.hostVer = hostVer;
    }

    public String getSnType() {
        return snType;
    }

    public void setSnType(String snType) {
        this.snType = snType;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
