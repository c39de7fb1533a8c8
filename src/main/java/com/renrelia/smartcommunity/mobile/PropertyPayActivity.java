/*
 * Loads the current household's pending property fees, groups them by fee name into an expandable
 * list and hands the checked items to the payment screen. initView wires the back and pay buttons
 * and starts the query. The success callback builds two parallel lists, one parent row per fee
 * name and one child list per parent, then installs the adapter. The adapter's checked-change
 * listener is the only code that replaces orderChildrenList and sets peiceAll, and the pay button
 * reads both, so it refuses to go on until at least one item is checked.
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrelia.smartcommunity.adapter.properPayExpadbaseAdapter;
import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.pojo.OrderChildren;
import com.renrelia.smartcommunity.pojo.OrderParent;
import com.renrelia.smartcommunity.utils.MyExpandableListView;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Property fees: the pending months of the current household grouped by fee name. The checked
 * months and their total (2 decimals) go to OrderZhifuActivity as "orderChildrenList" / "peiceAll".
 */
public class PropertyPayActivity extends BaseActivity {
    private LinearLayout left_line_back;
    private TextView center_text_bar;
    private MyExpandableListView propay_expan_list;
    private TextView propay_total_tv;
    private TextView propay_jiaofei_but;
    /**
     * Parent rows in first-seen order of objname; entry i describes the group whose children sit
     * at index i of childMapList_list, so the two lists must always be appended together.
     */
    private List<Map<String, Object>> parentMapList = new ArrayList<>();
    /**
     * Children per group, each child a one-entry map holding an OrderChildren under "childName".
     */
    private List<List<Map<String, Object>>> childMapList_list = new ArrayList<>();
    /**
     * Checked items as last reported by the adapter; it starts empty, which keeps the pay button
     * from opening the order screen.
     */
    private ArrayList<OrderChildren> orderChildrenList = new ArrayList<>();
    /**
     * Set in the same callback that replaces orderChildrenList, so it is non-null whenever that
     * list is non-empty.
     */
    private String peiceAll;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.propertypay);
        initView();
    }

    private void initView() {
        left_line_back = findViewById(R.id.left_line_back);
        center_text_bar = findViewById(R.id.center_text_bar);
        propay_expan_list = findViewById(R.id.propay_expan_list);
        propay_total_tv = findViewById(R.id.propay_total_tv);
        propay_jiaofei_but = findViewById(R.id.propay_jiaofei_but);
        center_text_bar.setText("物业缴费");
        // Removes the built-in expand arrow from each group row.
        propay_expan_list.setGroupIndicator(null);
        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        propay_jiaofei_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty selection stops here with a toast; otherwise the checked items and
                // their total travel to the order screen as extras.
                if (orderChildrenList.isEmpty()) {
                    TostUtil.showShortXm(PropertyPayActivity.this, "请选择缴费项目");
                } else {
                    Intent it = new Intent(PropertyPayActivity.this, OrderZhifuActivity.class);
                    it.putExtra("orderChildrenList", orderChildrenList);
                    it.putExtra("peiceAll", peiceAll);
                    startActivity(it);
                }
            }
        });
        // The query needs the selected house's id; the list stays empty until the response
        // arrives.
        queryOwnPendingPayment(this, LoginActivity.getCurrentHouseBean().getPrId());
    }

    //待缴费用
    private void queryOwnPendingPayment(Context context, int prId) {
        new Manager().queryOwnPendingPayment(context, prId, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                DismissProgressbar();
                Log.d("查询待缴费用", "s" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A non-zero code shows the server's message and leaves the list without an
                    // adapter.
                    if (jsonObject.getInt("code") != 0) {
                        TostUtil.showShortXm(PropertyPayActivity.this, jsonObject.getString("msg"));
                        return;
                    }
                    JSONArray result = jsonObject.getJSONArray("result");
                    // LinkedHashMap keeps fee names in the order they first appear: records A, B,
                    // A yield group A with two children, then group B with one.
                    Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject o = result.getJSONObject(i);
                        if (!groups.containsKey(o.getString("objname"))) {
                            groups.put(o.getString("objname"), new ArrayList<Map<String, Object>>());
                        }
                        Map<String, Object> child = new HashMap<>();
                        // Every item starts unchecked.
                        child.put("childName", new OrderChildren(o.getInt("curmonth"), o.getDouble("baseprice"), o.getString("startime"), o.getString("endtime"),
                                o.getInt("curyear"), o.getString("idchild"), o.getString("objcode"), o.getInt("paymonth"), o.getInt("payyear"), false));
                        groups.get(o.getString("objname")).add(child);
                    }
                    for (Map.Entry<String, List<Map<String, Object>>> group : groups.entrySet()) {
                        // Group totals are summed as doubles, then rounded half-up to 2 places, so
                        // 0.1 + 0.2 (0.30000000000000004) becomes 0.3.
                        double price = 0;
                        for (Map<String, Object> child : group.getValue()) {
                            price += ((OrderChildren) child.get("childName")).getPrice_chilren();
                        }
                        Map<String, Object> parent = new HashMap<>();
                        parent.put("parentName", new OrderParent(group.getKey(), BigDecimal.valueOf(price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(), false));
                        parentMapList.add(parent);
                        // Appended in the same step as its parent so the indices of the two lists
                        // stay aligned.
                        childMapList_list.add(group.getValue());
                    }
                    properPayExpadbaseAdapter adapter = new properPayExpadbaseAdapter(PropertyPayActivity.this, parentMapList, childMapList_list);
                    adapter.setOnGoodsCheckedChangeListener(new properPayExpadbaseAdapter.OnGoodsCheckedChangeListener() {
                        @Override
                        public void onGoodsCheckedChange(double totalPrice, List<OrderChildren> childrenList) {
                            // Takes a copy, so the activity's list is a separate object from the
                            // one the listener receives.
                            orderChildrenList = new ArrayList<>(childrenList);
                            // BigDecimal.valueOf starts from the double's shortest decimal string,
                            // so a total of 12.345 rounds half-up to "12.35".
                            peiceAll = BigDecimal.valueOf(totalPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                            propay_total_tv.setText("合计：￥" + peiceAll);
                        }
                    });
                    propay_expan_list.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
                // A network failure only shows a toast; the list stays empty and the request is
                // not retried.
                TostUtil.showShortXm(PropertyPayActivity.this, "网络请求失败");
            }
        });
    }
}
