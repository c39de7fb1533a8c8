/*
 * Binds each PeopleCarRecord to one visitor row of a BaseQuickAdapter list. Each of the five text
 * fields gets a fixed label prefix followed by the record's value, and the status image is chosen
 * from the record's status code. The layout id comes from the caller, so that layout must contain
 * every view id used in convert.
 */
package com.renrelia.smartcommunity.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.pojo.PeopleCarRecord;

import java.util.List;

public class VisitorRecordAdapter extends BaseQuickAdapter<PeopleCarRecord, BaseViewHolder> {
    public VisitorRecordAdapter(int layoutResId, @Nullable List<PeopleCarRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PeopleCarRecord item) {
        // String concatenation renders a null field as the text "null" after the label.
        helper.setText(R.id.item_visitor_carnumber_tv,"车牌："+item.getCarnum());
        helper.setText(R.id.item_visitor_phone_tv,"电话："+item.getCarAccessPhone());
        helper.setText(R.id.item_visitor_name_tv,"姓名："+item.getCarAccessName());
        helper.setText(R.id.item_visitor_jjjrtime_tv,"预计进入时间："+item.getEnterTime());
        helper.setText(R.id.item_visitor_jjlkime_tv,"预计离开时间："+item.getOutTime());

        // Each status code from "1" to "4" picks one image, which is loaded through Glide into the
        // same ImageView; any other code loads no image.
        if (item.getSitorStatus().equals("1")) {
            Glide.with(mContext).load(R.mipmap.visitor_recor_wdd).into((ImageView) helper.getView(R.id.service_orderState_img));
        } else if (item.getSitorStatus().equals("2")) {
            Glide.with(mContext).load(R.mipmap.visitor_recor_ygq).into((ImageView) helper.getView(R.id.service_orderState_img));
        } else if (item.getSitorStatus().equals("3")) {
            Glide.with(mContext).load(R.mipmap.visitor_recor_ydd).into((ImageView) helper.getView(R.id.service_orderState_img));
        } else if (item.getSitorStatus().equals("4")) {
            Glide.with(mContext).load(R.mipmap.visitor_recor_ylk).into((ImageView) helper.getView(R.id.service_orderState_img));
        }
    }
}
