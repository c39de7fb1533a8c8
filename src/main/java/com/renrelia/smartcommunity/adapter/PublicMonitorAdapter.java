/*
 * Binds each PublicMonitor item to one BaseQuickAdapter row inflated from the layout id given to
 * the constructor, writing the monitor name and time into two text views on every convert call.
 */
package com.renrelia.smartcommunity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.pojo.PublicMonitor;

import java.util.List;

public class PublicMonitorAdapter extends BaseQuickAdapter<PublicMonitor, BaseViewHolder> {
    public PublicMonitorAdapter(int layoutResId, @Nullable List<PublicMonitor> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicMonitor item) {
        helper.setText(R.id.jiankong_name,item.getMonitor_name());
        helper.setText(R.id.jiankong_time,item.getMonitor_time());
    }
}
