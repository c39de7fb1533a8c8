package com.norneTec.base;

import android.content.Context;
import android.support.v4.content.Loader;

/**
 * Keeps one presenter across configuration changes: made by the factory on the first start,
 * delivered again on every later start, dropped on reset.
 */
public class PresenterLoder<P extends Presenter> extends Loader<P> {
    private final PresenterFactory<P> factory;
    private P presenter;

    public PresenterLoder(Context context, PresenterFactory<P> factory) {
        super(context);
        this.factory = factory;
    }

    @Override
    protected void onStartLoading() {
        if (presenter == null) {
            presenter = factory.crate();
        }
        deliverResult(presenter);
    }

    @Override
    protected void onReset() {
        presenter = null;
    }
}
