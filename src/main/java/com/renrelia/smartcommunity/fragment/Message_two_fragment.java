/*
 * Shows review notifications for the value stored under "yhmx". They are fetched when the view is
 * created and again on every onResume. Each code 0 reply empties the shared list, refills it from
 * the result array and installs a new adapter, layout manager and click listener on the
 * RecyclerView. Tapping a row opens ShenheInfoActivity with a MessageTwo rebuilt from all nine
 * fields of that row.
 */
package com.renrelia.smartcommunity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrelia.smartcommunity.adapter.MessageTwoAdapter;
import com.renrelia.smartcommunity.base.BaseFragment;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.mobile.ShenheInfoActivity;
import com.renrelia.smartcommunity.pojo.MessageTwo;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Message_two_fragment extends BaseFragment {
    private View contentView;
    private RecyclerView messageg_recylerview;
    private MessageTwoAdapter messageTwoAdapter;
    /**
     * Created with the fragment and reused across reloads; it is emptied at the start of every
     * code 0 reply.
     */
    private List<MessageTwo> messageTwoList=new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Reuses the messageone layout, which is why the RecyclerView id matches the one in
        // Message_one_fragment.
        contentView=inflater.inflate(R.layout.messageone,container,false);
        initView();
        return contentView;
    }

    private void initView() {
        //审核通知
        messageg_recylerview= (RecyclerView) contentView.findViewById(R.id.messageg_recylerview);
        // onResume follows view creation, so a newly created view sends this request twice.
        examiner(getActivity(), SharedPrefsStrListUtil.getStringValue(getActivity(), "yhmx",""));
    }
    @Override
    public void onResume() {
        super.onResume();
        examiner(getActivity(), SharedPrefsStrListUtil.getStringValue(getActivity(), "yhmx",""));
    }
    //审核通知接口
    private void examiner(Context context,String moblieDeal) {
        // No onBefore or onError is overridden here, so no progress bar is shown and network
        // errors produce no toast.
        Manager manager = new Manager();
        manager.examine(context,moblieDeal, new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("审核通知列表", "s" + s);
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    int code=jsonObject.getInt("code");
                    if (code==0){
                        messageTwoList.clear();
                        // Here result is the array itself, {"code":0,"result":[...]}, unlike the
                        // paged message endpoint, which nests it under result.data.
                        JSONArray result=jsonObject.getJSONArray("result");
                        for (int i=0; i<result.length(); i++) {
                            String content = result.getJSONObject(i).getString("content");
                            String createTime = result.getJSONObject(i).getString("createTime");
                            String dealMobile = result.getJSONObject(i).getString("dealMobile");
                            int houseId= result.getJSONObject(i).getInt("houseId");
                            int id= result.getJSONObject(i).getInt("id");
                            String sendMobile= result.getJSONObject(i).getString("sendMobile");
                            int state= result.getJSONObject(i).getInt("state");
                            String title= result.getJSONObject(i).getString("title");
                            int type= result.getJSONObject(i).getInt("type");
                            // Constructor order is content, createTime, dealMobile, houseId, id,
                            // sendMobile, state, title, type; the click handler below must build
                            // its copy in the same order.
                            messageTwoList.add(new MessageTwo(content,createTime,dealMobile,houseId,id,sendMobile,state,title,type));
                        }
                        // A new adapter is set after every successful reply, which rebinds all
                        // rows. An empty result array still installs an adapter with no rows.
                        messageTwoAdapter=new MessageTwoAdapter(R.layout.item_message_one,messageTwoList);
                        messageg_recylerview.setHasFixedSize(true);
                        messageg_recylerview.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
                        messageg_recylerview.setAdapter(messageTwoAdapter);
                        messageTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent it=new Intent(getActivity(), ShenheInfoActivity.class);
                                // Passes a copy built from the row's getters in the constructor
                                // order, rather than the list element itself.
                                it.putExtra("shenheinfo",new MessageTwo(messageTwoList.get(position).getContent(),
                                                                        messageTwoList.get(position).getCreateTime(),
                                                                        messageTwoList.get(position).getDealMobile(),
                                                                        messageTwoList.get(position).getHouseId(),
                                                                        messageTwoList.get(position).getId(),
                                                                        messageTwoList.get(position).getSendMobile(),
                                                                        messageTwoList.get(position).getState(),
                                                                        messageTwoList.get(position).getTitle(),
                                                                        messageTwoList.get(position).getType()));
                                startActivity(it);
                            }
                        });

                    }else {
                        // On a non-zero code the server's "msg" is toasted and the list and
                        // adapter are left unchanged.
                        TostUtil.showShortXm(getActivity(),jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A parse error partway through the loop leaves the list cleared and partly
                    // refilled, with no new adapter set.
                    e.printStackTrace();
                }
            }
        });
    }
}
