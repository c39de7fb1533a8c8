/*
 * Lists the alarm messages of one device, loads them from the server page by page, and lets the
 * user delete them all. The intent supplies a device uuid and an alarm type key. Each of the five
 * known keys maps to a device-name string, which is sent as the request type together with the
 * host serial read from shared preferences. The first load and pull-to-refresh start from id "0",
 * while load-more starts from next_idr, which each successful response updates. Loaded rows
 * accumulate in one list shared with the adapter, and the refresh state decides whether a response
 * replaces or extends it.
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrelia.smartcommunity.adapter.RedbjRecordAdapter;
import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.pojo.RedBaojingRecord;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备告警记录
 */
public class RedbaojingActivity extends BaseActivity {
    private TextView center_text_bar;
    private LinearLayout left_line_back;
    private RecyclerView redbjrecode_recyler;
    private RedbjRecordAdapter redbjRecordAdapter;

    private RelativeLayout right_bar_rela;
    private TextView right_text_bar;

    /**
     * Device id from the intent; it is sent with every list and delete request.
     */
    private String deviceuuid;
    /**
     * Alarm type key from the intent. It is compared with equals before every request, so the
     * intent must provide it.
     */
    private String alamerType;
    /**
     * Paging cursor taken from next_id of the last successful list response. It starts as null and
     * is sent as the starting id by load-more.
     */
    private String next_idr;//下一分页数据ID
    private SwipeRefreshLayout redbjrecode_swipeRefreshLayout;

