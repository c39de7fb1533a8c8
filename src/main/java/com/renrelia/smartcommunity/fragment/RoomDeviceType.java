/*
 * Shows a room's devices as a two-column grid and turns taps into device actions. initView reads
 * the device list and area id from the fragment arguments and binds them to the adapter. Its tap
 * listener picks a detail screen by category and model, or toggles a switch in place through
 * controlerDevice. A long press opens a one-entry popup whose entry sends a delete request for
 * that device. After a successful toggle or delete, the host activity, which must be a
 * RoomActivity, is asked to refresh with currentPosition, the only field kept across recreation.
 */
package com.renrelia.smartcommunity.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrelia.smartcommunity.adapter.RoomDeviseAdapter;
import com.renrelia.smartcommunity.base.BaseFragment;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.mobile.AirboxActivity;
import com.renrelia.smartcommunity.mobile.ChuangliangActivity;
import com.renrelia.smartcommunity.mobile.EmergencyButtonActivity;
import com.renrelia.smartcommunity.mobile.KongTiaoActivity;
import com.renrelia.smartcommunity.mobile.OLEDscenMbActivity;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.mobile.RedbodyActivity;
import com.renrelia.smartcommunity.mobile.RoomActivity;
import com.renrelia.smartcommunity.pojo.RoomDevice;
import com.renrelia.smartcommunity.utils.PopupWindowList;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment needs an arguments bundle holding "roomdrcess" and "areaId" before its view is
 * created, because initView reads getArguments() without a null check.
 */
public class RoomDeviceType extends BaseFragment {
    private View contentView;
    /**
     * Rows shown in the grid. The tap and delete handlers index this list by adapter position, so
     * its order must match the adapter's rows.
     */
    private ArrayList<RoomDevice> pbList;
    private RecyclerView room_dev_recyler;
    private RoomDeviseAdapter roomDeviseAdapter;
    private String areaId;
    private ArrayList<RoomDevice> roomDevices_list = new ArrayList<>();
    /**
     * A field rather than a local, so it is cleared before each delete request is built and never
     * carries a device from an earlier press.
     */
    private ArrayList<String> uuid = new ArrayList<>();
    /**
     * Built on the first long press and reused afterwards. Its anchor, items and item listener are
     * set again on every show.
     */
    private PopupWindowList mPopupWindowList;
    private int currentPosition;

    public RoomDeviceType() {
    }

