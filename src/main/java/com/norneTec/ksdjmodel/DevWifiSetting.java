/*
 * Holds a device's Wi-Fi settings: the device and app ids, the device password, the network name
 * and password, the security mode, the encryption type and a result. Two setter names do not match
 * their fields: setAuthmode writes security, which getSecurity returns, and setEncryptType writes
 * encrypt, which getEncrypt returns. These setter names match those on DevMatch. reset nulls all
 * eight fields.
 */
package com.norneTec.ksdjmodel;

public class DevWifiSetting
{
    /**
     * Clears all eight fields, including security and encrypt. A field added later must also be
     * nulled here.
     */
    public void reset()
    {
        devId = null;
        appId = null;
        wifiHot = null;
        wifiPsw = null;
        devPsw = null;
        security = null;
        encrypt = null;
        res = null;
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

    public String getDevPsw()
    {
        return devPsw;
    }

    public void setDevPsw(String devPsw)
    {
        this.devPsw = devPsw;
    }

    public String getWifiHot()
    {
        return wifiHot;
    }

    public void setWifiHot(String wifiHot)
    {
        this.wifiHot = wifiHot;
    }

    public String getWifiPsw()
    {
        return wifiPsw;
    }

    public void setWifiPsw(String wifiPsw)
    {
        this.wifiPsw = wifiPsw;
    }

    public String getSecurity()
    {
        return security;
    }

    /**
     * There is no setSecurity. This setter is the only way to fill the field that getSecurity
     * returns.
     */
    public void setAuthmode(String security)
    {
        this.security = security;
    }

    public String getEncrypt()
    {
        return encrypt;
    }

    /**
     * There is no setEncrypt. This setter is the only way to fill the field that getEncrypt
     * returns.
     */
    public void setEncryptType(String encrypt)
    {
        this.encrypt = encrypt;
    }

    public String getRes()
    {
        return res;
    }

    public void setRes(String result)
    {
        this.res = result;
    }

    private String devId;
    private String appId;
    private String devPsw;
    private String wifiHot;
    private String wifiPsw;



    private String security;

    private String encrypt;

    private String res;

    @Override
    public String toString()
    {
        return "WifiSetting [devId=" + devId + ", appId=" + appId + ", devPsw=" + devPsw + ", wifiHot=" + wifiHot + ", wifiPsw=" + wifiPsw + ", security=" + security + ", encrypt=" + encrypt +
                ", res=" + res + "]";
    }
}
