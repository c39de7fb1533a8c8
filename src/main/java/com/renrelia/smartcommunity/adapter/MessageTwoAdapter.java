/*
 * Binds MessageTwo items into rows of a BaseQuickAdapter list: the library inflates the layout
 * passed to the constructor and calls convert once per visible row. convert copies the title,
 * content and creation time into text views, sets a fixed icon and shows a review-state label.
 * Because rows are recycled, convert writes every one of these views on each call.
 */
package com.renrelia.smartcommunity.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.pojo.MessageTwo;

import java.util.List;

public class MessageTwoAdapter extends BaseQuickAdapter<MessageTwo, BaseViewHolder> {
    public MessageTwoAdapter(int layoutResId, @Nullable List<MessageTwo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageTwo item) {
        helper.setText(R.id.msg_title_tv,item.getTitle());
        helper.setText(R.id.msg_content_tv,item.getContent());
        helper.setText(R.id.msg_time_tv,item.getCreateTime());
        // The same bundled image is loaded for every row; nothing from the item picks it.
        Glide.with(mContext).load(R.mipmap.icon_news_shenhe).into((ImageView) helper.getView(R.id.img_shenhehd));
        // State codes 1, 0 and 2 each show the label view with their own text. Any other code hides
        // the label.
        if (item.getState()==1){
            helper.getView(R.id.meg_bool_tv).setVisibility(View.VISIBLE);
            helper.setText(R.id.meg_bool_tv,"已通过");
        }else if (item.getState()==0){
            helper.getView(R.id.meg_bool_tv).setVisibility(View.VISIBLE);
            helper.setText(R.id.meg_bool_tv,"审核中");
        }else if (item.getState()==2){
            helper.getView(R.id.meg_bool_tv).setVisibility(View.VISIBLE);
            helper.setText(R.id.meg_bool_tv,"未通过");
        }else {
            helper.getView(R.id.meg_bool_tv).setVisibility(View.GONE);
            // The text is cleared as well as hidden, so a recycled row cannot keep a label from an
            // earlier item.
            helper.setText(R.id.meg_bool_tv,"");
        }

    }
}
