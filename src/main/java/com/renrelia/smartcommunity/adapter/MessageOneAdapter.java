/*
 * Lists notice messages with a title, content, time and a fixed notice icon. A red-dot marker is
 * shown or hidden according to the message's state string.
 */
package com.renrelia.smartcommunity.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.pojo.MessageOne;

import java.util.List;

public class MessageOneAdapter extends BaseQuickAdapter<MessageOne, BaseViewHolder> {


    public MessageOneAdapter(int layoutResId, @Nullable List<MessageOne> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageOne item) {
        helper.setText(R.id.msg_title_tv,item.getMessageOne_title());
        helper.setText(R.id.msg_content_tv,item.getMessageOne_content());
        helper.setText(R.id.msg_time_tv,item.getMessageOne_time());

        // Every row loads the same notice icon, whatever its content.
        Glide.with(mContext).load(R.mipmap.icon_news_tongzhi).into((ImageView) helper.getView(R.id.img_shenhehd));

        // State "1" hides the red dot and "0" shows it; any other value leaves the visibility from
        // the row's previous use.
        if (item.getMessageOne_state().equals("1")){
            helper.getView(R.id.msg_redd_tv).setVisibility(View.GONE);
        }else if (item.getMessageOne_state().equals("0")){
            helper.getView(R.id.msg_redd_tv).setVisibility(View.VISIBLE);
        }

    }
}
