/*
 * Ties AlarmService items to rows of the layout id passed in; convert sets no views, so each row
 * appears exactly as its layout inflates it.
 */
package com.renrelia.smartcommunity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrelia.smartcommunity.pojo.AlarmService;

import java.util.List;

public class AlarmServiceAdapter extends BaseQuickAdapter<AlarmService, BaseViewHolder> {


    public AlarmServiceAdapter(int layoutResId, @Nullable List<AlarmService> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlarmService item) {

    }
}
