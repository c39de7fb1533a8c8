/*
 * Shows the devices for a room and host serial in a ListView through SortAdapter, lets the user
 * filter them by name or pinyin and tick them, then posts the checked UUIDs to the room whose id
 * came in the intent. getDevlist fills devname_list2 and binds the adapter once. After that,
 * filerData only hands a sorted subset to updateListView and records it in shown_list, which the
 * row click listener indexes. Flags live on the Device objects shared by every list, so the add
 * button, which walks devname_list2, sends whatever was ticked in any filtered view. The
 * select-all button here only sets flags and has no path that clears them.
 */
package com.renrelia.smartcommunity.mobile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renrelia.smartcommunity.adapter.SortAdapter;
import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.pojo.Device;
import com.renrelia.smartcommunity.utils.PinYinKit;
import com.renrelia.smartcommunity.utils.PinyinComparator;
import com.renrelia.smartcommunity.utils.SearchEditText;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.example.tailinlibrary.util.ToastUtil;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviseLiseActivity2 extends BaseActivity{

    private ListView devise_recyler;
    private TextView add_device_butn;
    private TextView right_text_bar;
    /**
     * Null until the device reply is parsed. filerData and the select-all handler check it before
     * use.
     */
    private SortAdapter sortAdapter;
    /**
     * Set only by the select-all handler; row taps change the flags without touching it.
     */
    private int checkedCount = 0;
    private LinearLayout serch_liner_center;
    private SearchEditText serch_editte_center;

    private LinearLayout left_line_back;
    private TextView yixuan_number;
    private TextView center_text_bar;
    private ArrayList<String> list_na;
    private String room_id;
    private ArrayList<Device> devname_list2;
    private ArrayList<String> list_demo;
    /**
     * The list the ListView is showing, indexed by row position. It starts as devname_list2 and is
     * replaced by each filter result once the adapter exists.
     */
    private List<Device> shown_list;

    public PinyinComparator comparator = new PinyinComparator();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deviselist2);
        initView();
    }

    private void initView() {
        room_id = getIntent().getStringExtra("room_id");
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
        // Starts the request after the views are bound. devname_list2 is created synchronously
        // inside, so the handlers below never iterate a null list.
        getDevlist();


        add_device_butn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh list on each tap, filled from the full devname_list2, so devices ticked
                // and then filtered out are still included.
                list_demo = new ArrayList<>();
                for(int i = 0; i < devname_list2.size(); i++){
                    if(devname_list2.get(i).isDevide_ststu()){
                        list_demo.add(devname_list2.get(i).getUuid()+"");
                    }
                }
                addroomDevice(room_id, SharedPrefsStrListUtil.getStringValue(DeviseLiseActivity2.this,
                        "gethoustSn",""),list_demo);
            }
        });

        right_text_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every tap selects every device, hidden ones included. The count becomes the full
                // size: five devices show (5) even if a search lists two.
                for (int i = 0 ; i < devname_list2.size(); i++){
                    devname_list2.get(i).setDevide_ststu(true);
                }
                if (sortAdapter != null) {
                    sortAdapter.notifyDataSetChanged();
                }
                yixuan_number.setVisibility(View.VISIBLE);
                checkedCount = devname_list2.size();
                yixuan_number.setText("("+ checkedCount + ")");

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
        // Filters on each text change. A pinyin format error is only logged, and the current rows
        // stay.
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
        // A device is kept if its name contains the keyword, or if its pinyin starts with the
        // keyword as typed or upper-cased. An empty keyword reuses devname_list2 itself, so
        // sorting reorders the master list and shown_list points at it again.
        List<Device> fSortModels = new ArrayList<>();
        if (TextUtils.isEmpty(keyword)) {
            fSortModels = devname_list2;
        } else {
            fSortModels.clear();
            for (Device sortModel : devname_list2) {
                String name = sortModel.getDevname();
                if (name.indexOf(keyword) != -1 ||
                        PinYinKit.getPingYin(name).startsWith(keyword) ||
                        PinYinKit.getPingYin(name).startsWith(keyword.toUpperCase())) {
                    fSortModels.add(sortModel);
                }
            }
        }
        // Sorted before display so positions in shown_list line up with the rows SortAdapter
        // draws.
        Collections.sort(fSortModels, comparator);
        // Before the reply there is no adapter, so typing then neither filters nor changes
        // shown_list, and the first bind shows the full list.
        if (sortAdapter != null) {
            shown_list = fSortModels;
            sortAdapter.updateListView(fSortModels);
        }
    }



    /**
     * request net for 获取设备列表数据
     */
    private void getDevlist() {
        // Shown before the request is sent; the success and error callbacks both dismiss it.
        CreatProgressbar();
        devname_list2 = new ArrayList<>();
        list_na = new ArrayList<>();
        Manager m_pManager = new Manager();
        // Sends room_id from the intent and the host serial stored under "gethoustSn".
        m_pManager.getHostDevices(DeviseLiseActivity2.this, room_id, SharedPrefsStrListUtil
                .getStringValue(DeviseLiseActivity2.this, "gethoustSn", ""), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                DismissProgressbar();
                Log.d("主机服务器下所有的智能设备", s + "");
                try {
                    JSONObject res = new JSONObject(s);
                    // Code 10000 marks success. Any other code shows the server message in a toast
                    // and no adapter is created.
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
                            // Binds the full list. The row listener below flips the checked flag
                            // at shown_list.get(position), the list currently shown, and redraws.
                            shown_list = devname_list2;
                            sortAdapter = new SortAdapter(DeviseLiseActivity2.this,devname_list2);
                            devise_recyler.setAdapter(sortAdapter);
                            devise_recyler.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    shown_list.get(position).setDevide_ststu(!shown_list.get(position).isDevide_ststu());
                                    sortAdapter.notifyDataSetChanged();
                                }
                            });

                        }
                    }else{
                        ToastUtil.showLongToast(DeviseLiseActivity2.this, res.getString("message"));

                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
                ToastUtil.showLongToast(DeviseLiseActivity2.this, "网络请求失败");
            }});
    }

    /**
     * request net for 添加设备到房间
     */
    private void addroomDevice(String roomid, String hostSn, List<String> deviceUuids){
        // Posts the room id, host serial and collected UUIDs. Code 10000 closes the screen; any
        // other code or a transport error shows a toast and keeps the ticks for a retry.
        Log.d("wwwwwwwwwww",roomid + "   "+ deviceUuids);
        CreatProgressbar();//显示进度条
        Manager m_pManager = new Manager();
        m_pManager.addDeviceToRoomm(DeviseLiseActivity2.this, roomid, hostSn, deviceUuids, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("向房间添加设备", "s" + s);
                DismissProgressbar();
                try {
                    JSONObject res = new JSONObject(s);
                    if(res.getInt("code") == 10000){
                        finish();
                    }else{
                        ToastUtil.showLongToast(DeviseLiseActivity2.this, res.getString("message"));

                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
                ToastUtil.showLongToast(DeviseLiseActivity2.this, "网络请求失败");
            }
        });
    }

}
