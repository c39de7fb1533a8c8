package com.norneTec.ksdjmodel;

/** What MySaxHandler finds in a door station's picture message: the picture URL. */
public class SIpImgBean {
    public String url;
}
