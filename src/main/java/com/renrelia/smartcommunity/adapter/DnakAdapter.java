package com.renrelia.smartcommunity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrelia.smartcommunity.mobile.R;

import java.util.List;

/**
 * Door intercom row: the device name and an open button reported as a child click.
 */
public class DnakAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DnakAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_dnak_name, item);
        helper.addOnClickListener(R.id.item_dnak_but);
    }
}
