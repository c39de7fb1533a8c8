/*
 * The activity creates or edits a scene, depending on the "addscen" intent extra: "tjscen" creates
 * one and "ediscen" edits the Qingjingmoshi passed as "sceneinfo". The name comes from the
 * EditText. The icon URL reaches `path` either through a String posted on EventBus or, in create
 * mode, from the "SincoUrl" preference reread in each onResume. The device id comes from the
 * "ytjdvid" preference. In create mode, getDevlist loads the host's devices into a one-group
 * expandable list, and save calls addScene. In edit mode the list is hidden and save calls
 * updateScene. Each of the three requests shows the progress bar in onBefore and dismisses it in
 * onSuccess or onError.
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.renrelia.smartcommunity.adapter.ScenExpandableAdapter;
import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.pojo.Device;
import com.renrelia.smartcommunity.pojo.Qingjingmoshi;
import com.renrelia.smartcommunity.pojo.ScenExparent;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddSceneActivity extends BaseActivity {

    //新增还是编辑
    private String addscen;

    private LinearLayout left_line_back;
    private TextView center_text_bar;
    private RelativeLayout right_bar_rela;
    private TextView right_text_bar;

    private EditText add_scene_name_ed;
    private ExpandableListView scen_expan_list;//新建才有，编辑没有这个属性
    private RelativeLayout addscenee_select_rela;
    private ImageView addscenee_select_img;


    /**
     * Kept as a string from the "ytjdvid" preference and parsed with Integer.parseInt only when a
     * scene is created. An empty value stops saving with a prompt.
     */
    private String devideidd;

    /**
     * 场景参数列表
     */
    private ArrayList<ScenExparent> list_scpara;

    /**
     * 获取主机所有的智能设备
     */
    private ArrayList<Device> devname_list2;
    /**
     * Stays null until getDevlist gets a non-empty device array. onResume reattaches it only when
     * it is non-null.
     */
    private ScenExpandableAdapter scenExpandableAdapter;//情景模式

    /**
     * Starts empty, so create-mode saving is refused until an icon URL arrives. scenenimg and the
     * create-mode onResume both overwrite it, so whichever runs last decides the value.
     */
    private String path = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addscene);
        // Registering here and unregistering in onDestroy keeps scenenimg subscribed while the
        // picker activity is on top of this one.
        EventBus.getDefault().register(this);
        initView();

    }

    private void initView() {
        // Read again in every onResume, so a value stored by another screen while this one was
        // paused is picked up.
        devideidd = SharedPrefsStrListUtil.getStringValue(AddSceneActivity.this, "ytjdvid", "");



        // The extra must be supplied, because equals is called on it directly below and again in
        // onResume.
        addscen = getIntent().getStringExtra("addscen");
        left_line_back = (LinearLayout) findViewById(R.id.left_line_back);
        center_text_bar = (TextView) findViewById(R.id.center_text_bar);
        right_bar_rela = (RelativeLayout) findViewById(R.id.right_bar_rela);
        right_text_bar = (TextView) findViewById(R.id.right_text_bar);
        add_scene_name_ed = (EditText) findViewById(R.id.add_scene_name_ed);
        scen_expan_list = (ExpandableListView) findViewById(R.id.scen_expan_list);
        addscenee_select_img = (ImageView) findViewById(R.id.addscenee_select_img);
        addscenee_select_rela = (RelativeLayout) findViewById(R.id.addscenee_select_rela);

        right_text_bar.setVisibility(View.VISIBLE);
        right_text_bar.setText("保存");

        // startActivity returns no result. The chosen icon reaches this screen only through
        // scenenimg or, in create mode, the "SincoUrl" preference read in onResume.
        addscenee_select_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(AddSceneActivity.this,ScenePicSeleActivity.class);
                startActivity(it);
            }
        });


        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Create mode requests the device list at once and, on save, checks three inputs in a
        // fixed order.
        if (addscen.equals("tjscen")) {
            center_text_bar.setText("添加场景");
            getDevlist();


            right_bar_rela.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.d("涉笔did","s"+devideidd);
                    // The checks are nested, so only the first failure is reported: blank or
                    // whitespace-only name, then empty `path`, then empty device id. For example,
                    // a name of "  " gives the name prompt even when `path` is also empty.
                    if (add_scene_name_ed.getText().toString().equals("") || add_scene_name_ed.getText().toString().trim().length() == 0) {
                        Toast.makeText(AddSceneActivity.this, "请输入场景名称", Toast.LENGTH_SHORT).show();
                    } else {
                        if (path.equals("")) {
                            TostUtil.showShortXm(AddSceneActivity.this,"场景图片不能为空");
                        } else {
                            if (devideidd.equals("")) {
                                TostUtil.showShortXm(AddSceneActivity.this,"请选择设备");
                            } else {
                                // Besides the room id, "1" is sent for DeviceVal, sort and
                                // SceneType. The host serial comes from "gethoustSn" with an empty
                                // default. The name is sent untrimmed, although the check above
                                // trims it.
                                addScene(AddSceneActivity.this, Integer.parseInt(devideidd), SharedPrefsStrListUtil.getStringValue(AddSceneActivity.this, "gethoustSn", ""), add_scene_name_ed.getText().toString(), path, "-1", "1", "1", "1");//房间Id的值是-1
                            }
                        }
                    }
                }
            });
        } else if (addscen.equals("ediscen")) {
            // The scene object must be present, since getSceneName is called on it without a
            // check.
            Qingjingmoshi sceneinfo = (Qingjingmoshi) getIntent().getSerializableExtra("sceneinfo");
            center_text_bar.setText("编辑场景");
            scen_expan_list.setVisibility(View.GONE);


            //默认显示已有的场景名称和图片
            add_scene_name_ed.setText(sceneinfo.getSceneName());
            // Only the preview shows the stored icon. `path` is left unchanged here, and edit-mode
            // onResume does not set it, so it changes only if scenenimg receives an event.
            Glide.with(AddSceneActivity.this).load(sceneinfo.getIconSign()).into(addscenee_select_img);

            right_bar_rela.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (add_scene_name_ed.getText().toString().equals("") || add_scene_name_ed.getText().toString().trim().length() == 0) {
                        Toast.makeText(AddSceneActivity.this, "请输入场景名称", Toast.LENGTH_SHORT).show();
                    } else {

                        // The test uses the icon the scene already had, while the request below
                        // sends `path`.
                        if (sceneinfo.getIconSign().equals("")) {
                            TostUtil.showShortXm(AddSceneActivity.this,"场景图片不能为空");
                        } else {
                            updateScene(AddSceneActivity.this, sceneinfo.getSceneId(), SharedPrefsStrListUtil.getStringValue(AddSceneActivity.this, "gethoustSn", ""), add_scene_name_ed.getText().toString(), path);
                        }
                    }
                }
            });
        }
    }

    /**
     * The subscriber is keyed on the String type, so every String posted to the default EventBus
     * replaces `path` and reloads the preview on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scenenimg(String messageEv){
        path=messageEv;
        Log.d("dizhi","s"+path);
        Glide.with(AddSceneActivity.this).load(path).into(addscenee_select_img);
    }

    /**
     * In create mode this reattaches and expands the device list if it was loaded, then reloads
     * the icon and device id from preferences. Edit mode only refreshes the device id.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (addscen.equals("tjscen")) {
            if (scenExpandableAdapter != null) {
                scen_expan_list.setAdapter(scenExpandableAdapter);
                scen_expan_list.setGroupIndicator(null);
                // Group 0 exists whenever the adapter is non-null, because getDevlist builds the
                // adapter only after adding its single group.
                scen_expan_list.expandGroup(0, true);
            }
            // This replaces any `path` set by scenenimg with the stored value. When nothing is
            // stored it becomes "", which blocks saving.
            path = SharedPrefsStrListUtil.getStringValue(AddSceneActivity.this, "SincoUrl", "");
            Glide.with(AddSceneActivity.this).load(path).into(addscenee_select_img);
            devideidd= SharedPrefsStrListUtil.getStringValue(AddSceneActivity.this, "ytjdvid", "");

        }
        else if (addscen.equals("ediscen")){
            devideidd= SharedPrefsStrListUtil.getStringValue(AddSceneActivity.this, "ytjdvid", "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows progress in onBefore and hides it in onSuccess or onError. Code 10000 closes the screen. Any
     * other code shows the server's "message".
     */
    private void addScene(Context context, int deviceId, String HostSn, final String SceneName, String IconSign, final String RoomId, final String DeviceVal, final String sort, final String SceneType) {
        Manager manager = new Manager();
        manager.addScene(context, deviceId, HostSn, SceneName, IconSign, RoomId, DeviceVal, sort, SceneType, new StringCallback() {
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
                Log.d("添加场景", "s" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A missing or non-integer "code" throws JSONException. That exception is only
                    // printed, so the screen stays open with no message.
                    if (jsonObject.getInt("code") == 10000) {
                        finish();

                    } else {
                        TostUtil.showShortXm(AddSceneActivity.this, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Fetches every device of the host whose serial is stored under "gethoustSn". Both lists are
     * replaced with new empty ones before the request, so a repeated call does not append to old
     * results.
     */
    private void getDevlist() {
        list_scpara = new ArrayList<>();
        devname_list2 = new ArrayList<>();
        final Manager manager = new Manager();
        manager.getHostDevices(AddSceneActivity.this, null, SharedPrefsStrListUtil.getStringValue(AddSceneActivity.this, "gethoustSn", ""), new StringCallback() {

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
                    if (jsonObject.getInt("code") == 10000) {
                        JSONArray result = jsonObject.getJSONArray("data");
                        // An empty array leaves the adapter null and the list blank, and onResume
                        // then skips reattaching it.
                        if (result.length() != 0) {

                            for (int i = 0; i < result.length(); i++) {

                                // A missing key throws JSONException and ends the loop. Devices
                                // parsed before that point stay in devname_list2, but no group or
                                // adapter is created.
                                String areaDevId = result.getJSONObject(i).getString("areaDevId");
                                String category = result.getJSONObject(i).getString("category");
                                String channel = result.getJSONObject(i).getString("channel");
                                String controlType = result.getJSONObject(i).getString("controlType");
                                int deviceId = result.getJSONObject(i).getInt("deviceId");
                                String deviceLogo = result.getJSONObject(i).getString("devicePicture");
                                String devname = result.getJSONObject(i).getString("devName");
                                String hostSn = result.getJSONObject(i).getString("hostSn");
                                String linkstate = result.getJSONObject(i).getString("linkState");
                                String model = result.getJSONObject(i).getString("model");
                                String uuid = result.getJSONObject(i).getString("uuid");
                                String val = result.getJSONObject(i).getString("val");

                                // The server's "devicePicture" value is stored as the device logo.
                                // The arguments follow the Device constructor order.
                                devname_list2.add(new Device(areaDevId, category, channel, controlType, deviceId, deviceLogo, devname, hostSn, linkstate, model, uuid, val));
                            }

                            list_scpara.add(new ScenExparent("家居", devname_list2));

                            //智能设备
                            //不显示父项的小图标

                            scenExpandableAdapter = new ScenExpandableAdapter(AddSceneActivity.this, list_scpara);
                            // The group is not expanded here. Only onResume calls expandGroup, so
                            // expansion waits for the next resume after this response.
                            scen_expan_list.setAdapter(scenExpandableAdapter);
                            scen_expan_list.setGroupIndicator(null);
                        }

                    } else {
                        TostUtil.showShortXm(AddSceneActivity.this, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the scene id, host serial, typed name and current `path`. On success it shows "修改成功"
     * and closes; otherwise it shows the server's "message".
     */
    private void updateScene(Context context, final String sceneId, String HostSn, final String SceneName, String IconSign) {


        Manager manager = new Manager();

        manager.updateScene(context, sceneId, HostSn, SceneName, IconSign, new StringCallback() {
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

                Log.d("修改场景", "s" + s);
                DismissProgressbar();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // org.json's getString turns a numeric code into text, so a numeric 10000 and
                    // a string "10000" both count as success.
                    String code = jsonObject.getString("code");
                    if (code.equals("10000")) {
                        TostUtil.showShortXm(AddSceneActivity.this, "修改成功");
                        finish();
                    } else {
                        TostUtil.showShortXm(AddSceneActivity.this, jsonObject.getString("message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
