/*
 * Shows a control screen for one curtain-motor RoomDevice passed in the launching Intent, with
 * open, close and pause buttons. Each click parses the device channel and calls a method that
 * sends one control value through Manager.controlerDevice. That method's StringCallback shows a
 * progress bar before the request, then either updates the status text, button backgrounds and
 * curtain image, or toasts the server's message. A second group of methods sends the same commands
 * on a ThreadManager pool thread: it fetches an access token, builds a DevComRequest and posts UI
 * changes back with runOnUiThread. All paths share the view fields filled in initView, so initView
 * must finish before any of them runs.
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.pojo.RoomDevice;
import com.renrelia.smartcommunity.utils.ThreadManager;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lanrebex.iot.api.DefaultUiotClient;
import com.lanrebex.iot.api.TokenClient;
import com.lanrebex.iot.api.UiotClient;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.device.DevComRequest;
import com.lanrebex.iot.api.request.token.TokenGetRequest;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CreatProgressbar and DismissProgressbar are not declared here and are inherited, so the progress
 * dialog's lifetime is managed by the base class.
 */
public class ChuangliangActivity extends BaseActivity {
    private LinearLayout left_line_back;//返回按键
    private TextView center_text_bar;//标题

    /**
     * cl_sta_tv is the status line that every control path rewrites. cl_open_tv, cl_close_tv and
     * the cl_pause_tv image act as the three buttons, and cl_img is the curtain picture that open
     * and close swap.
     */
    private TextView cl_open_tv,cl_close_tv,cl_sta_tv;
    private ImageView cl_pause_tv,cl_img;

