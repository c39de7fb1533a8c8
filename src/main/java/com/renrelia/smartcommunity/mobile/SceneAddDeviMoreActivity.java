/*
 * Multi-select version of the add screen: the host's devices are loaded as checkbox rows, and
 * every checked device is sent in one request. On start it decodes the scene entries stored in the
 * "sceneInfoss" preference. A checkbox click on a device whose id already appears there is undone.
 * Any other click toggles that device's flag and writes its id to "bcadevid". Submit requires
 * "bcadevid" to be non-empty, but the ids it sends come from the flags. Both requests open the
 * progress dialog in onBefore and close it in onSuccess or onError.
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrelia.smartcommunity.adapter.SceneAddDeviAdapter;
import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.pojo.Cjdevice;
import com.renrelia.smartcommunity.pojo.Device;
import com.renrelia.smartcommunity.pojo.SceneInfo;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SceneAddDeviMoreActivity extends BaseActivity {

    private LinearLayout left_line_back;
    private TextView center_text_bar, right_text_bar;
    private RelativeLayout right_bar_rela;
    private RecyclerView scadddev_recy;
    private SceneAddDeviAdapter sceneAddDeviAdapter;
    private String sceneId;
    /**
     * Device rows in adapter order; each Device's flag records whether its checkbox is currently
     * ticked.
     */
    private ArrayList<Device> scenadddelist;
    /**
     * Scene entries already stored for comparison. The list stays empty when the preference holds
     * nothing and is used only for the duplicate check.
     */
    private ArrayList<SceneInfo> scenesinfo_list = new ArrayList<>();
    /**
     * Ids of flagged devices, rebuilt on every submit tap.
     */
    private List<String> cjdevices;
    private List<Cjdevice> cjdeviceList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sceneadddevi);
        initVeiw();
    }

    private void initVeiw() {
        sceneId = getIntent().getStringExtra("sceneId");
        // Reads a JSON array stored in a preferences file whose name matches its key; mode 0 is
        // private.
        SharedPreferences sharedPreferences = getSharedPreferences("sceneInfoss", 0);
        String res = sharedPreferences.getString("sceneInfoss", "");
        if (res != "") {
            Gson gson = new Gson();
            // Gson decodes through a TypeToken into List<SceneInfo>. A malformed string throws
            // JsonSyntaxException out of onCreate.
            scenesinfo_list = gson.fromJson(res, new TypeToken<List<SceneInfo>>() {
            }.getType());
        }

        left_line_back = findViewById(R.id.left_line_back);
        center_text_bar = findViewById(R.id.center_text_bar);
        right_bar_rela = findViewById(R.id.right_bar_rela);
        right_text_bar = findViewById(R.id.right_text_bar);
        scadddev_recy = findViewById(R.id.scadddev_recy);
        right_text_bar.setVisibility(View.VISIBLE);
        center_text_bar.setText("添加设备");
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
                // A non-empty stored id only shows that an allowed checkbox was clicked at some
                // point. It does not show that one is ticked now.
                if (SharedPrefsStrListUtil.getStringValue(SceneAddDeviMoreActivity.this, "bcadevid", "").equals("")) {
                    TostUtil.showShortXm(SceneAddDeviMoreActivity.this, "请选择一个设备添加");
                } else {
                    cjdevices = new ArrayList<>();
                    // Collects every flagged device in list order. Example: flags true at rows 0
                    // and 2 send those two ids in that order.
                    for (int i = 0; i < scenadddelist.size(); i++) {
                        if (scenadddelist.get(i).isDevide_ststu()) {
                            cjdevices.add(scenadddelist.get(i).getDeviceId() + "");
                        }
                    }
                    // Catches boxes that were ticked and then all unticked: the stored id is still
                    // set, but no flag is true.
                    if (cjdevices.isEmpty()) {
                        TostUtil.showShortXm(SceneAddDeviMoreActivity.this, "请选择一个设备添加");
                        return;
                    }
                    // All ids go in a single request with value "1" and sort "1".
                    sceneAddDeviceActionList(SceneAddDeviMoreActivity.this, cjdevices, "1",
                            SharedPrefsStrListUtil.getStringValue(SceneAddDeviMoreActivity.this, "gethoustSn", ""), sceneId, "1");
                }
            }
        });
    }

    /**
     * 场景添加动作设备集合接口
     */
    private void sceneAddDeviceActionList(Context context, List<String> list, String deviceVal, String hostSn, String sceneId, String sort) {
        // The dialog is opened in onBefore, when the request actually starts, and closed in
        // onError or onSuccess.
        new Manager().sceneAddDeviceActionList(context, list, deviceVal, hostSn, sceneId, sort, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("场景添加多个设备动作", "s" + s);
                DismissProgressbar();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Code 10000 closes the screen. Otherwise the server's "message" is shown and
                    // the selection is kept for another try.
                    if (jsonObject.getInt("code") == 10000) {
                        finish();
                    } else {
                        TostUtil.showShortXm(SceneAddDeviMoreActivity.this, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取主机下的智能设备
     */
    private void getDevlist() {
        // Both lists are replaced before the request is sent. The dialog appears only once
        // onBefore runs.
        scenadddelist = new ArrayList<>();
        cjdeviceList = new ArrayList<>();
        new Manager().getHostDevices(SceneAddDeviMoreActivity.this, "", SharedPrefsStrListUtil.getStringValue(SceneAddDeviMoreActivity.this, "gethoustSn", ""), new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                DismissProgressbar();
                Log.d("主机服务器下所有的智能设备", s + "");
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 10000) {
                        JSONArray result = jsonObject.getJSONArray("data");
                        if (result.length() != 0) {
                            for (int i = 0; i < result.length(); i++) {
                                String areadevid = result.getJSONObject(i).getString("areaDevId");
                                String areaid = result.getJSONObject(i).getString("areaId");
                                String category = result.getJSONObject(i).getString("category");
                                String channel = result.getJSONObject(i).getString("channel");
                                String controltype = result.getJSONObject(i).getString("controlType");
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
                            // Same adapter class as the single-choice screen, but bound to the
                            // checkbox row layout.
                            sceneAddDeviAdapter = new SceneAddDeviAdapter(R.layout.item_sceneadddevicemore, scenadddelist);
                            scadddev_recy.setHasFixedSize(true);
                            scadddev_recy.setLayoutManager(new LinearLayoutManager(SceneAddDeviMoreActivity.this, LinearLayoutManager.VERTICAL, false));
                            scadddev_recy.setAdapter(sceneAddDeviAdapter);
                            //条目中控件的点击事件
                            sceneAddDeviAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // The duplicate check runs before any state changes. A device
                                    // already in the scene is unticked again, and neither its flag
                                    // nor the stored id is touched.
                                    for (int i = 0; i < scenesinfo_list.size(); i++) {
                                        if (scenesinfo_list.get(i).getDeviceId() == scenadddelist.get(position).getDeviceId()) {
                                            TostUtil.showShortXm(SceneAddDeviMoreActivity.this, "不能重复添加该设备");
                                            // Looks up the bound checkbox of that row to undo the
                                            // tick the click just produced.
                                            CheckBox checkBox = (CheckBox) adapter.getViewByPosition(scadddev_recy, position, R.id.ex_scenechren_chebox);
                                            checkBox.setChecked(false);
                                            return;
                                        }
                                    }
                                    // Written on every allowed click, whether ticking or
                                    // unticking, so it only serves as the submit gate.
                                    SharedPrefsStrListUtil.putStringValue(SceneAddDeviMoreActivity.this, "bcadevid", scenadddelist.get(position).getDeviceId() + "");
                                    switch (view.getId()) {
                                        case R.id.ex_scenechren_chebox:
                                            Device device = scenadddelist.get(position);
                                            // Flips the flag so it follows the checkbox: the first
                                            // click sets it to true and the second sets it back to
                                            // false.
                                            if (device.isDevide_ststu()) {
                                                device.setDevide_ststu(false);
                                            } else {
                                                device.setDevide_ststu(true);
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                        }
                    } else {
                        TostUtil.showShortXm(SceneAddDeviMoreActivity.this, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
