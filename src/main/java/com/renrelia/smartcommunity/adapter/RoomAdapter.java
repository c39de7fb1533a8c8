/*
 * Binds Room items into list rows showing the area name, the device count after a fixed label, and
 * an icon that Glide loads from the item's icon value. A tap on the delete image reaches the
 * adapter's child-click listener.
 */
package com.renrelia.smartcommunity.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.pojo.Room;

import java.util.List;

public class RoomAdapter extends BaseQuickAdapter<Room, BaseViewHolder> {
    public RoomAdapter(int layoutResId, @Nullable List<Room> data) {
        super(layoutResId, data);}
    @Override
    protected void convert(BaseViewHolder helper, Room item) {
        helper.addOnClickListener(R.id.room_delete_img);
        helper.setText(R.id.item_room_name,item.getAreaName());
        helper.setText(R.id.item_room_devicenumber,"设备数："+item.getDeviceCount());
        Glide.with(mContext).load(item.getIconSign()).into((ImageView) helper.getView(R.id.item_room_img));
    }
}
