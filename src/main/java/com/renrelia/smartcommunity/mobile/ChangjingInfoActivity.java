/*
 * Shows the actions of one scene and lets the user run the scene, open a screen to add actions, or
 * delete an action with a long press. checkSceneDetails fetches the actions through Manager,
 * refills sceneInfos and attaches a new adapter. A long press opens a one-item popup that calls
 * sceneDeleteDeviceAction, which reloads the list on success. sceneInfos is the shared state: it
 * backs the adapter, gives the ids for a delete by position, and is saved as JSON for the add
 * screen. Each request reads the host serial from shared preferences under "gethoustSn".
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrelia.smartcommunity.adapter.SceneeInfoAdapter;
import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.pojo.SceneInfo;
import com.renrelia.smartcommunity.utils.PopupWindowList;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangjingInfoActivity extends BaseActivity {
    /**
     * The scene being shown, read from the "sceneId" intent extra in initView. It is passed to
     * every request and stored in each loaded SceneInfo.
     */
    private String sceneId;
    private RelativeLayout right_bar_rela;
    private LinearLayout left_line_back;
    private TextView center_text_bar;
    private TextView zhixingcj_che;
    private RecyclerView sceneinfo_recyler;
    private ImageView right_img_bar;

    /**
     * Rows currently shown. It backs the adapter, supplies the scene and device ids when a row is
     * deleted by position, and is serialised for the add screen.
     */
    private  ArrayList<SceneInfo> sceneInfos;
    /**
     * Stays null until a load returns at least one action. Each such load replaces it with a new
     * adapter over the same sceneInfos list.
     */
    private SceneeInfoAdapter sceneeInfoAdapter;
    /**
     * Built on the first long press and reused after that. Its anchor, items and click listener
     * are set again each time it is shown.
     */
    private PopupWindowList mPopupWindowList;
    private int iut;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up its views.
        setContentView(R.layout.changjinginfo);
        initView();
    }


    private void initView() {
        // sceneId must be read before the first checkSceneDetails below, which passes it on.
        sceneId = getIntent().getStringExtra("sceneId");

        left_line_back = (LinearLayout) findViewById(R.id.left_line_back);
        center_text_bar = (TextView) findViewById(R.id.center_text_bar);
        right_bar_rela = (RelativeLayout) findViewById(R.id.right_bar_rela);
        right_img_bar = (ImageView) findViewById(R.id.right_img_bar);
        sceneinfo_recyler = (RecyclerView) findViewById(R.id.sceneinfo_recyler);
        zhixingcj_che = (TextView) findViewById(R.id.zhixingcj_che);

        right_img_bar.setVisibility(View.VISIBLE);
        center_text_bar.setText("场景详情");
        sceneInfos = new ArrayList<>();


        // The host serial defaults to an empty string when nothing is stored. Because onResume
        // runs after onCreate, the list request is issued again straight after this one.
        checkSceneDetails(this,SharedPrefsStrListUtil.getStringValue(ChangjingInfoActivity.this,"gethoustSn",""),sceneId);

        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangjingInfoActivity.this.finish();
            }
        });

        // The bar with its add icon opens the screen that adds actions to this scene.
        right_bar_rela.setVisibility(View.VISIBLE);
        right_bar_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(ChangjingInfoActivity.this,SceneAddDeviMoreActivity.class);
                it.putExtra("sceneId",sceneId);
                // The current list is stored as JSON under "sceneInfoss", in the preferences file
                // of the same name, so the next screen can read it. commit writes synchronously,
                // so the value is saved before startActivity runs.
                SharedPreferences spd =getSharedPreferences("sceneInfoss",MODE_MULTI_PROCESS);
                Gson gson = new Gson();
                String jsonStr = gson.toJson(sceneInfos);
                SharedPreferences.Editor editor = spd.edit();
                editor.putString("sceneInfoss",jsonStr);
                editor.commit();
                startActivity(it);
            }
        });

        //执行场景
        zhixingcj_che.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host serial is read again on each tap instead of being kept in a field.
                controlScene(ChangjingInfoActivity.this,sceneId,SharedPrefsStrListUtil.getStringValue(ChangjingInfoActivity.this,"gethoustSn",""));
            }
        });
    }


    //执行场景
    private void controlScene(Context context,String sceneId,String houstSn){
        // Here the progress indicator is raised before the request is built, while the other
        // requests raise it in onBefore.
        CreatProgressbar();
        new Manager().controlScene(context, sceneId, houstSn, new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("执行场景", "s" +s);
                DismissProgressbar();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code =jsonObject.getInt("code");
                    // A code of 10000 counts as success. Any other code shows the server's
                    // "message" text instead.
                    if(code == 10000){
                        TostUtil.showShortXm(ChangjingInfoActivity.this,"执行场景成功");
                    }else {
                        TostUtil.showShortXm(ChangjingInfoActivity.this,jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    // A malformed body is only logged. The progress indicator has already been
                    // dismissed above.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the scene's actions into sceneInfos. Each entry is built from "devicePicture",
     * "devName", "val" and "deviceId", with this scene's id.
     */
    private void checkSceneDetails(Context co,String houstSn,String sceneId){
        new Manager().checkSceneDetails(co, houstSn, sceneId, new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
            }

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("查看场景详情", "S" +s);
                DismissProgressbar();
                // Clearing first and notifying the existing adapter means an error code, an empty
                // "data" array or a parse failure leaves the list visibly empty instead of showing
                // old rows.
                sceneInfos.clear();
                if (sceneeInfoAdapter != null){
                    sceneeInfoAdapter.notifyDataSetChanged();
                }

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code =jsonObject.getInt("code");
                    if(code == 10000){
                        JSONArray data = jsonObject.getJSONArray("data");
                        if(data.length() != 0){
                            // For example, a "data" array of three objects gives three SceneInfo
                            // rows in server order. A missing key in any object throws
                            // JSONException, which skips the adapter setup below.
                            for (int i =0;i<data.length();i++){
                                String deviceLogo = data.getJSONObject(i).getString("devicePicture");
                                String deviceName = data.getJSONObject(i).getString("devName");
                                String deviceVal = data.getJSONObject(i).getString("val");
                                sceneInfos.add(new SceneInfo(deviceLogo,deviceName,deviceVal,sceneId,data.getJSONObject(i).getInt("deviceId")));
                            }
                            // A fresh adapter and layout manager are attached on every non-empty
                            // load. The long-click listener has to be set on each new adapter
                            // because the previous one is dropped.
                            sceneeInfoAdapter=  new SceneeInfoAdapter(R.layout.item_sceneinfoo,sceneInfos);
                            sceneinfo_recyler.setHasFixedSize(true);
                            sceneinfo_recyler.setLayoutManager(new LinearLayoutManager(ChangjingInfoActivity.this,LinearLayoutManager.VERTICAL,false));
                            sceneinfo_recyler.setAdapter(sceneeInfoAdapter);
                            sceneeInfoAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                                @Override
                                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                                    cjinfoshowPopWindows(view,position);
                                    // Returning true consumes the long press.
                                    return true;
                                }
                            });

                        }else {
                            TostUtil.showShortXm(ChangjingInfoActivity.this,"详情为空");
                        }
                    }else {
                        TostUtil.showShortXm(ChangjingInfoActivity.this,jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads whenever the screen returns to the front. This is how actions added on
        // SceneAddDeviMoreActivity show up here after that screen closes.
        checkSceneDetails(this,SharedPrefsStrListUtil.getStringValue(ChangjingInfoActivity.this,"gethoustSn",""),sceneId);
    }

    //更改场景动作
    private void sceneUpdateDeviceAction(Context context,String houstSn,String sceneId,String uuid,String val,String sort){
        // The uuid, val and sort values go straight to Manager. On success only a toast is shown,
        // and the list is not reloaded.
        new Manager().sceneUpdateDeviceAction(context, houstSn, sceneId, uuid, val, sort, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                DismissProgressbar();
                Log.d("修改场景里的设备动作", "s" +s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code =jsonObject.getInt("code");
                    if(code == 10000){
                        TostUtil.showShortXm(ChangjingInfoActivity.this,"修改成功");
                    }else {
                        TostUtil.showShortXm(ChangjingInfoActivity.this,jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //场景添加设备动作
    private void sceneAddDeviceAction(Context context,String devId ,String val,String hostSn,String sceneId,String sort){
        // Only a code other than 10000 produces a message. Success is silent and does not reload
        // the list.
        CreatProgressbar();
        new Manager().sceneAddDeviceAction(context, devId, val, hostSn, sceneId, sort, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("场景添加设备动作", "s" +s);
                DismissProgressbar();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code =jsonObject.getInt("code");
                    if(code != 10000){
                        TostUtil.showShortXm(ChangjingInfoActivity.this,jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 长按条目时弹出删除菜单
     */
    private void cjinfoshowPopWindows(View view ,int weizhi){
        // The menu holds a single entry, so position 0 is the delete action.
        List<String> dataList = new ArrayList<>();
        dataList.add("删除");
        if (mPopupWindowList == null) {
            mPopupWindowList = new PopupWindowList(view.getContext());
        }
        mPopupWindowList.setAnchorView(view);
        mPopupWindowList.setItemData(dataList);
        mPopupWindowList.setModal(true);
        mPopupWindowList.show();
        mPopupWindowList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0:
                        // weizhi is the row position captured when the popup opened and is looked
                        // up in the current sceneInfos. Both ids are turned into strings by
                        // concatenating them with "" before they are sent.
                        sceneDeleteDeviceAction(ChangjingInfoActivity.this,SharedPrefsStrListUtil.getStringValue(ChangjingInfoActivity.this,"gethoustSn",""),""+sceneInfos.get(weizhi).getSceneId(),""+sceneInfos.get(weizhi).getDeviceId());
                        break;
                }
                // The popup is hidden after any item click, whether or not a case matched.
                mPopupWindowList.hide();
            }
        });
    }

    //删除场景动作
    private void sceneDeleteDeviceAction(Context context,String hostSn,String sceneId,String uuid){
        new Manager().sceneDeleteDeviceAction(context, hostSn, sceneId, uuid, new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
            }

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                DismissProgressbar();
                Log.d("删除场景设备动作", "s" +s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code =jsonObject.getInt("code");
                    if(code == 10000){
                        TostUtil.showShortXm(ChangjingInfoActivity.this,"删除成功");
                        // After a successful delete the whole list is fetched again instead of
                        // removing the row locally, so positions in sceneInfos follow the server's
                        // current order.
                        checkSceneDetails(ChangjingInfoActivity.this,SharedPrefsStrListUtil.getStringValue(ChangjingInfoActivity.this,"gethoustSn",""),sceneId);
                    }else {
                        TostUtil.showShortXm(ChangjingInfoActivity.this,jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
