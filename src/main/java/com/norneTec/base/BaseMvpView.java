/*
 * Calls a presenter uses to drive its screen: show or hide loading, and show an error.
 */
package com.norneTec.base;

public interface BaseMvpView {
    void showLoding(String msg);
    void hideLoding();
    void showErr(String err);

}