    /**
     * Backing list handed to the adapter. List responses append to it, while refresh and a
     * successful delete empty it.
     */
    private ArrayList<RedBaojingRecord> redBaojingRecords;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.redbaojing);
        initView();
    }

    private void initView(){
        // Both extras are read once here, and every later request reuses these fields.
        deviceuuid = getIntent().getStringExtra("deviceuuid");
        alamerType = getIntent().getStringExtra("alamerType");
        left_line_back = (LinearLayout) findViewById(R.id.left_line_back);
        center_text_bar = (TextView) findViewById(R.id.center_text_bar);
        redbjrecode_recyler = (RecyclerView) findViewById(R.id.redbjrecode_recyler);
        right_bar_rela = (RelativeLayout) findViewById(R.id.right_bar_rela);
        right_text_bar = (TextView) findViewById(R.id.right_text_bar);
        redbjrecode_swipeRefreshLayout = (SwipeRefreshLayout)
                findViewById(R.id.redbjrecode_swipeRefreshLayout);//设备报警记录
        redbjrecode_swipeRefreshLayout.setColorSchemeResources(R.color.zhuangtail);
        // Created before any request is started, so the callbacks always have a list to fill.
        redBaojingRecords = new ArrayList<>();

        // The right-hand bar becomes a clear-all button that first asks for confirmation.
        right_text_bar.setVisibility(View.VISIBLE);
        right_text_bar.setText("清空");
        right_bar_rela.setOnClickListener(new View.OnClickListener() {//删除报警记录
            @Override
            public void onClick(View view) {
                cleanAreDialog();
            }
        });

        // Initial page: start id "0", page size "16". The same five-way mapping from type key to
        // device name is repeated for load-more, refresh and clear. A key outside it sends no
        // request and sets no title.
        if (alamerType.equals("ss_motion_sensor")){
            getInfraredMsg(RedbaojingActivity.this ,"红外人体探测器",
                    SharedPrefsStrListUtil.getStringValue(RedbaojingActivity.this ,"gethoustSn",""),
                            deviceuuid,"0","16");
            center_text_bar.setText("红外报警记录");
        }else if(alamerType.equals("ss_smoke_detector")){
            getInfraredMsg(RedbaojingActivity.this ,"烟雾报警器",
                    SharedPrefsStrListUtil.getStringValue(RedbaojingActivity.this ,"gethoustSn","")
                    ,deviceuuid,"0","16");
            center_text_bar.setText("烟感报警记录");
        }else if(alamerType.equals("ss_leak_detection")){
            getInfraredMsg(RedbaojingActivity.this ,"漏水检测器",
                    SharedPrefsStrListUtil.getStringValue(RedbaojingActivity.this ,"gethoustSn","")
                    ,deviceuuid,"0","16");
            center_text_bar.setText("漏水报警记录");
        }else if(alamerType.equals("ss_alarm_button")){
            getInfraredMsg(RedbaojingActivity.this ,"紧急按钮",
                    SharedPrefsStrListUtil.getStringValue(RedbaojingActivity.this ,"gethoustSn","")
                    ,deviceuuid,"0","16");
            center_text_bar.setText("紧急按钮记录");
        }else if(alamerType.equals("ss_gas_leaking_sensor")){
            getInfraredMsg(RedbaojingActivity.this ,"可燃气体探测器",
                    SharedPrefsStrListUtil.getStringValue(RedbaojingActivity.this ,"gethoustSn","")
                    ,deviceuuid,"0","16");
            center_text_bar.setText("可燃气体探测器记录");
        }


        // The adapter wraps the same list instance that the request callbacks change, so those
        // changes appear after notifyDataSetChanged or setNewData.
        redbjRecordAdapter = new RedbjRecordAdapter(R.layout.item_redrecord,redBaojingRecords);
        redbjrecode_recyler.setHasFixedSize(true);
        redbjrecode_recyler.setLayoutManager(new LinearLayoutManager(this , LinearLayoutManager.VERTICAL ,false));
        redbjrecode_recyler.setAdapter(redbjRecordAdapter);
        //设置分页加载
        redbjRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {//加载更多
            @Override
            public void onLoadMoreRequested() {


                // Same mapping as the first load, but it starts from next_idr so the server
                // returns the page after the rows already shown. Because the swipe layout is not
                // refreshing, the result is appended.
                if (alamerType.equals("ss_motion_sensor")){
                    getInfraredMsg(RedbaojingActivity.this ,"红外人体探测器",
                            SharedPrefsStrListUtil.getStringValue(RedbaojingActivity.this ,"gethoustSn","")
                            ,deviceuuid,next_idr,"16");
                }else if(alamerType.equals("ss_smoke_detector")){
                    getInfraredMsg(RedbaojingActivity.this ,"烟雾报警器",
                            SharedPrefsStrListUtil.getStringValue(RedbaojingActivity.this ,"gethoustSn","")
                            ,deviceuuid,next_idr,"16");
                }else if(alamerType.equals("ss_leak_detection")){
                    getInfraredMsg(RedbaojingActivity.this ,"漏水检测器",
                            SharedPrefsStrListUtil.getStringValue(RedbaojingActivity.this ,"gethoustSn","")
                            ,deviceuuid,next_idr,"16");
                }else if(alamerType.equals("ss_alarm_button")){
                    getInfraredMsg(RedbaojingActivity.this ,"紧急按钮",
                            SharedPrefsStrListUtil.getStringValue(RedbaojingActivity.this ,"gethoustSn","")
                            ,deviceuuid,next_idr,"16");
                }else if(alamerType.equals("ss_gas_leaking_sensor")){
                    getInfraredMsg(RedbaojingActivity.this ,"可燃气体探测器",
                            SharedPrefsStrListUtil.getStringValue(RedbaojingActivity.this ,"gethoustSn","")
                            ,deviceuuid,next_idr,"16");
                }




            }
        } , redbjrecode_recyler);
        //下拉刷新
        redbjrecode_swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from id "0". The swipe layout is still refreshing when the
                // response arrives, which is what makes onSuccess drop the old rows before adding
                // the new page.
                if (alamerType.equals("ss_motion_sensor")){
                    getInfraredMsg(RedbaojingActivity.this ,"红外人体探测器",
                            SharedPrefsStrListUtil.getStringValue(RedbaojingActivity.this ,"gethoustSn","")
                            ,deviceuuid,"0","16");
                }else if(alamerType.equals("ss_smoke_detector")){
                    getInfraredMsg(RedbaojingActivity.this ,"烟雾报警器",
                            SharedPrefsStrListUtil.getStringValue(RedbaojingActivity.this ,"gethoustSn","")
                            ,deviceuuid,"0","16");
                }else if(alamerType.equals("ss_leak_detection")){
                    getInfraredMsg(RedbaojingActivity.this ,"漏水检测器",
                            SharedPrefsStrListUtil.getStringValue(RedbaojingActivity.this ,"gethoustSn","")
                            ,deviceuuid,"0","16");
                }else if(alamerType.equals("ss_alarm_button")){
                    getInfraredMsg(RedbaojingActivity.this ,"紧急按钮",
                            SharedPrefsStrListUtil.getStringValue(RedbaojingActivity.this ,"gethoustSn","")
                            ,deviceuuid,"0","16");
                }else if(alamerType.equals("ss_gas_leaking_sensor")){
                    getInfraredMsg(RedbaojingActivity.this ,"可燃气体探测器",
                            SharedPrefsStrListUtil.getStringValue(RedbaojingActivity.this ,"gethoustSn","")
                            ,deviceuuid,"0","16");
                }


            }
        });

        left_line_back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * 获取报警记录
     * @param context
     * @param type
     * @param hostSn
     * @param deviceUuid
     * @param nextIdr
     * @param pageSize
     */
    private void getInfraredMsg(final Context context, String type,
                                String hostSn, String deviceUuid,
                                String nextIdr, String pageSize){
        // The progress bar is dismissed in onSuccess or onError.
        CreatProgressbar();
        // A new Manager is created per call, and the callback below runs once the request
        // finishes.
        Manager manager = new Manager();
        manager.getAlarmMsg(context, type, hostSn, deviceUuid, nextIdr,
                pageSize, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DismissProgressbar();
                        // A refreshing swipe layout marks this response as a reload: stop the
                        // spinner and empty the list so the first page replaces the old rows
                        // instead of being appended to them.
                        if (redbjrecode_swipeRefreshLayout.isRefreshing()){
                            redbjrecode_swipeRefreshLayout.setRefreshing(false);
                            redBaojingRecords.clear();
                            redbjRecordAdapter.notifyDataSetChanged();
                        }
                        d("获取告警记录", "s" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Code 0 means success. Any other code shows the server's msg text as
                            // a toast and leaves the list and cursor unchanged.
                            int code = jsonObject.getInt("code");
                            if (code == 0){
                                JSONObject result = jsonObject.getJSONObject("result");
                                // The cursor is stored before the rows are read, so the next
                                // load-more continues after this page even when the page turns out
                                // to be empty.
                                next_idr = result.getString("next_id");
                                JSONArray data = result.getJSONArray("data");

                                // A non-empty page is appended and the whole list is passed to
                                // setNewData again. An empty page tells the adapter that there is
                                // nothing more to load, which stops further load-more calls.
                                if (data.length() != 0 ){
                                    for (int i = 0; i < data.length(); i++) {
                                        String msgContent = data.getJSONObject(i).getString("msgContent");
                                        String msgTime = data.getJSONObject(i).getString("msgTime");
                                        //报警内容 ,报警时间
                                        redBaojingRecords.add(new RedBaojingRecord(msgContent,msgTime));
                                    }
                                    redbjRecordAdapter.setNewData(redBaojingRecords);

                                }else {
                                    if (redbjRecordAdapter != null){
                                        redbjRecordAdapter.loadMoreEnd();
                                    }
                                }

                            }else {
                                TostUtil.showShortXm(RedbaojingActivity.this , jsonObject.getString("msg"));
                            }

                        } catch (JSONException e) {
                            // A malformed body or a missing key stops parsing. Rows added before
                            // the failing entry stay in the list, but setNewData is not reached
                            // for them.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On failure both the pull-to-refresh spinner and the load-more footer are
                        // reset, so either gesture can be tried again.
                        super.onError(call, response, e);
                        DismissProgressbar();
                        redbjrecode_swipeRefreshLayout.setRefreshing(false);
                        redbjRecordAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * 清空设备告警记录
     * @param context
     * @param type
     * @param hostSn 主机编号
     * @param deviceUuid 设备编号
     */
    private void deleteAlarmMsg(final Context context,String type ,
                                String hostSn,String deviceUuid){
        // Asks the server to delete every alarm message of this device. Only a code-0 reply
        // empties the local list; other codes show the server message.
        Manager manager = new Manager();
        manager.deleteAlarmMsg(context, type, hostSn, deviceUuid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                Log.d("清空设备告警记录" , "s"+ s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0){
                        TostUtil.showShortXm(RedbaojingActivity.this , "清空成功");
                        // Clearing the list and handing the same instance back through setNewData
                        // redraws the adapter with no rows.
                        redBaojingRecords.clear();
                        redbjRecordAdapter.setNewData(redBaojingRecords);
                    }else {
                        TostUtil.showShortXm(RedbaojingActivity.this ,jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                }
            }
        });

    }
//清空设备warmDialog
    private void cleanAreDialog(){
        // Only the positive button deletes. The negative button has a null listener, so it just
        // closes the dialog.
        AlertDialog alertDialog2 = new AlertDialog.Builder(RedbaojingActivity.this)
                .setMessage("是否要清空所有的记录？")
                .setIcon(R.mipmap.applogoo)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加"Yes"按钮
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Uses the same type-key to device-name mapping as the list requests, so
                        // the delete targets the records that were loaded. An unknown key sends
                        // nothing.
                        if (alamerType.equals("ss_motion_sensor")){
                            deleteAlarmMsg(RedbaojingActivity.this ,"红外人体探测器",
                                    SharedPrefsStrListUtil.getStringValue(RedbaojingActivity.this ,"gethoustSn","")
                                    ,deviceuuid);
                        }else if(alamerType.equals("ss_smoke_detector")){
                            deleteAlarmMsg(RedbaojingActivity.this ,"烟雾报警器",
                                    SharedPrefsStrListUtil.getStringValue(RedbaojingActivity.this ,"gethoustSn","")
                                    ,deviceuuid);
                        }else if(alamerType.equals("ss_leak_detection")){
                            deleteAlarmMsg(RedbaojingActivity.this ,"漏水检测器",
                                    SharedPrefsStrListUtil.getStringValue(RedbaojingActivity.this ,"gethoustSn","")
                                    ,deviceuuid);
                        }else if(alamerType.equals("ss_alarm_button")){
                            deleteAlarmMsg(RedbaojingActivity.this ,"紧急按钮",
                                    SharedPrefsStrListUtil.getStringValue(RedbaojingActivity.this ,"gethoustSn","")
                                    ,deviceuuid);
                        }else if(alamerType.equals("ss_gas_leaking_sensor")){
                            deleteAlarmMsg(RedbaojingActivity.this ,"可燃气体探测器",
                                    SharedPrefsStrListUtil.getStringValue(RedbaojingActivity.this ,"gethoustSn","")
                                    ,deviceuuid);
                        }

                    }
                }).create();
        alertDialog2.show();
    }
}
