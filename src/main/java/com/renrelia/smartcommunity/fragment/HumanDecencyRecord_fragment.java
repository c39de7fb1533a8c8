/*
 * Shows a paged list of visitor pedestrian records for the current house in a RecyclerView. The
 * first page is requested with next_id "0" when the view is built. Each later page is requested by
 * the adapter's load-more listener using the next_id cursor from the previous reply, 10 rows at a
 * time. Each reply appends rows to visitorRecordList, which the adapter shares, then notifies it,
 * and a page with no data ends load-more.
 */
package com.renrelia.smartcommunity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrelia.smartcommunity.adapter.VisitorHumenRecordAdapter;
import com.renrelia.smartcommunity.base.BaseFragment;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.mobile.LoginActivity;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.pojo.PeopleCarRecord;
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

public class HumanDecencyRecord_fragment extends BaseFragment {


    private View contentView;
    private RecyclerView visitorrecod_recycler;
    private List<PeopleCarRecord> visitorRecordList;
    private VisitorHumenRecordAdapter visitorHumenRecordAdapter;
    /**
     * Paging cursor taken from the last successful reply. It is null until the first reply arrives
     * and is overwritten by each successful page.
     */
    private String  next_id;


     @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
         contentView = inflater.inflate(R.layout.fragment_garagerecord, container, false);
         initVeiw();
         return contentView;
    }

    private void initVeiw() {

        visitorrecod_recycler = (RecyclerView) contentView.findViewById(R.id.visitorrecod_recycler);
        //访客人行记录
        visitorRecordList = new ArrayList<>();

        // The adapter holds this same list instance, so rows appended in onSuccess appear after
        // notifyDataSetChanged.
        visitorHumenRecordAdapter = new VisitorHumenRecordAdapter(R.layout.item_visitorrecord, visitorRecordList);

        //recyclerView设置
        visitorrecod_recycler.setHasFixedSize(true);
        visitorrecod_recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        visitorrecod_recycler.setAdapter(visitorHumenRecordAdapter);


        // Registered together with the RecyclerView so the adapter can fire the request when the
        // list is scrolled to its end.
        visitorHumenRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Uses the cursor from the last reply. If this fires before any reply has arrived,
                // next_id is still null.
                getMenVisitorRecord(getActivity(), SharedPrefsStrListUtil.getStringValue(getActivity(), "token", ""),LoginActivity.getCurrentHouseBean().getHouseId(), next_id, 10);



            }
        }, visitorrecod_recycler);

        //访客人行记录
        getMenVisitorRecord(getActivity(), SharedPrefsStrListUtil.getStringValue(getActivity(), "token", ""),LoginActivity.getCurrentHouseBean().getHouseId(), "0", 10);
    }
        /**
         * 访客人行记录
         **/

        private void getMenVisitorRecord(Context context, String token,int uhId, String next_idd, int pageSize){

            // A new Manager is built for each call. The session token (default ""), house id,
            // cursor and page size are passed straight through.
            Manager manager = new Manager();
            manager.getMenVisitorRecord(context, token, uhId,next_idd, pageSize,

                    new StringCallback() {
                        @Override
                        public void onBefore(BaseRequest request) {
                            super.onBefore(request);

                            CreatProgressbar();

                        }

                        @Override
                        public void onSuccess(String s, Call call, Response response) {

                            Log.d("访客人行记录","S"+s);

                            DismissProgressbar();

                            // Called before parsing so the adapter leaves its loading state
                            // whether or not the body parses.
                            visitorHumenRecordAdapter.loadMoreComplete();


                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(s);

                                int code = jsonObject.getInt("code");
                                if (code == 0) {

                                    JSONObject result = jsonObject.getJSONObject("result");

                                    JSONArray data=result.getJSONArray("data");
                                    // The cursor is read before the empty check, so even an empty
                                    // page updates it.
                                    next_id = result.getString("next_id");

                                     // An empty data array means no more records, so loadMoreEnd
                                     // stops further load-more calls.
                                     if (data.length() != 0){


                                         for (int i =0;i<data.length();i++){


                                             // Each record needs five string fields. A missing key
                                             // throws a JSONException, which stops the loop, and
                                             // the rest of that page is skipped.
                                             String vapEndtime=data.getJSONObject(i).getString("vapEndtime");
                                             String vapStarttime=data.getJSONObject(i).getString("vapStarttime");

                                             String vvName=data.getJSONObject(i).getString("vvName");
                                             String vvPhone=data.getJSONObject(i).getString("vvPhone");
                                            String visitorStatus=data.getJSONObject(i).getString("visitorStatus");

                                             visitorRecordList.add(new PeopleCarRecord(vapEndtime,vapStarttime,vvName,vvPhone,visitorStatus));

                                         }
                                         // Refreshes the whole list after the page has been
                                         // appended.
                                         visitorHumenRecordAdapter.notifyDataSetChanged();


                                     }else {
                                         if (visitorHumenRecordAdapter != null) {
                                             visitorHumenRecordAdapter.loadMoreEnd();

                                         }
                                     }


                                } else {
                                    // A non-zero code shows the server's "msg" text and leaves the
                                    // list and cursor unchanged.
                                    TostUtil.showShortXm(getActivity(), jsonObject.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);

                            DismissProgressbar();

                            // Marks the load as failed so the adapter can offer a retry of the
                            // same cursor.
                            visitorHumenRecordAdapter.loadMoreFail();
                        }
                    });
    }

}
