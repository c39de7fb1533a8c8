/*
 * The activity adds a room using the typed name, the icon URL stored under the "incoUrl"
 * preference and the host serial stored under "gethoustSn". Both picker controls open
 * RoomPicSeleActivity without expecting a result, so the icon reaches this screen only through
 * that preference, reread in onResume. Save checks a non-blank name of at most six trimmed
 * characters and a non-empty icon. addRoom then checks the host serial and calls saveRoom, closing
 * on code 10000 or showing the server's "message".
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AddhomeActivity extends BaseActivity {
    private EditText addroom_edi;
    private ImageView addroom_select_img;
    private RelativeLayout addroom_select_rela;
    private ImageView addroom_jiantou_img;

    private LinearLayout left_line_back;
    private TextView center_text_bar;
    private RelativeLayout right_bar_rela;
    private TextView right_text_bar;

    /**
     * Assigned in onResume, which runs before any click can happen, so it holds the stored URL or
     * "" when save is pressed.
     */
    private String path;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addhome);
        initView();

    }

    private void initView() {
        addroom_edi = (EditText) findViewById(R.id.addroom_edi);
        addroom_select_img = (ImageView) findViewById(R.id.addroom_select_img);
        left_line_back = (LinearLayout) findViewById(R.id.left_line_back);
        center_text_bar = (TextView) findViewById(R.id.center_text_bar);
        right_bar_rela = (RelativeLayout) findViewById(R.id.right_bar_rela);
        right_text_bar = (TextView) findViewById(R.id.right_text_bar);
        addroom_jiantou_img = (ImageView) findViewById(R.id.addroom_jiantou_img);
        addroom_select_rela = (RelativeLayout) findViewById(R.id.addroom_select_rela);

        right_text_bar.setVisibility(View.VISIBLE);

        center_text_bar.setText("新增房间");

        right_bar_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The checks report only the first failure, in order: blank name, too long, no
                // icon. For example, "  客厅  " trims to length 2 and passes, but the untrimmed text
                // is sent.
                if (addroom_edi.getText().toString() == null || addroom_edi.getText().toString().trim().length() == 0) {
                    TostUtil.showShortXm(AddhomeActivity.this, "房间名称不能为空");
                } else {
                    // The length counts UTF-16 chars after trimming. For example, a
                    // seven-character name such as "主卧室大房间一" triggers "最多输入6个字符".
                    if (addroom_edi.getText().toString().trim().length() > 6) {
                        TostUtil.showShortXm(AddhomeActivity.this, "最多输入6个字符");
                    } else {
                        if (path.equals("")) {
                            TostUtil.showShortXm(AddhomeActivity.this,"房间图片不能为空");
                        } else {
                            // The host serial read here is not checked at this point. addRoom
                            // rejects it when it is empty.
                            addRoom(AddhomeActivity.this, addroom_edi.getText().toString(), path, SharedPrefsStrListUtil.getStringValue(AddhomeActivity.this, "gethoustSn", ""));
                        }
                    }
                }
            }
        });

        addroom_select_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(AddhomeActivity.this,RoomPicSeleActivity.class);
                startActivity(it);

            }
        });

        addroom_jiantou_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(AddhomeActivity.this,RoomPicSeleActivity.class);
                startActivity(it);
            }
        });

        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void addRoom(Context context, String roomname, String roomlogoUrl, String hostSn) {
        // TextUtils.isEmpty is true for null or "", and in either case no request is sent.
        if (TextUtils.isEmpty(hostSn)) {

            TostUtil.showShortXm(AddhomeActivity.this, "主机号不能为空");
        } else {
            Manager manager = new Manager();
            manager.saveRoom(context, roomname, roomlogoUrl, hostSn, new StringCallback() {
                @Override
                public void onBefore(BaseRequest request) {
                    super.onBefore(request);
                    CreatProgressbar();
                }

                @Override
                public void onSuccess(String s, Call call, Response response) {
                    DismissProgressbar();
                    Log.d("添加房间", "s" + s);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // A non-integer or missing "code" throws JSONException. It is only
                        // printed, and the progress bar is already dismissed.
                        if (jsonObject.getInt("code") == 10000) {

                            finish();
                        } else {

                            TostUtil.showShortXm(AddhomeActivity.this, jsonObject.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    DismissProgressbar();
                }
            });
        }
    }

    /**
     * Reloading here refreshes `path` and the preview each time the user returns from
     * RoomPicSeleActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The default "" means no stored icon, which makes the save check show "房间图片不能为空".
        path = SharedPrefsStrListUtil.getStringValue(AddhomeActivity.this, "incoUrl", "");
        Log.d("dizhi","s"+path);
        Glide.with(AddhomeActivity.this).load(path).into(addroom_select_img);
    }
}
