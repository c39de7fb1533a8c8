/*
 * Shows the devices of a room as BaseQuickAdapter rows: convert writes the device name and picks
 * the row image. Devices of category single_zf_switch get a bundled off or lit light icon chosen
 * by their value string. Every other category loads the device's logo path through Glide.
 */
package com.renrelia.smartcommunity.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.pojo.RoomDevice;

import java.util.List;

public class RoomDeviseAdapter extends BaseQuickAdapter<RoomDevice, BaseViewHolder> {

    public RoomDeviseAdapter(int layoutResId, @Nullable List<RoomDevice> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomDevice item) {
        helper.setText(R.id.item_roomdevice_name,item.getDevname());
        helper.getView(R.id.item_roomdevice_name).setSelected(true);
        // Category must be non-null because equals is called on it. For
        // single_zf_switch devices the icon follows the value: "-1," gives the off light and "1,"
        // the lit one. Any other value clears the icon.
        if(item.getCategory().equals("single_zf_switch")){
            // Calling equals on the constant lets a null value fall through to the last branch
            // instead of throwing.
            if ("-1,".equals(item.getVal())){
                Glide.with(mContext).load(R.mipmap.icon_dev_type_light).into((ImageView) helper.getView(R.id.item_roomdevice_img));
            }else if ("1,".equals(item.getVal())){
                Glide.with(mContext).load(R.mipmap.icon_dev_type_light_on).into((ImageView) helper.getView(R.id.item_roomdevice_img));
            }else{
                Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.item_roomdevice_img));
            }
        }else{
            // The logo path is handed to Glide as it is, with no check for null or empty.
            String imgPath=item.getDeviceLogo();

            Glide.with(mContext).load(imgPath).into((ImageView) helper.getView(R.id.item_roomdevice_img));
        }
    }
}
