/*
 * Adapter for ShebeiGL rows inflated from the given layout; convert binds no item data, so each
 * row shows only what the layout itself defines.
 */
package com.renrelia.smartcommunity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrelia.smartcommunity.pojo.ShebeiGL;

import java.util.List;

public class ShebeiGLAdapter extends BaseQuickAdapter<ShebeiGL, BaseViewHolder> {
    public ShebeiGLAdapter(int layoutResId, @Nullable List<ShebeiGL> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShebeiGL item) {

    }
}
