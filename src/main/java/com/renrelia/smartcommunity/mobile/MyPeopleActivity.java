/*
 * Lists the family members of the current house and lets a long press delete one. getMember posts
 * the value stored under "yhmx" and the current house id from LoginActivity, rebuilds
 * myPeople_list from the reply's "result" array and installs a new MypeopleAdapter. It runs from
 * initView and again from onResume, so returning from AddChenyuanActivity reloads the list. A long
 * press opens a one-item popup whose delete request removes the pressed row locally once the
 * server answers with code 0.
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrelia.smartcommunity.adapter.MypeopleAdapter;
import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.pojo.MyPeople;
import com.renrelia.smartcommunity.utils.PopupWindowList;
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
 * 我的家人
 */
public class MyPeopleActivity extends BaseActivity {

    private LinearLayout left_line_back;
    private TextView center_text_bar;
    private RecyclerView mypeople_recyler;
    /**
     * Shared by getMember, which clears and refills it, and the delete callback, which removes by
     * index. Adapter positions match indexes here because each adapter is built on this list.
     */
    private ArrayList<MyPeople> myPeople_list;
    private MypeopleAdapter mypeopleAdapter;
    private ImageView right_img_bar;
    private RelativeLayout right_bar_rela;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mypeople);
        initView();
    }
    private void initView(){
        left_line_back=findViewById(R.id.left_line_back);
        center_text_bar=findViewById(R.id.center_text_bar);
        right_bar_rela=findViewById(R.id.right_bar_rela);
        right_img_bar=findViewById(R.id.right_img_bar);

        mypeople_recyler=findViewById(R.id.mypeople_recyler);
        myPeople_list=new ArrayList<>();
        // The house id is turned into a string by concatenating it with "".
        getMember(this,SharedPrefsStrListUtil.getStringValue(this,"yhmx",""), LoginActivity.getCurrentHouseBean().getHouseId()+"");
        right_img_bar.setVisibility(View.VISIBLE);
        center_text_bar.setText("我的家人");
        right_bar_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it =new Intent(MyPeopleActivity.this,AddChenyuanActivity.class);
                startActivity(it);
            }
        });

        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
    private void getMember(Context context, String mobile, String houseId){
        Manager manager=new Manager();
        manager.getMember(context, mobile, houseId, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
                TostUtil.showShortXm(MyPeopleActivity.this,"网络错误");
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("查询我的家庭成员","s"+s);
                DismissProgressbar();
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    int code=jsonObject.getInt("code");
                    if (code==0){
                        // Cleared before refilling so a reload replaces entries rather than
                        // appending them. When code is not 0 this branch is skipped and the
                        // displayed adapter is left as it was.
                        myPeople_list.clear();
                        JSONArray array=jsonObject.getJSONArray("result");
                        for (int i=0 ; i< array.length();i++){
                          // Each element needs all six keys. A missing one throws JSONException,
                          // which leaves the loop for the catch below before a new adapter is set.
                          int houseId=array.getJSONObject(i).getInt("houseId");
                          String  name=array.getJSONObject(i).getString("name");
                          String  phone=array.getJSONObject(i).getString("phone");
                          int relation=array.getJSONObject(i).getInt("relation");
                          int rowNum=array.getJSONObject(i).getInt("rowNum");
                          int prId=array.getJSONObject(i).getInt("prId");

                          myPeople_list.add(new MyPeople(houseId,name,phone,relation,rowNum,prId));
                        }
                        // Every successful load creates a new adapter and layout manager, and the
                        // long-press listener is attached again to that new adapter.
                        mypeopleAdapter=new MypeopleAdapter(R.layout.item_mypeople,myPeople_list);
                        mypeople_recyler.setHasFixedSize(true);
                        mypeople_recyler.setLayoutManager(new LinearLayoutManager(MyPeopleActivity.this,LinearLayoutManager.VERTICAL,false));
                        mypeople_recyler.setAdapter(mypeopleAdapter);
                        mypeopleAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                            @Override
                            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                                showPopWindows(view,position);
                                // Returning true marks the long press as handled.
                                return true;
                            }
                        });
                    }else {
                        TostUtil.showShortXm(MyPeopleActivity.this,jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        getMember(this,SharedPrefsStrListUtil.getStringValue(this,"yhmx",""),LoginActivity.getCurrentHouseBean().getHouseId()+"");
    }

    /**
     * Created lazily on the first long press and reused afterwards. Each showPopWindows call
     * re-anchors it to the pressed row and resets its single item.
     */
    private PopupWindowList mPopupWindowList;
    /**
     * weizhi is the adapter position of the long-pressed row. It is final so the delete callback
     * below can use it.
     */
    private void showPopWindows(View view, final int weizhi){
        List<String> dataList = new ArrayList<>();
        dataList.add("删除家人");
        if (mPopupWindowList==null){
            mPopupWindowList = new PopupWindowList(view.getContext());
        }
        mPopupWindowList.setAnchorView(view);

        mPopupWindowList.setItemData(dataList);

        mPopupWindowList.setModal(true);

        mPopupWindowList.show();

        //在这里可以进行具体的Item事件监听操作

        mPopupWindowList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {



                switch (position){

                    case 0:

                        // The first id is parsed with Integer.parseInt from the string stored
                        // under "prId", so a missing or non-numeric value throws
                        // NumberFormatException. The second id is the prId of the pressed member.
                        new Manager().deletefamilymember(MyPeopleActivity.this, Integer.parseInt(SharedPrefsStrListUtil.getStringValue(MyPeopleActivity.this,"prId","")), myPeople_list.get(weizhi).getPrId(), new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                CreatProgressbar();
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                DismissProgressbar();
                                TostUtil.showShortXm(MyPeopleActivity.this,"删除失败");
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                DismissProgressbar();
                                Log.d("删除家人","s"+s);
                                try {
                                    JSONObject jsonObject=new JSONObject(s);
                                    int code=jsonObject.getInt("code");
                                    if (code==0){
                                        // Removes by the index captured at long-press time, then
                                        // passes the same list to setNewData so the adapter
                                        // redraws without that row.
                                        myPeople_list.remove(weizhi);
                                        mypeopleAdapter.setNewData(myPeople_list);
                                    }else {
                                        TostUtil.showShortXm(MyPeopleActivity.this,jsonObject.getString("msg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        break;

                }
                // Runs right after the delete request is sent, so the popup closes before the
                // reply arrives.
                mPopupWindowList.hide();
            }
        });
    }
}
