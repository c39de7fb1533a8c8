/*
 * Lets the user mark one device, passed in the launching intent under devicer, as selected by
 * storing its id in shared preferences under ytjdvid. Only one id is kept, so checking the box
 * here replaces any id stored for another device, and unchecking removes the key. Changes are
 * written as soon as the box toggles, so the confirm and back buttons both just close the screen.
 */
package com.renrelia.smartcommunity.mobile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.pojo.Device;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;

public class ZhixingSceneActivity extends BaseActivity {
    private LinearLayout left_line_back;
    private TextView center_text_bar;
    private RelativeLayout right_bar_rela;
    private TextView right_text_bar;
    private CheckBox zhixingscene_chebox;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhixingscene);
        initView();
    }

    private void initView() {
        final Device device = (Device) getIntent().getSerializableExtra("devicer");
        left_line_back = findViewById(R.id.left_line_back);
        center_text_bar = findViewById(R.id.center_text_bar);
        right_bar_rela = findViewById(R.id.right_bar_rela);
        right_text_bar = findViewById(R.id.right_text_bar);
        zhixingscene_chebox = findViewById(R.id.zhixingscene_chebox);
        center_text_bar.setText(device.getDevname());
        // The box is set from the stored id before the listener is attached, so this initial check
        // does not write the preference again. Ids are compared as strings; for example, a device
        // id of 12 matches a stored "12".
        if (SharedPrefsStrListUtil.getStringValue(this, "ytjdvid","").equals("" + device.getDeviceId())) {
            zhixingscene_chebox.setChecked(true);
        }
        zhixingscene_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // b is the box's new checked state.
                if (b) {
                    SharedPrefsStrListUtil.putStringValue(ZhixingSceneActivity.this, "ytjdvid", "" + device.getDeviceId());
                } else {
                    SharedPrefsStrListUtil.remove(ZhixingSceneActivity.this, "ytjdvid");
                }
            }
        });
        right_text_bar.setVisibility(View.VISIBLE);
        right_text_bar.setText("确定");
        // The confirm button saves nothing itself because the choice was already stored when the
        // box changed.
        right_bar_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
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
