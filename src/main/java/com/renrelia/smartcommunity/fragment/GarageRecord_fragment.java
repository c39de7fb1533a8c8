/*
 * Shows a paged, scrolling list of visitor vehicle records fetched from the server. On view
 * creation the list and adapter are built and a first request goes out with cursor "0" and page
 * size 10. When the adapter reports that the user has scrolled to the end, another request is sent
 * with the cursor saved from the previous reply. Each successful reply appends rows to the shared
 * list and refreshes the adapter, an empty page ends loading, and a failed request marks the
 * load-more attempt as failed.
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
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrelia.smartcommunity.adapter.VisitorRecordAdapter;
import com.renrelia.smartcommunity.base.BaseFragment;
import com.renrelia.smartcommunity.data.Manager;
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

public class GarageRecord_fragment extends BaseFragment {

    private View contentView;
    private RecyclerView visitorrecod_recycler;
    private VisitorRecordAdapter visitorRecordAdapter;
    /**
     * Cursor taken from "result.next_id" in each successful reply and passed unchanged as the next
     * page request's cursor; it is null until a reply has stored one.
     */
    private String next_id;
    /**
     * Backing list shared with the adapter; requests only append to it and never clear it, so
     * pages pile up in the order their replies arrive.
     */
    private List<PeopleCarRecord> visitorgraRecordList;
    private TextView center_text_bar;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_garagerecord, container, false);
        initVeiw();
        return contentView;
    }

    private void initVeiw() {
        visitorrecod_recycler= (RecyclerView)contentView.findViewById(R.id.visitorrecod_recycler);
        visitorgraRecordList=new ArrayList<>();
        visitorRecordAdapter=new VisitorRecordAdapter(R.layout.item_visitorrecord,visitorgraRecordList);
        visitorrecod_recycler.setHasFixedSize(true);
        visitorrecod_recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        visitorrecod_recycler.setAdapter(visitorRecordAdapter);
        // The adapter calls this when the end of the bound recycler comes into view; token and
        // "yhmx" are read again from shared preferences on every call.
        visitorRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getCarVisitorRecord(getActivity(), SharedPrefsStrListUtil.getStringValue(getActivity(),"token",""), SharedPrefsStrListUtil.getStringValue(getActivity(),"yhmx",""),next_id,10);
            }
        }, visitorrecod_recycler);
        // The first page always starts from cursor "0"; later pages use next_id.
        getCarVisitorRecord(getActivity(), SharedPrefsStrListUtil.getStringValue(getActivity(),"token",""), SharedPrefsStrListUtil.getStringValue(getActivity(),"yhmx",""),"0",10);
    }

    /**
     * Sends one page request through Manager; a progress bar is shown before the request and
     * hidden on both the error and the success path.
     */
    private void getCarVisitorRecord(Context context, String token, String createMobile, String next_idd, int pageSize) {
        Manager manager=new Manager();
        manager.getCarVisitorRecord(context, token, createMobile, next_idd, pageSize, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
                visitorRecordAdapter.loadMoreFail();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("访客车行记录","s"+s);
                DismissProgressbar();
                // Load-more state is marked complete before the body is parsed, so an empty page
                // can still switch it to ended below.
                visitorRecordAdapter.loadMoreComplete();
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    int code=jsonObject.getInt("code");
                    // Only code 0 counts as success; any other code shows the server's "msg" and
                    // appends nothing.
                    if (code==0)
                    {
                        JSONObject result=jsonObject.getJSONObject("result");
                        JSONArray data=result.getJSONArray("data");
                        // Stored before the rows are checked, so the next request continues from
                        // this reply's cursor even when the page is empty.
                        next_id=result.getString("next_id");
                        // A page with no rows is how the end of the list is detected: a reply with
                        // 10 rows appends 10 and keeps load-more active, while a reply with 0 rows
                        // stops it.
                        if (data.length()!=0)
                        {
                            for (int i=0;i<data.length();i++)
                            {
                                // getString throws JSONException if a key is absent; rows added
                                // before that stay in the list, but the refresh below is skipped
                                // for that page.
                                String carnum=data.getJSONObject(i).getString("carnum");
                                String carAccessPhone=data.getJSONObject(i).getString("carAccessPhone");
                                String carAccessName=data.getJSONObject(i).getString("carAccessName");
                                String enterTime=data.getJSONObject(i).getString("enterTime");
                                String outTime=data.getJSONObject(i).getString("outTime");
                                String status=data.getJSONObject(i).getString("status");
                                visitorgraRecordList.add(new PeopleCarRecord(carnum,carAccessPhone,carAccessName,enterTime,outTime,status));
                            }
                            visitorRecordAdapter.notifyDataSetChanged();
                        }else {//置于底部
                            if (visitorRecordAdapter!=null)
                            {
                                visitorRecordAdapter.loadMoreEnd();
                            }

                        }
                    }else {
                        TostUtil.showShortXm(getActivity(),jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
