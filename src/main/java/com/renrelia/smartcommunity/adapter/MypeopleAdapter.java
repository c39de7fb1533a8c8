/*
 * Fills BaseQuickAdapter rows with MyPeople entries: convert writes the name and phone number,
 * then turns the numeric relation code into a fixed label in the role view.
 */
package com.renrelia.smartcommunity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.pojo.MyPeople;

import java.util.List;

public class MypeopleAdapter extends BaseQuickAdapter<MyPeople, BaseViewHolder> {
    public MypeopleAdapter(int layoutResId, @Nullable List<MyPeople> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPeople item) {
        helper.setText(R.id.mypeople_name,item.getMypeople_name());
        helper.setText(R.id.mypeople_mobile,item.getMypeople_phone());
        // Codes 1 to 8 each map to one label. Any other code writes nothing, so the role view
        // keeps the text it already held, either from the layout or from the item a recycled row
        // showed before.
        if (item.getMypeople_guanxi()==1){
            helper.setText(R.id.mypeople_jiaose,"户主");
        }else if (item.getMypeople_guanxi()==2){
            helper.setText(R.id.mypeople_jiaose,"配偶");
        }else if (item.getMypeople_guanxi()==3){
            helper.setText(R.id.mypeople_jiaose,"子女");
        }else if (item.getMypeople_guanxi()==4){
            helper.setText(R.id.mypeople_jiaose,"父母");
        }else if (item.getMypeople_guanxi()==5){
            helper.setText(R.id.mypeople_jiaose,"亲戚");
        }else if (item.getMypeople_guanxi()==6){
            helper.setText(R.id.mypeople_jiaose,"租赁");
        }else if (item.getMypeople_guanxi()==7){
            helper.setText(R.id.mypeople_jiaose,"雇佣");
        }else if (item.getMypeople_guanxi()==8){
            helper.setText(R.id.mypeople_jiaose,"其他");
        }
    }
}
