/*
 * Lets the user bind themselves to a house by picking it through four chained spinners (community,
 * building, unit and house) and then choosing their relation to it. Each level is filled from a
 * network call through Manager, and selecting an item at one level starts the call that fills the
 * next, so control flows from gethome to getbuid, getunit and gethousenumber, each started by the
 * previous spinner's selection listener. Every level keeps a list of display names and a parallel
 * list of parsed objects at the same indexes. The house level records the chosen house id in
 * pickedHouseId, and the submit button sends that id with the relation code through proprietor,
 * closing the screen on success.
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.pojo.BangdingShequ;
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

public class SelectShequActivity extends BaseActivity {

    /**
     * The first four spinners form the chain from community down to house; the fifth holds the
     * fixed relation labels.
     */
    private Spinner addfj_shequ_spi, addfj_loudong_spi, addfj_unit_spi, addfj_house_spi, addfw_relation_sp;
    private TextView addFangwu_sure_tv;
    private LinearLayout left_line_back;
    private TextView center_text_bar;
    private RelativeLayout right_bar_rela;
    /**
     * The houseId of the house picked in the house spinner. It is sent as the house id on submit,
     * and it is 0 until a house item has been selected.
     */
    private long pickedHouseId;
    /**
     * Parsed communities from gethome. Index i matches index i of myshequ_list, the list shown in
     * the community spinner, so the selected position can be used to look up the homeId.
     */
    private List<BangdingShequ> shequList = new ArrayList<>();
    /**
     * Display names for the building spinner, kept in step with louDongs by index; the same
     * pairing holds for list_units with units and list_house with housees.
     */
    private List<String> list_loudong = new ArrayList<>();
    private List<LouDong> louDongs = new ArrayList<>();
    private List<String> list_units = new ArrayList<>();
    private List<Unit> units = new ArrayList<>();
    private List<String> list_house = new ArrayList<>();
    private List<Housee> housees = new ArrayList<>();
    /**
     * Community names shown in the community spinner, created in initView before gethome runs so
     * the callback can clear and refill it.
     */
    private ArrayList<String> myshequ_list;
    /**
     * Relation labels in a fixed order; the click handler turns the label at position n, counting
     * from 1, into relation code n.
     */
    private List<String> addfqRelation_sp_list;
    /**
     * Relation code sent on submit, from 1 to 8. It is 0 until the first click and keeps its last
     * value if no label matches.
     */
    private int addfwrelatiType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectshequ);
        initView();
    }

    private void initView() {
        left_line_back = (LinearLayout) findViewById(R.id.left_line_back);
        center_text_bar = (TextView) findViewById(R.id.center_text_bar);
        right_bar_rela = (RelativeLayout) findViewById(R.id.right_bar_rela);
        addfj_shequ_spi = (Spinner) findViewById(R.id.addfj_shequ_spi);
        addfj_loudong_spi = (Spinner) findViewById(R.id.addfj_loudong_spi);
        addfj_unit_spi = (Spinner) findViewById(R.id.addfj_unit_spi);
        addfj_house_spi = (Spinner) findViewById(R.id.addfj_house_spi);
        addFangwu_sure_tv = (TextView) findViewById(R.id.addFangwu_sure_tv);
        addfw_relation_sp = (Spinner) findViewById(R.id.addfw_relation_sp);
        myshequ_list = new ArrayList<>();
        // Starts the community request right away; the rest of the view setup below runs while it
        // is in flight, since the result arrives later in a callback.
        gethome(SelectShequActivity.this);
        center_text_bar.setText("添加房屋");

        addfqRelation_sp_list = new ArrayList<>();
        addfqRelation_sp_list.add("户主");
        addfqRelation_sp_list.add("配偶");
        addfqRelation_sp_list.add("子女");
        addfqRelation_sp_list.add("父母");
        addfqRelation_sp_list.add("亲戚");
        addfqRelation_sp_list.add("租赁");
        addfqRelation_sp_list.add("雇佣");
        addfqRelation_sp_list.add("其他");

        // The relation spinner is filled locally and needs no request, so it has a selected item
        // as soon as this adapter is set.
        ArrayAdapter<String> ayapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, addfqRelation_sp_list);
        ayapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        addfw_relation_sp.setAdapter(ayapter);

        addFangwu_sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Matches the selected label against the eight labels in list order, so for
                // example the third label yields 3 and the eighth yields 8.
                if (addfw_relation_sp.getSelectedItem().toString().equals("户主")) {
                    addfwrelatiType = 1;
                } else if (addfw_relation_sp.getSelectedItem().toString().equals("配偶")) {
                    addfwrelatiType = 2;
                } else if (addfw_relation_sp.getSelectedItem().toString().equals("子女")) {
                    addfwrelatiType = 3;
                } else if (addfw_relation_sp.getSelectedItem().toString().equals("父母")) {
                    addfwrelatiType = 4;
                } else if (addfw_relation_sp.getSelectedItem().toString().equals("亲戚")) {
                    addfwrelatiType = 5;
                } else if (addfw_relation_sp.getSelectedItem().toString().equals("租赁")) {
                    addfwrelatiType = 6;
                } else if (addfw_relation_sp.getSelectedItem().toString().equals("雇佣")) {
                    addfwrelatiType = 7;
                } else if (addfw_relation_sp.getSelectedItem().toString().equals("其他")) {
                    addfwrelatiType = 8;
                }
                // The house spinner has no selected item while its adapter is empty, either
                // because no house list has arrived yet or because clearBelowShequ reset it.
                // Submitting is therefore blocked until at least one house is listed.
                if (addfj_house_spi.getSelectedItem() != null) {
                    // Passes the string stored under the key yhmx as the phone, approve status 0,
                    // and the id recorded by the house selection listener rather than reading the
                    // spinner again.
                    proprietor(SelectShequActivity.this,
                            SharedPrefsStrListUtil.getStringValue(SelectShequActivity.this, "yhmx", ""),
                            addfwrelatiType, 0,
                            pickedHouseId);
                } else {
                    TostUtil.showShortXm(SelectShequActivity.this, "请获取房屋信息，再绑定房屋");
                }
            }
        });
        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Fetches the community list. On code 0 it rebuilds both community lists and sets a new
     * adapter and selection listener. A non-zero code shows the server message, and a JSON error
     * only prints a stack trace, leaving the spinner as it was.
     */
    private void gethome(final Context context) {
        new Manager().getHome(context, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                // CreatProgressbar and DismissProgressbar come from BaseActivity. Every request
                // here shows the bar in onBefore and hides it in both onError and onSuccess.
                CreatProgressbar();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
                TostUtil.showShortXm(SelectShequActivity.this, "网络异常");
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("获取小区列表", "s" + s);
                // The bar is hidden before parsing so a JSONException thrown below cannot leave it
                // on screen.
                DismissProgressbar();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        // Both lists are cleared together so their indexes stay aligned when
                        // refilled.
                        myshequ_list.clear();
                        shequList.clear();
                        JSONArray array = jsonObject.getJSONArray("result");
                        for (int i = 0; i < array.length(); i++) {
                            // Each getString or getInt throws JSONException if the field is
                            // missing or not convertible, which ends the loop at that entry and
                            // skips setting the adapter.
                            String communityCode = array.getJSONObject(i).getString("communityCode");
                            int cuId = array.getJSONObject(i).getInt("cuId");
                            int doorControlType = array.getJSONObject(i).getInt("doorControlType");
                            String homeAddress = array.getJSONObject(i).getString("homeAddress");
                            String homeBrief = array.getJSONObject(i).getString("homeBrief");
                            int homeId = array.getJSONObject(i).getInt("homeId");
                            String homeName = array.getJSONObject(i).getString("homeName");
                            String homePhone = array.getJSONObject(i).getString("homePhone");
                            int homeType = array.getJSONObject(i).getInt("homeType");
                            myshequ_list.add(homeName);
                            shequList.add(new BangdingShequ(communityCode, cuId, doorControlType, homeAddress, homeBrief, homeId, homeName, homePhone, homeType));
                        }
                        ArrayAdapter<String> ayapter = new ArrayAdapter<String>(SelectShequActivity.this, android.R.layout.simple_spinner_item, myshequ_list);
                        ayapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // Setting a non-empty adapter makes the spinner select position 0, which
                        // fires onItemSelected below, so the building list for the first community
                        // is requested without any user action.
                        addfj_shequ_spi.setAdapter(ayapter);
                        addfj_shequ_spi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                Log.d("楼栋id", shequList.get(i).getHomeId() + "");
                                // Clearing first means the building, unit and house spinners do
                                // not keep entries from the previous community while the new
                                // building list loads, and pickedHouseId drops back to 0.
                                clearBelowShequ();
                                getbuid(SelectShequActivity.this, shequList.get(i).getHomeId());
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    } else {
                        TostUtil.showShortXm(SelectShequActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Empties every level below the community and gives each of those spinners a new adapter over
     * its now empty list. Their getSelectedItem then returns null, so the submit handler shows the
     * prompt instead of sending an old house id.
     */
    private void clearBelowShequ() {
        list_loudong.clear();
        louDongs.clear();
        list_units.clear();
        units.clear();
        list_house.clear();
        housees.clear();
        addfj_loudong_spi.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_loudong));
        addfj_unit_spi.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_units));
        addfj_house_spi.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_house));
        // Reset here because the house listener, the only other place that writes this field, does
        // not fire while the house list is empty.
        pickedHouseId = 0;
    }

    /**
     * Fetches the buildings of the community whose homeId is given, following the same pattern as
     * gethome. On code 0 it clears both building lists, refills them in one loop, sets the adapter
     * and attaches a listener that requests the units of the selected building.
     */
    private void getbuid(final Context context, long id) {
        new Manager().getbuild(context, id, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
                TostUtil.showShortXm(SelectShequActivity.this, "网络异常");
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
                        JSONArray array = jsonObject.getJSONArray("result");
                        for (int i = 0; i < array.length(); i++) {
                            int buId = array.getJSONObject(i).getInt("buId");
                            String buName = array.getJSONObject(i).getString("buName");
                            int buildingCode = array.getJSONObject(i).getInt("buildingCode");
                            list_loudong.add(buName);
                            louDongs.add(new LouDong(buId, buName, buildingCode));
                        }
                        ArrayAdapter<String> ayapter = new ArrayAdapter<String>(SelectShequActivity.this, android.R.layout.simple_spinner_item, list_loudong);
                        ayapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        addfj_loudong_spi.setAdapter(ayapter);
                        addfj_loudong_spi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                Log.d("单元id", louDongs.get(i).getBuId() + "");
                                // Only the unit request is started here; the unit and house
                                // spinners keep their current content until the unit and house
                                // responses replace them.
                                getunit(SelectShequActivity.this, louDongs.get(i).getBuId());
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    } else {
                        TostUtil.showShortXm(SelectShequActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the units of the building with the given buId, refilling list_units and units on
     * code 0. It then wires the unit spinner to request the houses of the selected unit by unId.
     */
    private void getunit(final Context context, long bid) {
        new Manager().getunit(context, bid, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
                TostUtil.showShortXm(SelectShequActivity.this, "网络异常");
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
                        units.clear();
                        JSONArray array = jsonObject.getJSONArray("result");
                        for (int i = 0; i < array.length(); i++) {
                            int buId = array.getJSONObject(i).getInt("buId");
                            int unId = array.getJSONObject(i).getInt("unId");
                            String unName = array.getJSONObject(i).getString("unName");
                            int unOrder = array.getJSONObject(i).getInt("unOrder");
                            int unitCode = array.getJSONObject(i).getInt("unitCode");
                            list_units.add(unName);
                            units.add(new Unit(buId, unId, unName, unOrder, unitCode));
                        }
                        ArrayAdapter<String> ayapter = new ArrayAdapter<String>(SelectShequActivity.this, android.R.layout.simple_spinner_item, list_units);
                        ayapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        addfj_unit_spi.setAdapter(ayapter);
                        // As with the other levels, setting the adapter selects position 0, so the
                        // houses of the first unit are requested as soon as the unit list arrives.
                        addfj_unit_spi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                Log.d("单元id", units.get(i).getUnId() + "");
                                gethousenumber(SelectShequActivity.this, units.get(i).getUnId());
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    } else {
                        // This level reports a non-zero code with a long toast from the library's
                        // ToastUtil, where the other levels use TostUtil.showShortXm.
                        ToastUtil.showLongToast(SelectShequActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the houses of one unit and is the last level of the chain; its selection listener
     * only stores the house id and starts no further request.
     */
    private void gethousenumber(final Context context, long unitdid) {
        new Manager().housenumber(context, unitdid, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
                TostUtil.showShortXm(SelectShequActivity.this, "网络异常");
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
                        JSONArray array = jsonObject.getJSONArray("result");
                        for (int i = 0; i < array.length(); i++) {
                            int flId = array.getJSONObject(i).getInt("flId");
                            int houseActs = array.getJSONObject(i).getInt("houseActs");
                            int houseCode = array.getJSONObject(i).getInt("houseCode");
                            int houseId = array.getJSONObject(i).getInt("houseId");
                            String houseName = array.getJSONObject(i).getString("houseName");
                            int houseOrder = array.getJSONObject(i).getInt("houseOrder");
                            int isRental = array.getJSONObject(i).getInt("isRental");
                            // The house name goes to the spinner and the full Housee to housees at
                            // the same index, which the selection listener uses to find the
                            // houseId.
                            list_house.add(houseName);
                            housees.add(new Housee(flId, houseActs, houseCode, houseId, houseName, houseOrder, isRental));
                        }
                        ArrayAdapter<String> ayapter = new ArrayAdapter<String>(SelectShequActivity.this, android.R.layout.simple_spinner_item, list_house);
                        ayapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        addfj_house_spi.setAdapter(ayapter);
                        // Because a non-empty adapter selects position 0, pickedHouseId is set to
                        // the first house's id as soon as the list arrives. For example, houses
                        // with ids 12 and 15 give 12 until the user picks the second one.
                        addfj_house_spi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                // This is the only place pickedHouseId is assigned. Whenever a new
                                // house adapter is set, this fires again for position 0.
                                pickedHouseId = housees.get(i).getHouseId();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    } else {
                        TostUtil.showShortXm(SelectShequActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Submits the binding request with the given phone, relation code, approve status and house
     * id. On code 0 it shows the success message and closes the activity; otherwise it shows the
     * server message and stays open so the user can try again.
     */
    private void proprietor(Context context, String phone, int relationType, int approveStatus, long houseId) {
        new Manager().proprietor(context, phone, relationType, approveStatus, houseId, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
                TostUtil.showShortXm(SelectShequActivity.this, "网络异常");
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("添加房屋", "s" + s);
                DismissProgressbar();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        TostUtil.showShortXm(SelectShequActivity.this, "添加成功,请联系户主审核");
                        // Finishing only after a code 0 reply keeps the screen and its selections
                        // in place when the server refuses or the network fails.
                        finish();
                    } else {
                        TostUtil.showShortXm(SelectShequActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
