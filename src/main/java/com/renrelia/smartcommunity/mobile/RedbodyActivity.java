/*
 * Shows a motion sensor's link state as an icon plus coloured text, and opens its alarm records
 * from the title bar. The device arrives as the parcelable "RoomDevice" extra. Its uuid and a
 * fixed alarm type are what the records screen receives.
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.pojo.RoomDevice;

/**
 * 红外人体探测器详情: the motion sensor's link state, and "记录" opens its alarm records.
 */
public class RedbodyActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.redbody);
        // Read once here; the record button's listener keeps this reference.
        final RoomDevice roomDevice = getIntent().getParcelableExtra("RoomDevice");
        ImageView img = findViewById(R.id.redbody_img);
        TextView statu = findViewById(R.id.redbody_statu);
        TextView right = findViewById(R.id.right_text_bar);
        ((TextView) findViewById(R.id.center_text_bar)).setText("红外人体探测器");
        right.setVisibility(View.VISIBLE);
        right.setText("记录");
        // Link state "1" is normal; "0" and "2" are abnormal, as on EmergencyButtonActivity.
        if (roomDevice.getLinkstate().equals("1")) {
            Glide.with(this).load(R.drawable.img_jjan_zhengchang).into(img);
            statu.setText("正在运行正常");
            statu.setTextColor(getResources().getColor(R.color.bar_left_text));
        } else if (roomDevice.getLinkstate().equals("0") || roomDevice.getLinkstate().equals("2")) {
            Glide.with(this).load(R.mipmap.img_jjan_yichang).into(img);
            statu.setText("未运行异常");
            statu.setTextColor(getResources().getColor(R.color.yichang));
        }
        // The records screen receives the sensor kind "ss_motion_sensor" and this device's uuid.
        findViewById(R.id.right_bar_rela).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(RedbodyActivity.this, RedbaojingActivity.class);
                it.putExtra("alamerType", "ss_motion_sensor");
                it.putExtra("deviceuuid", roomDevice.getUuid());
                startActivity(it);
            }
        });
        findViewById(R.id.left_line_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
