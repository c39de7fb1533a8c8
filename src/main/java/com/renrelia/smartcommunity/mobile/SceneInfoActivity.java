/*
 * Displays the devices of one scene for the host stored under "gethoustSn". The scene id from the
 * intent drives a detail request when the screen is created. On success, each entry of the reply's
 * "result" array becomes a Qiznfa row in a vertical list.
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.renrelia.smartcommunity.adapter.SceneDeviceAdapter;
import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.pojo.Qiznfa;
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
 * Shows the devices belonging to one scene. The add icon opens SceneAddDeviMoreActivity with
 * the scene id.
 */
public class SceneInfoActivity extends BaseActivity {

    /**
     * Read in onCreate before initView, since both the detail request and the add-screen intent
     * need it.
     */
    private String sceneId;
    private ImageView scene_add_device_img;
    private RecyclerView scene_devide_recyler;
    /**
     * Created before the request so the callback can append to it. It is filled only once per
     * activity instance.
     */
    private ArrayList<Qiznfa> qjznfa_list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sceneinfo);
        sceneId=getIntent().getStringExtra("sceneId");
        initView();
    }

    private void initView() {
        scene_devide_recyler=findViewById(R.id.scene_devide_recyler);
        scene_add_device_img=findViewById(R.id.scene_add_device_img);
        qjznfa_list = new ArrayList<>();
        // The list is loaded only here, so devices added on the next screen show up only after
        // this activity is created again.
        getChangjingIfo(SharedPrefsStrListUtil.getStringValue(SceneInfoActivity.this,"gethoustSn",""),sceneId);
        scene_add_device_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the scene id is passed; the add screen reads the host serial from
                // preferences itself.
                Intent it=new Intent(SceneInfoActivity.this, SceneAddDeviMoreActivity.class);
                it.putExtra("sceneId",sceneId);
                startActivity(it);
            }
        });
    }

    /**
     * 访问情景模式里设备的详情的接口
     */
    private void getChangjingIfo(String hostsn, String ssceneId) {
        // Only onSuccess is overridden, so a failed request shows nothing and leaves the list
        // empty.
        new Manager().getChangjingInfo(this,hostsn, ssceneId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("情景模式设备详情", "s" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // This reply signals success with the string code "0", carries rows in
                    // "result", and reports errors in "msg".
                    if (jsonObject.getString("code").equals("0")) {
                        JSONArray results = jsonObject.getJSONArray("result");
                        // A missing key throws JSONException and skips the adapter setup. An empty
                        // array still binds an empty adapter.
                        for (int i = 0; i < results.length(); i++) {
                            String areaid = results.getJSONObject(i).getString("areaId");
                            String category = results.getJSONObject(i).getString("category");
                            String channel = results.getJSONObject(i).getString("channel");
                            String controlType = results.getJSONObject(i).getString("controlType");
                            String devName = results.getJSONObject(i).getString("devName");
                            String linkstate = results.getJSONObject(i).getString("linkState");
                            String model = results.getJSONObject(i).getString("model");
                            String uuid = results.getJSONObject(i).getString("uuid");
                            String val = results.getJSONObject(i).getString("val");
                            qjznfa_list.add(new Qiznfa(areaid, category, channel, controlType, devName, linkstate,
                                    model, uuid, val));
                        }
                        SceneDeviceAdapter sceneDeviceAdapter=new SceneDeviceAdapter(R.layout.item_sceneinfo,qjznfa_list);
                        scene_devide_recyler.setHasFixedSize(true);
                        scene_devide_recyler.setLayoutManager(new LinearLayoutManager(SceneInfoActivity.this,LinearLayoutManager.VERTICAL,false));
                        scene_devide_recyler.setAdapter(sceneDeviceAdapter);
                    } else {
                        TostUtil.showShortXm(SceneInfoActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
