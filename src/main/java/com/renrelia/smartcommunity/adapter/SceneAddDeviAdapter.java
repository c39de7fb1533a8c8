/*
 * Lists Device entries in BaseQuickAdapter rows. Each row shows the device logo loaded through
 * Glide and the device name, and a tap on the row's button id reaches the adapter's child-click
 * listener with the row position.
 */
package com.renrelia.smartcommunity.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.pojo.Device;

import java.util.List;

public class SceneAddDeviAdapter extends BaseQuickAdapter<Device, BaseViewHolder> {
    public SceneAddDeviAdapter(int layoutResId, @Nullable List<Device> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Device item) {
       String pathImg= item.getDeviceLogo();
        Glide.with(mContext).load(pathImg).into((ImageView) helper.getView(R.id.ex_scenechren_img));
        helper.setText(R.id.ex_scenechren_name,item.getDevname());
        helper.addOnClickListener(R.id.ex_scenechren_chebox);
    }
}
