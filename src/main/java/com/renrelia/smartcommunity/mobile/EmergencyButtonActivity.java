/*
 * Shows a detail screen shared by four sensor types, receiving the device as a RoomDevice
 * parcelable plus a type key string. The device's link state picks the status image, text, colour
 * and background, and the type key picks the title. The right-bar button then opens
 * RedbaojingActivity with the same type key and the device uuid, so the record list matches this
 * device.
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.pojo.RoomDevice;

/**
 * 紧急按钮、漏水检测器、烟雾报警器、可燃气体探测器详情
 */

public class EmergencyButtonActivity extends BaseActivity {
    private LinearLayout left_line_back;
    private TextView center_text_bar;
    private ImageView jinjianiu_img;
    private TextView jinjianiu_sm_statu;
    private TextView right_text_bar;
    private ImageView jinjianiu_buttm_img;
    private RelativeLayout right_bar_rela;
    /**
     * Holds the "typeNamea" extra. It drives both the title and which record screen opens. Only
     * the four keys compared below are recognised.
     */
    private String typeNamea;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emergencybutt);
        initView();
    }

    private void initView() {
        // Declared final so the click listener below can read the device uuid.
        final RoomDevice roomDevice = getIntent().getParcelableExtra("RoomDevice");
        typeNamea = getIntent().getStringExtra("typeNamea");
        left_line_back = (LinearLayout) findViewById(R.id.left_line_back);
        center_text_bar = (TextView) findViewById(R.id.center_text_bar);
        jinjianiu_img = (ImageView) findViewById(R.id.jinjianiu_img);
        jinjianiu_sm_statu = (TextView) findViewById(R.id.jinjianiu_sm_statu);
        right_text_bar = (TextView) findViewById(R.id.right_text_bar);
        jinjianiu_buttm_img = (ImageView) findViewById(R.id.jinjianiu_buttm_img);
        right_bar_rela = (RelativeLayout) findViewById(R.id.right_bar_rela);
        // Link state "1" selects the normal image, text and colour. Both "0" and "2" select the
        // abnormal set. Any other value leaves the layout's own image and text unchanged.
        if (roomDevice.getLinkstate().equals("1")) {
            Glide.with(this).load(R.drawable.img_jjan_zhengchang).into(jinjianiu_img);
            jinjianiu_sm_statu.setText("正在运行正常");
            jinjianiu_sm_statu.setTextColor(getResources().getColor(R.color.bar_left_text));
            jinjianiu_buttm_img.setBackground(getResources().getDrawable(R.mipmap.bg_jjan_zhengchang));
        } else if (roomDevice.getLinkstate().equals("0") || roomDevice.getLinkstate().equals("2") ) {
            Glide.with(this).load(R.mipmap.img_jjan_yichang).into(jinjianiu_img);
            jinjianiu_sm_statu.setText("未运行异常");
            jinjianiu_sm_statu.setTextColor(getResources().getColor(R.color.yichang));
            jinjianiu_buttm_img.setBackground(getResources().getDrawable(R.mipmap.bg_jjan_yichang));
        }
        // For an unrecognised key, no title is set and the right text is not made visible here.
        // right_bar_rela still gets its listener, but a click then matches no branch and does
        // nothing.
        if (typeNamea.equals("ss_alarm_button")) {
            center_text_bar.setText("紧急按钮");
            right_text_bar.setVisibility(View.VISIBLE);
            right_text_bar.setText("记录");
        } else if (typeNamea.equals("ss_leak_detection")) {
            center_text_bar.setText("漏水检测器");
            right_text_bar.setVisibility(View.VISIBLE);
            right_text_bar.setText("记录");
        } else if (typeNamea.equals("ss_smoke_detector")) {
            center_text_bar.setText("烟雾报警器");
            right_text_bar.setVisibility(View.VISIBLE);
            right_text_bar.setText("记录");
        } else if (typeNamea.equals("ss_gas_leaking_sensor")) {
            center_text_bar.setText("可燃气体探测器");
            right_text_bar.setVisibility(View.VISIBLE);
            right_text_bar.setText("记录");
        }
        right_bar_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each branch passes its own key unchanged as "alamerType", so the four branches
                // differ only in that string. For example, "ss_leak_detection" opens the records
                // with alamerType "ss_leak_detection" and this device's uuid.
                if (typeNamea.equals("ss_smoke_detector")) {
                    Intent it = new Intent(EmergencyButtonActivity.this, RedbaojingActivity.class);
                    it.putExtra("alamerType", "ss_smoke_detector");
                    it.putExtra("deviceuuid", roomDevice.getUuid());
                    startActivity(it);
                } else if (typeNamea.equals("ss_leak_detection")) {
                    Intent irt = new Intent(EmergencyButtonActivity.this, RedbaojingActivity.class);
                    irt.putExtra("alamerType", "ss_leak_detection");
                    irt.putExtra("deviceuuid", roomDevice.getUuid());
                    startActivity(irt);
                } else if (typeNamea.equals("ss_alarm_button")) {
                    Intent irt = new Intent(EmergencyButtonActivity.this, RedbaojingActivity.class);
                    irt.putExtra("alamerType", "ss_alarm_button");
                    irt.putExtra("deviceuuid", roomDevice.getUuid());
                    startActivity(irt);
                } else if (typeNamea.equals("ss_gas_leaking_sensor")) {
                    Intent irt = new Intent(EmergencyButtonActivity.this, RedbaojingActivity.class);
                    irt.putExtra("alamerType", "ss_gas_leaking_sensor");
                    irt.putExtra("deviceuuid", roomDevice.getUuid());
                    startActivity(irt);
                }
            }
        });
        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
