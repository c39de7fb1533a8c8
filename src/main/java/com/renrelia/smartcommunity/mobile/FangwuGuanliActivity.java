/*
 * Lists the houses bound to the signed-in mobile number, which is read from the "yhmx" preference,
 * and lets the user switch the current house by tapping a row or delete a house by long-pressing
 * it. myHouse does the loading: it refills fwgl_list from the "result" array and builds a fresh
 * adapter on it. From the same JSON, parseReturnDatad replaces LoginActivity.allHomeData, and the
 * tap handler indexes that list by row position. Every change made here ends in another myHouse
 * call, so the list on screen is always rebuilt from the server's answer. Leaving the screen sends
 * the "AT_COMMUNITY_BIND_HOUESE_DATA_UPDATAA" broadcast, and so does each successful parse.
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrelia.smartcommunity.adapter.AddShenheAdapter;
import com.renrelia.smartcommunity.adapter.FangwuGuanliAdapter;
import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.pojo.AddShenhe;
import com.renrelia.smartcommunity.pojo.CommLoginBean;
import com.renrelia.smartcommunity.pojo.FangWuGuanli;
import com.renrelia.smartcommunity.utils.CommonUtil;
import com.renrelia.smartcommunity.utils.GsonTools;
import com.renrelia.smartcommunity.utils.PopupWindowList;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FangwuGuanliActivity extends BaseActivity {
    private LinearLayout left_line_back;
    private ImageView right_img_bar;
    private PopupWindowList mPopupWindowList;
    private TextView center_text_bar;
    private RecyclerView fangwugl_recyler;
    private FangwuGuanliAdapter fangwuGuanliAdapter;
    private AddShenheAdapter addShenheAdapter;
    /**
     * Rows shown by the adapter; a row's index equals its adapter position, which the delete popup
     * relies on.
     */
    private ArrayList<FangWuGuanli> fwgl_list;
    private RelativeLayout right_bar_rela;

    private List<AddShenhe> addShenheList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fangwuguanli);
        initView();
    }

    private void initView() {
        left_line_back = (LinearLayout) findViewById(R.id.left_line_back);
        center_text_bar = (TextView) findViewById(R.id.center_text_bar);
        right_bar_rela = (RelativeLayout) findViewById(R.id.right_bar_rela);
        right_img_bar = (ImageView) findViewById(R.id.right_img_bar);
        fangwugl_recyler = (RecyclerView) findViewById(R.id.fangwugl_recyler);
        // The request is asynchronous, so fwgl_list is assigned on the next line before onSuccess
        // can use it; onResume also calls myHouse, so opening the screen sends two requests.
        myHouse(this, SharedPrefsStrListUtil.getStringValue(this, "yhmx", ""));
        fwgl_list = new ArrayList<>();

        right_img_bar.setVisibility(View.VISIBLE);
        center_text_bar.setText("房屋管理");
        right_bar_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is awaited; when this screen comes back to the front, onResume reloads
                // the list.
                Intent it = new Intent(FangwuGuanliActivity.this, SearchXqLocationActivity.class);
                it.putExtra("tnl", "fwglz");
                startActivity(it);
            }
        });
        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // onBackPressed and parseReturnDatad send the same action string, so all three
                // copies must stay spelled the same for a receiver to see each one.
                intent.setAction("AT_COMMUNITY_BIND_HOUESE_DATA_UPDATAA");
                sendBroadcast(intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The broadcast follows the default back handling, so the system back key notifies
        // receivers just as the toolbar back button does.
        Intent intent = new Intent();
        intent.setAction("AT_COMMUNITY_BIND_HOUESE_DATA_UPDATAA");
        sendBroadcast(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate as well as on every return, which picks up houses added or removed
        // on other screens.
        myHouse(this, SharedPrefsStrListUtil.getStringValue(this, "yhmx", ""));
    }

    /*
     *      审核列表
     * */
    private void examinebysendmobilee(Context context, String sendmobile) {
        // Fetches the review list for sendmobile; each entry's fields are only read into locals,
        // and a missing key throws JSONException, which is caught and printed.
        new Manager().examinebysendmobilee(context, sendmobile, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("绑定房屋中的审核列表", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        // Cleared on every code 0 answer, before the result array is checked for
                        // entries.
                        addShenheList.clear();
                        JSONArray result = jsonObject.getJSONArray("result");
                        if (result.length() != 0) {
                            for (int i = 0; i < result.length(); i++) {
                                String buName = result.getJSONObject(i).getString("buName");
                                String createTime = result.getJSONObject(i).getString("createTime");
                                String flName = result.getJSONObject(i).getString("flName");
                                String homeName = result.getJSONObject(i).getString("homeName");
                                int houseId = result.getJSONObject(i).getInt("houseId");
                                String houseName = result.getJSONObject(i).getString("houseName");
                                String roomName = result.getJSONObject(i).getString("roomName");
                                int examineState = result.getJSONObject(i).getInt("examineState");
                                String unName = result.getJSONObject(i).getString("unName");

                            }
                        } else {
                            // The "btz" flag is removed before navigating, so it is one-shot: a
                            // later empty result does not open BangdingFangwu again.
                            if (SharedPrefsStrListUtil.getStringValue(FangwuGuanliActivity.this, "btz", "").equals("btzz")) {
                                SharedPrefsStrListUtil.remove(FangwuGuanliActivity.this, "btz");
                                Intent it = new Intent(FangwuGuanliActivity.this, BangdingFangwu.class);
                                startActivity(it);
                            }
                        }

                    } else {
                        TostUtil.showShortXm(FangwuGuanliActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /*
     *       查看我的房屋
     * */
    private void myHouse(Context context, String mobile) {
        // Loads the houses for mobile, rebuilds the list and adapter, and refreshes
        // LoginActivity.allHomeData from the same response.
        new Manager().myHouse(context, mobile, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                // The progress bar is dismissed at the top of onSuccess or in onError.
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
                Log.d("查看我的房屋", "s" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        // Cleared before refilling so that repeated loads (onResume, after a
                        // switch or a delete) do not duplicate rows.
                        fwgl_list.clear();
                        JSONArray result = jsonObject.getJSONArray("result");
                        // getString and getInt throw if any entry lacks a key; that aborts the
                        // whole loop, and the adapter setup below is skipped.
                        for (int i = 0; i < result.length(); i++) {
                            String buName = result.getJSONObject(i).getString("buName");
                            String flName = result.getJSONObject(i).getString("flName");
                            String homeName = result.getJSONObject(i).getString("homeName");
                            int houseId = result.getJSONObject(i).getInt("houseId");
                            String houseName = result.getJSONObject(i).getString("houseName");
                            String unName = result.getJSONObject(i).getString("unName");


                            fwgl_list.add(new FangWuGuanli(buName, flName, homeName, houseId, houseName, unName));
                        }
                        // allHomeData is refreshed from the same answer, so it holds the rows' houses.
                        parseReturnDatad(s);

                        // A new adapter is created on every successful load, so both item
                        // listeners are attached again each time.
                        fangwuGuanliAdapter = new FangwuGuanliAdapter(R.layout.item_fangwuguanli, fwgl_list);
                        fangwugl_recyler.setHasFixedSize(true);
                        fangwugl_recyler.setLayoutManager(new LinearLayoutManager(FangwuGuanliActivity.this, LinearLayoutManager.VERTICAL, false));
                        fangwugl_recyler.setAdapter(fangwuGuanliAdapter);
                        fangwuGuanliAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                            @Override
                            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                                showPopWindows(view, position);
                                return true;
                            }
                        });
                        fangwuGuanliAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The position indexes allHomeData, not fwgl_list, so the two
                                // lists must keep the same order. If HOUSE_ID is 12 and the tapped
                                // row's houseId is 15, HOUSE_ID becomes 15, the house is saved and
                                // the list reloads; tapping the row whose house is already 12 does
                                // nothing.
                                CommLoginBean.HomeBean homeBean = LoginActivity.allHomeData.get(position);
                                if (homeBean.getHouseId().intValue() != LoginActivity.HOUSE_ID) {
                                    LoginActivity.HOUSE_ID = homeBean.getHouseId();
                                    CommonUtil.saveHouseInfo(FangwuGuanliActivity.this, homeBean);
                                    // Runs after HOUSE_ID and saveHouseInfo have been updated, so
                                    // the host serial stored under "gethoustSn" is read after the
                                    // switch.
                                    SharedPrefsStrListUtil.putStringValue(FangwuGuanliActivity.this, "gethoustSn", LoginActivity.getCurrentHouseBean().getHostSn());
                                    myHouse(FangwuGuanliActivity.this, SharedPrefsStrListUtil.getStringValue(FangwuGuanliActivity.this, "yhmx", ""));
                                }
                            }
                        });

                    } else {
                        TostUtil.showShortXm(FangwuGuanliActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * weizhi is the long-pressed row's position in fwgl_list; the popup offers a single entry,
     * index 0, which deletes that row's house.
     */
    private void showPopWindows(View view, final int weizhi) {
        List<String> dataList = new ArrayList<>();
        dataList.add("删除房屋");

        // Created once and then reused; it is re-anchored to the pressed row on each call.
        if (mPopupWindowList == null) {
            mPopupWindowList = new PopupWindowList(view.getContext());
        }
        mPopupWindowList.setAnchorView(view);
        mPopupWindowList.setItemData(dataList);
        mPopupWindowList.setModal(true);
        mPopupWindowList.show();
        // The listener is replaced on every call so that it captures the current weizhi.
        mPopupWindowList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                switch (position) {
                    case 0: {
                        // Houses are compared by their concatenated names, not by houseId. For
                        // example, home "H", building "B1", unit "U2" and house "301" give
                        // "HB1U2301" on both sides, which blocks the delete.
                        String listHomeName = fwgl_list.get(weizhi).getHomeName() + fwgl_list.get(weizhi).getBuName() + fwgl_list.get(weizhi).getUnName() + fwgl_list.get(weizhi).getHouseName();
                        String DangQian = LoginActivity.getCurrentHouseBean().getHomeName() + LoginActivity.getCurrentHouseBean().getBuName() + LoginActivity.getCurrentHouseBean().getUnName() + LoginActivity.getCurrentHouseBean().getHouseName();
                        if (listHomeName.equals(DangQian)) {
                            TostUtil.showShortXm(FangwuGuanliActivity.this, "不能删除当前房屋");
                            // the popup stays open when the current house is selected
                            return;
                        } else {
                            // Sends the stored mobile and the houseId of row weizhi.
                            new Manager().deleteHouse(FangwuGuanliActivity.this, SharedPrefsStrListUtil.getStringValue(FangwuGuanliActivity.this, "yhmx", ""), fwgl_list.get(weizhi).getHouseId(), new StringCallback() {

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
                                    Log.d("删除房屋", "s" + s);
                                    try {
                                        JSONObject jsonObject = new JSONObject(s);
                                        int code = jsonObject.getInt("code");
                                        if (code == 0) {
                                            // The row is removed locally so that it disappears at
                                            // once; myHouse then reloads the authoritative list
                                            // and rebuilds the adapter.
                                            fwgl_list.remove(weizhi);
                                            fangwuGuanliAdapter.setNewData(fwgl_list);

                                            myHouse(FangwuGuanliActivity.this, SharedPrefsStrListUtil.getStringValue(FangwuGuanliActivity.this, "yhmx", ""));

                                        } else {
                                            TostUtil.showShortXm(FangwuGuanliActivity.this, jsonObject.getString("msg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }

                        break;
                    }

                }
                // For the delete path, the popup hides while the request is still pending.
                mPopupWindowList.hide();
            }


        });
    }

    /**
     * Parses the myHouse JSON again with Gson into CommLoginBean. On code 0,
     * LoginActivity.allHomeData is replaced and the update broadcast is sent. Parsing happens
     * first, so a parse failure leaves allHomeData as it was. The empty catch suppresses any
     * error.
     */
    private void parseReturnDatad(String json) {
        try {
            CommLoginBean commLoginBean = GsonTools.fromGsonToBean(json,
                    CommLoginBean.class);
            if (commLoginBean.getCode() == 0) {
                List<CommLoginBean.HomeBean> homeBeans = commLoginBean.getResult();
                // clear() empties the previous list object before the reference is replaced, so
                // any code still holding that object sees it empty.
                LoginActivity.allHomeData.clear();
                LoginActivity.allHomeData = homeBeans;
                Intent intent = new Intent();
                intent.setAction("AT_COMMUNITY_BIND_HOUESE_DATA_UPDATAA");
                sendBroadcast(intent);

            }
        } catch (Exception e) {
        }
    }
}
