/*
 * The screen titled "审核列表" lists the records returned for the mobile number stored under
 * "grigist". The request runs in initView and again in every onResume, so it also refreshes after
 * returning from another screen. The top-right icon opens SearchXqLocationActivity with "tnl" set
 * to "shglz". The same navigation happens automatically, and this screen closes, when a successful
 * response has no records and the "btz" preference equals "btzz".
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrelia.smartcommunity.adapter.AddShenheAdapter;
import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.pojo.AddShenhe;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddShenheActivity extends BaseActivity {
    private LinearLayout left_line_back;
    private TextView center_text_bar;
    private RelativeLayout right_bar_rela;
    private ImageView right_img_bar;

    private RecyclerView addshenhe_recyler;

    /**
     * Cleared at the start of every successful response and refilled from its "result" array.
     */
    private List<AddShenhe> addShenheList = new ArrayList<>();

    /**
     * Null until the first non-empty response. A new adapter is built for every non-empty
     * response.
     */
    private AddShenheAdapter addShenheAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addshenhe);
        initView();

    }

    private void initView() {
        left_line_back = (LinearLayout) findViewById(R.id.left_line_back);
        center_text_bar = (TextView) findViewById(R.id.center_text_bar);
        right_bar_rela = (RelativeLayout) findViewById(R.id.right_bar_rela);
        right_img_bar = (ImageView) findViewById(R.id.right_img_bar);
        addshenhe_recyler = (RecyclerView) findViewById(R.id.addshenhe_recyler);

        center_text_bar.setText("审核列表");

        right_img_bar.setVisibility(View.VISIBLE);

        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        right_bar_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent it = new Intent(AddShenheActivity.this, SearchXqLocationActivity.class);
                it.putExtra("tnl", "shglz");
                startActivity(it);
            }
        });

        // onResume always follows onCreate, so on first launch this and the onResume call send two
        // requests.
        examinebysendmobile(AddShenheActivity.this, SharedPrefsStrListUtil.getStringValue(AddShenheActivity.this, "grigist", ""));
    }

    @Override
    protected void onResume() {
        super.onResume();
        examinebysendmobile(AddShenheActivity.this, SharedPrefsStrListUtil.getStringValue(AddShenheActivity.this, "grigist", ""));
    }

    private void examinebysendmobile(Context context, final String sendmobile) {

        Manager manager = new Manager();
        // This request has no onBefore or onError override, so no progress bar is shown and
        // failures get no handling here.
        manager.examinebysendmobile(context, sendmobile, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("绑定房屋中的审核列表", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // This endpoint reports success as code 0 and uses "result" and "msg", while
                    // the other requests expect 10000, "data" and "message".
                    if (jsonObject.getInt("code") == 0) {
                        // Clearing and notifying before parsing means an empty result leaves the
                        // list visibly empty instead of showing stale records.
                        addShenheList.clear();
                        if (addShenheAdapter != null) {
                            addShenheAdapter.notifyDataSetChanged();
                        }
                        JSONArray result = jsonObject.getJSONArray("result");
                        if (result.length() == 0) {

                            // The flag is removed before navigating, so it acts once. A later
                            // empty response, for example after a resume, does not redirect again.
                            if (SharedPrefsStrListUtil.getStringValue(AddShenheActivity.this, "btz", "").equals("btzz")) {
                                SharedPrefsStrListUtil.remove(AddShenheActivity.this, "btz");
                                Intent it = new Intent(AddShenheActivity.this, SearchXqLocationActivity.class);
                                it.putExtra("tnl", "shglz");
                                startActivity(it);
                                finish();

                            }

                        } else {
                            for (int i = 0; i < result.length(); i++) {

                                String buName = result.getJSONObject(i).getString("buName");
                                String content = result.getJSONObject(i).getString("content");
                                String createTime = result.getJSONObject(i).getString("createTime");
                                String dealMobile = result.getJSONObject(i).getString("dealMobile");
                                String flName = result.getJSONObject(i).getString("flName");
                                String homeName = result.getJSONObject(i).getString("homeName");
                                int houseId = result.getJSONObject(i).getInt("houseId");
                                String houseName = result.getJSONObject(i).getString("houseName");
                                int id = result.getJSONObject(i).getInt("id");
                                String roomName = result.getJSONObject(i).getString("roomName");
                                String sendMobile = result.getJSONObject(i).getString("sendMobile");
                                int state = result.getJSONObject(i).getInt("state");
                                String title = result.getJSONObject(i).getString("title");
                                int type = result.getJSONObject(i).getInt("type");
                                String unName = result.getJSONObject(i).getString("unName");

                                // One AddShenhe is built per array entry. A missing key throws
                                // JSONException, which is only printed and leaves the list partly
                                // filled without a new adapter.
                                addShenheList.add(new AddShenhe(buName, content, createTime, dealMobile, flName, homeName, houseId, houseName, id, roomName, sendMobile, state, title, type, unName));
                            }

                            addShenheAdapter = new AddShenheAdapter(R.layout.item_addshenhe, addShenheList);
                            addshenhe_recyler.setHasFixedSize(true);//列表大小固定不变时可以提高RecyclerView的性能。
                            addshenhe_recyler.setLayoutManager(new LinearLayoutManager(AddShenheActivity.this, LinearLayoutManager.VERTICAL, false));
                            addshenhe_recyler.setAdapter(addShenheAdapter);
                        }

                    } else {

                        TostUtil.showShortXm(AddShenheActivity.this, jsonObject.getString("msg"));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
