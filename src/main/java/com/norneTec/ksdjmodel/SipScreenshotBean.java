/*
 * Immutable holder for an image URL string, a boolean flag and an int answer state, all set once
 * by the constructor and exposed only through getters.
 */
package com.norneTec.ksdjmodel;

public class SipScreenshotBean {

    private String imgUrls;
    private boolean isClosedAc;
    private int answerState;

    public SipScreenshotBean(String imgUrl, boolean isClosedAcs, int answerStates) {
        this.imgUrls = imgUrl;
        this.isClosedAc = isClosedAcs;
        this.answerState = answerStates;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public boolean isClosedAc() {
        return isClosedAc;
    }

    public int getAnswerState() {
        return answerState;
    }
}
