/*
 * Shows one light passed in the launching intent and switches it on or off through the
 * device-control request of Manager. initVeiw reads the RoomDevice, sets the title, and seeds the
 * checkbox and status label from the first character of the device value. Only after that does it
 * attach the change listener. Checking the box sends value "1" through controlerDevice, and
 * unchecking sends "-1" through controlerDeviceClose; each callback disables the box while its
 * request runs and treats a response code of 10000 as success. On any other code, a parse error or
 * a network error, the box goes back to its earlier state through restoreToggle, which sets
 * restoringToggle so the listener does not send a second command.
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LightActivity extends BaseActivity {
    /**
     * On/off control whose checked state follows the user's request; it is disabled while a
     * request is pending, so the user cannot toggle again until the response arrives.
     */
    private CheckBox light_img;
    private TextView light_sta_tv;
    private TextView center_text_bar;
    private LinearLayout left_line_back;
    /**
     * True only while restoreToggle's setChecked call runs; the change listener returns early
     * while it is set, so a revert made by code is not taken as a user toggle.
     */
    private boolean restoringToggle;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.light);
        // Must follow setContentView, because initVeiw looks up its views in the inflated layout.
        initVeiw();
    }

    private void initVeiw() {
        // The launching intent has to carry a RoomDevice under the key "RoomDevice"; this same
        // object is captured by the listener and supplies every field of each command sent later.
        final RoomDevice roomDevice = getIntent().getParcelableExtra("RoomDevice");
        Log.d("5555", roomDevice.toString());

        light_sta_tv = (TextView) findViewById(R.id.light_sta_tv);
        light_img = (CheckBox) findViewById(R.id.light_img);

        center_text_bar = (TextView) findViewById(R.id.center_text_bar);
        left_line_back = (LinearLayout) findViewById(R.id.left_line_back);
        center_text_bar.setText(roomDevice.getDevname());
        // The first character of the value decides the start state. A value starting with "1"
        // shows checked with the on label. A value starting with "-1" shows unchecked with the
        // closing label; its first character is "-", so it never matches the first test. Anything
        // else leaves the layout's defaults. The value must be at least one character long, since
        // subSequence(0, 1) throws on an empty string.
        if (roomDevice.getVal().subSequence(0, 1).equals("1")){
            light_img.setChecked(true);
            light_sta_tv.setText("已开启");
        }else if (roomDevice.getVal().startsWith("-1")){
            light_img.setChecked(false);
            light_sta_tv.setText("关闭中");
        }
        // Attached only after the initial setChecked above, so seeding the start state sends no
        // command.
        light_img.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ignores the change that restoreToggle makes when a command fails; for example, a
                // failed switch-on reverts the box to unchecked and would otherwise send "-1"
                // straight away.
                if (restoringToggle) return;
                if (isChecked){
                    // Switching on sends value "1"; the channel string must parse as a decimal
                    // int, or parseInt throws here before any request is made.
                    controlerDevice(LightActivity.this,roomDevice.getHostSn(), roomDevice.getUuid(),
                            roomDevice.getCategory(), roomDevice.getModel(),Integer.parseInt(roomDevice.getChannel()), "1","uiot");
                }else {
                    // Switching off sends value "-1" with the same device fields as the switch-on
                    // path.
                    controlerDeviceClose(LightActivity.this,roomDevice.getHostSn(), roomDevice.getUuid(),
                            roomDevice.getCategory(), roomDevice.getModel(),Integer.parseInt(roomDevice.getChannel()), "-1","uiot");
                }

            }
        });

        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LightActivity.this.finish();

            }
        });
    }

    private void getZeroFirekai(final String uuidd, final String categoryy, final String modell, final String channell, final String vall) {

        ThreadManager.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {

                TokenClient tokenClien = new TokenClient("https://oauth.unisiot.com:8165/oauth","YOUR_APP_KEY","YOUR_APP_SECRET");

                TokenGetRequest request = new TokenGetRequest();

                Map tokenMap = tokenClien.getAccessToken(request);
                String access_token = (String) tokenMap.get("access_token");


                UiotClient client = new DefaultUiotClient("https://api.unisiot.com:8165/router/api", "YOUR_APP_KEY", "YOUR_APP_SECRET", access_token);

                String hostSn = LoginActivity.getCurrentHouseBean().getHostSn();
                String uuid =uuidd;
                String category =categoryy;
                String model = modell;
                String channel =channell;
                String val = vall;
                DevComRequest devComRequest = new DevComRequest();
                devComRequest.setHostSn(hostSn);
                devComRequest.setUuid(uuid);
                devComRequest.setCategory(category);
                devComRequest.setModel(model);
                devComRequest.setChannel(Integer.valueOf(channel));
                devComRequest.setVal(val);

                try {
                    String result = client.execute(devComRequest).getBody();
                    Log.d("开灯", result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String  httpCode = jsonObject.getString("httpCode");
                        if (httpCode.equals("200")){
                            LightActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    light_sta_tv.setText("已开启");
                                }
                            });
                        }else if (httpCode.equals("505")){
                            LightActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    light_sta_tv.setText("控制失败");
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
     * Sends a switch-on command through Manager and maps the response onto the checkbox and status
     * label; on failure the box goes back to unchecked, the state it had before the user checked
     * it.
     */
    private void controlerDevice(Context context,String hostSn, String  uuid,String category,
                                 String model,int channel,String val,String manufacturer) {
        Manager httpManager = new Manager();
        httpManager.controlerDevice(context,hostSn, uuid, category,
                 model, channel, val,manufacturer,new StringCallback() {
                    // Runs before the request is sent: logs a start time, shows the progress
                    // indicator and disables the box so it stays locked until onSuccess or onError
                    // enables it again.
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        String format = "yyyy-MM-dd HH:mm:ss";
                        SimpleDateFormat sdf = new SimpleDateFormat(format);
                        Log.d("开始", sdf.format(new Date(System.currentTimeMillis())));
                        CreatProgressbar();
                        light_img.setEnabled(false);
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Logged with the same pattern as in onBefore, so the two log lines
                        // bracket the request's round trip.
                        String format = "yyyy-MM-dd HH:mm:ss";
                        SimpleDateFormat sdf = new SimpleDateFormat(format);
                        Log.d("结束", sdf.format(new Date(System.currentTimeMillis())));
                        Log.d("控制设备", "s" + s);
                        // Dismissed before parsing, so the indicator goes away whether or not the
                        // body is valid JSON.
                        DismissProgressbar();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                           // A code of 10000 is treated as success. Any other code shows the
                           // server's message field as a toast and restores the checkbox.
                           if (jsonObject.getInt("code")== 10000){
                               // The box already shows the requested state, so it is only
                               // re-enabled here rather than passed through restoreToggle.
                               light_sta_tv.setText("已开启");
                               light_img.setEnabled(true);
                           }else {
                               Toast.makeText(LightActivity.this,jsonObject.getString("message"),Toast.LENGTH_SHORT).show();
                               // The status label keeps its previous text in this branch; only the
                               // toast reports the failure.
                               restoreToggle(false);
                           }
                        } catch (JSONException e) {
                            // A body that is not JSON or lacks "code" lands here and is handled
                            // like a failed command. So does a non-10000 reply without "message":
                            // getString throws before the toast is shown, and restoreToggle then
                            // runs from this block.
                            e.printStackTrace();
                            light_sta_tv.setText("控制失败");
                            restoreToggle(false);
                        }
                    }

                    // Network or HTTP failure: calls the base handler, hides the indicator, shows
                    // the failure label and reverts the box to unchecked.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        DismissProgressbar();
                        light_sta_tv.setText("控制失败");
                        restoreToggle(false);
                    }
                });
    }

    /**
     * Sets the box without sending a command. The flag is raised around setChecked because
     * CompoundButton calls the change listener during setChecked when the state changes. The box
     * is then re-enabled, since onBefore disabled it. Example: a failed switch-off calls
     * restoreToggle(true); the listener sees isChecked true but returns early, so no "1" command
     * goes out.
     */
    private void restoreToggle(boolean checked) {
        restoringToggle = true;
        light_img.setChecked(checked);
        // Cleared right away so that later user toggles reach the listener again.
        restoringToggle = false;
        light_img.setEnabled(true);
    }
    /**
     * Switch-off counterpart of controlerDevice with the same callback flow: code 10000 shows the
     * closed label, and every failure path reverts the box to checked.
     */
    private void controlerDeviceClose(Context context,String hostSn, String  uuid,String category,
                                 String model,int channel,String val,String manufacturer) {
        Manager httpManager = new Manager();
        httpManager.controlerDevice(context,hostSn, uuid, category,
                model, channel, val,manufacturer,new StringCallback() {
                    // As in controlerDevice, disables the box while the request is pending; no
                    // timestamps are logged on this path.
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        CreatProgressbar();
                        light_img.setEnabled(false);
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("控制设备", "s" + s);
                        DismissProgressbar();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // As in controlerDevice, any code other than 10000 shows the
                            // server's message and restores the checkbox.
                            if (jsonObject.getInt("code")== 10000){
                                light_sta_tv.setText("已关闭");
                                light_img.setEnabled(true);
                            }else {
                                Toast.makeText(LightActivity.this,jsonObject.getString("message"),Toast.LENGTH_SHORT).show();
                                // Reverts to checked because the user had just unchecked the box
                                // to send "-1".
                                restoreToggle(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            light_sta_tv.setText("控制失败");
                            restoreToggle(true);
                        }
                    }

                    // Same error handling as the switch-on path, except the box goes back to
                    // checked.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        DismissProgressbar();
                        light_sta_tv.setText("控制失败");
                        restoreToggle(true);
                    }
                });
    }
    private void getZeroFireguan(final String uuidd, final String categoryy, final String modell, final String channell, final String vall) {

        ThreadManager.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {

                TokenClient tokenClien = new TokenClient("https://oauth.unisiot.com:8165/oauth","YOUR_APP_KEY","YOUR_APP_SECRET");

                TokenGetRequest request = new TokenGetRequest();

                Map tokenMap = tokenClien.getAccessToken(request);
                String access_token = (String) tokenMap.get("access_token");


                UiotClient client = new DefaultUiotClient("https://api.unisiot.com:8165/router/api", "YOUR_APP_KEY", "YOUR_APP_SECRET", access_token);

                String hostSn = LoginActivity.getCurrentHouseBean().getHostSn();
                String uuid =uuidd;
                String category =categoryy;
                String model = modell;
                String channel =channell;
                String val = vall;
                DevComRequest devComRequest = new DevComRequest();
                devComRequest.setHostSn(hostSn);
                devComRequest.setUuid(uuid);
                devComRequest.setCategory(category);
                devComRequest.setModel(model);
                devComRequest.setChannel(Integer.valueOf(channel));
                devComRequest.setVal(val);

                try {
                    String result = client.execute(devComRequest).getBody();
                    Log.d("关灯", result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String  httpCode = jsonObject.getString("httpCode");
                        if (httpCode.equals("200")){
                            LightActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    light_sta_tv.setText("已关闭");
                                }
                            });
                        }else if (httpCode.equals("505")){
                            LightActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    light_sta_tv.setText("控制失败");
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
