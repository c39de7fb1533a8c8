/*
 * Lets the user edit an existing room. The room name, image path, room id and area id arrive as
 * intent extras; the name field and image preview are filled from them, and the title-bar right
 * button submits the change. Choosing a new image opens RoomPicSeleActivity, and the chosen path
 * comes back as a String posted on the default EventBus, which jieshou receives on the main thread
 * to replace path and reload the preview. upRoom sends the update through Manager.updateArea and
 * closes the screen only when the server answers with code 10000.
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class EdihomeActivity extends BaseActivity {

    private LinearLayout left_line_back;
    private TextView center_text_bar;
    private RelativeLayout right_bar_rela;
    private TextView right_text_bar;
    private EditText addroom_edi;
    private RelativeLayout addroom_select_rela;
    private ImageView addroom_select_img;
    private ImageView addroom_jiantou_img;
    private String fjname;
    private String roomid;
    private String areid;
    /**
     * The empty default is overwritten in initView by the "fjimg" extra. Each EventBus image
     * message then replaces it, and upRoom sends whatever value it holds at the moment of the
     * click.
     */
    private String path = "";
    private String fjimg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edihome);
        // Registering here means any String posted while this activity exists, including a picker
        // result, updates path. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        fjname = getIntent().getStringExtra("fjname");
        path = getIntent().getStringExtra("fjimg");
        roomid = getIntent().getStringExtra("roomid");
        areid = getIntent().getStringExtra("areid");
        addroom_edi = (EditText) findViewById(R.id.addroom_edi);
        addroom_select_img = (ImageView) findViewById(R.id.addroom_select_img);
        left_line_back = (LinearLayout) findViewById(R.id.left_line_back);
        center_text_bar = (TextView) findViewById(R.id.center_text_bar);
        right_bar_rela = (RelativeLayout) findViewById(R.id.right_bar_rela);
        right_text_bar = (TextView) findViewById(R.id.right_text_bar);
        addroom_jiantou_img = (ImageView) findViewById(R.id.addroom_jiantou_img);
        addroom_select_rela = (RelativeLayout) findViewById(R.id.addroom_select_rela);
        addroom_edi.setText(fjname);
        Glide.with(this).load(path).into(addroom_select_img);
        // The visible right text acts as the save action, but the click listener is on its
        // container right_bar_rela.
        right_text_bar.setVisibility(View.VISIBLE);
        center_text_bar.setText("编辑房间");

        right_bar_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is checked before the image. An empty name shows the name toast
                // whatever the image. A name with path equal to "" shows the image toast. Only a
                // non-empty name with a non-empty path reaches upRoom.
                if (addroom_edi.getText().toString() != null && (!(addroom_edi.getText().toString().equals("")))) {
                    if (path.equals("")) {
                        TostUtil.showShortXm(EdihomeActivity.this, "房间图片不能为空");
                    } else {
                        // areid is parsed with Integer.parseInt, so the "areid" extra must hold a
                        // decimal integer such as "12". The host serial is read from the
                        // shared-preferences key "gethoustSn", with "" when it is absent.
                        upRoom(EdihomeActivity.this, Integer.parseInt(areid), SharedPrefsStrListUtil.getStringValue(EdihomeActivity.this, "gethoustSn", ""), roomid, addroom_edi.getText().toString(), path);
                    }
                } else {
                    TostUtil.showShortXm(EdihomeActivity.this, "房间名称不能为空");
                }
            }
        });
        // The row and the arrow icon open the same picker. Its result is not read through
        // onActivityResult but arrives later through jieshou.
        addroom_select_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(EdihomeActivity.this, RoomPicSeleActivity.class);
                startActivity(it);
            }
        });
        addroom_jiantou_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(EdihomeActivity.this, RoomPicSeleActivity.class);
                startActivity(it);
            }
        });
        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Takes every String posted to the default EventBus while this activity is registered as the
     * new image path, not only picker results. MAIN thread mode lets it update the ImageView
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jieshou(String messageEvent) {
        path = messageEvent;
        Log.d("dizhi", "s" + path);
        Glide.with(this).load(path).into(addroom_select_img);
    }


    /**
     * areaName carries the edited room name and iconSign carries the image path, in that order
     * after roomId.
     */
    private void upRoom(Context context, int areaId, final String hostSn, final String roomId, final String areaName, final String iconSign) {
        new Manager().updateArea(context, areaId, hostSn, roomId, areaName, iconSign, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                // The progress indicator shown here is hidden again in both onSuccess and onError.
                CreatProgressbar();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                DismissProgressbar();
                Log.d("编辑房间", "s" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A reply of {"code":10000} finishes the activity. Any other code shows the
                    // reply's "message" text. A body that is not JSON, or lacks these keys, throws
                    // JSONException, which only prints a stack trace, so the screen stays open.
                    if (jsonObject.getInt("code") == 10000) {
                        finish();
                    } else {
                        TostUtil.showShortXm(EdihomeActivity.this, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
                TostUtil.showShortXm(EdihomeActivity.this, "网络错误");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
