package com.norneTec.base;

/**
 * Holds the view between attachView and detachView; getMvpView is null outside that span.
 */
public class BaseMvpPresenter<V extends BaseMvpView> implements Presenter<V> {
    private V mvpView;

    @Override
    public void attachView(V view) {
        mvpView = view;
    }

    @Override
    public void detachView() {
        mvpView = null;
    }

    public V getMvpView() {
        return mvpView;
    }
}
