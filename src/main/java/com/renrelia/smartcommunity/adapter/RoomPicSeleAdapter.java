/*
 * Shows RoomPic items as image-only rows: convert loads each item's icon URL through Glide into
 * the row's single image view, with no text and no click ids registered here.
 */
package com.renrelia.smartcommunity.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.pojo.RoomPic;

import java.util.List;

public class RoomPicSeleAdapter extends BaseQuickAdapter<RoomPic, BaseViewHolder> {
    public RoomPicSeleAdapter(int layoutResId, @Nullable List<RoomPic> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomPic item) {
        Glide.with(mContext).load(item.getIncoUrl()).into((ImageView) helper.getView(R.id.room_pic_img));
    }
}
