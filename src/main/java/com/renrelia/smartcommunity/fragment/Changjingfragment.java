/*
 * Shows the scene list for the current house's host, with a header whose two buttons arm and
 * disarm that host, and keeps both in step with the server. Loading is a chain. onResume, a swipe
 * refresh or a house-related broadcast calls proprietorbindhost. On code 0 that calls
 * getAllchangjingList with the host serial from the "gethoustSn" preference, which builds the
 * adapter and header and then calls getHostStatus to colour the header buttons. A code other than
 * 0 or 400100 hides the list and shows the bind prompt instead. list_qjms is shared by the loader,
 * the item click handlers and the delete popup, and the "scenenbh" preference picks between a
 * one-column list and a two-column grid.
 */
package com.renrelia.smartcommunity.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrelia.smartcommunity.adapter.SceneeAdapter;
import com.renrelia.smartcommunity.base.BaseFragment;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.mobile.AddSceneActivity;
import com.renrelia.smartcommunity.mobile.BangdingHostActivity;
import com.renrelia.smartcommunity.mobile.ChangjingInfoActivity;
import com.renrelia.smartcommunity.mobile.LoginActivity;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.pojo.Qingjingmoshi;
import com.renrelia.smartcommunity.utils.DialogUtils;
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

/**
 * Fields hold views from two places: the main layout, assigned in initView, and the list header,
 * which stay null until the first successful scene load inflates the header.
 */
