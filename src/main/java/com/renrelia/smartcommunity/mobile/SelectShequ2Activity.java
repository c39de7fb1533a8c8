/*
 * Lets the user add a house to their account by walking a chain of choices: the community comes
 * from the "xiaoquInfo" intent extra, and building, unit and house are each loaded by a network
 * request that opens a single-choice wheel picker, while the relation to the owner is picked from
 * a fixed local list. Each picker's listener stores the chosen row's id in a field, and the next
 * level's click handler sends that id in its request. The label TextViews also act as state: click
 * handlers and submit check whether a label still shows the placeholder "请选择" to enforce the
 * order, and picking a building or unit resets the lower labels to that placeholder. Submit turns
 * the relation label into a code from 1 to 8 and sends the stored phone, that code, a business id
 * of 0 and the picked house id; a success toast is shown and the activity finishes.
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.pojo.BangdingShequ;
import com.renrelia.smartcommunity.pojo.CommunityLocation;
import com.renrelia.smartcommunity.pojo.Housee;
import com.renrelia.smartcommunity.pojo.LouDong;
import com.renrelia.smartcommunity.pojo.Unit;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.example.tailinlibrary.util.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectShequ2Activity extends BaseActivity {

    private LinearLayout left_line_back;
    private TextView center_text_bar;
    private RelativeLayout right_bar_rela;
    private TextView addfj_shequ_spi,addfj_loudong_spi,addfj_unit_spi,addfj_house_spi,addFangwu_sure_tv,addfw_relation_sp;

    private List<BangdingShequ> shequList = new ArrayList<>();//获取的绑定信息
    /**
     * Filled in the same loop as louDongs, so a name's index here is also its LouDong's index
     * there.
     */
    private List<String> list_loudong = new ArrayList<>();//获取的所有楼栋名称
    private List<LouDong> louDongs = new ArrayList<>();//获取的所有楼栋
    private List<String> list_units = new ArrayList<>();//获取的所有单元
    private List<Unit> units = new ArrayList<>();//获取的所有单元

    /**
     * Parallel to housees, in the same way as the building and unit lists.
     */
    private List<String> list_house = new ArrayList<>();//获取的所有房屋
    private List<Housee> housees = new ArrayList<>();//获取的所有房屋
    private RelativeLayout addfj_shequ_rela;
    private ArrayList<String> myshequ_list;
    private List<String> addfqRelation_sp_list;//与户主的关系
    /**
     * buId of the picked building, set in louDongpickers and sent by the unit row's click handler.
     */
    private int xbuId ;
    /**
     * unId of the picked unit, set in unitpickers and sent by the house row's click handler.
     */
    private int xUnid;
    /**
     * homeId of a community picked in pickers.
     */
    private int xhomeId;
    /**
     * Relation code from 1 to 8, worked out from the relation label only when the submit button is
     * clicked.
     */
    private int addfwrelatiType;
    private RelativeLayout  loudong_rela;            //楼栋的布局
    private RelativeLayout  unit_rela;               //单元的布局
    private RelativeLayout  house_rela;              //房屋的布局
    private RelativeLayout  yuwofx_rela;            //与户主的关系的布局
    /**
     * The houseId of the picked house. It is sent as houseId when the form is submitted.
     */
    private long pickedHouseId;
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectshequ2);
        initView();
    }
    
    private void initView() {
        left_line_back = (LinearLayout) findViewById(R.id.left_line_back);
        center_text_bar = (TextView) findViewById(R.id.center_text_bar);
        right_bar_rela = (RelativeLayout) findViewById(R.id.right_bar_rela);
        addfj_shequ_spi = (TextView) findViewById(R.id.addfj_shequ_spi);
        addfj_loudong_spi = (TextView) findViewById(R.id.addfj_loudong_spi);
        addfj_unit_spi = (TextView) findViewById(R.id.addfj_unit_spi);
        addfj_house_spi = (TextView) findViewById(R.id.addfj_house_spi);
        addFangwu_sure_tv = (TextView) findViewById(R.id.addFangwu_sure_tv);
        addfw_relation_sp = (TextView) findViewById(R.id.addfw_relation_sp);

        addfj_shequ_rela = (RelativeLayout) findViewById(R.id.addfj_shequ_rela);
        loudong_rela = (RelativeLayout) findViewById(R.id.loudong_rela);    //楼栋布局
        unit_rela = (RelativeLayout) findViewById(R.id.unit_rela);          //单元布局
        house_rela = (RelativeLayout) findViewById(R.id.house_rela);        //房屋布局
        yuwofx_rela = (RelativeLayout) findViewById(R.id.yuwofx_rela);      //与户主的关系布局


        // The caller must put a DataBean under "xiaoquInfo"; its homeName fills the community
        // label and its homeId is the one sent for buildings, so a missing extra makes the next
        // use throw.
        final CommunityLocation.ResultBean.DataBean xiaoquDate = (CommunityLocation.ResultBean.DataBean) getIntent().getSerializableExtra("xiaoquInfo");

        myshequ_list = new ArrayList<>();
        center_text_bar.setText("添加房屋");
        addfj_shequ_spi.setText(xiaoquDate.getHomeName());          //设置小区的文字
        //与户主的关系
        addfqRelation_sp_list = new ArrayList<>();
        addfqRelation_sp_list.add("户主");
        addfqRelation_sp_list.add("配偶");
        addfqRelation_sp_list.add("子女");
        addfqRelation_sp_list.add("父母");
        addfqRelation_sp_list.add("亲戚");
        addfqRelation_sp_list.add("租赁");
        addfqRelation_sp_list.add("雇佣");
        addfqRelation_sp_list.add("其他");
        
       addFangwu_sure_tv.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Compares the label with each fixed name; for example "子女" sets code 3. A label
               // that matches none, such as the placeholder, leaves the previous value, which
               // starts at 0, but the checks below stop submission in that case.
               if(addfw_relation_sp.getText().toString().equals("户主")){
                   addfwrelatiType=1;
               }else if (addfw_relation_sp.getText().toString().equals("配偶")){
                   addfwrelatiType=2;
               }else if (addfw_relation_sp.getText().toString().equals("子女")){
                   addfwrelatiType=3;
               }else if (addfw_relation_sp.getText().toString().equals("父母")){
                   addfwrelatiType=4;
               }else if (addfw_relation_sp.getText().toString().equals("亲戚")){
                   addfwrelatiType=5;
               }else if (addfw_relation_sp.getText().toString().equals("租赁")){
                   addfwrelatiType=6;
               }else if (addfw_relation_sp.getText().toString().equals("雇佣")){
                   addfwrelatiType=7;
               }else if (addfw_relation_sp.getText().toString().equals("其他")){
                   addfwrelatiType=8;
               }
               // Checks run in this order and only the first label still showing the placeholder
               // is reported, so the request is sent only when every label has a real choice.
               if(addfj_shequ_spi.getText().equals("请选择")){
                   TostUtil.showShortXm(SelectShequ2Activity.this,"请选择社区信息");
               }else if(addfj_loudong_spi.getText().equals("请选择")){
                   TostUtil.showShortXm(SelectShequ2Activity.this,"请选择楼栋信息");
               }else if (addfj_unit_spi.getText().equals("请选择")){
                   TostUtil.showShortXm(SelectShequ2Activity.this,"请选择单元信息");
               }else if(addfw_relation_sp.getText().equals("请选择")){
                   TostUtil.showShortXm(SelectShequ2Activity.this,"请选择关系");
               }else if(addfj_house_spi.getText().equals("请选择")){
                   TostUtil.showShortXm(SelectShequ2Activity.this,"请获取房屋信息，再绑定房屋");
               }else {
                   // Phone comes from shared preferences key "yhmx" with an empty default,
                   // business id is always 0, and pickedHouseId is whatever the house picker last
                   // stored.
                   proprietor(SelectShequ2Activity.this,  SharedPrefsStrListUtil.getStringValue(SelectShequ2Activity.this, "yhmx", ""),addfwrelatiType,0,pickedHouseId);
               }
           }
       });
        // Buildings are requested with the homeId from the intent extra, not with xhomeId.
        loudong_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(addfj_shequ_spi.getText().equals("请选择")){
                    TostUtil.showShortXm(SelectShequ2Activity.this,"请先选择社区");
                }else {
                    getbuid(SelectShequ2Activity.this,xiaoquDate.getHomeId());
                }
            }
        });
        // The building label check stands in for a check that xbuId has been set, since only the
        // building picker changes both.
        unit_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(addfj_loudong_spi.getText().equals("请选择")){
                    TostUtil.showShortXm(SelectShequ2Activity.this,"请先选择楼栋");
                }else {
                    getunit(SelectShequ2Activity.this,xbuId);
                }
            }
        });

        // Same pattern one level down: the unit label guards use of xUnid.
        house_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(addfj_unit_spi.getText().equals("请选择")){
                    TostUtil.showShortXm(SelectShequ2Activity.this,"请先选择单元");
                }else {
                    gethousenumber(SelectShequ2Activity.this,xUnid);
                }
            }
        });

        // The relation choices are local, so this opens a picker directly without a request.
        yuwofx_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yuwogxpickers(addfqRelation_sp_list);
            }
        });
        
        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 获取小区
     */
    private void gethome(Context context) {
        // Every request in this class uses the same callback shape: onBefore shows the progress
        // bar, onError hides it and shows a network error toast, and onSuccess hides it before
        // parsing.
        new Manager().getHome(context, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
                TostUtil.showShortXm(SelectShequ2Activity.this, "网络异常");
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("获取小区列表", "s" + s);
                DismissProgressbar();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    // A code of 0 means success; any other code shows the server's "msg" text
                    // instead.
                    if (code == 0) {
                        // Both lists are cleared together so a repeat request does not append to
                        // old rows and the name and object lists stay aligned by index.
                        myshequ_list.clear();
                        shequList.clear();
                        JSONArray jsonArray = jsonObject.getJSONArray("result");


                        // Each field is read with getInt or getString, which throw JSONException
                        // when a key is missing or has the wrong type; the catch below only prints
                        // it, so the lists may keep the rows read so far and no picker opens.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String communityCode = jsonArray.getJSONObject(i).getString("communityCode");
                            int cuId = jsonArray.getJSONObject(i).getInt("cuId");
                            int doorControlType = jsonArray.getJSONObject(i).getInt("doorControlType");
                            String homeAddress = jsonArray.getJSONObject(i).getString("homeAddress");
                            String homeBrief = jsonArray.getJSONObject(i).getString("homeBrief");
                            int homeId = jsonArray.getJSONObject(i).getInt("homeId");
                            String homeName = jsonArray.getJSONObject(i).getString("homeName");
                            String homePhone = jsonArray.getJSONObject(i).getString("homePhone");
                            int homeType = jsonArray.getJSONObject(i).getInt("homeType");
                            myshequ_list.add(homeName);
                            shequList.add(new BangdingShequ(communityCode, cuId, doorControlType, homeAddress, homeBrief, homeId, homeName, homePhone, homeType));
                        }
                        // The picker shows the names and uses the index of the chosen name to look
                        // up the matching object.
                        pickers(myshequ_list, shequList);
                    } else {
                        TostUtil.showShortXm(SelectShequ2Activity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 获取楼栋
     */
    private void getbuid(Context context, long homeId) {
        // Loads the buildings of one community and opens the building picker with them.
        new Manager().getbuild(context, homeId, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
                TostUtil.showShortXm(SelectShequ2Activity.this, "网络异常");
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("获取楼栋列表", "s" + s);
                DismissProgressbar();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        list_loudong.clear();
                        louDongs.clear();

                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        // An empty result shows a message instead of opening a picker with no
                        // rows.
                        if(jsonArray.length()!=0){
                            for (int i = 0; i < jsonArray.length(); i++) {
                                int buId = jsonArray.getJSONObject(i).getInt("buId");
                                String buName = jsonArray.getJSONObject(i).getString("buName");
                                int buildingCode = jsonArray.getJSONObject(i).getInt("buildingCode");
                                list_loudong.add(buName);
                                // Only buId is used later, when the building picker stores it for
                                // the unit request.
                                louDongs.add(new LouDong(buId,buName,buildingCode));
                            }
                            // Names and LouDong objects were added in the same loop, so their
                            // indexes match.
                            louDongpickers(list_loudong, louDongs);
                        }else {
                            TostUtil.showShortXm(SelectShequ2Activity.this,"没有楼栋");
                        }
                    } else {
                        TostUtil.showShortXm(SelectShequ2Activity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取普通单元列表
     * @param context
     * @param buId
     */
    private void getunit(Context context, long buId) {
        // Loads the units of the building whose buId was stored by the building picker.
        new Manager().getunit(context, buId, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
                TostUtil.showShortXm(SelectShequ2Activity.this, "网络异常");
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("单元列表", "s" + s);
                DismissProgressbar();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        list_units.clear();
                        // Cleared before the loop for the same reason as the building lists: both
                        // lists must stay the same length and order.
                        units.clear();

                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            int buId = jsonArray.getJSONObject(i).getInt("buId");
                            int unId = jsonArray.getJSONObject(i).getInt("unId");
                            String unName = jsonArray.getJSONObject(i).getString("unName");
                            int unOrder = jsonArray.getJSONObject(i).getInt("unOrder");
                            int unitCode = jsonArray.getJSONObject(i).getInt("unitCode");
                            list_units.add(unName);
                            // Only unId is used later, when the unit picker stores it for the
                            // house request.
                            units.add(new Unit(buId,unId,unName,unOrder,unitCode));
                        }
                        // An empty unit list shows a message and does not open the picker.
                        if(jsonArray.length()!=0){
                            unitpickers(list_units, units);
                        }else {
                            TostUtil.showShortXm(SelectShequ2Activity.this,"没有单元");
                        }
                    } else {
                        // Unlike the other requests, a non-zero code here uses the long toast from
                        // ToastUtil.
                        ToastUtil.showLongToast(SelectShequ2Activity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 获取某个单元所有的房屋
     * @param context
     * @param unid
     */
    private void gethousenumber(Context context, long unid) {
        // Loads every house in the unit stored by the unit picker and opens the house picker.
        new Manager().housenumber(context, unid, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
                TostUtil.showShortXm(SelectShequ2Activity.this, "网络异常");
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("获取某个单元所有的房屋", "s" + s);
                DismissProgressbar();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        list_house.clear();
                        housees.clear();

                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            int flId = jsonArray.getJSONObject(i).getInt("flId");
                            int houseActs = jsonArray.getJSONObject(i).getInt("houseActs");
                            int houseCode = jsonArray.getJSONObject(i).getInt("houseCode");
                            // Read as an int and widened to long when the picker stores it in
                            // pickedHouseId.
                            int houseId = jsonArray.getJSONObject(i).getInt("houseId");
                            String houseName = jsonArray.getJSONObject(i).getString("houseName");
                            int houseOrder = jsonArray.getJSONObject(i).getInt("houseOrder");
                            int isRental = jsonArray.getJSONObject(i).getInt("isRental");
                            list_house.add(houseName);
                            housees.add(new Housee(flId,houseActs,houseCode,houseId,houseName,houseOrder,isRental));
                        }
                        // Checked after the loop, so an empty result leaves both lists cleared and
                        // shows a message.
                        if(jsonArray.length()!=0){
                            Houseepickers(list_house, housees);
                        }else {
                            TostUtil.showShortXm(SelectShequ2Activity.this,"没有房屋");
                        }
                    } else {
                        TostUtil.showShortXm(SelectShequ2Activity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 添加房屋
     * relationType 与户主的关系（1：户主，2：配偶，3：子女，4：父母，5：亲戚，6：租赁，7：雇佣，8：其他）
     * @param context
     * @param phone
     * @param relationType
     * @param businessId
     * @param houseId
     */
    private void proprietor(Context context, String phone , int relationType , int businessId ,long houseId) {
        // Sends the binding request; the relation codes are those listed above, set by the submit
        // handler.
        new Manager().proprietor(context, phone,relationType,businessId,houseId,new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
                TostUtil.showShortXm(SelectShequ2Activity.this, "网络异常");
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("添加房屋", "s" + s);
                DismissProgressbar();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    // On success the screen closes, returning to the previous activity; on failure
                    // it stays open with all picks kept so the user can retry.
                    if (code == 0) {
                        TostUtil.showShortXm(SelectShequ2Activity.this,"添加成功,请联系户主审核");
                        finish();
                    } else {
                        TostUtil.showShortXm(SelectShequ2Activity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 生活小区
     */
    private void pickers(List<String> list_shequ_name, final List<BangdingShequ> list_shequ_sele) {
        // Shows community names in a looping wheel; the picked index selects the BangdingShequ at
        // the same position in list_shequ_sele.
        SinglePicker<String> picker = new SinglePicker<>(this, list_shequ_name);
        picker.setCanLoop(true);//不禁用循环
        picker.setLineVisible(true);
        picker.setTextSize(18);//字体大小
        picker.setSelectedIndex(8);//初始第几个item
        picker.setWheelModeEnable(false);//关闭弧形
        picker.setItemWidth(720);
        picker.setWeightEnable(true);//滑轮weight 可以等于1
        picker.setWeightWidth(1);//weight width
        picker.setSelectedTextColor(getResources().getColor(R.color.zhuangtail));
        picker.setUnSelectedTextColor(getResources().getColor(R.color.text_color_gray));
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                addfj_shequ_spi.setText(item);
                // Stores the chosen community's homeId alongside the label text.
                xhomeId = list_shequ_sele.get(index).getHomeId();
            }
        });
        picker.show();
    }
    /**
     * 楼栋
     */
    private void louDongpickers(List<String> names, final List<LouDong> items) {
        // Same wheel setup as the community picker; the index of the chosen name selects the
        // LouDong at the same position in items.
        SinglePicker<String> picker_loudong = new SinglePicker<>(this, names);
        picker_loudong.setCanLoop(true);//不禁用循环
        picker_loudong.setLineVisible(true);
        picker_loudong.setTextSize(18);//字体大小
        picker_loudong.setSelectedIndex(3);//初始第几个item
        picker_loudong.setWheelModeEnable(false);//关闭弧形
        picker_loudong.setItemWidth(720);
        picker_loudong.setWeightEnable(true);//滑轮weight 可以等于1
        picker_loudong.setWeightWidth(1);//weight width
        picker_loudong.setSelectedTextColor(getResources().getColor(R.color.zhuangtail));
        picker_loudong.setUnSelectedTextColor(getResources().getColor(R.color.text_color_gray));
        picker_loudong.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                addfj_loudong_spi.setText(item);
                // Saving buId here is what lets the unit request run. Lower-level labels are
                // reset so unit and house must be picked again.
                addfj_unit_spi.setText("请选择");
                addfj_house_spi.setText("请选择");
                // For example, picking the third name gives index 2, and items.get(2).getBuId()
                // becomes xbuId.
                xbuId = items.get(index).getBuId();
            }
        });
        picker_loudong.show();
    }

    /**
     * 单元
     */
    private void unitpickers(List<String> names, final List<Unit> items) {
        // Same wheel setup; the chosen index selects the Unit whose unId the house request needs.
        SinglePicker<String> picker = new SinglePicker<>(this, names);
        picker.setCanLoop(true);
        picker.setLineVisible(true);
        picker.setTextSize(18);
        picker.setSelectedIndex(3);
        picker.setWheelModeEnable(false);
        picker.setItemWidth(720);
        picker.setWeightEnable(true);//滑轮weight 可以等于1
        picker.setWeightWidth(1);//weight width
        picker.setSelectedTextColor(getResources().getColor(R.color.zhuangtail));
        picker.setUnSelectedTextColor(getResources().getColor(R.color.text_color_gray));
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                addfj_unit_spi.setText(item);
                // A new unit makes any earlier house choice stale, so only the house label is
                // reset; the building label is left alone.
                addfj_house_spi.setText("请选择");
                // Stored for the house row's click handler, which sends it to gethousenumber.
                xUnid = items.get(index).getUnId();
            }
        });
        picker.show();
    }
    /**
     * 房屋
     */
    private void Houseepickers(List<String> names, final List<Housee> items) {
        // Same wheel setup; the chosen index selects the Housee whose houseId is submitted.
        SinglePicker<String> picker = new SinglePicker<>(this, names);
        picker.setCanLoop(true);
        picker.setLineVisible(true);
        picker.setTextSize(18);
        picker.setSelectedIndex(3);
        picker.setWheelModeEnable(false);
        picker.setItemWidth(720);
        picker.setWeightEnable(true);//滑轮weight 可以等于1
        picker.setWeightWidth(1);//weight width
        picker.setSelectedTextColor(getResources().getColor(R.color.zhuangtail));
        picker.setUnSelectedTextColor(getResources().getColor(R.color.text_color_gray));
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                addfj_house_spi.setText(item);
                // Overwrites any earlier pick; this is the value submit sends as houseId.
                pickedHouseId = items.get(index).getHouseId();
            }
        });
        picker.show();
    }


    /**
     * 与户主的关系
     */
    private void yuwogxpickers(List<String> names) {
        // Shows the fixed relation names; only the label text is kept, and submit maps it to a
        // code.
        SinglePicker<String> picker = new SinglePicker<>(this, names);
        picker.setCanLoop(true);//不禁用循环
        picker.setLineVisible(true);
        picker.setTextSize(18);//字体大小
        picker.setSelectedIndex(8);//初始第几个item
        picker.setWheelModeEnable(false);//关闭弧形
        picker.setItemWidth(720);
        picker.setWeightEnable(true);//滑轮weight 可以等于1
        picker.setWeightWidth(1);//weight width
        picker.setSelectedTextColor(getResources().getColor(R.color.zhuangtail));
        picker.setUnSelectedTextColor(getResources().getColor(R.color.text_color_gray));
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // The label set here is what the submit handler compares against the fixed names
                // to choose the relation code.
                addfw_relation_sp.setText(item);
            }
        });
        picker.show();
    }
}
