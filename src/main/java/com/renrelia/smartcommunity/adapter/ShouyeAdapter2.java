/*
 * Binds scene entries to draggable list rows in the same way as the other home adapter, but builds
 * image URLs differently. Logos of type "1" are appended to a server base address from UrlAddress,
 * while other types load their logo path unchanged. The delete icon is registered for child clicks
 * on each bind.
 */
package com.renrelia.smartcommunity.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrelia.smartcommunity.data.UrlAddress;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.pojo.Changjing;

import java.util.List;

public class ShouyeAdapter2 extends BaseItemDraggableAdapter<Changjing, BaseViewHolder> {

    public ShouyeAdapter2(int layoutResId, List<Changjing> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Changjing item) {
        helper.addOnClickListener(R.id.sy_item_delete_img);
        if (item.getPlaateType().equals("1")) {
            // The logo is joined to the base by plain concatenation, so a logo "a.png" loads from
            // the base text followed directly by "a.png", with nothing added between them.
            String imgPath=UrlAddress.XSERVER_PLATFARM_COMMUNITY_HTTP_IPpp+item.getPlateLogo();;
            Glide.with(mContext).load(imgPath).into((ImageView) helper.getView(R.id.sy_item_imgm));
            helper.setText(R.id.sy_item_tvv,item.getPlateName());
        } else {
           String imgPath=item.getPlateLogo();
            Glide.with(mContext).load(imgPath).into((ImageView) helper.getView(R.id.sy_item_imgm));
            helper.setText(R.id.sy_item_tvv,item.getPlateName());
        }


    }
}
