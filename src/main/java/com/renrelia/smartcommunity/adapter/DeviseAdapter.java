/*
 * Lists devices with a name, a logo loaded from a path and a checkbox. Taps on the checkbox are
 * passed to the adapter's child-click listener, not handled here.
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

public class DeviseAdapter extends BaseQuickAdapter<Device, BaseViewHolder> {


    public DeviseAdapter(int layoutResId, @Nullable List<Device> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Device item) {
        // Registers the checkbox as a clickable child, so BaseQuickAdapter reports its taps to any
        // OnItemChildClickListener set on this adapter.
        helper.addOnClickListener(R.id.item_device_chebox);
        helper.getView(R.id.item_device_name).setSelected(true);
        helper.setText(R.id.item_device_name,item.getDevname());
        String imgPath = item.getDeviceLogo();
        Glide.with(mContext).load(imgPath).into((ImageView) helper.getView(R.id.item_device_img));
        // The checked state comes from the item on every bind, so a recycled row does not keep the
        // previous device's tick.
        helper.setChecked(R.id.item_device_chebox,item.isDevide_ststu());

    }
}