    /**
     * setContentView must come before initView, because findViewById only finds views once the
     * layout is inflated; in the other order every field would be null and the first setText would
     * throw.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chuangliang);
        initView();
    }

    private void initView() {
        // The "RoomDevice" extra is required: getDevname() below is called without a null check,
        // so starting this screen without the extra throws. The same object is captured by all
        // three click listeners, which read its host serial, uuid, category, model and channel on
        // every click.
        RoomDevice roomDevice = getIntent().getParcelableExtra("RoomDevice");

        left_line_back = findViewById(R.id.left_line_back);
        center_text_bar = findViewById(R.id.center_text_bar);
        cl_close_tv = findViewById(R.id.cl_close_tv);
        cl_open_tv = findViewById(R.id.cl_open_tv);
        cl_pause_tv = findViewById(R.id.cl_pause_tv);
        cl_sta_tv = findViewById(R.id.cl_sta_tv);
        cl_img = findViewById(R.id.cl_img);


        // A TextView only scrolls a marquee-ellipsized title while it is selected, so this keeps
        // long device names moving if the layout sets that ellipsize mode.
        center_text_bar.setSelected(true);
        center_text_bar.setText(roomDevice.getDevname());

        // Back just finishes the activity. No result is set, and requests still in flight keep
        // their callbacks.
        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChuangliangActivity.this.finish();
            }
        });
        //关闭
        cl_close_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close sends "-1", open sends "1" and pause sends "2", each with "uiot" as the
                // manufacturer argument. The channel is parsed on every click, so getChannel()
                // must hold a decimal integer string or the click throws NumberFormatException.
                setChuangClose(ChuangliangActivity.this, roomDevice.getHostSn(),
                        roomDevice.getUuid(),roomDevice.getCategory(),roomDevice.getModel(),
                        Integer.parseInt(roomDevice.getChannel()),"-1","uiot");
            }
        });
        //打开
        cl_open_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setChuangliangOpen(ChuangliangActivity.this, roomDevice.getHostSn(),
                        roomDevice.getUuid(),roomDevice.getCategory(),roomDevice.getModel(),
                        Integer.parseInt(roomDevice.getChannel()),"1","uiot");
            }
        });
        //暂停
        cl_pause_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zanTingChuang(ChuangliangActivity.this, roomDevice.getHostSn(),
                        roomDevice.getUuid(),roomDevice.getCategory(),roomDevice.getModel(),
                        Integer.parseInt(roomDevice.getChannel()),"2","uiot");
            }
        });

    }


    /**
     * Sends the open value through Manager and maps the reply to the screen. On code 10000 the
     * status reads opened, the two button backgrounds swap and cl_img shows the open-curtain
     * picture. Any other code toasts the server's message, and a parse failure or request error
     * shows the failure status.
     */
    private void setChuangliangOpen(Context mContext,String hostSn, String uuid, String category,
                                    String model, int channel, String val, String manufacturer) {
        new Manager().controlerDevice(mContext, hostSn, uuid, category, model,
                channel, val, manufacturer, new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        // The progress bar is shown before the request goes out. The two
                        // branches below, the catch block and onError dismiss it.
                        CreatProgressbar();
                    }
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The raw reply is logged before parsing, so a malformed body can still be
                        // seen in the log when the catch branch runs.
                        Log.d("控制设备","s"+s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // 10000 is the only success code checked. A reply that is not JSON, or
                            // has no "code" or "message", reaches the catch block, which dismisses
                            // the progress bar and shows a failure status.
                            if(jsonObject.getInt("code")==10000){
                                DismissProgressbar();
                                cl_sta_tv.setText("已开启");
                                // The close and open buttons take opposite drawables here, and
                                // setChuangClose assigns the same two drawables the other way
                                // round. The highlighted button therefore tracks the last
                                // successful command.
                                cl_close_tv.setBackground(getResources().getDrawable(R.mipmap.btn_tjshebei_tianjia_chu));
                                cl_open_tv.setBackground(getResources().getDrawable(R.mipmap.btn_tjshebei_tianjia));
                                // Only successful open and close replies change this image. Pause,
                                // errors and non-10000 codes leave the previous picture in place.
                                cl_img.setBackground(getResources().getDrawable(R.mipmap.img_sbxq_chuanglian));
                            }else {
                                DismissProgressbar();
                                // A non-10000 reply leaves the status text and images unchanged;
                                // the only feedback is the server's own message in a short toast.
                                Toast.makeText(ChuangliangActivity.this,jsonObject.getString("message"),Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            DismissProgressbar();
                            cl_sta_tv.setText("控制失败");
                        }
                    }
                    // Called for network or HTTP failures. It dismisses the progress bar opened in
                    // onBefore and shows the failure status, leaving the backgrounds and image as
                    // they were.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        DismissProgressbar();
                        cl_sta_tv.setText("控制失败");
                    }
                }
        );
    }

    /**
     * Mirror of setChuangliangOpen for the close value. It has the same progress bar pairing and
     * the same 10000 check; only the status text, the background assignment and the closed-curtain
     * image differ.
     */
    private void setChuangClose(Context mContext,String hostSn, String uuid, String category,
                                    String model, int channel, String val, String manufacturer) {
        new Manager().controlerDevice(mContext, hostSn, uuid, category, model,
                channel, val, manufacturer, new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        CreatProgressbar();
                    }
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("控制设备","s"+s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Any JSON that is not a 10000 reply, including a reply without
                            // "code", ends either in the toast branch or the catch block. In both,
                            // the progress bar is dismissed before feedback is shown.
                            if(jsonObject.getInt("code")==10000){
                                DismissProgressbar();
                                cl_sta_tv.setText("已关闭");
                                // The reverse of the open branch: close gets the drawable that
                                // open received there, and open gets the one close received.
                                cl_close_tv.setBackground(getResources().getDrawable(R.mipmap.btn_tjshebei_tianjia));
                                cl_open_tv.setBackground(getResources().getDrawable(R.mipmap.btn_tjshebei_tianjia_chu));
                                cl_img.setBackground(getResources().getDrawable(R.mipmap.img_sbxq_chuangliang_guan));
                            }else {
                                DismissProgressbar();
                                Toast.makeText(ChuangliangActivity.this,jsonObject.getString("message"),Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            DismissProgressbar();
                            cl_sta_tv.setText("控制失败");
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        DismissProgressbar();
                        cl_sta_tv.setText("控制失败");
                    }
                }
        );
    }


    /**
     * Blocking variant of close. The token fetch and client.execute are synchronous network calls,
     * so they run on a pool thread; Android rejects network I/O on the main thread. mContext is
     * accepted but not read inside the task.
     */
    private void closeChuang(final Context mContext, final String hostSnIn, final String uuidIn, final String categoryIn,
                             final String modelIn, final String channelIn, final String valIn){
        //获取线程池执行
        ThreadManager.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                //创建获取access_token的客户端
                TokenClient tokenClient = new TokenClient("https://oauth.unisiot.com:8165/oauth", "YOUR_APP_KEY",
                        "YOUR_APP_SECRET");
                // A fresh token is requested on every call; no token is cached between commands,
                // so each command costs two round trips.
                TokenGetRequest request = new TokenGetRequest();
                //调用获取access_token的客户端的方法获取access_token
                Map tokenMap = tokenClient.getAccessToken(request);
                // The raw Map is cast without a check. A reply without "access_token" gives null
                // here, and that null is handed to the API client unchanged.
                String access_token = (String) tokenMap.get("access_token");
                //将获取到的access_token传入，创建客户端
                UiotClient client = new DefaultUiotClient("https://api.unisiot.com:8165/router/api", "YOUR_APP_KEY",
                        "YOUR_APP_SECRET", access_token);
                //为客户端添加请求对象
                String hostSn = hostSnIn;
                String uuid = uuidIn;
                String category = categoryIn;
                String model = modelIn;
                String channel = channelIn;
                String val = valIn;
                // The request is built from the values copied above. The command value travels as
                // a string, while the channel is converted to an int.
                DevComRequest  devComRequest = new DevComRequest();
                devComRequest.setHostSn(hostSn);
                devComRequest.setUuid(uuid);
                devComRequest.setCategory(category);
                devComRequest.setModel(model);
                // channelIn must be a decimal integer string. Integer.valueOf throws
                // NumberFormatException here, outside both try blocks, so the task ends on the
                // pool thread with no UI feedback.
                devComRequest.setChannel(Integer.valueOf(channel));
                devComRequest.setVal(val);
                //接收一下请求的响应
                try {
                    // An ApiException from execute is only printed by the outer catch, and no UI
                    // update follows. The same holds if the body is not JSON or has no "httpCode".
                    String result = client.execute(devComRequest).getBody();
                    Log.d("窗帘电机关",result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // The code is read from "httpCode" as a string and compared as text,
                        // unlike the Manager callbacks, which read an int from "code" and compare
                        // it with 10000.
                        final String httpCode = jsonObject.getString("httpCode");
                        if(httpCode.equals("200")){
                            // The views may only be touched on the main thread, so every UI change
                            // from this pool task is posted through runOnUiThread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DismissProgressbar();
                                    cl_sta_tv.setText("已关闭");
                                    cl_close_tv.setBackground(getResources().getDrawable(R.mipmap.btn_tjshebei_tianjia));
                                    cl_open_tv.setBackground(getResources().getDrawable(R.mipmap.btn_tjshebei_tianjia_chu));
                                    cl_img.setBackground(getResources().getDrawable(R.mipmap.img_sbxq_chuangliang_guan));
                                }
                            });
                        }else if(httpCode.equals("505")){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DismissProgressbar();
                                    cl_sta_tv.setText("控制失败");
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (ApiException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Blocking variant of open, with the same token, request and httpCode handling as closeChuang.
     * The host serial is taken from LoginActivity.getCurrentHouseBean() rather than from hostSnIn,
     * so the command targets the current house's host whatever serial is passed in.
     */
    private void OpenChuang(String hostSnIn,String uuidIn, String categoryIn,
                              String modelIn, String channelIn, String valIn){
        //获取线程池执行
        ThreadManager.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                //创建获取access_token的客户端
                TokenClient tokenClient = new TokenClient("https://oauth.unisiot.com:8165/oauth", "YOUR_APP_KEY",
                        "YOUR_APP_SECRET");
                TokenGetRequest request = new TokenGetRequest();
                //调用获取access_token的客户端的方法获取access_token
                Map tokenMap = tokenClient.getAccessToken(request);
                String access_token = (String) tokenMap.get("access_token");
                //将获取到的access_token传入，创建客户端
                UiotClient client = new DefaultUiotClient("https://api.unisiot.com:8165/router/api", "YOUR_APP_KEY",
                        "YOUR_APP_SECRET", access_token);
                //为客户端添加请求对象
                String hostSn = LoginActivity.getCurrentHouseBean().getHostSn();
                String uuid = uuidIn;
                String category = categoryIn;
                String model = modelIn;
                String channel = channelIn;
                String val = valIn;
                DevComRequest  devComRequest = new DevComRequest();
                devComRequest.setHostSn(hostSn);
                devComRequest.setUuid(uuid);
                devComRequest.setCategory(category);
                devComRequest.setModel(model);
                // As in closeChuang, a non-numeric channelIn throws here on the pool thread before
                // any request is sent.
                devComRequest.setChannel(Integer.valueOf(channel));
                devComRequest.setVal(val);
                //接收一下请求的响应
                try {
                    String result = client.execute(devComRequest).getBody();
                    Log.d("窗帘电机开",result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        final String httpCode = jsonObject.getString("httpCode");
                        if(httpCode.equals("200")){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DismissProgressbar();
                                    // On success the status, the swapped button backgrounds and
                                    // the open-curtain picture match what setChuangliangOpen shows
                                    // for code 10000.
                                    cl_sta_tv.setText("已开启");
                                    cl_close_tv.setBackground(getResources().getDrawable(R.mipmap.btn_tjshebei_tianjia_chu));
                                    cl_open_tv.setBackground(getResources().getDrawable(R.mipmap.btn_tjshebei_tianjia));
                                    cl_img.setBackground(getResources().getDrawable(R.mipmap.img_sbxq_chuanglian));
                                }
                            });
                        }else if(httpCode.equals("505")){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DismissProgressbar();
                                    cl_sta_tv.setText("控制失败");
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (ApiException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the pause value through Manager. On success only the status text changes: the button
     * backgrounds and cl_img keep showing the last successful open or close.
     */
    private void zanTingChuang(Context mContext,String hostSn, String uuid, String category,
                                    String model, int channel, String val, String manufacturer) {
        new Manager().controlerDevice(mContext, hostSn, uuid, category, model,
                channel, val, manufacturer, new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        CreatProgressbar();
                    }
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("控制设备","s"+s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // 10000 is the only success code checked. A reply that is not JSON, or
                            // has no "code" or "message", reaches the catch block, which dismisses
                            // the progress bar and shows a failure status.
                            if(jsonObject.getInt("code")==10000){
                                DismissProgressbar();
                                // Pause has no picture of its own, so the stale open or closed
                                // image stays next to the paused status.
                                cl_sta_tv.setText("已暂停");
                            }else {
                                DismissProgressbar();
                                Toast.makeText(ChuangliangActivity.this,jsonObject.getString("message"),Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            DismissProgressbar();
                            cl_sta_tv.setText("控制失败");
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // This error path matches the open and close callbacks: dismiss the
                        // progress bar, then show the failure status.
                        super.onError(call, response, e);
                        DismissProgressbar();
                        cl_sta_tv.setText("控制失败");
                    }
                }
        );
    }

    //暂停电机
    private void zanTingChuang(String hostSnIn,String uuidIn, String categoryIn,
                            String modelIn, String channelIn, String valIn){
        //获取线程池执行
        ThreadManager.getNormalPool().execute(new Runnable() {
            // This runs the six-String overload of zanTingChuang, the pool-thread pause. A call
            // resolves to it rather than the Manager version when it passes the channel as a
            // String and no Context or manufacturer.
            @Override
            public void run() {
                //创建获取access_token的客户端
                TokenClient tokenClient = new TokenClient("https://oauth.unisiot.com:8165/oauth", "YOUR_APP_KEY",
                        "YOUR_APP_SECRET");
                TokenGetRequest request = new TokenGetRequest();
                //调用获取access_token的客户端的方法获取access_token
                Map tokenMap = tokenClient.getAccessToken(request);
                String access_token = (String) tokenMap.get("access_token");
                //将获取到的access_token传入，创建客户端
                UiotClient client = new DefaultUiotClient("https://api.unisiot.com:8165/router/api", "YOUR_APP_KEY",
                        "YOUR_APP_SECRET", access_token);
                //为客户端添加请求对象
                String hostSn = hostSnIn;
                String uuid = uuidIn;
                String category = categoryIn;
                String model = modelIn;
                String channel = channelIn;
                String val = valIn;
                DevComRequest  devComRequest = new DevComRequest();
                devComRequest.setHostSn(hostSn);
                devComRequest.setUuid(uuid);
                devComRequest.setCategory(category);
                devComRequest.setModel(model);
                // The channel string must parse as an int, with the same consequence as in
                // closeChuang if it does not.
                devComRequest.setChannel(Integer.valueOf(channel));
                devComRequest.setVal(val);
                //接收一下请求的响应
                try {
                    String result = client.execute(devComRequest).getBody();
                    Log.d("窗帘电机暂停",result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        final String httpCode = jsonObject.getString("httpCode");
                        // As in the Manager pause, success changes only the status text and leaves
                        // the backgrounds and image untouched.
                        if(httpCode.equals("200")){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DismissProgressbar();
                                    cl_sta_tv.setText("已暂停");
                                }
                            });
                        }else if (httpCode.equals("505")){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DismissProgressbar();
                                    cl_sta_tv.setText("控制失败");
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (ApiException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
