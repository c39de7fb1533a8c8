/*
 * Shows RedBaojingRecord items in a BaseQuickAdapter list; convert copies the message time and the
 * message content into the row's two text views.
 */
package com.renrelia.smartcommunity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.pojo.RedBaojingRecord;

import java.util.List;

public class RedbjRecordAdapter extends BaseQuickAdapter<RedBaojingRecord, BaseViewHolder> {
    public RedbjRecordAdapter(int layoutResId, @Nullable List<RedBaojingRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedBaojingRecord item) {
        // The time goes into the view whose id ends in name; the content view gets the message
        // body.
        helper.setText(R.id.item_redbjjl_name,item.getMsgTime());
        helper.setText(R.id.item_redbjjl_content,item.getMsgContent());
    }
}
