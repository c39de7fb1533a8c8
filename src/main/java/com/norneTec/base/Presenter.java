/*
 * Binds a presenter to its view; BaseKsdjActivity calls attach and detach.
 */
package com.norneTec.base;

public interface Presenter<V extends BaseMvpView> {

    void attachView(V view);
    void detachView();
}