public class Changjingfragment extends BaseFragment {
    private View contentView;
    /**
     * Scene rows in adapter order; the loader clears and refills this same list, and the click,
     * long-click and delete handlers read rows from it, so it must match what the adapter shows.
     */
    private ArrayList<Qingjingmoshi> list_qjms;
    /**
     * Non-null exactly while the receiver is registered; initView registers only when it is null,
     * and onDestroy unregisters it and sets it back to null.
     */
    private UIReceiver uiReceiver;
    private TextView bangdingsn_tishi, lijibangding_host_tv_cj;
    private LinearLayout add_scene_img, bindhost_rela_cj;
    private RecyclerView scene_recylerview;
    private SceneeAdapter sceneeAdapter;
    private SwipeRefreshLayout cj_swipeRefreshLayout;
    private RelativeLayout relative_cj_add;
    /**
     * Header icon and label views, reassigned each time the loader inflates a header; the header
     * click handlers and getHostStatus change their image and colour.
     */
    private ImageView bufang_img, chefang_img;
    private TextView chefang_tv, bufang_tv;
    /**
     * Value of the "tourist" preference, read once in initView; an empty string lets the user
     * open, delete or bind, while any other value shows the DialogUtils dialog instead.
     */
    private String youke;
    /**
     * Created lazily on the first long press and reused; each showing resets its anchor, items and
     * click listener.
     */
    private PopupWindowList mPopupWindowList;
    private boolean sceneTypeBh = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        contentView = inflater.inflate(R.layout.changjing_layout, container, false);
        // initView must run after contentView is set, since every findViewById goes through it.
        initView();
        return contentView;
    }

    private void initView() {
        youke = SharedPrefsStrListUtil.getStringValue(getActivity(), "tourist", "");
        // Prevents a second registration if the view is recreated while this fragment instance
        // survives; the receiver lives until onDestroy.
        if (uiReceiver == null) {
            registerBroadcast();
        }
        add_scene_img = contentView.findViewById(R.id.add_scene_img);
        scene_recylerview = contentView.findViewById(R.id.scene_recylerview);
        relative_cj_add = contentView.findViewById(R.id.relative_cj_add);
        bangdingsn_tishi = contentView.findViewById(R.id.bangdingsn_tishi);
        lijibangding_host_tv_cj = contentView.findViewById(R.id.lijibangding_host_tv_cj);
        bindhost_rela_cj = contentView.findViewById(R.id.bindhost_rela_cj);
        cj_swipeRefreshLayout = contentView.findViewById(R.id.cj_swipeRefreshLayout);
        cj_swipeRefreshLayout.setColorSchemeResources(R.color.zhuangtail);
        // Starts empty; nothing appears until onResume triggers the first load.
        list_qjms = new ArrayList<>();
        // Hidden here and not made visible anywhere in this class, so the click listener below
        // only fires if the visibility is changed elsewhere.
        add_scene_img.setVisibility(View.GONE);

        add_scene_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(getActivity(), AddSceneActivity.class);
                it.putExtra("addscen", "tjscen");
                startActivity(it);
            }
        });

        cj_swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts the whole chain from the binding check rather than reloading
                // only the scene list; proprietorbindhost stops the spinner on its reply, before
                // the scene request is sent.
                proprietorbindhost(getActivity(), SharedPrefsStrListUtil.getStringValue(getActivity(), "yhmx", ""), LoginActivity.getCurrentHouseBean().getHouseId());

            }
        });

    }

    /**
     * Fetches the scenes for host serial hostn and rebuilds the list, adapter and header from the
     * reply; an empty serial sends no request, so the current list stays as it is.
     */
    private void getAllchangjingList(Context context, String hostn) {
        if (!TextUtils.isEmpty(hostn)) {
            new Manager().getSceneList(context, hostn, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.d("获取所有的场景列表", "s" + s);
                    // The reply can arrive after the user has left the screen.
                    if (getActivity() == null) {
                        return;
                    }
                    // Stops the spinner if it is still running and empties the list; a reply with
                    // code 10000 clears it again below before refilling it.
                    if (cj_swipeRefreshLayout.isRefreshing()) {
                        cj_swipeRefreshLayout.setRefreshing(false);
                        list_qjms.clear();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // Only a reply whose code is 10000 with non-null data is parsed; any other
                        // code shows the server's "message" text. A missing key or non-numeric
                        // field throws JSONException, which is only logged, so one bad row
                        // abandons the load with the list partly refilled and the adapter not
                        // rebuilt.
                        if (jsonObject.getInt("code") == 10000 && jsonObject.get("data") != null) {
                            list_qjms.clear();
                            JSONArray data = jsonObject.getJSONArray("data");
                            if (data != null) {
                                for (int i = 0; i < data.length(); i++) {
                                    int deviceId = data.getJSONObject(i).getInt("deviceId");
                                    String hostSn = data.getJSONObject(i).getString("hostSn");
                                    String iconSign = data.getJSONObject(i).getString("iconSign");
                                    int plateAdd = data.getJSONObject(i).getInt("plateAdd");
                                    String sceneId = data.getJSONObject(i).getString("sceneId");
                                    String sceneName = data.getJSONObject(i).getString("sceneName");
                                    String sceneType = data.getJSONObject(i).getString("sceneType");
                                    // Argument order follows the Qingjingmoshi constructor:
                                    // deviceId, hostSn, iconSign, plateAdd, sceneId, sceneName,
                                    // sceneType.
                                    list_qjms.add(new Qingjingmoshi(deviceId, hostSn, iconSign, plateAdd, sceneId, sceneName, sceneType));
                                }

                                // An empty "scenenbh" selects the one-column list with
                                // item_scenee; "fx" selects a vertical two-column grid with
                                // item_scenee_fx. For example, after the receiver stores "fx", the
                                // next load uses a GridLayoutManager with span count 2.
                                if (SharedPrefsStrListUtil.getStringValue(getActivity(), "scenenbh", "").equals("")) {//列表布局
                                    sceneeAdapter = new SceneeAdapter(R.layout.item_scenee, list_qjms);
                                    scene_recylerview.setHasFixedSize(true);
                                    scene_recylerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                } else {//网格布局
                                    if (SharedPrefsStrListUtil.getStringValue(getActivity(), "scenenbh", "").equals("fx")) {
                                        sceneeAdapter = new SceneeAdapter(R.layout.item_scenee_fx, list_qjms);
                                        scene_recylerview.setHasFixedSize(true);
                                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                                        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                        scene_recylerview.setLayoutManager(gridLayoutManager);
                                    }
                                }
                                // A new adapter and a new header are built on every successful
                                // load, so the header view fields and all listeners below are
                                // replaced each time rather than updated.
                                scene_recylerview.setAdapter(sceneeAdapter);
                                // Inflated against the RecyclerView's parent so its layout params
                                // resolve, without attaching it; addHeaderView places it above the
                                // rows.
                                View view = getActivity().getLayoutInflater().inflate(R.layout.changjing_header, (ViewGroup) scene_recylerview.getParent(), false);
                                sceneeAdapter.addHeaderView(view);
                                LinearLayout cj_bufang_linear = view.findViewById(R.id.cj_bufang_linear);
                                bufang_img = view.findViewById(R.id.bufang_img);
                                bufang_tv = view.findViewById(R.id.bufang_tv);
                                chefang_img = view.findViewById(R.id.chefang_img);
                                chefang_tv = view.findViewById(R.id.chefang_tv);
                                LinearLayout cj_chefang_linear = view.findViewById(R.id.cj_chefang_linear);
                                // The armed look is applied at once, before the server answers; a
                                // later getHostStatus reply sets the icons from the host's real
                                // state.
                                cj_bufang_linear.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        hostprotection(getActivity(), SharedPrefsStrListUtil.getStringValue(getActivity(), "gethoustSn", ""));
                                        Glide.with(getActivity()).load(R.mipmap.bufang_pro).into(bufang_img);
                                        bufang_tv.setTextColor(getResources().getColor(R.color.bar_left_text));
                                        Glide.with(getActivity()).load(R.mipmap.chefang).into(chefang_img);
                                        chefang_tv.setTextColor(getResources().getColor(R.color.text_color_gray));
                                    }
                                });
                                // Mirrors the arming handler: sends hostdisarm and gives the
                                // highlighted image and colour to the disarm pair instead.
                                cj_chefang_linear.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        hostdisarm(getActivity(), SharedPrefsStrListUtil.getStringValue(getActivity(), "gethoustSn", ""));
                                        Glide.with(getActivity()).load(R.mipmap.bufang).into(bufang_img);
                                        bufang_tv.setTextColor(getResources().getColor(R.color.text_color_gray));
                                        Glide.with(getActivity()).load(R.mipmap.chefang_pro).into(chefang_img);
                                        chefang_tv.setTextColor(getResources().getColor(R.color.bar_left_text));
                                    }
                                });

                                // A tap opens ChangjingInfoActivity with the tapped row's sceneId;
                                // it is gated by youke like the other actions.
                                sceneeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        if (youke.equals("")) {
                                            Intent it = new Intent(getActivity(), ChangjingInfoActivity.class);
                                            it.putExtra("sceneId", list_qjms.get(position).getSceneId());
                                            getActivity().startActivity(it);
                                        } else {
                                            new DialogUtils(getActivity()).areDialog(getActivity());
                                        }

                                    }
                                });
                                sceneeAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                                    @Override
                                    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                                        if (youke.equals("")) {
                                            showPopWindows(view, position);
                                        } else {
                                            new DialogUtils(getActivity()).areDialog(getActivity());
                                        }

                                        // Returning true consumes the long press, so the ordinary
                                        // item click does not fire as well.
                                        return true;
                                    }
                                });

                            } else {
                                sceneeAdapter.setNewData(list_qjms);
                            }
                            // Must run after the header inflation above, because its callback
                            // writes into bufang_img, chefang_img and their labels, which that
                            // inflation assigns.
                            getHostStatus(getActivity(), SharedPrefsStrListUtil.getStringValue(getActivity(), "gethoustSn", ""));

                        } else {
                            TostUtil.showShortXm(getActivity(), jsonObject.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        proprietorbindhost(getActivity(), SharedPrefsStrListUtil.getStringValue(getActivity(), "yhmx", ""), LoginActivity.getCurrentHouseBean().getHouseId());
    }

    /**
     * Offers a single delete action for the long-pressed row at weizhi, anchored to the pressed
     * item view so the popup appears beside it.
     */
    private void showPopWindows(View view, int weizhi) {
        List<String> strings = new ArrayList<>();
        strings.add("删除该场景");
        if (mPopupWindowList == null) {
            mPopupWindowList = new PopupWindowList(view.getContext());
        }
        mPopupWindowList.setAnchorView(view);
        mPopupWindowList.setItemData(strings);
        mPopupWindowList.setModal(true);
        mPopupWindowList.show();
        // The listener is replaced on every showing, so weizhi always refers to the row just
        // pressed.
        mPopupWindowList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // The sceneId is read before the row is removed, since removing first
                        // would shift weizhi onto the next row. The row is removed locally without
                        // waiting for the reply. If the server refuses, its message is shown, but
                        // the row stays gone until the next load.
                        deletScene(getActivity(), list_qjms.get(weizhi).getSceneId(), SharedPrefsStrListUtil.getStringValue(getActivity(), "gethoustSn", ""));
                        list_qjms.remove(weizhi);
                        // Hands the same list back so the adapter redraws without the removed row.
                        sceneeAdapter.setNewData(list_qjms);
                        break;
                }
                mPopupWindowList.hide();
            }
        });
    }

    /**
     * Sends the delete for SceneId on HostSn. The progress bar shows in onBefore and is dismissed
     * on both error and success; only code 10000 counts as success.
     */
    private void deletScene(Context context, String SceneId, String HostSn) {
        new Manager().deleteScene(context, SceneId, HostSn, new StringCallback() {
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
                Log.d("删除场景", "s" + s);
                DismissProgressbar();
                try {
                    JSONObject jsonObject1 = new JSONObject(s);
                    if (jsonObject1.getInt("code") == 10000) {
                        TostUtil.showShortXm(getActivity(), "场景删除成功");
                    } else {
                        TostUtil.showShortXm(getActivity(), jsonObject1.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Asks whether house houseid is bound to a host for phone; the answer decides between showing
     * the scene list and showing the bind prompt.
     */
    private void proprietorbindhost(final Context context, final String phone, final long houseid) {
        new Manager().proprietorbindhost(context, phone, houseid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("判断房屋是否绑定主机", "s" + s);
                if (getActivity() == null) {
                    return;
                }
                // Stops the spinner on this first reply, so a pull ends here even though the scene
                // and status requests may still follow.
                if (cj_swipeRefreshLayout.isRefreshing()) {
                    cj_swipeRefreshLayout.setRefreshing(false);
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // This endpoint uses 0 for the bound case and "msg" for its text, unlike the
                    // scene endpoints, which use 10000 and "message".
                    int code = jsonObject.getInt("code");
                    if (code == 0) {  //绑定了
                        scene_recylerview.setVisibility(View.VISIBLE);//显示场景列表
                        relative_cj_add.setVisibility(View.VISIBLE);
                        // The serial comes from the "gethoustSn" preference, not from this reply;
                        // if that preference is empty, getAllchangjingList sends nothing and the
                        // list keeps its old rows.
                        getAllchangjingList(getActivity(), SharedPrefsStrListUtil.getStringValue(getActivity(), "gethoustSn", ""));//查询所有场景
                        bangdingsn_tishi.setVisibility(View.INVISIBLE);
                        bindhost_rela_cj.setVisibility(View.INVISIBLE);
                    } else if (code == 400100) {
                        // Shows the message only; every view keeps its current visibility.
                        TostUtil.showShortXm(getActivity(), jsonObject.getString("msg"));
                    } else {//未绑定
                        relative_cj_add.setVisibility(View.INVISIBLE);
                        bangdingsn_tishi.setVisibility(View.VISIBLE);
                        bindhost_rela_cj.setVisibility(View.VISIBLE);
                        scene_recylerview.setVisibility(View.INVISIBLE);//隐藏场景列表
                        // Set anew on each unbound reply; only an empty youke opens
                        // BangdingHostActivity.
                        lijibangding_host_tv_cj.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (youke.equals("")) {
                                    Intent it = new Intent(getActivity(), BangdingHostActivity.class);
                                    getActivity().startActivity(it);
                                } else {
                                    new DialogUtils(getActivity()).areDialog(getActivity());
                                }

                            }
                        });
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Registered on the host activity, so broadcasts arrive for as long as the fragment lives, not
     * just while its view is resumed; the action strings must match the senders exactly.
     */
    private void registerBroadcast() {
        uiReceiver = new UIReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("AT_COMMUNITY_HOUESE_DATA_UPDATAA");//切换房屋
        filter.addAction("AT_COMMUNITY_BIND_HOUESE_DATA_UPDATAA");    //房屋绑定成功
        filter.addAction("AT_COMMUNITY_SCENNETYPE_DATA_UPDATA");
        getActivity().registerReceiver(uiReceiver, filter);
    }

    /**
     * Sends the two house actions to a fresh binding check and the scene-type action to a layout
     * switch.
     */
    public class UIReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("AT_COMMUNITY_BIND_HOUESE_DATA_UPDATAA".equals(action) || "AT_COMMUNITY_HOUESE_DATA_UPDATAA".equals(action)) {//重新查询主机绑定状态
                proprietorbindhost(getActivity(), SharedPrefsStrListUtil.getStringValue(getActivity(), "yhmx", ""), LoginActivity.getCurrentHouseBean().getHouseId());
            } else if ("AT_COMMUNITY_SCENNETYPE_DATA_UPDATA".equals(action)) {
                // Toggles "scenenbh" between "" and "fx", then reloads so the other layout manager
                // takes effect. For example, "" becomes "fx" and the reload shows the grid. Any
                // other stored value is left alone and triggers no reload.
                if (SharedPrefsStrListUtil.getStringValue(getActivity(), "scenenbh", "").equals("")) {
                    SharedPrefsStrListUtil.putStringValue(getActivity(), "scenenbh", "fx");
                    getAllchangjingList(getActivity(), SharedPrefsStrListUtil.getStringValue(getActivity(), "gethoustSn", ""));//查询所有场景
                } else {
                    if (SharedPrefsStrListUtil.getStringValue(getActivity(), "scenenbh", "").equals("fx")) {
                        SharedPrefsStrListUtil.putStringValue(getActivity(), "scenenbh", "");
                        getAllchangjingList(getActivity(), SharedPrefsStrListUtil.getStringValue(getActivity(), "gethoustSn", ""));//查询所有场景
                    }
                }

            }
        }
    }


    @Override
    public void onDestroy() {
        // Pairs with the registration in initView; unregisterReceiver throws if the receiver is no
        // longer registered, and that exception is swallowed so teardown continues.
        if (uiReceiver != null) {
            try {
                getActivity().unregisterReceiver(uiReceiver);
            } catch (Exception e) {
            }
            uiReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Arms host hostSn. Progress-bar handling matches deletScene: code 10000 means success, and
     * "message" holds the error text.
     */
    private void hostprotection(Context context, String hostSn) {
        new Manager().hostprotection(context, hostSn, new StringCallback() {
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
                Log.d("系统布防", s);
                DismissProgressbar();
                try {
                    JSONObject jsonObject1 = new JSONObject(s);
                    if (jsonObject1.getInt("code") == 10000) {
                        TostUtil.showShortXm(getActivity(), "已布防");
                    } else {
                        TostUtil.showShortXm(getActivity(), jsonObject1.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Disarms host hostSn; the flow is the same as hostprotection apart from the endpoint and the
     * success toast.
     */
    private void hostdisarm(Context context, String hostSn) {
        new Manager().hostdisarm(context, hostSn, new StringCallback() {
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
                Log.d("撤防", s);
                DismissProgressbar();
                try {
                    JSONObject jsonObject1 = new JSONObject(s);
                    if (jsonObject1.getInt("code") == 10000) {
                        TostUtil.showShortXm(getActivity(), "已撤防");
                    } else {
                        TostUtil.showShortXm(getActivity(), jsonObject1.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads the host's arm state and sets the header icons and label colours to match; it relies
     * on the header views already existing, which holds when the scene loader calls it.
     */
    private void getHostStatus(Context context, String hostsn) {
        new Manager().getHostStatus(context, hostsn, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("获取主机布防撤防状态", "s" + s);
                if (getActivity() == null) {
                    return;
                }
                // Usually already stopped by proprietorbindhost; stopping again is harmless.
                if (cj_swipeRefreshLayout.isRefreshing()) {
                    cj_swipeRefreshLayout.setRefreshing(false);
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    // Only code 0 reads "result"; 1 and 2 select the two looks, and 0 or any other
                    // value leaves the header as the last click or load set it. Another code shows
                    // "msg".
                    if (code == 0) {
                        int result = jsonObject.getInt("result");
                        if (result!=0){
                            if (result == 1) {  //正常布防
                                Glide.with(getActivity()).load(R.mipmap.bufang_pro).into(bufang_img);
                                bufang_tv.setTextColor(getResources().getColor(R.color.bar_left_text));
                                Glide.with(getActivity()).load(R.mipmap.chefang).into(chefang_img);
                                chefang_tv.setTextColor(getResources().getColor(R.color.text_color_gray));

                            } else if (result == 2) { //正常撤防
                                Glide.with(getActivity()).load(R.mipmap.bufang).into(bufang_img);
                                bufang_tv.setTextColor(getResources().getColor(R.color.text_color_gray));
                                Glide.with(getActivity()).load(R.mipmap.chefang_pro).into(chefang_img);
                                chefang_tv.setTextColor(getResources().getColor(R.color.bar_left_text));

                            }
                        }

                    } else {
                        TostUtil.showShortXm(getActivity(), jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
