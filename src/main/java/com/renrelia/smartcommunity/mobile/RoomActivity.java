/*
 * Shows the devices of one room as tabbed groups. The room id and title come from the launching
 * intent, and the host serial number comes from shared preferences under "gethoustSn".
 * getAreaDeviceListGroupDisplay asks the server for the room's devices keyed by group name, turns
 * each group into a RoomDeviceType fragment, and binds the fragments to a ViewPager with a
 * TabLayout. The load runs from initView, onResume, refreshData and the
 * "AT_COMMUNITY_TONGZHIFFGX_DATA_UPDATA" broadcast. currentPosition carries the selected page
 * across these reloads so the same tab is selected again. Both the top-right button and the
 * bind-device text open DeviseLiseActivity for this room.
 */
package com.renrelia.smartcommunity.mobile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrelia.smartcommunity.adapter.RoomDeviseAdapter;
import com.renrelia.smartcommunity.adapter.VisitorAdapter;
import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.fragment.RoomDeviceType;
import com.renrelia.smartcommunity.pojo.RoomDevice;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房间内设备详情界面
 */
public class RoomActivity extends BaseActivity {

    private LinearLayout left_line_back;
    private TextView center_text_bar, bingadvice_tv;
    private RelativeLayout right_bar_rela,room_relacc;
    private ImageView right_img_bar;
    private RecyclerView room_dev_recyler;
    private RoomDeviseAdapter roomDeviseAdapter;
    /**
     * Each group gets a new list while parsing, so after a grouped load this field holds only the
     * last group's devices.
     */
    private ArrayList<RoomDevice> roomDevices;
    private UIReceiverr uiReceiver;
    /**
     * Room id from the intent extra "area_id". It is sent to the server, put into each fragment's
     * arguments and forwarded to DeviseLiseActivity.
     */
    private String area_idx;
    private TabLayout roomdevicetype_tas;
    private ViewPager roomdevicetype_vp;
    /**
     * Tab titles in the order the response keys were read. Index i lines up with index i of
     * fragmentData.
     */
    private List<String> roomdevi_name_type;
    private VisitorAdapter visitorAdapter;
    private List<Fragment> fragmentData;
    /**
     * Index of the selected page. onPageSelected and refreshData set it, and each successful
     * reload applies it again.
     */
    private int currentPosition = 0;
    /**
     * Key of the group currently being parsed. After parsing it holds the last key read.
     */
    private String groupName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.room);
        initView();
    }

    /**
     * Registers the update receiver, reads the intent extras, binds the views, starts the first
     * grouped load and wires the click handlers. onDestroy unregisters the receiver.
     */
    private void initView() {
        registerBroadcastt();
        area_idx = getIntent().getStringExtra("area_id");
        center_text_bar = (TextView) findViewById(R.id.center_text_bar);
        left_line_back = (LinearLayout) findViewById(R.id.left_line_back);
        right_bar_rela = (RelativeLayout) findViewById(R.id.right_bar_rela);
        right_img_bar = (ImageView) findViewById(R.id.right_img_bar);
        bingadvice_tv = (TextView) findViewById(R.id.bingadvice_tv);
        room_relacc=(RelativeLayout)findViewById(R.id.room_relacc);
        roomdevicetype_tas = (TabLayout) findViewById(R.id.roomdevicetype_tas);
        roomdevicetype_vp = (ViewPager) findViewById(R.id.roomdevicetype_vp);
        right_img_bar.setVisibility(View.VISIBLE);
        center_text_bar.setText(getIntent().getStringExtra("room_name"));
        Log.d("eeee", "q" + area_idx);
        // The host serial falls back to "" when the "gethoustSn" preference is missing.
        getAreaDeviceListGroupDisplay(this, SharedPrefsStrListUtil.getStringValue(this, "gethoustSn", ""), area_idx);
        // Only onPageSelected does work here: it records the page index so the next reload can
        // return to the same tab.
        roomdevicetype_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Opens the device list for this room, passing the same "area_id" that this screen
        // received.
        right_bar_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(RoomActivity.this,DeviseLiseActivity.class);
                it.putExtra("area_id",area_idx);
                startActivity(it);
            }
        });

        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Does the same as the top-right button: opens DeviseLiseActivity with this room's id.
        bingadvice_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(RoomActivity.this,DeviseLiseActivity.class);
                it.putExtra("area_id",area_idx);
                startActivity(it);
            }
        });
    }

    /**
     * Fetches a flat, ungrouped device list through Manager.getRoomdevice and shows it in a
     * vertical RecyclerView. The progress bar appears in onBefore and closes on success.
     */
    private void getRoomDevList(Context context, String homeId) {
        Manager manager = new Manager();
        manager.getRoomdevice(context, homeId, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("获取房间下设备列表", "s" + s);
                DismissProgressbar();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A code of 10000 means success. Any other code shows the server's "message"
                    // as a toast.
                    if (jsonObject.getInt("code") == 10000) {
                        roomDevices.clear();
                        JSONArray result = jsonObject.getJSONArray("data");
                        if (result.length() != 0) {
                            for (int i = 0; i < result.length(); i++) {
                                String areaDevId = result.getJSONObject(i).getString("areaDevId");
                                String category = result.getJSONObject(i).getString("category");
                                String channel = result.getJSONObject(i).getString("channel");
                                String controlType = result.getJSONObject(i).getString("controlType");
                                // deviceId is read as an int and every other field as a string. A
                                // missing key throws JSONException, which stops parsing at that
                                // entry and is only printed.
                                int deviceId = result.getJSONObject(i).getInt("deviceId");
                                String deviceLogo = result.getJSONObject(i).getString("devicePicture");
                                String devname = result.getJSONObject(i).getString("devName");
                                String hostSn = result.getJSONObject(i).getString("hostSn");
                                String linkstate = result.getJSONObject(i).getString("linkState");
                                String model = result.getJSONObject(i).getString("model");
                                String uuid = result.getJSONObject(i).getString("uuid");
                                String val = result.getJSONObject(i).getString("val");
                                roomDevices.add(new RoomDevice(areaDevId, category, channel, controlType, deviceId, deviceLogo, devname, hostSn, linkstate, model, uuid, val));
                            }

                            // A new adapter and layout manager are attached after every successful
                            // load, not only the first.
                            roomDeviseAdapter = new RoomDeviseAdapter(R.layout.item_roomdevice, roomDevices);
                            room_dev_recyler.setHasFixedSize(true);
                            room_dev_recyler.setLayoutManager(new LinearLayoutManager(RoomActivity.this, LinearLayoutManager.VERTICAL, false));
                            room_dev_recyler.setAdapter(roomDeviseAdapter);
                        } else  {
                            // An empty data array shows the room_relacc view and a "暂无设备" toast
                            // instead of a list.
                            room_relacc.setVisibility(View.VISIBLE);
                            TostUtil.showShortXm(RoomActivity.this, "暂无设备");
                        }
                    } else {
                        TostUtil.showShortXm(RoomActivity.this, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reloads on every resume, so changes made in other screens appear on return. On first launch
     * this runs right after initView has already started a load.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAreaDeviceListGroupDisplay(this, SharedPrefsStrListUtil.getStringValue(this, "gethoustSn", ""), area_idx);
    }

    /**
     * Lets a caller choose which tab is selected after the reload. The position is stored before
     * the request, and the success handler applies it.
     */
    public void refreshData(int position) {
        currentPosition = position;
        getAreaDeviceListGroupDisplay(this, SharedPrefsStrListUtil.getStringValue(this, "gethoustSn", ""), area_idx);
    }

    /**
     * 获取房间内设备分组显示
     *
     * @param context
     * @param areaIdd
     */
    private void getAreaDeviceListGroupDisplay(Context context, String hostSn, String areaIdd) {
        // Requests the room's devices grouped by name. On success it rebuilds the title list, the
        // fragments and the pager adapter from scratch. onBefore shows the progress bar, and both
        // onError and onSuccess dismiss it.
        Manager manager = new Manager();
        manager.getAreaDeviceListGroupDisplay(context, hostSn, areaIdd, new StringCallback() {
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
                // New lists are created on each success, so the previous adapter's lists are never
                // changed in place.
                roomdevi_name_type = new ArrayList<>();
                fragmentData = new ArrayList<>();

                Log.d("房间内设备分组显示", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 10000) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // Maps each group name to its own device list. It is filled in the same
                        // loop that fills the title list.
                        Map<String, ArrayList<RoomDevice>> roomMap = new HashMap<>(16);
                        // Tab order follows the order in which keys() returns the group names.
                        Iterator<String> keys = data.keys();
                        roomdevi_name_type.clear();
                        while (keys.hasNext()) {
                            groupName = keys.next();
                            JSONArray jsonArray = data.getJSONArray(groupName);
                            // A fresh list per group, so each map entry keeps its own devices
                            // rather than sharing one list.
                            roomDevices = new ArrayList<>();
                            for (int k = 0; k < jsonArray.length(); k++) {
                                String areaDevId = jsonArray.getJSONObject(k).getString("areaDevId");
                                jsonArray.getJSONObject(k).getString("areaId");
                                String category = jsonArray.getJSONObject(k).getString("category");
                                String channel = jsonArray.getJSONObject(k).getString("channel");
                                String controlType = jsonArray.getJSONObject(k).getString("controlType");
                                String devName = jsonArray.getJSONObject(k).getString("devName");
                                int deviceId = jsonArray.getJSONObject(k).getInt("deviceId");
                                String devicePicture = jsonArray.getJSONObject(k).getString("devicePicture");
                                String hostSn = jsonArray.getJSONObject(k).getString("hostSn");
                                String linkstate = jsonArray.getJSONObject(k).getString("linkState");
                                String model = jsonArray.getJSONObject(k).getString("model");
                                String uuid = jsonArray.getJSONObject(k).getString("uuid");
                                String val = jsonArray.getJSONObject(k).getString("val");
                                roomDevices.add(new RoomDevice(areaDevId, category, channel, controlType, deviceId, devicePicture, devName, hostSn, linkstate, model, uuid, val));
                            }
                            // The title and the map entry are added together, so every title has a
                            // matching device list.
                            roomdevi_name_type.add(groupName);
                            roomMap.put(groupName, roomDevices);

                        }
                        // Fragment at index i matches title i in roomdevi_name_type, keeping pages
                        // and tab titles aligned.
                        for (int i = 0; i < roomdevi_name_type.size(); i++) {
                            RoomDeviceType roomDeviceType = new RoomDeviceType(i);
                            // Each fragment's arguments carry its group's devices under
                            // "roomdrcess" and the room id under "areaId".
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("roomdrcess", roomMap.get(roomdevi_name_type.get(i)));
                            bundle.putString("areaId", area_idx);
                            roomDeviceType.setArguments(bundle);
                            fragmentData.add(roomDeviceType);

                        }
                        visitorAdapter = new VisitorAdapter(getSupportFragmentManager(), fragmentData, roomdevi_name_type);
                        roomdevicetype_vp.setAdapter(visitorAdapter);
                        // ViewPager clamps an out-of-range index to the last page. For example,
                        // with 3 groups a stored position of 4 shows page 2.
                        roomdevicetype_vp.setCurrentItem(currentPosition);//设置默认切换的页面
                        // The limit equals the page count, so every group's fragment stays alive
                        // while tabs are switched. With 5 groups the limit is 5. With 0 groups
                        // ViewPager applies its minimum of 1.
                        roomdevicetype_vp.setOffscreenPageLimit(fragmentData.size());//设置viewpager的缓存界面数
                        // Builds the tabs from the page titles of the adapter set just above.
                        roomdevicetype_tas.setupWithViewPager(roomdevicetype_vp);
                    } else {

                        TostUtil.showShortXm(RoomActivity.this, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Registers a dynamic receiver for the data-update action only. It stays registered until
     * onDestroy.
     */
    private void registerBroadcastt() {
        uiReceiver = new UIReceiverr();
        IntentFilter filter = new IntentFilter();
        filter.addAction("AT_COMMUNITY_TONGZHIFFGX_DATA_UPDATA");
        registerReceiver(uiReceiver, filter);
    }

    public class UIReceiverr extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any intent with this action triggers the same grouped reload that onResume performs.
            if (intent.getAction().equals("AT_COMMUNITY_TONGZHIFFGX_DATA_UPDATA")) {
                getAreaDeviceListGroupDisplay(RoomActivity.this, SharedPrefsStrListUtil.getStringValue(RoomActivity.this, "gethoustSn", ""), area_idx);
            }

        }
    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. Catching it lets super.onDestroy still run.
        if (uiReceiver != null) {
            try {
                unregisterReceiver(uiReceiver);
            } catch (Exception e) {
                //不做任何操作
            }
        }
        super.onDestroy();
    }
}
