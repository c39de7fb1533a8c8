/*
 * Shows the devices registered under the stored host serial as a checkable list, lets the user
 * filter it by name or pinyin, select all or clear all, and posts the UUIDs of the checked devices
 * to the area whose id came in the intent. getDevlist fills devname_list2 and binds an adapter
 * over it, while filerData binds a fresh adapter over a sorted subset held in fSortModels. Both
 * lists hold the same Device objects, so a flag ticked in a filtered view is still read by the add
 * button, which walks devname_list2. The select-all state lives in shared preferences under
 * "sfqx", and checkedCount is kept by hand beside the flags. A success reply to the add request
 * closes the screen.
 */
package com.renrelia.smartcommunity.mobile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrelia.smartcommunity.adapter.DeviseAdapter;
import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.pojo.Device;
import com.renrelia.smartcommunity.utils.PinYinKit;
import com.renrelia.smartcommunity.utils.PinyinComparator;
import com.renrelia.smartcommunity.utils.SearchEditText;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviseLiseActivity extends BaseActivity{

    private RecyclerView devise_recyler;
    private TextView add_device_butn;
    private TextView right_text_bar;
    /**
     * Number shown in yixuan_number. Each checkbox tap moves it by one and the select-all toggle
     * resets it; it is not recomputed from the flags.
     */
    private int checkedCount = 0;
    private LinearLayout serch_liner_center;
    private SearchEditText serch_editte_center;
    /**
     * Filtered, sorted list behind the adapter created by filerData. That adapter's row listener
     * reads this field when a row is tapped, so it indexes the list bound by the latest search.
     */
    private List<Device> fSortModels;

    private LinearLayout left_line_back;
    private TextView yixuan_number;
    private TextView center_text_bar;
    private DeviseAdapter deviseAdapter;
    private ArrayList<String> list_na;
    private String area_id;
    /**
     * Every device parsed from the host reply, in reply order until an empty search sorts it in
     * place. The add button and the select-all toggle both walk this list.
     */
    private ArrayList<Device> devname_list2;
    /**
     * UUIDs gathered for the add request, rebuilt from the flags on each add click.
     */
    private ArrayList<String> list_demo;

    public PinyinComparator comparator = new PinyinComparator();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deviselist);
        initView();
    }

    private void initView() {
        // Resets the select-all state to "3" so the toggle starts on select-all, whatever an
        // earlier visit left in preferences.
        SharedPrefsStrListUtil.putStringValue(
                DeviseLiseActivity.this, "sfqx", "3");
        area_id = getIntent().getStringExtra("area_id");
        devise_recyler = findViewById(R.id.devise_recyler);
        add_device_butn = findViewById(R.id.add_device_butn);
        yixuan_number = findViewById(R.id.yixuan_number);
        center_text_bar = findViewById(R.id.center_text_bar);
        right_text_bar = findViewById(R.id.right_text_bar);
        left_line_back = findViewById(R.id.left_line_back);
        serch_liner_center = findViewById(R.id.serch_liner_center);
        serch_editte_center = findViewById(R.id.serch_editte_center);
        serch_liner_center.setVisibility(View.VISIBLE);
        center_text_bar.setVisibility(View.INVISIBLE);
        right_text_bar.setVisibility(View.VISIBLE);
        right_text_bar.setText("全选");
        list_demo = new ArrayList<>();
        // Returns at once and binds the list later in the request callback. devname_list2 is
        // created synchronously inside it, so the click handlers below see an empty list, not
        // null, before the reply arrives.
        getDevlist();


        add_device_butn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Walks the full list, not the filtered one, so a device checked and then hidden
                // by a search is still sent. Example: three devices with only the second checked
                // give a one-element list holding its UUID.
                list_demo.clear();
                for(int i = 0; i < devname_list2.size(); i++){
                    if(devname_list2.get(i).isDevide_ststu()){
                        list_demo.add(devname_list2.get(i).getUuid()+"");
                    }
                }
                addroomDevice(area_id,SharedPrefsStrListUtil.getStringValue(DeviseLiseActivity.this,
                        "gethoustSn",""),list_demo);
            }
        });

        right_text_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "3" means the next tap selects all and "2" means it clears all. The label
                // switches between 全选 and 取消 to match.
                if(SharedPrefsStrListUtil.getStringValue(DeviseLiseActivity.this,"sfqx","").equals("3")){
                    SharedPrefsStrListUtil.putStringValue(
                            DeviseLiseActivity.this, "sfqx", "2");
                    right_text_bar.setText("取消");
                    for (int i = 0 ; i < devname_list2.size(); i++){
                        devname_list2.get(i).setDevide_ststu(true);
                    }
                    // Before the reply the adapter is null, so the flags are set on the empty list
                    // and the count label is left alone.
                    if(deviseAdapter != null){
                        deviseAdapter.notifyDataSetChanged();
                        yixuan_number.setVisibility(View.VISIBLE);
                        checkedCount = devname_list2.size();
                        yixuan_number.setText("("+ checkedCount + ")");
                    }

                }else{
                    SharedPrefsStrListUtil.putStringValue(
                            DeviseLiseActivity.this, "sfqx", "3");
                    right_text_bar.setText("全选");
                    for (int i = 0 ; i < devname_list2.size(); i++){
                        devname_list2.get(i).setDevide_ststu(false);
                    }
                    if(deviseAdapter != null){
                        deviseAdapter.notifyDataSetChanged();
                        yixuan_number.setVisibility(View.VISIBLE);
                        // Cleared only so that checkedCount reads 0. The add button rebuilds
                        // list_demo from the flags anyway.
                        list_demo.clear();
                        checkedCount = list_demo.size();
                        yixuan_number.setText("("+ checkedCount + ")");
                    }
                }
            }
        });

        /**
         * backclick
         */
        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Each text change rebuilds the filter from the whole text. A pinyin format error is only
        // logged, and the rows already bound stay on screen.
        serch_editte_center.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    filerData(s.toString());
                } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                    badHanyuPinyinOutputFormatCombination.printStackTrace();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 按名称或拼音过滤设备列表
     */
    private void filerData(String keyword) throws BadHanyuPinyinOutputFormatCombination {
        // A device is kept if its name contains the keyword, or if the pinyin from PinYinKit
        // starts with the keyword as typed or upper-cased; a typed "k" is also tried as "K". An
        // empty keyword makes fSortModels the same list as devname_list2, so the sort below
        // reorders the master list.
        fSortModels = new ArrayList<>();
        if (TextUtils.isEmpty(keyword)) {
            fSortModels = devname_list2;
        } else {
            fSortModels.clear();
            for (int i = 0; i < devname_list2.size(); i++) {
                Device device = devname_list2.get(i);
                String name = device.getDevname();
                if (name.indexOf(keyword) != -1 ||
                        PinYinKit.getPingYin(name).startsWith(keyword)
                        || PinYinKit.getPingYin(name).startsWith(keyword.toUpperCase())) {
                    fSortModels.add(device);
                }
            }
        }
        // Sorted with PinyinComparator before binding, so positions in fSortModels match the rows
        // drawn.
        Collections.sort(fSortModels, comparator);
        // A new adapter and listener replace the old ones on every text change. Ticks survive
        // because the flags live on the shared Device objects.
        deviseAdapter = new DeviseAdapter(R.layout.item_device,fSortModels);
        devise_recyler.setHasFixedSize(true);

        devise_recyler.setLayoutManager(new LinearLayoutManager(DeviseLiseActivity.this,
                LinearLayoutManager.VERTICAL,false));//第一个参数是上下文，第二个参数使用LinearLayoutManager.VERTICAL就是垂直列表，LinearLayoutManager.HORIZONTAL为水平列表

        devise_recyler.setAdapter(deviseAdapter);
        deviseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()){
                    case R.id.item_device_chebox:
                        // position indexes fSortModels, the list this adapter was built on.
                        Device device = fSortModels.get(position);
                        if(device.isDevide_ststu()){
                            device.setDevide_ststu(false);
                            // The count moves by one per tap: after select-all over three devices,
                            // unticking one shows (2).
                            checkedCount --;
                            yixuan_number.setVisibility(View.VISIBLE);
                            yixuan_number.setText("("+ checkedCount + ")");
                        }else {
                            device.setDevide_ststu(true);
                            checkedCount ++;
                            yixuan_number.setVisibility(View.VISIBLE);
                            yixuan_number.setText("("+ checkedCount + ")");
                        }
                        break;
                }
            }
        });
    }



    /**
     * request net for 获取设备列表数据
     */
    private void getDevlist() {
        // Both lists are replaced before the request is sent, so a reload drops earlier ticks.
        devname_list2 = new ArrayList<>();
        list_na = new ArrayList<>();
        Manager m_pManager = new Manager();
        // Sends "0" and the host serial stored under "gethoustSn"; the callback below parses the
        // JSON reply.
        m_pManager.getHostDevices(DeviseLiseActivity.this, "0", SharedPrefsStrListUtil
                .getStringValue(DeviseLiseActivity.this, "gethoustSn", ""), new StringCallback() {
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
                    JSONObject res = new JSONObject(s);
                    // Only code 10000 counts as success. Any other code shows the server's message
                    // and leaves the list empty.
                    if(res.getInt("code") == 10000){
                        JSONArray result = res.getJSONArray("data");
                        if(!result.equals("0")){
                            for (int i = 0; i < result.length(); i++){
                                //添加信息
                                String areaDevId = result.getJSONObject(i).getString("areaDevId");
                                String category = result.getJSONObject(i).getString("category");
                                String channel = result.getJSONObject(i).getString("channel");
                                String controltype = result.getJSONObject(i).getString("controlType");

                                int deviceId = result.getJSONObject(i).getInt("deviceId");
                                String deviceLogo = result.getJSONObject(i).getString("devicePicture");
                                String devname = result.getJSONObject(i).getString("devName");
                                String hostSn = result.getJSONObject(i).getString("hostSn");
                                String linkstate = result.getJSONObject(i).getString("linkState");
                                String model = result.getJSONObject(i).getString("model");
                                String uuid = result.getJSONObject(i).getString("uuid");
                                String val = result.getJSONObject(i).getString("val");

                                devname_list2.add(new Device(areaDevId,category,channel,controltype,
                                        deviceId,deviceLogo,devname,
                                        hostSn,linkstate,model,uuid,val
                                ));
                                list_na.add(devname);
                            }
                            // Binds the unfiltered list even if search text was typed before the
                            // reply. The filter applies again on the next text change.
                            deviseAdapter = new DeviseAdapter(R.layout.item_device,devname_list2);
                            devise_recyler.setHasFixedSize(true);

                            devise_recyler.setLayoutManager(new LinearLayoutManager(DeviseLiseActivity.this,
                                    LinearLayoutManager.VERTICAL,false));//第一个参数是上下文，第二个参数使用LinearLayoutManager.VERTICAL就是垂直列表，LinearLayoutManager.HORIZONTAL为水平列表

                            devise_recyler.setAdapter(deviseAdapter);
                            deviseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                                    switch (view.getId()){
                                        case R.id.item_device_chebox:
                                            // Indexes devname_list2, the list the adapter just
                                            // above was built on. Once a search rebinds the view,
                                            // the filtered adapter's own listener handles taps
                                            // instead.
                                            Device device = devname_list2.get(position);
                                            if(device.isDevide_ststu()){
                                                device.setDevide_ststu(false);
                                                checkedCount --;
                                                yixuan_number.setVisibility(View.VISIBLE);
                                                yixuan_number.setText("("+ checkedCount + ")");
                                            }else {
                                                device.setDevide_ststu(true);
                                                checkedCount ++;
                                                yixuan_number.setVisibility(View.VISIBLE);
                                                yixuan_number.setText("("+ checkedCount + ")");
                                            }
                                            break;
                                    }
                                }
                            });
                        }
                    }else{
                        TostUtil.showShortXm(DeviseLiseActivity.this,res.getString("message"));
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }});
    }

    /**
     * request net for 添加设备到房间
     */
    private void addroomDevice(String roomid,String hostSn, List<String> deviceUuids){
        // Posts the area id, host serial and UUID list. On code 10000 the screen finishes; any
        // other code shows the server message and keeps the selection.
        Log.d("wwwwwwwwwww",roomid + "   "+ deviceUuids);
        CreatProgressbar();//显示进度条
        Manager m_pManager = new Manager();
        m_pManager.addDeviceToRoomm(DeviseLiseActivity.this, roomid, hostSn, deviceUuids, new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                // A transport failure only hides the progress bar, so the screen stays open for
                // another try.
                super.onError(call, response, e);
                DismissProgressbar();
            }
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("向房间添加设备", "s" + s);
                DismissProgressbar();
                try {
                    JSONObject res = new JSONObject(s);
                    if(res.getInt("code") == 10000){
                        finish();
                    }else{
                        TostUtil.showShortXm(DeviseLiseActivity.this,res.getString("message"));
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }

            }
        });
    }

}
