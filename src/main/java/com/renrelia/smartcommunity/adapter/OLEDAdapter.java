/*
 * Binds each string in the list to the row's name text, one row per entry. BaseQuickAdapter
 * inflates the given layout and reuses holders, so convert only sets the text.
 */
package com.renrelia.smartcommunity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrelia.smartcommunity.mobile.R;

import java.util.List;

/**
 * Scene names configured on an OLED scene panel.
 */
public class OLEDAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public OLEDAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_oledscen_name, item);
    }
}
