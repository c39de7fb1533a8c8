/*
 * Binds AddShenhe records to list rows. Each row shows the home name, then a door number built
 * from the building, unit, floor and house names. A status icon is chosen from the item's state.
 * Every view is set again on each bind, so a recycled row never keeps the previous item's icon or
 * visibility.
 */
package com.renrelia.smartcommunity.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.pojo.AddShenhe;

import java.util.List;

public class AddShenheAdapter extends BaseQuickAdapter<AddShenhe, BaseViewHolder> {

    public AddShenheAdapter(int layoutResId, @Nullable List<AddShenhe> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddShenhe item) {
        // The home name goes into the title view as it is.
        helper.setText(R.id.addshenhe_name, item.getHomeName());
        // The four parts are joined with no separator, so "3" + "2" + "5" + "501" shows as
        // "325501"; a null part prints as "null" under Java string concatenation.
        helper.setText(R.id.addshenhe_doornumber, item.getBuName() + item.getUnName() + item.getFlName() + item.getHouseName());
        // Marks the door-number view as selected each time the row is bound.
        helper.getView(R.id.addshenhe_doornumber).setSelected(true);

        // States 0, 1 and 2 each make the icon visible and load a different mipmap into it; any other
        // state hides it.
        if (item.getState()==0){
            helper.getView(R.id.addshenhe_tg_img).setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.mipmap.icon_fwgl_shenhe).into((ImageView) helper.getView(R.id.addshenhe_tg_img));
        }else if (item.getState()==1){
            helper.getView(R.id.addshenhe_tg_img).setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.mipmap.addshenhetg).into((ImageView) helper.getView(R.id.addshenhe_tg_img));
        }else if (item.getState()==2){
            helper.getView(R.id.addshenhe_tg_img).setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.mipmap.icon_fwgl_weitongguo).into((ImageView) helper.getView(R.id.addshenhe_tg_img));
        }else {
            // GONE instead of INVISIBLE, so an item with an unknown state takes up no room for the
            // icon.
            helper.getView(R.id.addshenhe_tg_img).setVisibility(View.GONE);
        }
    }
}
