/*
 * Screen where the user picks exactly one device from the current host's device list and adds it
 * to a scene. On creation it reads the scene id from the intent, clears the "bcadevid" preference
 * and requests the host's devices. Tapping a row marks only that device and writes its id into
 * "bcadevid". That preference, not a field, is the state shared between the list and the submit
 * button. Submitting sends a single-device add request and closes the screen when the reply code
 * is 10000.
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrelia.smartcommunity.adapter.SceneAddDeviAdapter;
import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.pojo.Device;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 场景中添加设备的页面
 */
public class SceneAddDeviActivity extends BaseActivity {

    private LinearLayout left_line_back;
    private TextView center_text_bar, right_text_bar;
    private RelativeLayout right_bar_rela;
    private RecyclerView scadddev_recy;
    private SceneAddDeviAdapter sceneAddDeviAdapter;
    /**
     * Scene id from the launching intent's "sceneId" extra; it is passed unchanged to the add
     * request.
     */
    private String sceneId;
    /**
     * Devices parsed from the host reply. The row click handler reads and rewrites entries by
     * adapter position, so list indices must match adapter positions.
     */
    private ArrayList<Device> scenadddelist;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sceneadddevi);
        initVeiw();
    }

    private void initVeiw() {
        sceneId = getIntent().getStringExtra("sceneId");
        // Clears any selection stored under this key by an earlier screen, so the submit check
        // below only passes after a row is tapped here.
        SharedPrefsStrListUtil.putStringValue(SceneAddDeviActivity.this, "bcadevid", "");
        left_line_back = findViewById(R.id.left_line_back);
        center_text_bar = findViewById(R.id.center_text_bar);
        right_bar_rela = findViewById(R.id.right_bar_rela);
        right_text_bar = findViewById(R.id.right_text_bar);
        scadddev_recy = findViewById(R.id.scadddev_recy);
        right_text_bar.setVisibility(View.VISIBLE);
        center_text_bar.setText("添加设备");
        // The reply arrives asynchronously. The listeners below can therefore fire before any
        // device is loaded, and at that point "bcadevid" is still empty.
        getDevlist();
        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        right_bar_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored id means no row has been tapped since the clear in initVeiw, so
                // only a toast is shown.
                if (SharedPrefsStrListUtil.getStringValue(SceneAddDeviActivity.this, "bcadevid", "").equals("")) {
                    TostUtil.showShortXm(SceneAddDeviActivity.this, "请选择一个设备添加");
                } else {
                    // Device value and sort are both fixed at "1". The host serial comes from the
                    // same "gethoustSn" preference used to load the list.
                    sceneAddDeviceAction(SceneAddDeviActivity.this, SharedPrefsStrListUtil.getStringValue(SceneAddDeviActivity.this, "bcadevid", ""), "1",
                            SharedPrefsStrListUtil.getStringValue(SceneAddDeviActivity.this, "gethoustSn", ""), sceneId, "1");
                }
            }
        });
    }

    /**
     * 场景添加设备动作接口  单个添加设备
     */
    private void sceneAddDeviceAction(Context context, String deveceId, String devide_val, String hostSn, String sceneId, String sort) {
        // The progress dialog is shown before the request starts; onSuccess dismisses it before
        // parsing the reply, and onError dismisses it when the request fails.
        CreatProgressbar();
        new Manager().sceneAddDeviceAction(context, deveceId, devide_val, hostSn, sceneId, sort, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("场景添加设备动作", "s" + s);
                // The dialog is dismissed before parsing, so a malformed reply still closes it.
                DismissProgressbar();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Only code 10000 closes the screen. Any other code shows the server's
                    // "message" and keeps the user here. A missing key throws JSONException, which
                    // is only logged.
                    if (jsonObject.getInt("code") == 10000) {
                        finish();
                    } else {
                        TostUtil.showShortXm(SceneAddDeviActivity.this, jsonObject.getString("message"));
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

    /**
     * 获取主机下的智能设备
     */
    private void getDevlist() {
        // The dialog opened here is closed in either onSuccess or onError. Replacing the list
        // keeps a repeated call from appending to old rows.
        CreatProgressbar();
        scenadddelist = new ArrayList<>();
        // The host serial is read from preferences. The reply is expected to carry "code" and, on
        // success, a "data" array of device objects.
        new Manager().getHostDevices(SceneAddDeviActivity.this, "", SharedPrefsStrListUtil.getStringValue(SceneAddDeviActivity.this, "gethoustSn", ""), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                DismissProgressbar();
                Log.d("主机服务器下所有的智能设备", s + "");
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 10000) {
                        JSONArray result = jsonObject.getJSONArray("data");
                        // With an empty data array no adapter is attached, so the list stays blank
                        // and no row can be selected.
                        if (result.length() != 0) {
                            for (int i = 0; i < result.length(); i++) {
                                // Each getString or getInt throws JSONException when its key is
                                // absent, which ends the loop and skips the adapter setup below.
                                String areadevid = result.getJSONObject(i).getString("areaDevId");
                                String areaid = result.getJSONObject(i).getString("areaId");
                                String category = result.getJSONObject(i).getString("category");
                                String channel = result.getJSONObject(i).getString("channel");
                                String controltype = result.getJSONObject(i).getString("controlType");
                                // deviceId is read as an int; this is the value later stored as
                                // the selection string.
                                int devid = result.getJSONObject(i).getInt("deviceId");
                                String devlogo = result.getJSONObject(i).getString("devicePicture");
                                String devname = result.getJSONObject(i).getString("devName");
                                String hostsn = result.getJSONObject(i).getString("hostSn");
                                String linkstate = result.getJSONObject(i).getString("linkState");
                                String model = result.getJSONObject(i).getString("model");
                                String uudi = result.getJSONObject(i).getString("uuid");
                                String devval = result.getJSONObject(i).getString("val");
                                scenadddelist.add(new Device(areadevid, areaid, category, channel, controltype, devid, devlogo, devname,
                                        hostsn, linkstate, model, uudi, devval));
                            }
                            // The adapter is bound only after every row has parsed, using the
                            // single-choice row layout.
                            sceneAddDeviAdapter = new SceneAddDeviAdapter(R.layout.ex_scenechild_item, scenadddelist);
                            scadddev_recy.setHasFixedSize(true);
                            scadddev_recy.setLayoutManager(new LinearLayoutManager(SceneAddDeviActivity.this, LinearLayoutManager.VERTICAL, false));
                            scadddev_recy.setAdapter(sceneAddDeviAdapter);
                            // Implements single choice: a tap sets the tapped device's flag and
                            // clears every other flag.
                            sceneAddDeviAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Walks every device, not just the old and new selection.
                                    // Example: with three rows and position 1 tapped, rows 0 and 2
                                    // get false and the plain label, while row 1 gets true and the
                                    // executed label.
                                    for (int i = 0; i < scenadddelist.size(); i++) {
                                        if (i == position) {
                                            // The Device returned by setDevide_ststu is written
                                            // back at the same index.
                                            scenadddelist.set(i, scenadddelist.get(i).setDevide_ststu(true));
                                        } else {
                                            scenadddelist.set(i, scenadddelist.get(i).setDevide_ststu(false));
                                        }
                                        if (scenadddelist.get(i).isDevide_ststu()) {
                                            // getViewByPosition can return null for rows that are
                                            // not currently bound, so only those found are
                                            // relabelled.
                                            TextView textView=(TextView) adapter.getViewByPosition(scadddev_recy, i, R.id.ex_scenechren_chebox);
                                            if (textView != null) {
                                                textView.setText("已执行");
                                                textView.setBackground(getResources().getDrawable(R.mipmap.btn_tjshebei_tianjia_chu));
                                            }
                                        } else {
                                            TextView textView=(TextView) adapter.getViewByPosition(scadddev_recy, i, R.id.ex_scenechren_chebox);
                                            if (textView != null) {
                                                textView.setText("执行");
                                                textView.setBackground(getResources().getDrawable(R.mipmap.btn_tjshebei_tianjia));
                                            }
                                        }
                                    }
                                    // The id is stored as a string. The submit button reads this
                                    // value, not the list flags.
                                    SharedPrefsStrListUtil.putStringValue(SceneAddDeviActivity.this, "bcadevid", scenadddelist.get(position).getDeviceId() + "");
                                }
                            });
                        }
                    } else {
                        TostUtil.showShortXm(SceneAddDeviActivity.this, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On failure only the dialog is closed and the list stays empty.
                DismissProgressbar();
            }
        });
    }
}
