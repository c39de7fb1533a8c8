/*
 * Shows each community search result as a title row with the community's full address beneath it.
 */
package com.renrelia.smartcommunity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.pojo.CommunityLocation;

import java.util.List;

public class CommunityLocationAdapter extends BaseQuickAdapter<CommunityLocation.ResultBean.DataBean, BaseViewHolder> {


    public CommunityLocationAdapter(int layoutResId, @Nullable List<CommunityLocation.ResultBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityLocation.ResultBean.DataBean item) {
        helper.setText(R.id.item_commloca_title,item.getHomeName());
        // The address runs province, city, district, street, then community name, with no
        // separators between the parts, so it reads as one continuous string.
        helper.setText(R.id.item_commloca_content,item.getHomeProvince()+item.getHomeCity()+item.getHomeDistrict()+item.getHomeStreet()+item.getHomeCommunityName());

    }
}
