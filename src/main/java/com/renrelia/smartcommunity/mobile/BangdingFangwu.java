/*
 * Binds a house to the phone number stored in preferences, for the community passed in through the
 * intent. The user fills the rows in order: buildings of that community, then units of the chosen
 * building, then houses of the chosen unit. Each row click fetches a list through Manager with an
 * OkGo StringCallback, which shows a progress bar before the request and dismisses it on error or
 * success, then parses the JSON and opens a SinglePicker wheel. A pick writes the item name into
 * its row's TextView and the item's id into a field (xbuId, xUnid, pickedHouseId) that the next
 * fetch or the bind request reads. Each row click checks that the row above no longer shows the
 * placeholder "请选择". The bind button checks all rows, turns the relation label into a number and
 * sends the bind request; success closes the screen.
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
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
import com.renrelia.smartcommunity.utils.AddressSelector;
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
 * The screen state lives in the fields below. The fetch callbacks fill the name and entity lists,
 * and the picker listeners read the entity lists by index and write the chosen ids back into
 * fields.
 */
public class BangdingFangwu extends BaseActivity {
    private LinearLayout left_line_back;
    private TextView center_text_bar;
    private TextView banddingshequ_spi;
    private TextView banddingshequ_edit;
    private TextView unit_spi;
    private TextView house_spi;
    private TextView relation_sp;
    private TextView bangdingfw_tv;
    private AlertDialog dialog;
    private RelativeLayout loudong_rela;
    private RelativeLayout bangding_shequ_rela;
    private RelativeLayout bangding_loudong_rela;
    private RelativeLayout bangding_unit_rela;
    private RelativeLayout bangding_house_rela;
    private RelativeLayout bangding_yuwogx_rela;
    /**
     * Community names, index-aligned with shequList, so the index a picker returns also selects
     * the matching BangdingShequ.
     */
    private List<String> list_fwname;
    /**
     * Building names, index-aligned with louDongs. Both are cleared and refilled together on each
     * successful building fetch.
     */
    private List<String> list_loudong;
    /**
     * Unit names, index-aligned with units. They are refilled on each code-0 unit reply.
     */
    private List<String> list_units = new ArrayList<>();
    /**
     * House names, index-aligned with housees. They are refilled on each code-0 house reply.
     */
    private List<String> list_house = new ArrayList<>();
    private List<LouDong> louDongs = new ArrayList<>();
    private List<Unit> units = new ArrayList<>();

    private List<Housee> housees = new ArrayList<>();

