/*
 * Binds SceneInfo items into rows that show a device's name, its logo loaded through Glide, and a
 * checkable view set from the stored device value. The row disables that view, so the user can
 * only read it.
 */
package com.renrelia.smartcommunity.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.pojo.SceneInfo;

import java.util.List;

public class SceneeInfoAdapter extends BaseQuickAdapter<SceneInfo, BaseViewHolder> {
    public SceneeInfoAdapter(int layoutResId, @Nullable List<SceneInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SceneInfo item) {
        helper.getView(R.id.item_device_on_offf).setEnabled(false);
        helper.getView(R.id.item_scenedevicee_namee).setSaveEnabled(true);
        helper.setText(R.id.item_scenedevicee_namee,item.getDeviceName());
        String imgPath=item.getDeviceLogo();
        Glide.with(mContext).load(imgPath).into((ImageView) helper.getView(R.id.item_scenedevicee_imgg));
        // The device value must be non-null because equals is called on it. Only exactly "1"
        // checks the view; any other text, such as "0", unchecks it.
        if(item.getDeviceVal().equals("1")){
            helper.setChecked(R.id.item_device_on_offf,true);
        }else{
            helper.setChecked(R.id.item_device_on_offf,false);
        }
    }
}
