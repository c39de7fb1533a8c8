/*
 * Lists the user's houses and marks the one that matches the house currently held by
 * LoginActivity. A row matches when its joined name string equals the same string built from
 * getCurrentHouseBean. A non-matching row hides the marker, so recycled rows are reset.
 */
package com.renrelia.smartcommunity.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrelia.smartcommunity.mobile.LoginActivity;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.pojo.FangWuGuanli;

import java.util.List;

public class FangwuGuanliAdapter extends BaseQuickAdapter<FangWuGuanli, BaseViewHolder> {


    public FangwuGuanliAdapter(int layoutResId, @Nullable List<FangWuGuanli> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FangWuGuanli item) {
        helper.setText(R.id.xiaoqu_name,item.getHomeName());
        helper.setText(R.id.xiaoqu_doornumber,item.getBuName()+item.getUnName()+item.getFlName()+item.getHouseName());

        // The key joins the home, building, unit and house names without the floor name. Two
        // houses that differ only by floor would therefore produce the same key, for example
        // "ParkA2301" for both.
        String listHomNam = item.getHomeName()+item.getBuName()+item.getUnName()+item.getHouseName();
        // Built from the same four fields in the same order as listHomNam; any change to one
        // string must be made in the other too.
        String DangQia =  LoginActivity.getCurrentHouseBean().getHomeName()+
                LoginActivity.getCurrentHouseBean().getBuName()+
                LoginActivity.getCurrentHouseBean().getUnName()+
                LoginActivity.getCurrentHouseBean().getHouseName();
        if (listHomNam.equals(DangQia)){
            helper.getView(R.id.xiaoqu_tg_img).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.xiaoqu_tg_img).setVisibility(View.GONE);
        }
    }

}