    private List<BangdingShequ> shequList;
    /**
     * homeId of the community chosen in the community picker.
     */
    private int xhomeId;
    /**
     * buId of the building picked last. The unit row click sends it, and it keeps its value when
     * the unit or house is re-picked.
     */
    private int xbuId;
    /**
     * unId of the unit picked last. The house row click sends it.
     */
    private int xUnid;
    /**
     * Stays 0 until a house is picked, and goes back to 0 whenever a building or unit is picked
     * again.
     */
    private long pickedHouseId;
    private AddressSelector addressSelector;
    /**
     * Relation number sent with the bind request, from 1 to 8. The bind click sets it from the
     * relation text.
     */
    private int relatiType;//业主关系
    /**
     * Relation labels for the relation picker. Their order matches the numbers the bind click
     * assigns: the label at index i maps to i + 1.
     */
    private List<String> relation_sp_list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks its views up in this
        // layout.
        setContentView(R.layout.bangdingfangwu);
        initView();
    }

    private void initView() {
        left_line_back = (LinearLayout) findViewById(R.id.left_line_back);
        center_text_bar = (TextView) findViewById(R.id.center_text_bar);
        banddingshequ_spi = (TextView) findViewById(R.id.banddingshequ_spi);
        banddingshequ_edit = (TextView) findViewById(R.id.banddingshequ_edit);
        unit_spi = (TextView) findViewById(R.id.unit_spi);
        house_spi = (TextView) findViewById(R.id.house_spi);
        relation_sp = (TextView) findViewById(R.id.relation_sp);
        loudong_rela = (RelativeLayout) findViewById(R.id.loudong_rela);
        bangdingfw_tv = (TextView) findViewById(R.id.bangdingfw_tv);
        bangding_shequ_rela = (RelativeLayout) findViewById(R.id.bangding_shequ_rela);
        bangding_loudong_rela = (RelativeLayout) findViewById(R.id.bangding_loudong_rela);
        bangding_unit_rela = (RelativeLayout) findViewById(R.id.bangding_unit_rela);
        bangding_house_rela = (RelativeLayout) findViewById(R.id.bangding_house_rela);
        bangding_yuwogx_rela = (RelativeLayout) findViewById(R.id.bangding_yuwogx_rela);

        // The caller must supply the community under "xiaoquInfo". Its name fills the community
        // row below and its homeId drives the building fetch, so a missing extra throws a
        // NullPointerException at getHomeName.
        CommunityLocation.ResultBean.DataBean xiaoquDate = (CommunityLocation.ResultBean.DataBean) getIntent()
                .getSerializableExtra("xiaoquInfo");


        // The fetch callbacks clear these lists, so they must exist before any fetch can run.
        list_fwname = new ArrayList<>();
        list_loudong = new ArrayList<>();
        shequList = new ArrayList<>();

        // Index order matters: "户主" at index 0 becomes 1 and "其他" at index 7 becomes 8 in the bind
        // click.
        relation_sp_list = new ArrayList<>();
        relation_sp_list.add("户主");
        relation_sp_list.add("配偶");
        relation_sp_list.add("子女");
        relation_sp_list.add("父母");
        relation_sp_list.add("亲戚");
        relation_sp_list.add("租赁");
        relation_sp_list.add("雇佣");
        relation_sp_list.add("其他");

        // This calls finish directly, so the LoginActivity redirect in onBackPressed does not
        // apply to the top-bar back arrow.
        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        center_text_bar.setText("绑定社区");

        // The community row is filled once from the intent, so the building row can be opened
        // right away.
        banddingshequ_spi.setText(xiaoquDate.getHomeName());


        // Bind button. It resolves the relation number first, then runs the placeholder checks,
        // and sends the request only when every row holds a choice.
        bangdingfw_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each label gives its list position plus one; for example "子女" gives 3. If the
                // text matches no label because it still shows the placeholder, relatiType keeps
                // its previous value, and the relation check below stops the request anyway.
                if (relation_sp.getText().toString().equals("户主")) {
                    relatiType = 1;
                } else if (relation_sp.getText().toString().equals("配偶")) {
                    relatiType = 2;
                } else if (relation_sp.getText().toString().equals("子女")) {
                    relatiType = 3;
                } else if (relation_sp.getText().toString().equals("父母")) {
                    relatiType = 4;
                } else if (relation_sp.getText().toString().equals("亲戚")) {
                    relatiType = 5;
                } else if (relation_sp.getText().toString().equals("租赁")) {
                    relatiType = 6;
                } else if (relation_sp.getText().toString().equals("雇佣")) {
                    relatiType = 7;
                } else if (relation_sp.getText().toString().equals("其他")) {
                    relatiType = 8;
                }
                // The checks run top to bottom and show only the first missing choice. The
                // relation row is checked before the house row.
                if (banddingshequ_spi.getText().equals("请选择")) {
                    TostUtil.showShortXm(BangdingFangwu.this, "请选择社区信息");
                } else if (banddingshequ_edit.getText().equals("请选择")) {
                    TostUtil.showShortXm(BangdingFangwu.this, "请选择楼栋信息");
                } else if (unit_spi.getText().equals("请选择")) {
                    TostUtil.showShortXm(BangdingFangwu.this, "请选择单元信息");
                } else if (relation_sp.getText().equals("请选择")) {
                    TostUtil.showShortXm(BangdingFangwu.this, "请选择关系");
                } else if (house_spi.getText().equals("请选择")) {
                    TostUtil.showShortXm(BangdingFangwu.this, "请获取房屋信息，再绑定房屋");
                } else {
                    // The request sends pickedHouseId, set by the house picker. The phone comes
                    // from the "grigist" preference, and status is always 0 here.
                    proprietor(BangdingFangwu.this,
                            SharedPrefsStrListUtil.getStringValue(BangdingFangwu.this, "grigist", ""),
                            relatiType, 0, pickedHouseId);
                }
            }
        });

        // Building row. It needs a community name other than the placeholder.
        bangding_loudong_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (banddingshequ_spi.getText().equals("请选择")) {
                    TostUtil.showShortXm(BangdingFangwu.this, "请先选择社区");
                } else {
                    // Fetches the buildings of the community from the intent. A successful reply
                    // opens louDongpickers.
                    getbuid(BangdingFangwu.this, xiaoquDate.getHomeId());
                }
            }
        });

        bangding_unit_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The building text never returns to the placeholder in this screen, so after the
                // first building pick this row always opens.
                if (banddingshequ_edit.getText().equals("请选择")) {
                    TostUtil.showShortXm(BangdingFangwu.this, "请先选择楼栋");
                } else {
                    // xbuId and xUnid hold the ids from the last pick. Re-picking a building
                    // resets the unit and house texts and the chosen house.
                    getunit(BangdingFangwu.this, xbuId);
                }

            }
        });

        // House row. It is blocked while the unit text shows the placeholder, and a building
        // re-pick puts the placeholder back. So a stale xUnid is never sent until a unit of the
        // new building is chosen.
        bangding_house_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (unit_spi.getText().equals("请选择")) {
                    TostUtil.showShortXm(BangdingFangwu.this, "请先选择单元");
                } else {
                    // A successful reply opens Houseepickers with the houses of that unit.
                    gethousenumber(BangdingFangwu.this, xUnid);
                }
            }
        });
        // Relation row. It needs no fetch and can be set at any time, apart from the building,
        // unit and house chain.
        bangding_yuwogx_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yuwogxpickers(relation_sp_list);
            }
        });
    }


    //获取社区列表
    private void gethome(Context context) {
        // Fetches the community list and shows the community picker. The two lists are cleared
        // only on a code-0 reply, so an error reply keeps their previous contents.
        new Manager().getHome(context, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                // Shown before the request is sent. onError and onSuccess both dismiss it, and
                // onSuccess does so before parsing, so a parse failure leaves no progress bar on
                // screen.
                CreatProgressbar();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A network or HTTP failure only hides the progress bar. No message is shown and
                // the lists stay as they were.
                DismissProgressbar();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("获取小区列表", "s" + s);
                DismissProgressbar();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    // Any code other than 0 counts as a failure, and the server's msg is shown as
                    // a toast.
                    if (code == 0) {
                        list_fwname.clear();
                        shequList.clear();
                        JSONArray result = jsonObject.getJSONArray("result");
                        String communityCode;
                        int cuId;
                        int doorControlType;
                        String homeAddress;
                        String homeBrief;
                        int homeId;
                        String homeName;
                        String homePhone;
                        int homeType;


                        // Each entry must have all nine keys. getString and getInt throw
                        // JSONException on a missing or non-convertible value; this ends the loop
                        // and skips the picker, leaving both lists partly refilled.
                        for (int i = 0; i < result.length(); i++) {
                            communityCode = result.getJSONObject(i).getString("communityCode");
                            cuId = result.getJSONObject(i).getInt("cuId");
                            doorControlType = result.getJSONObject(i).getInt("doorControlType");
                            homeAddress = result.getJSONObject(i).getString("homeAddress");
                            homeBrief = result.getJSONObject(i).getString("homeBrief");
                            homeId = result.getJSONObject(i).getInt("homeId");
                            homeName = result.getJSONObject(i).getString("homeName");
                            homePhone = result.getJSONObject(i).getString("homePhone");
                            homeType = result.getJSONObject(i).getInt("homeType");
                            list_fwname.add(homeName);
                            shequList.add(new BangdingShequ(communityCode,
                                    cuId,
                                    doorControlType,
                                    homeAddress,
                                    homeBrief,
                                    homeId,
                                    homeName,
                                    homePhone,
                                    homeType));
                        }
                        // An empty result still opens the picker, with no rows. The building, unit
                        // and house fetches show a toast instead.
                        pickers(list_fwname, shequList);
                    } else {
                        TostUtil.showShortXm(BangdingFangwu.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    //获取楼栋列表
    private void getbuid(Context context, long homeId) {
        // Same callback pattern as gethome. The parsed buildings go to louDongpickers.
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
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("获取楼栋列表", "s" + s);
                DismissProgressbar();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    // The two lists are cleared before the empty check, so a reply with no
                    // buildings leaves them empty rather than stale.
                    if (code == 0) {
                        list_loudong.clear();
                        louDongs.clear();
                        JSONArray result = jsonObject.getJSONArray("result");
                        if (result.length() != 0) {
                            int buId;
                            String buName;
                            int buildingCode;
                            for (int i = 0; i < result.length(); i++) {
                                buId = result.getJSONObject(i).getInt("buId");
                                buName = result.getJSONObject(i).getString("buName");
                                buildingCode = result.getJSONObject(i).getInt("buildingCode");
                                list_loudong.add(buName);
                                // Name and LouDong are added in the same step, which keeps index i
                                // of both lists on the same building.
                                louDongs.add(new LouDong(buId, buName, buildingCode));
                            }
                            louDongpickers(list_loudong, louDongs);
                        } else {
                            // No picker opens, so the building text, xbuId and the lower rows keep
                            // whatever they held before.
                            TostUtil.showShortXm(BangdingFangwu.this, "没有楼栋");
                        }
                    } else {
                        // A failed reply shows the server message; the cleared lists stay empty
                        // until the next successful fetch.
                        TostUtil.showShortXm(BangdingFangwu.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取单元列表
    private void getunit(Context context, long buId) {
        // buId comes from xbuId, widened to long for Manager.getunit.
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
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("单元列表", "s" + s);
                DismissProgressbar();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        // Cleared on every code-0 reply, even an empty one, before the new units
                        // are added.
                        list_units.clear();
                        units.clear();
                        JSONArray result = jsonObject.getJSONArray("result");
                        int buId;
                        int unId;
                        String unName;
                        int unOrder;
                        int unitCode;
                        for (int i = 0; i < result.length(); i++) {
                            buId = result.getJSONObject(i).getInt("buId");
                            unId = result.getJSONObject(i).getInt("unId");
                            unName = result.getJSONObject(i).getString("unName");
                            unOrder = result.getJSONObject(i).getInt("unOrder");
                            unitCode = result.getJSONObject(i).getInt("unitCode");
                            // The unit names and Unit objects stay index-aligned for unitpickers.
                            // As for the building list, an empty result shows a toast instead of
                            // opening a picker with no rows.
                            list_units.add(unName);
                            units.add(new Unit(buId, unId, unName, unOrder, unitCode));
                        }
                        if (result.length() != 0) {
                            unitpickers(list_units, units);
                        } else {
                            TostUtil.showShortXm(BangdingFangwu.this, "没有单元");
                        }
                    } else {
                        // A non-zero code shows the server message and leaves the unit row
                        // unchanged.
                        TostUtil.showShortXm(BangdingFangwu.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取某个单元的所有房屋
    private void gethousenumber(Context context, long unid) {
        // Fetches every house of the unit unid and passes them to Houseepickers.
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
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("获取某个单元所有的房屋", "s" + s);
                DismissProgressbar();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    // Only a code-0 reply replaces the house lists. Any other code keeps the
                    // earlier lists and shows msg.
                    if (code == 0) {
                        list_house.clear();
                        housees.clear();
                        JSONArray result = jsonObject.getJSONArray("result");
                        int flId;
                        int houseActs;
                        int houseCode;
                        int houseId;
                        String houseName;
                        int houseOrder;
                        int isRental;
                        for (int i = 0; i < result.length(); i++) {
                            flId=result.getJSONObject(i).getInt("flId");
                            houseActs=result.getJSONObject(i).getInt("houseActs");
                            houseCode=result.getJSONObject(i).getInt("houseCode");
                            // houseId is read as an int; Houseepickers later stores it in the long
                            // field pickedHouseId.
                            houseId=result.getJSONObject(i).getInt("houseId");
                            houseName=result.getJSONObject(i).getString("houseName");
                            houseOrder=result.getJSONObject(i).getInt("houseOrder");
                            isRental=result.getJSONObject(i).getInt("isRental");
                            list_house.add(houseName);
                            // Parallel to list_house: index i in both lists refers to the same
                            // house.
                            housees.add(new Housee(flId,houseActs,houseCode,houseId,houseName,houseOrder,isRental));
                        }
                        // An empty unit shows a toast instead of an empty picker, and the house
                        // row keeps its previous text.
                        if (result.length() != 0) {
                            Houseepickers(list_house,housees);
                        } else {
                            TostUtil.showShortXm(BangdingFangwu.this, "没有房屋");
                        }
                    } else {
                        TostUtil.showShortXm(BangdingFangwu.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //绑定房屋
    private void proprietor(Context context, String phone, int relatinoUserHomerType, int status, long houseId) {
        // Sends the bind request. All arguments are passed unchanged to Manager.proprietor, and
        // the callback shows or hides the progress bar like the fetches.
        new Manager().proprietor(context, phone, relatinoUserHomerType, status, houseId, new StringCallback() {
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
                Log.d("绑定房屋", "s" + s);
                DismissProgressbar();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    // Code 0 shows the server message and closes the screen. Any other code shows
                    // the message and keeps every selection, so pressing bind again resends the
                    // same values.
                    if (code == 0) {
                        TostUtil.showShortXm(BangdingFangwu.this, jsonObject.getString("msg"));
                        finish();
                    } else {
                        TostUtil.showShortXm(BangdingFangwu.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A malformed reply is only printed; the progress bar was already dismissed,
                    // and the screen stays open.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The system back key can send the user to the login screen instead of the previous one.
     */
    @Override
    public void onBackPressed() {
        // When the "byu" preference equals "byr", back opens LoginActivity and finishes this
        // screen. Any other stored value, or an unset key, falls through to the default back
        // behaviour.
        if (SharedPrefsStrListUtil.getStringValue(BangdingFangwu.this,
                "byu",
                "").equals("byr")) {
            Intent it = new Intent(BangdingFangwu.this, LoginActivity.class);
            startActivity(it);
            finish();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Shows the community wheel. The picked index selects the BangdingShequ at the same position,
     * so both lists must come from the same parse loop.
     */
    private void pickers(List<String> list_shequ_name, final List<BangdingShequ> list_shequ_sele) {

        final SinglePicker<String> picker = new SinglePicker<>(this, list_shequ_name);
        picker.setCanLoop(true);//不禁止循环滚动
        picker.setLineVisible(true);
        picker.setTextSize(18);
        picker.setSelectedIndex(3);
        picker.setWheelModeEnable(false);
        picker.setItemWidth(720);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setSelectedTextColor(getResources().getColor(R.color.zhuangtail));//选中字体颜色
        picker.setUnSelectedTextColor(getResources().getColor(R.color.text_color_gray));//未选中字体颜色
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                banddingshequ_spi.setText(item);
                // Only xhomeId is stored here; the building, unit and house rows are left as they
                // are.
                xhomeId = list_shequ_sele.get(index).getHomeId();

            }
        });
        picker.show();

    }

    /**
     * The building picker shows the name at index i and stores the buId of items.get(i). The
     * two lists must come from the same loop.
     */
    private void louDongpickers(List<String> names, final List<LouDong> items) {
        // The wheel settings match the other pickers in this screen: looping, divider lines, size
        // 18 text and weighted width.
        final SinglePicker<String> picker_loudong = new SinglePicker<>(this, names);
        picker_loudong.setCanLoop(true);//不禁止循环滚动
        picker_loudong.setLineVisible(true);
        picker_loudong.setTextSize(18);
        picker_loudong.setSelectedIndex(3);
        picker_loudong.setWheelModeEnable(false);
        picker_loudong.setItemWidth(720);
        picker_loudong.setWeightEnable(true);
        picker_loudong.setWeightWidth(1);
        picker_loudong.setSelectedTextColor(getResources().getColor(R.color.zhuangtail));//选中字体颜色
        picker_loudong.setUnSelectedTextColor(getResources().getColor(R.color.text_color_gray));//未选中字体颜色
        picker_loudong.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // The building name goes into banddingshequ_edit, which the unit row click and the
                // bind check test against the placeholder.
                banddingshequ_edit.setText(item);
                xbuId = items.get(index).getBuId();
                // With the unit text back at the placeholder, the house row will not open and the
                // bind click stops at the unit check until a unit of the new building is chosen.
                unit_spi.setText("请选择");
                house_spi.setText("请选择");
                pickedHouseId = 0;
            }
        });
        picker_loudong.show();
    }

    /**
     * Shows the unit wheel. The picked index selects the Unit at the same position, and its unId
     * becomes xUnid for the house fetch.
     */
    private void unitpickers(List<String> names, final List<Unit> items) {

        final SinglePicker<String> picker = new SinglePicker<>(this, names);
        picker.setCanLoop(true);//不禁止循环滚动
        picker.setLineVisible(true);
        picker.setTextSize(18);
        picker.setSelectedIndex(3);
        picker.setWheelModeEnable(false);
        picker.setItemWidth(720);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setSelectedTextColor(getResources().getColor(R.color.zhuangtail));//选中字体颜色
        picker.setUnSelectedTextColor(getResources().getColor(R.color.text_color_gray));//未选中字体颜色
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                unit_spi.setText(item);
                xUnid = items.get(index).getUnId();
                // A unit re-pick clears only the house, since the building is unchanged. The house
                // row then fetches houses for the new xUnid.
                house_spi.setText("请选择");
                pickedHouseId = 0;
            }
        });
        picker.show();

    }

    /**
     * The house picker stores the chosen houseId in pickedHouseId. This is the value the bind
     * request sends.
     */
    private void Houseepickers(List<String> names, final List<Housee> items) {

        final SinglePicker<String> picker = new SinglePicker<>(this, names);
        picker.setCanLoop(true);//不禁止循环滚动
        picker.setLineVisible(true);
        picker.setTextSize(18);
        picker.setSelectedIndex(3);
        picker.setWheelModeEnable(false);
        picker.setItemWidth(720);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setSelectedTextColor(getResources().getColor(R.color.zhuangtail));//选中字体颜色
        picker.setUnSelectedTextColor(getResources().getColor(R.color.text_color_gray));//未选中字体颜色
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
               // Once this text leaves the placeholder, the bind click's house check passes.
               house_spi.setText(item);
               pickedHouseId=items.get(index).getHouseId();
            }
        });
        picker.show();

    }

    /**
     * Shows the eight relation labels. Only the label text is stored; the bind click turns it into
     * relatiType.
     */
    private void yuwogxpickers(List<String> names) {

        final SinglePicker<String> picker = new SinglePicker<>(this, names);
        picker.setCanLoop(true);//不禁止循环滚动
        picker.setLineVisible(true);
        picker.setTextSize(18);
        picker.setSelectedIndex(8);
        picker.setWheelModeEnable(false);
        picker.setItemWidth(720);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setSelectedTextColor(getResources().getColor(R.color.zhuangtail));//选中字体颜色
        picker.setUnSelectedTextColor(getResources().getColor(R.color.text_color_gray));//未选中字体颜色
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
              // The relation text is the only relation state kept between picks, so what the bind
              // click reads is exactly what was picked here.
              relation_sp.setText(item);
            }
        });
        picker.show();

    }


}
