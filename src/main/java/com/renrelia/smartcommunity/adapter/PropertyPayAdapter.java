/*
 * Lists PropertyPay entries, one per row, showing the time and the price with a currency sign in
 * front, plus a button whose taps go to the adapter's child-click listener.
 */
package com.renrelia.smartcommunity.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.pojo.PropertyPay;

import java.util.List;

public class PropertyPayAdapter extends BaseQuickAdapter<PropertyPay, BaseViewHolder> {
    public PropertyPayAdapter(int layoutResId, @Nullable List<PropertyPay> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PropertyPay item) {
        helper.setText(R.id.item_wuyejf_time,item.getProper_time());
        helper.setText(R.id.item_wuyejf_price,"￥"+item.getProper_price());
        helper.getView(R.id.item_wuyejf_but).setVisibility(View.VISIBLE);
        // Registering the button id routes a tap to the listener set with
        // setOnItemChildClickListener, together with the row position.
        helper.addOnClickListener(R.id.item_wuyejf_but);
    }
}
