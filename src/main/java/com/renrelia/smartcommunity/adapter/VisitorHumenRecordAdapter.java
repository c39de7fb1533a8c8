/*
 * Binds visitor records to list rows. Each row shows a labelled name and phone, the expected entry
 * and leave times, and a status badge picked from the record's status code. The name is written
 * into the view with the car-number id, and the layout's own name view is hidden.
 */
package com.renrelia.smartcommunity.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.pojo.PeopleCarRecord;

import java.util.List;

public class VisitorHumenRecordAdapter extends BaseQuickAdapter<PeopleCarRecord,BaseViewHolder> {

    public VisitorHumenRecordAdapter(int layoutResId, @Nullable List<PeopleCarRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PeopleCarRecord item) {
        // Holders are kept out of recycling, so the badge, which is set only for statuses "1" to
        // "4", cannot carry over from another record's row.
        helper.setIsRecyclable(false);
        helper.setText(R.id.item_visitor_carnumber_tv,"姓名："+item.getCarAccessName());
        helper.setText(R.id.item_visitor_phone_tv,"电话："+item.getCarAccessPhone());
        helper.getView(R.id.item_visitor_name_tv).setVisibility(View.INVISIBLE);
        helper.setText(R.id.item_visitor_jjjrtime_tv,"预计进入时间："+item.getEnterTime());
        helper.setText(R.id.item_visitor_jjlkime_tv,"预计离开时间："+item.getOutTime());
        // Statuses "1" to "4" each pick one bundled badge; any other value leaves the image as
        // inflated, and a null status throws.
        if (item.getSitorStatus().equals("1")){
            Glide.with(mContext).load(R.mipmap.visitor_recor_wdd).into((ImageView) helper.getView(R.id.service_orderState_img));
        }else if (item.getSitorStatus().equals("2")){
            Glide.with(mContext).load(R.mipmap.visitor_recor_ygq).into((ImageView) helper.getView(R.id.service_orderState_img));
        }else if (item.getSitorStatus().equals("3")){
            Glide.with(mContext).load(R.mipmap.visitor_recor_ydd).into((ImageView) helper.getView(R.id.service_orderState_img));
        }
        else if (item.getSitorStatus().equals("4")){
            Glide.with(mContext).load(R.mipmap.visitor_recor_ylk).into((ImageView) helper.getView(R.id.service_orderState_img));
        }




    }
}
