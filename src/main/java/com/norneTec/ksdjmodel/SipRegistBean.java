/*
 * Immutable pair of an int state and a boolean, both fixed by the constructor and read through
 * getters, with no setters.
 */
package com.norneTec.ksdjmodel;

public class SipRegistBean {

    private int states;
    private boolean isReplayLogin;

    public SipRegistBean(int state, boolean isReplayLogins) {
        this.states = state;
        this.isReplayLogin = isReplayLogins;
    }

    public int getStates() {
        return states;
    }


    public boolean isReplayLogin() {
        return isReplayLogin;
    }


}
