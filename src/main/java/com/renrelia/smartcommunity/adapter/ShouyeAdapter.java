/*
 * Binds scene entries to draggable list rows, showing each entry's name and an icon. It also
 * routes taps on the row's delete icon to the adapter's child-click listener. Entries of type "1"
 * load their logo path as given, and every other type shows one fixed bundled icon.
 */
package com.renrelia.smartcommunity.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.pojo.Changjing;

import java.util.List;

public class ShouyeAdapter extends BaseItemDraggableAdapter<Changjing, BaseViewHolder> {

    public ShouyeAdapter(int layoutResId, List<Changjing> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Changjing item) {
        // This runs on every bind, so the delete icon of each row, new or recycled, reports clicks
        // to the adapter's child-click listener.
        helper.addOnClickListener(R.id.sy_item_delete_img);
        // The type must be non-null here, because equals is called on it directly.
        if (item.getPlaateType().equals("1")) {
            String imgPath=item.getPlateLogo();
            Glide.with(mContext).load(imgPath).into((ImageView) helper.getView(R.id.sy_item_imgm));
            helper.setText(R.id.sy_item_tvv,item.getPlateName());
        } else {
           String imgPath=item.getPlateLogo();
            Glide.with(mContext).load(R.mipmap.icon_cj_xiuxi).into((ImageView) helper.getView(R.id.sy_item_imgm));
            helper.setText(R.id.sy_item_tvv,item.getPlateName());
        }


    }
}
