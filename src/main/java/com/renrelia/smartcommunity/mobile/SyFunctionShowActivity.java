/*
 * Shows two expandable lists on one screen, and each list is filled by its own server request when
 * the screen opens. One request uses the current house's customer id. The other uses a host serial
 * number kept in shared preferences under gethoustSn. Each reply's result array becomes the
 * children of a single fixed-title group, and a fresh adapter is attached to the matching list.
 * The two paths share no state: each owns its own group list, child list, adapter and list view,
 * so the replies can arrive in either order. Tapping an already expanded group repeats that list's
 * request.
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrelia.smartcommunity.adapter.SyExpandableAdapter;
import com.renrelia.smartcommunity.adapter.SyExpandableAdapterr;
import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.pojo.SyExchren;
import com.renrelia.smartcommunity.pojo.SyExparent;
import com.renrelia.smartcommunity.utils.MyExpandableListView;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyFunctionShowActivity extends BaseActivity {
    private LinearLayout left_line_back;
    private TextView center_text_bar;
    private MyExpandableListView sygn_expan_list;
    private MyExpandableListView sygn_expan_listt;
    /**
     * Backing data for the first list. On success pare_groups holds the one group built in
     * SyFunctionShow, and that group's children are pare_chrens.
     */
    private ArrayList<SyExparent> pare_groups;
    private ArrayList<SyExchren> pare_chrens;

    /**
     * The same pair for the second list, filled only by findSceneService.
     */
    private ArrayList<SyExparent> pare_groupss;
    private ArrayList<SyExchren> pare_chrenss;
    private SyExpandableAdapter syExpandableAdapter;
    private SyExpandableAdapterr syExpandableAdapterr;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.syfunctionshow);
        initView();
    }

    private void initView() {
        left_line_back = findViewById(R.id.left_line_back);
        center_text_bar = findViewById(R.id.center_text_bar);
        sygn_expan_list = findViewById(R.id.sygn_expan_list);
        sygn_expan_listt = findViewById(R.id.sygn_expan_listt);


        pare_groups = new ArrayList<>();
        pare_chrens = new ArrayList<>();

        pare_groupss = new ArrayList<>();
        pare_chrenss = new ArrayList<>();

        // Both requests start here without waiting on each other, so the title and back button
        // below are set up while the replies are still pending.
        SyFunctionShow(this, "" + LoginActivity.getCurrentHouseBean().getCuId());
        findSceneService(this, SharedPrefsStrListUtil.getStringValue(this, "gethoustSn", ""));
        center_text_bar.setText("首页功能展示");

        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * Fetches the entries for the first list and builds a new adapter from scratch on every
     * successful reply. A code of 0 means success; any other code shows the reply's msg as a
     * toast.
     */
    private void SyFunctionShow(Context context, String cuId) {
        new Manager().SyFunctionShow(context, cuId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("获取物业服务接口", "s" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    // result is read before code is checked, so a reply without result throws into
                    // the catch and no msg toast is shown.
                    JSONArray result = jsonObject.getJSONArray("result");

                    // The lists are emptied before the code check, so a repeated request never
                    // appends to old entries; for example, three entries fetched twice still give
                    // three children, not six.
                    pare_groups.clear();
                    pare_chrens.clear();
                    if (code == 0) {
                        for (int i = 0; i < result.length(); i++) {
                            String plaateType = result.getJSONObject(i).getString("plaateType");
                            String plateAdd = result.getJSONObject(i).getString("plateAdd");
                            String plateId = result.getJSONObject(i).getString("plateId");
                            String plateLogo = result.getJSONObject(i).getString("plateLogo");
                            String plateName = result.getJSONObject(i).getString("plateName");

                            pare_chrens.add(new SyExchren(plaateType, plateAdd, plateId, plateLogo, plateName));
                        }
                        // All entries go under one group, so after a successful reply the list has
                        // exactly one group, at position 0.
                        pare_groups.add(new SyExparent("物业服务", pare_chrens));
                        syExpandableAdapter = new SyExpandableAdapter(SyFunctionShowActivity.this, pare_groups);
                        sygn_expan_list.setAdapter(syExpandableAdapter);
                        sygn_expan_list.setGroupIndicator(null);
                        sygn_expan_list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                            @Override
                            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                                // The listener runs before the list's own expand or collapse
                                // handling, so true here means this tap is collapsing the group,
                                // and the data is fetched again. Returning false lets the list
                                // still perform its default collapse or expand.
                                if (sygn_expan_list.isGroupExpanded(i)) {
                                    SyFunctionShow(SyFunctionShowActivity.this, "" + LoginActivity.getCurrentHouseBean().getCuId());
                                }
                                return false;
                            }
                        });
                    } else {
                        TostUtil.showShortXm(SyFunctionShowActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Mirrors SyFunctionShow for the second list, keyed by the stored host serial number instead
     * of the customer id and using the second group title. It uses only the doubled-s fields, so
     * it never touches the first list's data.
     */
    private void findSceneService(Context context, String hostSn) {
        new Manager().findSceneService(context, hostSn, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("获取场景服务", "s" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    JSONArray resultt = jsonObject.getJSONArray("result");

                    pare_groupss.clear();
                    pare_chrenss.clear();
                    if (code == 0) {
                        for (int i = 0; i < resultt.length(); i++) {
                            String plaateType = resultt.getJSONObject(i).getString("plaateType");
                            String plateAdd = resultt.getJSONObject(i).getString("plateAdd");
                            String plateId = resultt.getJSONObject(i).getString("plateId");
                            String plateLogo = resultt.getJSONObject(i).getString("plateLogo");
                            String plateName = resultt.getJSONObject(i).getString("plateName");

                            pare_chrenss.add(new SyExchren(plaateType, plateAdd, plateId, plateLogo, plateName));
                        }
                        pare_groupss.add(new SyExparent("场景服务", pare_chrenss));
                        syExpandableAdapterr = new SyExpandableAdapterr(SyFunctionShowActivity.this, pare_groupss);
                        sygn_expan_listt.setAdapter(syExpandableAdapterr);
                        sygn_expan_listt.setGroupIndicator(null);
                        sygn_expan_listt.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                            @Override
                            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                                if (sygn_expan_listt.isGroupExpanded(i)) {
                                    // The serial is read from preferences again on each refresh,
                                    // so a value changed since the screen opened is picked up.
                                    findSceneService(SyFunctionShowActivity.this, SharedPrefsStrListUtil.getStringValue(SyFunctionShowActivity.this, "gethoustSn", ""));
                                }
                                return false;
                            }
                        });
                    } else {
                        TostUtil.showShortXm(SyFunctionShowActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
