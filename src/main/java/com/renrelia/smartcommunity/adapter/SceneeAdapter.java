/*
 * Shows Qingjingmoshi items as one-line BaseQuickAdapter rows; convert copies each item's scene
 * name into the row's single text view and binds nothing else.
 */
package com.renrelia.smartcommunity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.pojo.Qingjingmoshi;

import java.util.List;

public class SceneeAdapter extends BaseQuickAdapter<Qingjingmoshi, BaseViewHolder> {
    public SceneeAdapter(int layoutResId, @Nullable List<Qingjingmoshi> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Qingjingmoshi item) {
        helper.setText(R.id.item_scene_tv,item.getSceneName());
    }
}
