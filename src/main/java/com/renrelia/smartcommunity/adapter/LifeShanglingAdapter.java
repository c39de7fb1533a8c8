/*
 * Shows shop products in a list, with each row's image fetched from the item's image reference and
 * the product name set as the row label.
 */
package com.renrelia.smartcommunity.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.pojo.LifeShangping;

import java.util.List;

public class LifeShanglingAdapter extends BaseQuickAdapter<LifeShangping, BaseViewHolder> {


    public LifeShanglingAdapter(int layoutResId, @Nullable List<LifeShangping> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LifeShangping item) {
        // Glide loads the image asynchronously and cancels any earlier load on the same ImageView,
        // so a recycled row does not show a late image.
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.item_lifeShangpin_img));
        helper.setText(R.id.item_lifeShangpin_name,item.getName());
    }
}
