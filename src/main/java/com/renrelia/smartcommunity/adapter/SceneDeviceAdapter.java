/*
 * Binds Qiznfa items into BaseQuickAdapter rows, writing only the device name into the row's text
 * view and turning on state saving for that view on every convert call.
 */
package com.renrelia.smartcommunity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.pojo.Qiznfa;

import java.util.List;

public class SceneDeviceAdapter extends BaseQuickAdapter<Qiznfa, BaseViewHolder> {
    public SceneDeviceAdapter(int layoutResId, @Nullable List<Qiznfa> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Qiznfa item) {
        helper.setText(R.id.item_scenedevice_name,item.getDevName());
        helper.getView(R.id.item_scenedevice_name).setSaveEnabled(true);
    }
}
