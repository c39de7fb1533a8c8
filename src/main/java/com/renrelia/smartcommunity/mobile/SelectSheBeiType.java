/*
 * Shows a device-type picker: it requests device data through Manager, groups the devices under
 * each key of the response's data object, and builds one ShebeiLeiXingFragment per key in a
 * ViewPager tied to a TabLayout. onCreate calls initView, which binds the views and starts the
 * request. The callback's onBefore shows a progress bar, and onSuccess or onError dismisses it.
 * The type names in shebeigty and the pages in fragmentData are filled in the same order and
 * passed together to the adapter, so index i of one matches index i of the other.
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrelia.smartcommunity.adapter.VisitorAdapter;
import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.fragment.ShebeiLeiXingFragment;
import com.renrelia.smartcommunity.pojo.RoomDevice;
import com.renrelia.smartcommunity.utils.TostUtil;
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

public class SelectSheBeiType extends BaseActivity {
    private LinearLayout left_line_back;
    private TextView center_text_bar;
    private TabLayout shebeitype_tas;
    private ViewPager shebeitype_vp;
    private VisitorAdapter visitorAdapter;
    private List<Fragment> fragmentData;
    /**
     * Type names in response key order; these become the tab titles matching fragmentData by
     * index.
     */
    private List<String> shebeigty;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectshebeitype);
        initView();
    }

    private void initView() {
        left_line_back = (LinearLayout) findViewById(R.id.left_line_back);
        center_text_bar = (TextView) findViewById(R.id.center_text_bar);
        shebeitype_tas = (TabLayout) findViewById(R.id.shebeitype_tas);
        shebeitype_vp = (ViewPager) findViewById(R.id.shebeitype_vp);
        // The request is asynchronous, so the tabs stay empty until onSuccess builds the adapter;
        // the title and back button are set up without waiting.
        getshebeigllist(this);
        center_text_bar.setText("选择设备类型");
        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void getshebeigllist(Context context) {
        // Both lists are replaced on each call, so repeated calls never append to an earlier
        // result.
        shebeigty = new ArrayList<>();
        fragmentData = new ArrayList<>();
        new Manager().getshebeigllist(context, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("选择设备类型", "s" + s);
                DismissProgressbar();

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Only a code of 10000 builds the pages; any other code shows the response's
                    // message field instead.
                    if (jsonObject.getInt("code") == 10000) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        Iterator<String> keys = data.keys();
                        Map<String, List<RoomDevice>> stringListMap = new HashMap<>();
                        // Each key of data is one device type whose value must be an array of
                        // device objects; JSONObject keys are unique, so no type is added twice.
                        while (keys.hasNext()) {
                            String typeName = keys.next();
                            List<RoomDevice> roomDevices = new ArrayList<>();
                            JSONArray jsonArray = data.getJSONArray(typeName);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Every field is read with a strict getter, so one device missing
                                // any field throws JSONException and skips the rest, leaving no
                                // adapter set.
                                int deviceId = jsonArray.getJSONObject(i).getInt("deviceId");
                                String model = jsonArray.getJSONObject(i).getString("model");
                                String category = jsonArray.getJSONObject(i).getString("category");
                                String photoUrl = jsonArray.getJSONObject(i).getString("photoUrl");
                                String deviceName = jsonArray.getJSONObject(i).getString("deviceName");
                                String sceneSupported = jsonArray.getJSONObject(i).getString("sceneSupported");
                                roomDevices.add(new RoomDevice(deviceId, model, category, photoUrl, deviceName, sceneSupported));
                            }
                            // The order comes from shebeigty, not the HashMap, whose iteration
                            // order is unspecified; the map is only used for lookup by name.
                            shebeigty.add(typeName);
                            stringListMap.put(typeName, roomDevices);
                        }
                        for (int i = 0; i < shebeigty.size(); i++) {
                            ShebeiLeiXingFragment fragment = new ShebeiLeiXingFragment();
                            Bundle bundle = new Bundle();
                            // Each fragment gets its type's device list under the key
                            // shebeileixings.
                            bundle.putParcelableArrayList("shebeileixings", (ArrayList<? extends Parcelable>) stringListMap.get(shebeigty.get(i)));
                            fragment.setArguments(bundle);
                            fragmentData.add(fragment);
                        }
                        visitorAdapter = new VisitorAdapter(getSupportFragmentManager(), fragmentData, shebeigty);
                        shebeitype_vp.setAdapter(visitorAdapter);
                        shebeitype_vp.setCurrentItem(0);
                        // Keeping as many offscreen pages as there are types means no page
                        // fragment is destroyed while swiping.
                        shebeitype_vp.setOffscreenPageLimit(fragmentData.size());
                        // Must follow setAdapter so the tabs are created from the adapter's pages.
                        shebeitype_tas.setupWithViewPager(shebeitype_vp);
                        // The TabLayout's first child is the strip holding the tab views, so the
                        // dividers appear between tabs rather than at the edges.
                        LinearLayout linearLayout = (LinearLayout) shebeitype_tas.getChildAt(0);
                        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                        linearLayout.setDividerDrawable(ContextCompat.getDrawable(SelectSheBeiType.this, R.mipmap.tabfengexian));
                        linearLayout.setDividerPadding(30);

                    } else {
                        TostUtil.showShortXm(SelectSheBeiType.this, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On a network or HTTP failure the bar is dismissed but no message is shown and
                // the pager stays empty.
                DismissProgressbar();
            }
        });

    }
}
