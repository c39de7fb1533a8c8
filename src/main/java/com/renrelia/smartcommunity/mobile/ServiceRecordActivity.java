/*
 * Lists the service records for the current house and user mobile, 10 per page, with
 * pull-to-refresh and load-more. initView wires the views, the adapter and the listeners, then
 * requests page 1. orderpage sends each request through Manager; its callback parses "result.data"
 * into ServiceRecord objects and appends them to serviceRecords, the same list the adapter
 * displays. currentPage holds the last page asked for: load-more raises it, refresh resets it to 1
 * and an error rolls it back. Old rows are cleared only when a refresh succeeds, so a failed
 * refresh keeps them on screen.
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrelia.smartcommunity.adapter.ServiceRecordAdapter;
import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.pojo.ServiceRecord;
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
 * 服务记录
 */

public class ServiceRecordActivity extends BaseActivity {
	private LinearLayout left_line_back;
	private TextView center_text_bar;
	private RecyclerView servicerecod_recycler;
	private SwipeRefreshLayout serrc_swipeRefreshLayout;
	/**
	 * The adapter holds this same list instance, so rows are added and cleared in place followed
	 * by notifyDataSetChanged; reassigning the field would detach it from the adapter.
	 */
	private List<ServiceRecord> serviceRecords;
	private ServiceRecordAdapter serviceRecordAdapter;
	/**
	 * Starts at 1 to match the page that initView requests first.
	 */
	private int currentPage=1;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.servicerecord);
		initView();
	}

	private void initView() {
		left_line_back = (LinearLayout) findViewById(R.id.left_line_back);
		center_text_bar = (TextView) findViewById(R.id.center_text_bar);
		servicerecod_recycler = (RecyclerView) findViewById(R.id.servicerecod_recycler);
		serrc_swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.serrc_swipeRefreshLayout);
		serrc_swipeRefreshLayout.setColorSchemeResources(R.color.zhuangtail);
		serviceRecords=new ArrayList<>();
		serviceRecordAdapter = new ServiceRecordAdapter(R.layout.item_servicerecord,serviceRecords);
		servicerecod_recycler.setHasFixedSize(true);
		servicerecod_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		servicerecod_recycler.setAdapter(serviceRecordAdapter);
		serviceRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Intent it=new Intent(ServiceRecordActivity.this,RecordInfoActivity.class);
				// Only five fields are copied into the extra for the detail screen; fields such as
				// orderState or orderId are not carried over. position indexes serviceRecords
				// directly because the adapter shows that list.
				it.putExtra("servirecode", new ServiceRecord(serviceRecords.get(position).getCreateTime(),
						serviceRecords.get(position).getOrderContent(),
						serviceRecords.get(position).getOrderPic(),
						serviceRecords.get(position).getOrderTitle(),
						serviceRecords.get(position).getTypeName()));
				startActivity(it);
			}
		});
		serviceRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				// Raised before the request so it names the page being fetched; onError lowers it
				// again if that page fails.
				currentPage=currentPage+1;
				// The house id comes from LoginActivity's current house and the mobile from the
				// "yhmx" preference, with "" when it is unset.
				orderpage(ServiceRecordActivity.this,currentPage,10,""+LoginActivity.getCurrentHouseBean().getHouseId(),SharedPrefsStrListUtil.getStringValue(ServiceRecordActivity.this,"yhmx",""));
			}
		},servicerecod_recycler);

		serrc_swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				orderpage(ServiceRecordActivity.this,1,10,""+LoginActivity.getCurrentHouseBean().getHouseId(),SharedPrefsStrListUtil.getStringValue(ServiceRecordActivity.this,"yhmx",""));
				// The list is not cleared here; onSuccess clears it when it sees the layout still
				// refreshing, so stale rows stay until page 1 actually arrives.
				currentPage=1;
			}
		});
		// The swipe layout is not refreshing on this first load, so its result is appended to the
		// empty list without a clear.
		orderpage(this,1,10,""+LoginActivity.getCurrentHouseBean().getHouseId(),SharedPrefsStrListUtil.getStringValue(this,"yhmx",""));
		center_text_bar.setText("服务记录");
		left_line_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * 服务记录
	 * @param ctx
	 * @param pageNo
	 * @param pageSize
	 * @param houseId
	 * @param userMobile
	 */
	private void orderpage(Context ctx, int pageNo, int pageSize, String houseId, String userMobile) {
		new Manager().orderpage(ctx, pageNo, pageSize,houseId,userMobile, new StringCallback() {
			@Override
			public void onBefore(BaseRequest request) {
				super.onBefore(request);
				// Shown for every request, including load-more and refresh.
				CreatProgressbar();
			}

			@Override
			public void onError(Call call, Response response, Exception e) {
				super.onError(call, response, e);
				DismissProgressbar();
				serrc_swipeRefreshLayout.setRefreshing(false);
				// The failed page is asked again; after a failed refresh the next page follows the pages still listed
				currentPage = pageNo > 1 ? pageNo - 1 : (serviceRecords.size() + pageSize - 1) / pageSize;
				// Lets the adapter offer load-more again instead of ending it.
				serviceRecordAdapter.loadMoreFail();
			}

			@Override
			public void onSuccess(String s, Call call, Response response) {
				Log.d("服务记录", s);
				DismissProgressbar();
				// Only a pull-to-refresh response leaves the layout refreshing, so only that
				// response replaces the list instead of appending to it.
				if(serrc_swipeRefreshLayout.isRefreshing()){
					serrc_swipeRefreshLayout.setRefreshing(false);
					serviceRecords.clear();
					serviceRecordAdapter.notifyDataSetChanged();
				}
				try {
					JSONObject jsonObject=new JSONObject(s);
					int code = jsonObject.getInt("code");
					// For this endpoint, 0 is the success code; any other code shows the server's
					// "msg".
					if(code==0){
						JSONObject result = jsonObject.getJSONObject("result");
						JSONArray jsonArray = result.getJSONArray("data");
						// An empty page stops further load-more; after a refresh this leaves an
						// empty list.
						if(jsonArray.length()==0){
							serviceRecordAdapter.loadMoreEnd();
						}else {
							// Each element must hold every key read below, or getString/getInt
							// throws and the loop stops; rows already added from this page stay in
							// the list and are shown by the catch block.
							for (int i = 0; i < jsonArray.length(); i++) {
								String buName = jsonArray.getJSONObject(i).getString("buName");
								String createTime = jsonArray.getJSONObject(i).getString("createTime");
								String createUser = jsonArray.getJSONObject(i).getString("createUser");
								int cuId = jsonArray.getJSONObject(i).getInt("cuId");
								String flName = jsonArray.getJSONObject(i).getString("flName");
								String homeLocation = jsonArray.getJSONObject(i).getString("homeLocation");
								String homeName = jsonArray.getJSONObject(i).getString("homeName");
								int houseId = jsonArray.getJSONObject(i).getInt("houseId");
								String houseName = jsonArray.getJSONObject(i).getString("houseName");
								String orderContent = jsonArray.getJSONObject(i).getString("orderContent");
								int orderId = jsonArray.getJSONObject(i).getInt("orderId");
								String orderPic = jsonArray.getJSONObject(i).getString("orderPic");
								int orderState = jsonArray.getJSONObject(i).getInt("orderState");
								String orderTitle = jsonArray.getJSONObject(i).getString("orderTitle");
								String typeName = jsonArray.getJSONObject(i).getString("typeName");
								String unName = jsonArray.getJSONObject(i).getString("unName");
								serviceRecords.add(new ServiceRecord(
										buName,
										createTime,
										createUser,
										cuId,
										flName,
										homeLocation,
										homeName,
										houseId,
										houseName,
										orderContent,
										orderId,
										orderPic,
										orderState,
										orderTitle,
										typeName,
										unName));

							}
							// The adapter is notified once, after the whole page has been
							// appended, and loadMoreComplete lets the next page be requested.
							serviceRecordAdapter.notifyDataSetChanged();
							serviceRecordAdapter.loadMoreComplete();
						}
					}else {
						TostUtil.showShortXm(ServiceRecordActivity.this,jsonObject.getString("msg"));
						if(serviceRecordAdapter!=null){
							// A server error ends load-more, so scrolling does not keep retrying
							// the failing request.
							serviceRecordAdapter.loadMoreEnd();
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// Shows any rows appended before the parse failed and leaves load-more
					// retryable.
					serviceRecordAdapter.notifyDataSetChanged();
					serviceRecordAdapter.loadMoreFail();
				}
			}
		});
	}
}