    /**
     * currentPosition is only ever handed back to RoomActivity.refreshData. Android recreates
     * fragments through the no-arg constructor, so this value is kept in the saved instance state
     * and read back on recreation.
     */
    @SuppressLint("ValidFragment")
    public RoomDeviceType(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // On recreation the saved value wins. If the key is absent, getInt falls back to the
        // current value, which is 0 after the no-arg constructor.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("currentPosition", currentPosition);
        }
        contentView = inflater.inflate(R.layout.roomdevicetype, container, false);
        initView();
        return contentView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentPosition", currentPosition);
    }

    //确定控制类型存在时会有很多不一样的类型需要分开判断；
    private void initView() {
        // getArguments() must be non-null here, or this line throws before any view is bound.
        pbList = getArguments().getParcelableArrayList("roomdrcess");
        areaId = getArguments().getString("areaId");
        room_dev_recyler = (RecyclerView) contentView.findViewById(R.id.room_dev_recyler);
        roomDeviseAdapter = new RoomDeviseAdapter(R.layout.item_roomdevice, pbList);
        // Lets RecyclerView skip re-measuring itself when items change, which relies on its size
        // not depending on the item count.
        room_dev_recyler.setHasFixedSize(true);
        // Two columns filled left to right, scrolling vertically, so with five devices the third
        // starts the second row and the fifth sits alone in the third.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        room_dev_recyler.setLayoutManager(gridLayoutManager);
        room_dev_recyler.setAdapter(roomDeviseAdapter);
        roomDeviseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Branches test category, and for security_sensor and scene_dev also model. The
                // first match wins, and a device that matches no branch does nothing on tap. Most
                // screens receive, under the extra "RoomDevice", a new RoomDevice built from the
                // tapped item's twelve getters.
                if (pbList.get(position).getCategory().equals("curtain_controller")) {//窗帘
                    Intent it = new Intent(getActivity(), ChuangliangActivity.class);
                    it.putExtra("RoomDevice", new RoomDevice(pbList.get(position).getAreaDevId(), pbList.get(position).getCategory(), pbList.get(position).getChannel(), pbList.get(position).getControltype(), pbList.get(position).getDeviceId(), pbList.get(position).getDeviceLogo(), pbList.get(position).getDevname(), pbList.get(position).getHostSn(), pbList.get(position).getLinkstate(), pbList.get(position).getModel(), pbList.get(position).getUuid(), pbList.get(position).getVal()));
                    startActivity(it);
                    //调取对应窗帘接口
                } else if (pbList.get(position).getCategory().equals("single_zf_switch")) {//开关控制编辑接口
                    // This is a toggle: a value of "-1," sends "1" and a value of "1," sends "-1".
                    // Any other value, such as "0," or one without the trailing comma, sends
                    // nothing. The channel string must parse as an int, or parseInt throws inside
                    // the click handler.
                    if (pbList.get(position).getVal().equals("-1,")) {
                        controlerDevice(getActivity(), pbList.get(position).getHostSn(), pbList.get(position).getUuid(), pbList.get(position).getCategory(), pbList.get(position).getModel(), Integer.parseInt(pbList.get(position).getChannel()), "1", "uiot");
                    } else if (pbList.get(position).getVal().equals("1,")) {
                        controlerDevice(getActivity(), pbList.get(position).getHostSn(), pbList.get(position).getUuid(), pbList.get(position).getCategory(), pbList.get(position).getModel(), Integer.parseInt(pbList.get(position).getChannel()), "-1", "uiot");
                    }
                } else if (pbList.get(position).getCategory().equals("thermostat")) {//中央空调
                    Intent it = new Intent(getActivity(), KongTiaoActivity.class);
                    it.putExtra("RoomDevice", new RoomDevice(pbList.get(position).getAreaDevId(), pbList.get(position).getCategory(), pbList.get(position).getChannel(), pbList.get(position).getControltype(), pbList.get(position).getDeviceId(), pbList.get(position).getDeviceLogo(), pbList.get(position).getDevname(), pbList.get(position).getHostSn(), pbList.get(position).getLinkstate(), pbList.get(position).getModel(), pbList.get(position).getUuid(), pbList.get(position).getVal()));
                    startActivity(it);
                    //调取对应中央空调接口
                } else if (pbList.get(position).getCategory().equals("env_probe")) {//空气盒子
                    Intent it = new Intent(getActivity(), AirboxActivity.class);
                    it.putExtra("RoomDevice", new RoomDevice(pbList.get(position).getAreaDevId(), pbList.get(position).getCategory(), pbList.get(position).getChannel(), pbList.get(position).getControltype(), pbList.get(position).getDeviceId(), pbList.get(position).getDeviceLogo(), pbList.get(position).getDevname(), pbList.get(position).getHostSn(), pbList.get(position).getLinkstate(), pbList.get(position).getModel(), pbList.get(position).getUuid(), pbList.get(position).getVal()));
                    startActivity(it);
                } else if (pbList.get(position).getCategory().equals("security_sensor") && pbList.get(position).getModel().equals("ss_motion_sensor")) {//人体传感器
                    Intent it = new Intent(getActivity(), RedbodyActivity.class);
                    it.putExtra("RoomDevice", new RoomDevice(pbList.get(position).getAreaDevId(), pbList.get(position).getCategory(), pbList.get(position).getChannel(), pbList.get(position).getControltype(), pbList.get(position).getDeviceId(), pbList.get(position).getDeviceLogo(), pbList.get(position).getDevname(), pbList.get(position).getHostSn(), pbList.get(position).getLinkstate(), pbList.get(position).getModel(), pbList.get(position).getUuid(), pbList.get(position).getVal()));
                    startActivity(it);
                    //调取对应的人体传感器接口
                } else if (pbList.get(position).getCategory().equals("security_sensor") && pbList.get(position).getModel().equals("ss_alarm_button")) { //紧急报警器
                    Intent it = new Intent(getActivity(), EmergencyButtonActivity.class);
                    // EmergencyButtonActivity serves several sensor models and tells them apart by
                    // this "typeNamea" extra, set to the model string.
                    it.putExtra("typeNamea", "ss_alarm_button");
                    it.putExtra("RoomDevice", new RoomDevice(pbList.get(position).getAreaDevId(), pbList.get(position).getCategory(), pbList.get(position).getChannel(), pbList.get(position).getControltype(), pbList.get(position).getDeviceId(), pbList.get(position).getDeviceLogo(), pbList.get(position).getDevname(), pbList.get(position).getHostSn(), pbList.get(position).getLinkstate(), pbList.get(position).getModel(), pbList.get(position).getUuid(), pbList.get(position).getVal()));
                    startActivity(it);
                } else if (pbList.get(position).getCategory().equals("air_conditioner")) {
                    Intent it = new Intent(getActivity(), KongTiaoActivity.class);
                    it.putExtra("RoomDevice", new RoomDevice(pbList.get(position).getAreaDevId(), pbList.get(position).getCategory(), pbList.get(position).getChannel(), pbList.get(position).getControltype(), pbList.get(position).getDeviceId(), pbList.get(position).getDeviceLogo(), pbList.get(position).getDevname(), pbList.get(position).getHostSn(), pbList.get(position).getLinkstate(), pbList.get(position).getModel(), pbList.get(position).getUuid(), pbList.get(position).getVal()));
                    startActivity(it);
                } else if (pbList.get(position).getCategory().equals("security_sensor") &&
                        pbList.get(position).getModel().equals("ss_leak_detection")) { //漏水传感器
                    Intent it = new Intent(getActivity(), EmergencyButtonActivity.class);
                    it.putExtra("typeNamea", "ss_leak_detection");
                    it.putExtra("RoomDevice", new RoomDevice(pbList.get(position).getAreaDevId(), pbList.get(position).getCategory(), pbList.get(position).getChannel(), pbList.get(position).getControltype(), pbList.get(position).getDeviceId(), pbList.get(position).getDeviceLogo(), pbList.get(position).getDevname(), pbList.get(position).getHostSn(), pbList.get(position).getLinkstate(), pbList.get(position).getModel(), pbList.get(position).getUuid(), pbList.get(position).getVal()));
                    startActivity(it);
                } else if (pbList.get(position).getCategory().equals("security_sensor") &&
                        pbList.get(position).getModel().equals("ss_smoke_detector")) { //烟雾传感器
                    Intent it = new Intent(getActivity(), EmergencyButtonActivity.class);
                    it.putExtra("typeNamea", "ss_smoke_detector");
                    it.putExtra("RoomDevice", new RoomDevice(pbList.get(position).getAreaDevId(), pbList.get(position).getCategory(), pbList.get(position).getChannel(), pbList.get(position).getControltype(), pbList.get(position).getDeviceId(), pbList.get(position).getDeviceLogo(), pbList.get(position).getDevname(), pbList.get(position).getHostSn(), pbList.get(position).getLinkstate(), pbList.get(position).getModel(), pbList.get(position).getUuid(), pbList.get(position).getVal()));
                    startActivity(it);
                } else if (pbList.get(position).getCategory().equals("scene_dev") && pbList.get(position).getModel().equals("sd_oled_panel")) {
                    Intent it = new Intent(getActivity(), OLEDscenMbActivity.class);
                    it.putExtra("RoomDevice", new RoomDevice(pbList.get(position).getAreaDevId(), pbList.get(position).getCategory(), pbList.get(position).getChannel(), pbList.get(position).getControltype(), pbList.get(position).getDeviceId(), pbList.get(position).getDeviceLogo(), pbList.get(position).getDevname(), pbList.get(position).getHostSn(), pbList.get(position).getLinkstate(), pbList.get(position).getModel(), pbList.get(position).getUuid(), pbList.get(position).getVal()));
                    startActivity(it);
                } else if (pbList.get(position).getCategory().equals("security_sensor") && pbList.get(position).getModel().equals("ss_gas_leaking_sensor")) {
                    Intent it = new Intent(getActivity(), EmergencyButtonActivity.class);
                    it.putExtra("typeNamea", "ss_gas_leaking_sensor");
                    // Unlike the other branches, this one passes the list element itself rather
                    // than a RoomDevice built field by field.
                    it.putExtra("RoomDevice", pbList.get(position));
                    startActivity(it);
                }
            }
        });
        //长按删除控制设备
        roomDeviseAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returning true marks the long press as handled.
                showPopWindows(view, position);
                return true;
            }
        });
    }

    private void showPopWindows(View view, int weizhi) {
        List<String> dataList = new ArrayList<>();
        // With a single entry, list position 0 is the delete action.
        dataList.add("删除");
        if (mPopupWindowList == null) {
            mPopupWindowList = new PopupWindowList(view.getContext());
        }
        // Because the popup is reused, the anchor is reset to the pressed item on every long
        // press.
        mPopupWindowList.setAnchorView(view);
        mPopupWindowList.setItemData(dataList);
        mPopupWindowList.setModal(true);
        mPopupWindowList.show();
        // The listener is replaced on each show so that it captures the current weizhi, the
        // adapter position of the long-pressed row.
        mPopupWindowList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The uuid list holds the pressed device alone, sent with the delete request.
                uuid.clear();
                uuid.add(pbList.get(weizhi).getUuid() + "");
                if (position == 0) {
                    // The host serial is read from shared preferences under "gethoustSn", with an
                    // empty string when unset. areaId comes from the arguments, and getAreaDevId
                    // identifies the device's placement in the area.
                    new Manager().deleteAreaDevices(getActivity(), areaId, SharedPrefsStrListUtil.getStringValue(getActivity(), "gethoustSn", ""), uuid,
                            pbList.get(weizhi).getAreaDevId(), new StringCallback() {
                                @Override
                                public void onBefore(BaseRequest request) {
                                    super.onBefore(request);
                                    // The progress dialog opens when the request starts and is
                                    // closed in both onSuccess and onError.
                                    CreatProgressbar();
                                }

                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Log.d("删除房间内设备", s);
                                    DismissProgressbar();
                                    try {
                                        JSONObject jsonObject = new JSONObject(s);
                                        // 10000 is the success code checked here and in
                                        // controlerDevice. Any other code shows the server's
                                        // message instead.
                                        if (jsonObject.getInt("code") == 10000) {
                                            // Removes the row at the position captured at long
                                            // press, then rebinds the adapter to pbList.
                                            roomDeviseAdapter.remove(weizhi);
                                            roomDeviseAdapter.setNewData(pbList);
                                            // The reply can arrive after the fragment is detached,
                                            // when getActivity() returns null, so the refresh is
                                            // skipped then. Otherwise the cast requires the host
                                            // to be a RoomActivity, or a ClassCastException is
                                            // thrown.
                                            if(getActivity()!=null){
                                                RoomActivity roomActivity= (RoomActivity) RoomDeviceType.this .getActivity();
                                                roomActivity.refreshData(currentPosition);
                                            }

                                        } else if (getActivity() != null) {
                                            TostUtil.showShortXm(getActivity(), jsonObject.getString("message"));
                                        }
                                    } catch (JSONException e) {
                                        // A reply that is not JSON, or that lacks an int "code",
                                        // is only logged, and the row stays in the grid.
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    // On a failed request only the dialog is cleared. No row is
                                    // removed and no message is shown.
                                    DismissProgressbar();
                                }
                            });
                }
                // The popup hides right after the request is queued, without waiting for the
                // reply. It also hides for a click that is not position 0.
                mPopupWindowList.hide();
            }
        });
    }

    /**
     * Sends one control command to the device named by hostSn and uuid. In this fragment only the
     * single_zf_switch tap calls it, always with manufacturer "uiot" and the new value as "1" or
     * "-1".
     */
    private void controlerDevice(Context context, String hostSn, String uuid, String category, String model, int channel, String val, String manufacturer) {
        new Manager().controlerDevice(context, hostSn, uuid, category, model, channel, val, manufacturer, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                // Logs wall-clock time here and again on success, so the round trip can be read
                // from the log.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Log.d("开始", sdf.format(new Date(System.currentTimeMillis())));
                CreatProgressbar();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Log.d("结束", sdf.format(new Date(System.currentTimeMillis())));
                Log.d("控制设备", "s" + s);
                // The progress dialog is dismissed here before the reply is parsed, so a
                // malformed reply still clears it. onError clears it when the request fails.
                DismissProgressbar();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // On success the grid is not updated locally. The new switch value shows only
                    // after the host activity's refreshData reloads it.
                    if (jsonObject.getInt("code") == 10000) {
                        if(getActivity()!=null){
                            RoomActivity roomActivity= (RoomActivity) RoomDeviceType.this .getActivity();
                            roomActivity.refreshData(currentPosition);
                        }

                    } else if (getActivity() != null) {
                        // The server's message is shown only while the fragment is still attached.
                        Toast.makeText(getActivity(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On failure the dialog is cleared and no refresh runs, so the tile keeps showing
                // the switch's previous value.
                DismissProgressbar();
            }
        });

    }
}
