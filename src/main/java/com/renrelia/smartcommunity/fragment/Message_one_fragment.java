/*
 * Shows a paged list of notification messages for the house serial stored under "gethoustSn". The
 * first page is requested when the view is created, with cursor "0" and 16 rows per page. Each
 * load-more request sends the next_id cursor from the last successful reply. pag decides whether a
 * reply replaces the list or is appended to it. Tapping a row sends a read-state update, marks the
 * row read locally, hides its red dot and opens MsgInfoActivity with that message's title, content
 * and time.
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
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrelia.smartcommunity.adapter.MessageOneAdapter;
import com.renrelia.smartcommunity.base.BaseFragment;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.mobile.LoginActivity;
import com.renrelia.smartcommunity.mobile.MsgInfoActivity;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.pojo.MessageOne;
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

public class Message_one_fragment extends BaseFragment {
    private View contentView;
    private RecyclerView messageg_recylerview;
    private MessageOneAdapter messageOneAdapter;
    private List<MessageOne> messageOneList;
    /**
     * Position of the row tapped last; the click handler sets it before the loop that hides the
     * red dot reads it.
     */
    private int clickedPosition;
    /**
     * Starts at 1 and only ever increments, once per load-more request. While it is 1, a
     * successful reply empties the list before parsing, so only the first page replaces content
     * and later pages append.
     */
    private int pag=1;
    /**
     * Paging cursor taken from result.next_id of the last code 0 reply and sent with the next
     * load-more request. It stays null until a reply succeeds.
     */
    private String next_idd;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated before initView, because initView looks up the RecyclerView through
        // contentView.
        contentView = inflater.inflate(R.layout.messageone, container, false);
        initView();
        return contentView;
    }

    private void initView() {
        //通知消息
        messageg_recylerview= (RecyclerView) contentView.findViewById(R.id.messageg_recylerview);
        // The adapter is built on this same list instance and onSuccess fills it in place before
        // notifying, so the field must not be reassigned to a new list.
        messageOneList=new ArrayList<>();
        messageOneAdapter=new MessageOneAdapter(R.layout.item_message_one,messageOneList);
        messageg_recylerview.setHasFixedSize(true);
        messageg_recylerview.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        messageg_recylerview.setAdapter(messageOneAdapter);
        //item单击事件
        messageOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Red-dot view of the tapped row, looked up by adapter position inside the
                // RecyclerView.
                ImageView imageViewRed=(ImageView)adapter.getViewByPosition(messageg_recylerview,position,R.id.msg_redd_tv);
                //消息未读状态修改为已读
                clickedPosition=position;
                // The id is sent as a string. The server's reply is only logged; the row's stored
                // state is set to read too, so a rebound row keeps its red dot hidden.
                updateMsgPushState(getActivity(), messageOneList.get(position).getMessageOne_id()+"");
                messageOneList.get(position).setMessageOne_state("1");
                Intent it=new Intent(getActivity(), MsgInfoActivity.class);
                // The detail screen receives a fresh MessageOne built only from title, content and
                // time, so it gets neither the id nor the read state.
                it.putExtra("message_one",new MessageOne(messageOneList.get(position).getMessageOne_title(),messageOneList.get(position).getMessageOne_content(),messageOneList.get(position).getMessageOne_time()));
                getActivity().startActivity(it);
                // The loop acts only when i equals clickedPosition, so its net effect is to hide
                // the tapped row's red dot once.
                for (int i=0;i<messageOneList.size();i++){
                    if (i==clickedPosition){
                        imageViewRed.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        messageOneAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incrementing pag makes the reply to this request append to the list instead of
                // replacing it.
                pag++;
                // next_idd still holds the cursor from the previous successful reply, so a new
                // request before that reply arrives reuses the old cursor.
                msgpushpage(getActivity(), SharedPrefsStrListUtil.getStringValue(getActivity(), "gethoustSn",""),next_idd,16);
            }
        },messageg_recylerview);

        // The first page uses cursor "0". onResume does not reload, so this runs only when the
        // view is created.
        msgpushpage(getActivity(), SharedPrefsStrListUtil.getStringValue(getActivity(), "gethoustSn",""),"0",16);
        Log.d("ton",LoginActivity.getCurrentHouseBean().getHostSn()+","+LoginActivity.getCurrentHouseBean().getCuId());
    }
    @Override
    public void onResume() {
        super.onResume();

    }
    //消息推送页面接口
    private void msgpushpage(Context context, String houseSn, String next_id,int pageSize) {
        // When houseSn is null, no request is sent and the login screen opens instead. An empty
        // string is still sent to the server.
        if (houseSn==null){
            Intent it=new Intent(context,LoginActivity.class);
            startActivity(it);
        }else {
            Manager manager = new Manager();
            manager.msgpushpage(context, houseSn,next_id,pageSize, new StringCallback() {

                @Override
                public void onBefore(BaseRequest request) {
                    super.onBefore(request);
                    // The progress bar shown here is dismissed in onSuccess or onError.
                    CreatProgressbar();
                }

                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.d("通知消息", "s" + s);
                    DismissProgressbar();
                    // The list is cleared before the reply is parsed. On the first page, a reply
                    // with a non-zero code or bad JSON therefore still empties the list, and no
                    // notify call follows.
                    if (pag==1){
                        messageOneList.clear();
                    }
                    // The load-more spinner is ended on every successful reply. An empty page or
                    // an error code then also marks the end of data through loadMoreEnd.
                    messageOneAdapter.loadMoreComplete();
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            // Expected reply shape:
                            // {"code":0,"result":{"data":[...],"next_id":...}}. next_id is read as
                            // a string whatever its JSON type.
                            JSONArray data = jsonObject.getJSONObject("result").getJSONArray("data");
                            next_idd=jsonObject.getJSONObject("result").getString("next_id");
                            if (data.length()!=0) {
                                for (int i = 0; i < data.length(); i++) {
                                    int id = data.getJSONObject(i).getInt("id");
                                    String msgContent = data.getJSONObject(i).getString("msgContent");
                                    String msgHostSn = data.getJSONObject(i).getString("msgHostSn");
                                    int msgState = data.getJSONObject(i).getInt("msgState");
                                    String msgTime = data.getJSONObject(i).getString("msgTime");
                                    String msgTitle = data.getJSONObject(i).getString("msgTitle");
                                    int msgType = data.getJSONObject(i).getInt("msgType");
                                    // Constructor order is id, an empty second field, title,
                                    // content, time, host serial, state and type. State and type
                                    // are turned into strings, so a msgState of 0 is stored as "0"
                                    // and a tap later sets "1".
                                    messageOneList.add(new MessageOne(id, "", msgTitle, msgContent, msgTime, msgHostSn, msgState + "", msgType + ""));
                                }
                                messageOneAdapter.notifyDataSetChanged();
                            }else {
                                if (messageOneAdapter!=null){
                                    messageOneAdapter.loadMoreEnd();
                                }
                            }

                        } else {
                            // Non-zero codes show the server's "msg" text as a toast and stop
                            // further load-more requests.
                            TostUtil.showShortXm(getActivity(), jsonObject.getString("msg"));
                            if (messageOneAdapter!=null){
                                messageOneAdapter.loadMoreEnd();
                            }
                       }
                    }catch (JSONException e){
                        // After a parse failure the progress bar is already dismissed and
                        // loadMoreComplete was already called, so the list simply stays as it is.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    DismissProgressbar();
                    // pag is not decremented and next_idd is unchanged, so the next load-more
                    // request asks for the same cursor again.
                    messageOneAdapter.loadMoreFail();
                }
            });
        }
    }
    //改变消息状态接口
    private void updateMsgPushState(Context context, String id) {
        // The reply is only logged. A failed update changes nothing in the UI, because the click
        // handler has already marked the row read locally.
        Manager manager = new Manager();
        manager.updateMsgPushState(context, id, new StringCallback() {

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("修改消息状态", "s" + s);
                DismissProgressbar();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
            }
        });
    }

}
