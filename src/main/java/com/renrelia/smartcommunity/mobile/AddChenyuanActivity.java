/*
 * Collects a new household member's name, phone and relation and submits them for the current
 * house. The relation row opens a wheel picker over the eight labels in list_cy_sp and writes the
 * picked label into add_chnyuan_sp. On submit, that label text is matched back to numberType, so
 * the label is the only record of the choice. Submit checks for a non-blank name, then a chosen
 * relation, then the phone through EnterUtil.checkPhone, and only then calls addmember. A reply
 * with code 0 closes the screen; anything else shows a toast and keeps the form open.
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.utils.EnterUtil;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AddChenyuanActivity extends BaseActivity {
    private LinearLayout left_line_back;
    private TextView center_text_bar;
    private TextView add_chnyuan_sp;
    private TextView addchengyuan_buttv;
    private EditText add_chenyuan_name_ed;
    private EditText add_chenyuan_phone_ed;
    private RelativeLayout addchengyuan_guanxi_rela;
    /**
     * Relation labels in the same order as the numberType codes: position 0 goes with code 1, and
     * so on up to position 7 with code 8.
     */
    private List<String> list_cy_sp;
    /**
     * Kept between submits, but each submit overwrites it from the current label before it is
     * sent.
     */
    private int numberType = 1;//1户主；2配偶；3子女；4父母；5亲戚；6租赁；7雇佣；8其他

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addchenyuan);
        initView();
    }

    private void initView() {
        left_line_back = (LinearLayout) findViewById(R.id.left_line_back);
        center_text_bar = (TextView) findViewById(R.id.center_text_bar);
        add_chnyuan_sp = (TextView) findViewById(R.id.add_chnyuan_sp);

        addchengyuan_buttv = (TextView) findViewById(R.id.addchengyuan_buttv);
        add_chenyuan_name_ed = (EditText) findViewById(R.id.add_chenyuan_name_ed);
        add_chenyuan_phone_ed = (EditText) findViewById(R.id.add_chenyuan_phone_ed);
        addchengyuan_guanxi_rela = (RelativeLayout) findViewById(R.id.addchengyuan_guanxi_rela);

        list_cy_sp = new ArrayList<>();
        list_cy_sp.add("户主");
        list_cy_sp.add("配偶");
        list_cy_sp.add("子女");
        list_cy_sp.add("父母");
        list_cy_sp.add("亲戚");
        list_cy_sp.add("租赁");
        list_cy_sp.add("雇佣");
        list_cy_sp.add("其他");


        center_text_bar.setText("添加成员");
        addchengyuan_guanxi_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yuwogxpickers(list_cy_sp);
            }
        });
        addchengyuan_buttv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is trimmed only for this check; the value sent later is the text as
                // typed.
                if (add_chenyuan_name_ed.getText().toString().trim().length() == 0) {
                    TostUtil.showShortXm(AddChenyuanActivity.this, "成员姓名不能为空");
                } else if (add_chnyuan_sp.getText().toString().equals("请选择")) {
                    TostUtil.showShortXm(AddChenyuanActivity.this, "请选择关系");
                } else {
                    // Maps the label back to its code by comparing strings, e.g. "子女" is third in
                    // list_cy_sp and gives 3; a label that matches none of these branches leaves
                    // numberType at its previous value.
                    if (add_chnyuan_sp.getText().toString().equals("户主")) {
                        numberType = 1;
                    } else if (add_chnyuan_sp.getText().toString().equals("配偶")) {
                        numberType = 2;
                    } else if (add_chnyuan_sp.getText().toString().equals("子女")) {
                        numberType = 3;
                    } else if (add_chnyuan_sp.getText().toString().equals("父母")) {
                        numberType = 4;
                    } else if (add_chnyuan_sp.getText().toString().equals("亲戚")) {
                        numberType = 5;
                    } else if (add_chnyuan_sp.getText().toString().equals("租赁")) {
                        numberType = 6;
                    } else if (add_chnyuan_sp.getText().toString().equals("雇佣")) {
                        numberType = 7;
                    } else if (add_chnyuan_sp.getText().toString().equals("其他")) {
                        numberType = 8;
                    }

                    // Submission stops here if checkPhone rejects the trimmed phone. The request
                    // then sends the stored "yhmx" preference as the mobile argument, the name and
                    // phone as typed without trimming, and the current house id from
                    // LoginActivity, turned into a string.
                    if (EnterUtil.checkPhone(AddChenyuanActivity.this, add_chenyuan_phone_ed.getText().toString().trim())) {
                        //添加我的家庭成员
                        addmember(AddChenyuanActivity.this, SharedPrefsStrListUtil.getStringValue(AddChenyuanActivity.this, "yhmx", ""), add_chenyuan_name_ed.getText().toString(), add_chenyuan_phone_ed.getText().toString(), numberType, LoginActivity.getCurrentHouseBean().getHouseId() + "");
                    }
                }
            }
        });

        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 添加我的家庭成员
     */
    private void addmember(Context context, String mobile, String name, String inviteMobile, int relation, String houseId) {
        Manager manager = new Manager();
        manager.addmember(context, mobile, name, inviteMobile, relation, houseId, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                // The progress bar shown here is dismissed in both onSuccess and onError.
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("添加我的家庭成员", "s" + s);
                DismissProgressbar();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    // Code 0 means the member was added; any other code shows the server's msg and
                    // leaves the form filled for another try.
                    if (code == 0) {
                        TostUtil.showShortXm(AddChenyuanActivity.this, "添加成功");
                        AddChenyuanActivity.this.finish();
                    } else {
                        TostUtil.showShortXm(AddChenyuanActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that cannot be parsed is reported as a failed add, even though the
                    // request itself completed.
                    TostUtil.showShortXm(AddChenyuanActivity.this, "添加失败");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
                // A network failure also leaves the form filled, so the user can submit again.
                TostUtil.showShortXm(AddChenyuanActivity.this, "添加失败");
            }
        });
    }

    private void yuwogxpickers(List<String> names) {
        // A new picker is built on every tap of the relation row.
        SinglePicker<String> picker = new SinglePicker<String>(AddChenyuanActivity.this, names);
        // Looping lets the wheel wrap from the last label back to the first.
        picker.setCanLoop(true);//不禁用循环
        picker.setLineVisible(true);
        picker.setTextSize(18);
        picker.setSelectedIndex(8);//默认选中此项
        picker.setWheelModeEnable(false);
        picker.setItemWidth(720);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setSelectedTextColor(getResources().getColor(R.color.zhuangtail));//滚轮选中的文字颜色
        picker.setUnSelectedTextColor(getResources().getColor(R.color.text_color_gray));//滚轮非选中的文字颜色
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int position, String item) {
                // Only the label text records the pick; numberType is derived from this text when
                // the form is submitted.
                add_chnyuan_sp.setText(item);
            }
        });
        picker.show();
    }
}
