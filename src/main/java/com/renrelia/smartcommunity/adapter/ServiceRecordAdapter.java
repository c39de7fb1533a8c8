/*
 * Renders ServiceRecord orders as list rows: convert writes the type name followed by a colon,
 * then the title, creation time and content, and chooses a status image from the numeric order
 * state.
 */
package com.renrelia.smartcommunity.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.pojo.ServiceRecord;

import java.util.List;

public class ServiceRecordAdapter extends BaseQuickAdapter<ServiceRecord, BaseViewHolder> {
    public ServiceRecordAdapter(int layoutResId, @Nullable List<ServiceRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceRecord item) {
        helper.setText(R.id.service_typeName_tv,item.getTypeName()+":");
        helper.setText(R.id.service_orderTitle_tv,item.getOrderTitle());
        helper.setText(R.id.service_createTime_tv,item.getCreateTime());
        helper.setText(R.id.service_orderContent_tv,item.getOrderContent());
        // States 1 and 2 each have their own image, and states 3 and 4 share one. Any other state
        // loads nothing, so the image view keeps what it showed before, which may be the status of
        // an earlier item in a recycled row.
        if (item.getOrderState()==1){
            Glide.with(mContext).load(R.mipmap.service_daijie).into((ImageView) helper.getView(R.id.service_orderState_img));
        }else if (item.getOrderState()==2){
            Glide.with(mContext).load(R.mipmap.service_daibanli).into((ImageView) helper.getView(R.id.service_orderState_img));
        }else if (item.getOrderState()==3||item.getOrderState()==4){
            Glide.with(mContext).load(R.mipmap.service_yiwancheng).into((ImageView) helper.getView(R.id.service_orderState_img));
        }

    }
}
