/*
 * Lists the door devices of the current community and opens one on request. On start it requests
 * the device list with the community code and the string stored under yhm. A progress bar shows
 * until the reply or an error arrives, and the device names then fill a vertical list. Tapping an
 * item's open button sends the community code, that item's device number and the household id to
 * the open-door request, which reports the outcome as a toast. The device numbers live only inside
 * the list callback and are paired with the names by index.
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
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrelia.smartcommunity.adapter.DnakAdapter;
import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.utils.SharePrefUtil;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YijianOpdorActivity extends BaseActivity {
    private LinearLayout left_line_back;
    private TextView center_text_bar;
    private RecyclerView yjopdpr_recyler;
    private ArrayList<String> deviceName_list;
    /**
     * The device number sent by the open button. After a list load it holds the last entry's
     * number until an item is tapped.
     */
    private String devocenumber = "";//设备编号

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yijianopdor);
        initView();
    }

    private void initView() {
        left_line_back = findViewById(R.id.left_line_back);
        center_text_bar = findViewById(R.id.center_text_bar);
        yjopdpr_recyler = findViewById(R.id.yjopdpr_recyler);

        center_text_bar.setText("一键开门");

        getListDeviceInfo();

        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }


    /**
     * 获取门口机对讲机列表信息
     **/
    private void getListDeviceInfo() {
        // The progress bar is dismissed in onSuccess, before parsing, so a JSON error does not
        // leave it showing, and in onError when the request fails.
        CreatProgressbar();
        new Manager().getDevkeshilist(this, LoginActivity.getCurrentHouseBean().getCommunityCode(), SharePrefUtil.getString(this, "yhm", ""), new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
                TostUtil.showShortXm(YijianOpdorActivity.this, "获取设备列表失败");
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("获取门口机对讲机列表信息", "s" + s);
                DismissProgressbar();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The code is compared as text; Android's JSONObject.getString turns a numeric
                    // 0 into "0", so either form matches.
                    if (jsonObject.getString("code").equals("0")) {
                        JSONArray result = jsonObject.getJSONArray("result");
                        // A new name list is made on every successful reply, so a reload never
                        // appends to old names.
                        deviceName_list = new ArrayList<>();
                        // An empty result only shows a toast and attaches no adapter.
                        if (result.length() != 0) {
                            // device numbers in the same order as the displayed names
                            final ArrayList<String> deviceNums = new ArrayList<>();
                            for (int i = 0; i < result.length(); i++) {
                                String deviceNum = result.getJSONObject(i).getString("deviceNum");
                                String deviceName = result.getJSONObject(i).getString("deviceName");
                                deviceName_list.add(deviceName);
                                deviceNums.add(deviceNum);
                                // Overwritten on each pass, so after the loop it holds the last
                                // device's number; for three devices it holds the third one.
                                devocenumber = deviceNum;
                            }

                            DnakAdapter dnakAdapter = new DnakAdapter(R.layout.item_dnak, deviceName_list);
                            yjopdpr_recyler.setHasFixedSize(true);
                            yjopdpr_recyler.setLayoutManager(new LinearLayoutManager(YijianOpdorActivity.this, LinearLayoutManager.VERTICAL, false));
                            yjopdpr_recyler.setAdapter(dnakAdapter);

                            dnakAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    switch (view.getId()) {
                                        case R.id.item_dnak_but://开门
                                            // If the position is outside the range of loaded
                                            // numbers, the number left from the last load or tap
                                            // is sent instead.
                                            if (position >= 0 && position < deviceNums.size()) {
                                                devocenumber = deviceNums.get(position);
                                            }
                                            // The community code and household id are read from
                                            // the current house at tap time, not at list load.
                                            openDekdoor(YijianOpdorActivity.this, LoginActivity.getCurrentHouseBean().getCommunityCode(), devocenumber, LoginActivity.getCurrentHouseBean().getHouseHoldId());
                                            break;
                                    }
                                }
                            });
                        } else {
                            TostUtil.showShortXm(YijianOpdorActivity.this, "暂无设备");
                        }
                    } else {
                        TostUtil.showShortXm(YijianOpdorActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the open command for one device. Code 0 shows a success toast, and any other code
     * shows the reply's msg. No onError is overridden here, so a failed request has no handling of
     * its own in this method.
     */
    private void openDekdoor(Context context, String communitycode, String devocenumberr, String houseid) {
        new Manager().openDekdoor(context, communitycode, devocenumberr, houseid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getString("code").equals("0")) {
                        TostUtil.showShortXm(YijianOpdorActivity.this, "门锁已打开");
                    } else {
                        TostUtil.showShortXm(YijianOpdorActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
