/*
 * Searches communities by name, ten per page, and lists them with paging on scroll. A request
 * starts with next_id "0". Each reply with code 0 appends its items to the shared list, and a
 * non-empty page stores the reply's next_id as the cursor for the next load-more. The search
 * button clears the list and restarts from "0" with the new text. Tapping a community passes it as
 * "xiaoquInfo" either to SelectShequ2Activity, when the "tnl" extra is "fwglz", or to
 * BangdingFangwu.
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrelia.smartcommunity.adapter.CommunityLocationAdapter;
import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.pojo.CommunityLocation;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SearchXqLocationActivity extends BaseActivity  {
    private LinearLayout left_line_back;
    private TextView center_text_bar;
    private EditText serch_xqloca_ed;
    private ImageView serch_xqloca_img;
    private RecyclerView community_recyler;
    /**
     * Shared with the adapter. Replies are appended to it and only the search button clears it, so
     * load-more pages pile up in order.
     */
    private List<CommunityLocation.ResultBean.DataBean> resultBeanList=new ArrayList<>();
    private CommunityLocationAdapter communityLocationAdapter;
    /**
     * Cursor from the last non-empty page, sent as text by load-more. A new search starts from "0"
     * instead.
     */
    private int next_idd;
    /**
     * The last submitted search text, reused by load-more so later pages match the same query. The
     * first request, sent from initView, passes an empty name.
     */
    private String searchName="";
    private String tnl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.serchxqlocation);
        initView();
    }

    private void initView() {
        left_line_back=findViewById(R.id.left_line_back);
        center_text_bar=findViewById(R.id.center_text_bar);
        serch_xqloca_ed=findViewById(R.id.serch_xqloca_ed);
        serch_xqloca_img=findViewById(R.id.serch_xqloca_img);
        community_recyler=findViewById(R.id.community_recyler);

        // Decides where a tapped community goes; it is null when the extra is missing.
        tnl=getIntent().getStringExtra("tnl");

        communityLocationAdapter=new CommunityLocationAdapter(R.layout.item_serchxq,resultBeanList);
        community_recyler.setHasFixedSize(true);
        community_recyler.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        community_recyler.setAdapter(communityLocationAdapter);

        getHomePosition("",10,"0");
        communityLocationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Calling equals on the literal keeps a null tnl from throwing and sends that case
                // to BangdingFangwu. The tapped item is passed whole as the "xiaoquInfo" extra.
                if ("fwglz".equals(tnl)){
                    Intent it = new Intent(SearchXqLocationActivity.this,SelectShequ2Activity.class);
                    it.putExtra("xiaoquInfo", resultBeanList.get(position));
                    startActivity(it);
                }else {
                    Intent it = new Intent(SearchXqLocationActivity.this,BangdingFangwu.class);
                    it.putExtra("xiaoquInfo", resultBeanList.get(position));
                    startActivity(it);
                }

            }
        });

        // Load-more asks for the next page of the same query with the saved cursor.
        communityLocationAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getHomePosition(searchName,10,next_idd+"");
            }
        },community_recyler);

        serch_xqloca_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first makes the new results replace the old ones instead of being
                // appended. searchName is updated so later pages follow the new query.
                resultBeanList.clear();
                searchName=serch_xqloca_ed.getText().toString().trim();
                getHomePosition(searchName,10,"0");
            }
        });

        center_text_bar.setText("搜索小区");
        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Each request shows the progress bar in onBefore and hides it on success or error. On error,
     * loadMoreFail lets the user retry the page.
     */
    private void getHomePosition(String homeName,int pageSize,String next_id) {
        new Manager().getHomePosition(homeName, pageSize, next_id, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
                communityLocationAdapter.notifyDataSetChanged();
                communityLocationAdapter.loadMoreFail();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("搜索你的小区位置","s"+s);
                DismissProgressbar();
                // loadMoreComplete runs before parsing, so the loading footer is reset whatever
                // the reply holds.
                communityLocationAdapter.loadMoreComplete();
                CommunityLocation communityLocation= JSON.parseObject(s,CommunityLocation.class);
                // Code 0 means data. Any other code shows the reply's msg and leaves the list and
                // cursor unchanged.
                if (communityLocation.getCode()==0){

                    resultBeanList.addAll(communityLocation.getResult().getData());
                    // An empty page ends paging with loadMoreEnd. Otherwise the cursor moves on: a
                    // page of 10 items with next_id 37 makes the next scroll request "37".
                    // disableLoadMoreIfNotFullPage turns paging off when the items do not fill the
                    // list.
                    if (communityLocation.getResult().getData().size()==0){
                        if (communityLocationAdapter != null) {
                            communityLocationAdapter.notifyDataSetChanged();
                            communityLocationAdapter.loadMoreEnd();
                        }
                    }else {
                        next_idd=communityLocation.getResult().getNext_id();
                        communityLocationAdapter.notifyDataSetChanged();
                        communityLocationAdapter.disableLoadMoreIfNotFullPage(community_recyler);
                    }

                }else {
                    TostUtil.showShortXm(SearchXqLocationActivity.this,communityLocation.getMsg());
                }
            }
        });
    }

}
