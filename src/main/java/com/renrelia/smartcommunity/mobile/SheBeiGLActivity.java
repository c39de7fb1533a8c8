/*
 * Shows the devices of one host, grouped into tabs. initView reads the host serial from the
 * "gethoustSn" preference and calls hostsnshebeifenzu. On success, each key of the response's
 * "data" object becomes a group name, and its array becomes a list of RoomDevice. The method then
 * builds one ShebeiGLfragment per group, with that list under "shebeigls", and hands the fragments
 * and names to a VisitorAdapter on the ViewPager linked to the TabLayout. The right bar icon opens
 * SelectSheBeiType.
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrelia.smartcommunity.adapter.VisitorAdapter;
import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.fragment.ShebeiGLfragment;
import com.renrelia.smartcommunity.pojo.RoomDevice;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备管理
 */

public class SheBeiGLActivity extends BaseActivity{
	private RelativeLayout right_bar_rela;
	private LinearLayout left_line_back;
	private ImageView right_img_bar;
	private TextView center_text_bar;
	private VisitorAdapter visitorAdapter;
	private TabLayout tas;
	private ViewPager vp;
	/**
	 * Parallel to shebeigls: fragment i shows the devices of group name i.
	 */
	private List<Fragment> fragmentData;
	private List<String> shebeigls;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shebeigl);
		initView();
	}

	private void initView() {
		left_line_back = (LinearLayout) findViewById(R.id.left_line_back);
		center_text_bar = (TextView) findViewById(R.id.center_text_bar);
		right_bar_rela = (RelativeLayout) findViewById(R.id.right_bar_rela);
		right_img_bar = (ImageView) findViewById(R.id.right_img_bar);
		tas = (TabLayout) findViewById(R.id.shebeigl_tas);
		vp = (ViewPager) findViewById(R.id.shebeigl_vp);
		// The request is sent while the views are still being set up; tabs appear only once its
		// response is parsed.
		hostsnshebeifenzu(SheBeiGLActivity.this, SharedPrefsStrListUtil.getStringValue(SheBeiGLActivity.this,"gethoustSn",""));
		right_img_bar.setVisibility(View.VISIBLE);
		right_bar_rela.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it=new Intent(SheBeiGLActivity.this,SelectSheBeiType.class);
				startActivity(it);
			}
		});
		center_text_bar.setText("设备管理");
		left_line_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * 查询同一台主机下的设备列表(设备分组显示)
	 * @param ctx
	 * @param hoeSn
	 */
	private void hostsnshebeifenzu(Context ctx, String hoeSn) {
		// Both lists are rebuilt on each call, so the indexes of names and fragments start
		// together at 0.
		shebeigls = new ArrayList<>();
		fragmentData = new ArrayList<>();
		new Manager().hostsnshebeifenzu(ctx, hoeSn, new StringCallback() {
			@Override
			public void onBefore(BaseRequest request) {
				super.onBefore(request);
				CreatProgressbar();
			}

			@Override
			public void onError(Call call, Response response, Exception e) {
				super.onError(call, response, e);
				// On a network error only the progress dialog is dismissed; the pager is left
				// without an adapter and no tabs appear.
				DismissProgressbar();
			}

			@Override
			public void onSuccess(String s, Call call, Response response) {
				Log.d("查询同一台主机下的设备列表(设备分组显示)", "s" + s);
				DismissProgressbar();
				try {
					JSONObject jsonObject = new JSONObject(s);
					int code = jsonObject.getInt("code");
					// This endpoint signals success with 10000 and puts its error text under
					// "message", unlike the "code"/"msg" pair used elsewhere.
					if (code == 10000) {
						JSONObject data = jsonObject.getJSONObject("data");
						Iterator<String> keys = data.keys();
						// Lookup from group name to devices; tab order comes from shebeigls, which
						// follows the key iteration order of "data", not from this map.
						HashMap<String,List<RoomDevice>> stringListHashMap=new HashMap<>();

						// each key of "data" is one device group and becomes one tab
						while (keys.hasNext()){
							String groupName = keys.next();
							List<RoomDevice> roomDeviceList=new ArrayList<>();
							JSONArray jsonArray = data.getJSONArray(groupName);
							// Every device object must carry all the keys read here; a missing one
							// throws and abandons the whole response, so no tabs are built.
							for (int i=0;i<jsonArray.length();i++){
								String areaDevId = jsonArray.getJSONObject(i).getString("areaDevId");
								jsonArray.getJSONObject(i).getString("areaId");
								String category = jsonArray.getJSONObject(i).getString("category");
								String channel = jsonArray.getJSONObject(i).getString("channel");
								String controlType = jsonArray.getJSONObject(i).getString("controlType");
								String devName = jsonArray.getJSONObject(i).getString("devName");
								int deviceId = jsonArray.getJSONObject(i).getInt("deviceId");
								String devicePicture = jsonArray.getJSONObject(i).getString("devicePicture");
								String hostSn = jsonArray.getJSONObject(i).getString("hostSn");
								String linkstate = jsonArray.getJSONObject(i).getString("linkState");
								String model = jsonArray.getJSONObject(i).getString("model");
								String uuid = jsonArray.getJSONObject(i).getString("uuid");
								String val = jsonArray.getJSONObject(i).getString("val");
								roomDeviceList.add(new RoomDevice(areaDevId,category,channel,controlType,deviceId,
										devicePicture,devName,hostSn,linkstate,model,uuid,val));
							}
							// The name is added to the list and the map in the same step, which
							// keeps shebeigls.get(i) a valid key for the map below.
							shebeigls.add(groupName);
							stringListHashMap.put(groupName,roomDeviceList);
						}
						// The map and shebeigls have the same size because JSON object keys are
						// unique; for example, data {"A":[..],"B":[..]} gives fragment 0 A's
						// devices and fragment 1 B's devices.
						for (int i=0;i<stringListHashMap.size();i++){
							ShebeiGLfragment shebeiGLfragment=new ShebeiGLfragment();
							Bundle bundle=new Bundle();
							// The raw cast passes the compile-time Parcelable bound, so the
							// RoomDevice elements must themselves be Parcelable when the Bundle is
							// written.
							bundle.putParcelableArrayList("shebeigls", (ArrayList) stringListHashMap.get(shebeigls.get(i)));
							shebeiGLfragment.setArguments(bundle);
							fragmentData.add(shebeiGLfragment);
						}
						visitorAdapter = new VisitorAdapter(getSupportFragmentManager(),fragmentData,shebeigls);
						vp.setAdapter(visitorAdapter);
						vp.setCurrentItem(0);
						// With the limit set to the group count, every tab fragment stays alive;
						// with 3 groups, switching among the 3 tabs never recreates one.
						vp.setOffscreenPageLimit(fragmentData.size());
						// The tabs are created from the pager's adapter, which was given the group
						// names.
						tas.setupWithViewPager(vp);

					} else {
						TostUtil.showShortXm(SheBeiGLActivity.this,jsonObject.getString("message"));
					}

				} catch (JSONException e) {
					// A parse error leaves the screen without tabs and shows no message.
					e.printStackTrace();
				}
			}
		});
	}
}
