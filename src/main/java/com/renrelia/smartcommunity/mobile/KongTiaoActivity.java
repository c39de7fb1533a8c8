/*
 * Shows one air-conditioning device, received through the launching intent as a RoomDevice, and
 * sends control commands for it. initView splits the device's comma-separated value string to set
 * the power switch, mode radio group, fan tab and temperature text, and only then attaches
 * listeners that turn user actions into commands. Fan, mode and temperature commands go through
 * sendControl; the power switch goes through setThermostatOpen or setThermostatClose. All three
 * call Manager.controlerDevice and drive the progress bar and status text from the reply's code.
 * The remaining private methods each fetch an access token and send a DevComRequest themselves on
 * a pool thread.
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.pojo.RoomDevice;
import com.renrelia.smartcommunity.utils.ThreadManager;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lanrebex.iot.api.DefaultUiotClient;
import com.lanrebex.iot.api.TokenClient;
import com.lanrebex.iot.api.UiotClient;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.device.DevComRequest;
import com.lanrebex.iot.api.request.token.TokenGetRequest;
import com.lanrebex.iot.api.response.device.DevComResponse;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All views are bound in initView, and every listener captures the RoomDevice read there. The
 * device's host serial, uuid, category, model and channel are therefore fixed for the life of the
 * screen.
 */
public class KongTiaoActivity extends BaseActivity {
    private TextView center_text_bar;
    private LinearLayout left_line_back;
    private SegmentTabLayout tabLayout_1;
    /**
     * Fan-speed tab labels for low, medium and high. Tab positions 0, 1 and 2 pair with the codes
     * "7", "8" and "9", which the tab listener sends and initView reads back from the third value
     * field.
     */
    private String[] mTitles = {"低", "中", "高"};
    private RadioGroup moshi_radiogroup;
    private TextView zhire_sta_tv,kongtiao_sta_tv;
    private ImageView kt_wendu_down,kt_wendu_up;
    private TextView wendu_number_tv,wendu_img_tv;
    private CheckBox kongtiao_switch;

    /**
     * Holds the device value split on commas. Field 0 drives the power switch ("1" or "-1"), field
     * 1 the mode ("2" or "3"), field 2 the fan tab, and field 3 the temperature text. It is filled
     * only when the value contains a comma.
     */
    private String[] intempData;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kongtiao);
        // initView looks up every widget by id, so the content view must be set first.
        initView();
    }

    private void initView() {
        //获取上一个界面传过来的RoomDevice对象
        final RoomDevice roomDevice = getIntent().getParcelableExtra("RoomDevice");
        Log.d("设备详情22222","s"+roomDevice.toString());
        tabLayout_1 = findViewById(R.id.tl_1);
        moshi_radiogroup = findViewById(R.id.moshi_radiogroup);
        wendu_number_tv = findViewById(R.id.wendu_number_tv);
        wendu_img_tv = findViewById(R.id.wendu_img_tv);

        zhire_sta_tv = findViewById(R.id.zhire_sta_tv);
        center_text_bar = findViewById(R.id.center_text_bar);
        left_line_back = findViewById(R.id.left_line_back);
        kt_wendu_down = findViewById(R.id.kt_wendu_down);
        kt_wendu_up = findViewById(R.id.kt_wendu_up);
        kongtiao_switch = findViewById(R.id.kongtiao_switch);
        kongtiao_sta_tv = findViewById(R.id.kongtiao_sta_tv);

        // A comma marks the full state string, while a bare value carries only the power state.
        // Example: "1,2,8,24" shows running, cooling, the middle tab and 24. A bare "-1" only
        // unchecks the switch and sets the closed text. With a comma, the code reads four fields.
        boolean status = roomDevice.getVal().contains(",");
        if (status){
            intempData = roomDevice.getVal().split(",");
            // "1" shows the device-running text and checks the switch; "-1" shows the
            // device-closed text. Any other value leaves both as laid out.
            if (intempData[0].equals("1")){
                kongtiao_sta_tv.setText("设备运行中");
                kongtiao_switch.setChecked(true);
            }else if (intempData[0].equals("-1")){
                kongtiao_sta_tv.setText("设备关闭中");
                kongtiao_switch.setChecked(false);
            }

            // Mode "2" checks moshi_xue and paints the cooling label and temperature texts blue.
            // Mode "3" checks moshi_yang with the heating color. Any other code leaves the mode
            // untouched.
            if (intempData[1].equals("2")){
                zhire_sta_tv.setText("制冷");
                zhire_sta_tv.setTextColor(getResources().getColor(R.color.blue));
                wendu_number_tv.setTextColor(getResources().getColor(R.color.blue));
                wendu_img_tv.setTextColor(getResources().getColor(R.color.blue));
                moshi_radiogroup.check(R.id.moshi_xue);
            }else if (intempData[1].equals("3")){
                zhire_sta_tv.setText("制热");
                zhire_sta_tv.setTextColor(getResources().getColor(R.color.zhirecolor));
                wendu_number_tv.setTextColor(getResources().getColor(R.color.zhirecolor));
                wendu_img_tv.setTextColor(getResources().getColor(R.color.zhirecolor));
                moshi_radiogroup.check(R.id.moshi_yang);
            }


            // Fan codes map to tabs out of textual order: "7" is tab 0, "8" is tab 1 and "9" is
            // tab 2. An unknown code keeps whatever tab is current.
            if (intempData[2].equals("8")){
                tabLayout_1.setCurrentTab(1);
            }else if (intempData[2].equals("7")){
                tabLayout_1.setCurrentTab(0);
            }else if (intempData[2].equals("9")) {
                tabLayout_1.setCurrentTab(2);
            }

            // This text is the starting point for the up and down buttons, which parse it as an
            // integer on every press.
            wendu_number_tv.setText(intempData[3]);
        }else {
            if (roomDevice.getVal().equals("1")){
                kongtiao_sta_tv.setText("设备运行中");
                kongtiao_switch.setChecked(true);
            }else if (roomDevice.getVal().equals("-1")){
                kongtiao_sta_tv.setText("设备关闭中");
                kongtiao_switch.setChecked(false);
            }
        }

        center_text_bar.setText(roomDevice.getDevname());
        // Labels and selected-text color are applied after the saved tab was chosen above.
        tabLayout_1.setTabData(mTitles);
        tabLayout_1.setTextSelectColor(getResources().getColor(R.color.white));
        // Listeners are attached only after the initial state is applied, so restoring the tab,
        // radio group and switch above sends no command to the device.
        tabLayout_1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The position picks the fan code: 0 sends "7", 1 sends "8", and any other
                // position sends "9". The channel string is parsed to an int on each selection.
                if (position == 0){
                    sendControl(KongTiaoActivity.this,roomDevice.getHostSn(),roomDevice.getUuid(),roomDevice.getCategory(),roomDevice.getModel(),Integer.parseInt(roomDevice.getChannel()),"7","uiot");
                }else if (position == 1){
                    sendControl(KongTiaoActivity.this,roomDevice.getHostSn(),roomDevice.getUuid(),roomDevice.getCategory(),roomDevice.getModel(),Integer.parseInt(roomDevice.getChannel()),"8","uiot");
                }else {
                    sendControl(KongTiaoActivity.this,roomDevice.getHostSn(),roomDevice.getUuid(),roomDevice.getCategory(),roomDevice.getModel(),Integer.parseInt(roomDevice.getChannel()),"9","uiot");
                }
            }

            // Tapping the tab that is already selected sends nothing; only a change of tab
            // triggers a command.
            @Override
            public void onTabReselect(int position) {

            }
        });

        moshi_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Reads the checked id back from the group; it is the same id passed in as i.
                int radioButtonId = radioGroup.getCheckedRadioButtonId();
                switch (radioButtonId) {
                    case R.id.moshi_yang:
                        // Each mode button sends its code and recolors the labels at once, without
                        // waiting for the reply, so the screen shows the new mode even if the
                        // command fails.
                        sendControl(KongTiaoActivity.this,roomDevice.getHostSn(),roomDevice.getUuid(),roomDevice.getCategory(),roomDevice.getModel(),Integer.parseInt(roomDevice.getChannel()),"3","uiot");
                        zhire_sta_tv.setText("制热");
                        zhire_sta_tv.setTextColor(getResources().getColor(R.color.zhirecolor));
                        wendu_number_tv.setTextColor(getResources().getColor(R.color.zhirecolor));
                        wendu_img_tv.setTextColor(getResources().getColor(R.color.zhirecolor));
                        break;
                    // moshi_water only shows a "temporarily unavailable" toast and sends no
                    // command.
                    case R.id.moshi_water:
                        TostUtil.showShortXm(KongTiaoActivity.this,"暂不可用");
                        break;
                    case R.id.moshi_xue:
                        sendControl(KongTiaoActivity.this,roomDevice.getHostSn(),roomDevice.getUuid(),roomDevice.getCategory(),roomDevice.getModel(),Integer.parseInt(roomDevice.getChannel()),"2","uiot");
                        zhire_sta_tv.setText("制冷");
                        zhire_sta_tv.setTextColor(getResources().getColor(R.color.blue));
                        wendu_number_tv.setTextColor(getResources().getColor(R.color.blue));
                        wendu_img_tv.setTextColor(getResources().getColor(R.color.blue));
                        break;
                }
            }
        });

        kongtiao_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // b is the switch's new checked state. Checking sends "1" through
                // setThermostatOpen, and unchecking sends "-1" through setThermostatClose. The two
                // paths differ in their success text.
                if (b){
                    setThermostatOpen(KongTiaoActivity.this,roomDevice.getHostSn(),roomDevice.getUuid(),roomDevice.getCategory(),roomDevice.getModel(),Integer.parseInt(roomDevice.getChannel()),"1","uiot");
                }else {
                    setThermostatClose(KongTiaoActivity.this,roomDevice.getHostSn(),roomDevice.getUuid(),roomDevice.getCategory(),roomDevice.getModel(),Integer.parseInt(roomDevice.getChannel()),"-1","uiot");
                }
            }
        });

        kt_wendu_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lower bound is checked by string equality with "16". At 16 the text stays, a
                // toast explains the limit, and no command is sent.
                if (wendu_number_tv.getText().toString().equals("16")){
                    wendu_number_tv.setText("16");
                    TostUtil.showShortXm(KongTiaoActivity.this,"最小值不能小于16度");
                }else {
                    // The text is decremented before sending, so the command carries the new
                    // number. Example: "20" becomes "19", and "19" is sent in the same value field
                    // used for mode and fan codes.
                    wendu_number_tv.setText(""+(Integer.valueOf(wendu_number_tv.getText().toString())-1));
                    sendControl(KongTiaoActivity.this,roomDevice.getHostSn(),roomDevice.getUuid(),roomDevice.getCategory(),roomDevice.getModel(),Integer.parseInt(roomDevice.getChannel()),wendu_number_tv.getText().toString(),"uiot");
                }
            }
        });

        kt_wendu_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The upper bound is checked the same way against "31". Example: "30" goes to "31"
                // and sends "31"; further presses only show the toast.
                if (wendu_number_tv.getText().toString().equals("31")){
                    wendu_number_tv.setText("31");
                    TostUtil.showShortXm(KongTiaoActivity.this,"最大值不能超过31度");
                }else {
                    // The text is incremented before sending, so the request carries the updated
                    // temperature as its value.
                    wendu_number_tv.setText(""+(Integer.valueOf(wendu_number_tv.getText().toString())+1));
                    sendControl(KongTiaoActivity.this,roomDevice.getHostSn(),roomDevice.getUuid(),roomDevice.getCategory(),roomDevice.getModel(),Integer.parseInt(roomDevice.getChannel()),wendu_number_tv.getText().toString(),"uiot");
                }
            }
        });


        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the screen without sending any command.
                finish();
            }
        });




    }

//    制冷模式
    private void refrigeration(final String zl_uuid,final String zl_category,final String zl_model,final String zl_channel,final String zl_val){
        // Runs the whole exchange on a ThreadManager pool thread, because the token fetch and
        // client.execute are blocking calls. It sends zl_val as the value, together with the
        // caller's uuid, category, model and channel.
        ThreadManager.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                // A new token client and access token are obtained for every command; nothing is
                // kept between calls.
                TokenClient tokenClien = new TokenClient("https://oauth.unisiot.com:8165/oauth",
                        "YOUR_DEV_KEY", "YOUR_DEV_SECRET");
                TokenGetRequest request = new TokenGetRequest();
                //发送获取Token请求
                Map tokenMap = tokenClien.getAccessToken(request);
                // The token is read by key from an untyped map, and the cast expects a String
                // value.
                String access_token  = (String)tokenMap.get("access_token");

                UiotClient client = new DefaultUiotClient("https://api.unisiot.com:8165/router/api",
                        "YOUR_DEV_KEY", "YOUR_DEV_SECRET",access_token);
                // The host serial comes from LoginActivity's current house, not from the device or
                // a parameter, unlike sendControl.
                String hostSn = LoginActivity.getCurrentHouseBean().getHostSn();
                String uuid = zl_uuid;
                String category = zl_category;
                String model = zl_model;
                String channel = zl_channel;
                String val = zl_val;
                DevComRequest devComRequest = new DevComRequest();
                devComRequest.setHostSn(hostSn);
                devComRequest.setUuid(uuid);
                devComRequest.setCategory(category);
                devComRequest.setModel(model);
                // The channel arrives as a string and is converted to an Integer for the request.
                devComRequest.setChannel(Integer.valueOf(channel));
                devComRequest.setVal(val);
                try {
                    // The reply body is only stored in a local. No view changes, and an
                    // ApiException is only printed.
                    DevComResponse response = client.execute(devComRequest);
                    String body = response.getBody();
                } catch (ApiException e) {
                    e.printStackTrace();
                }
            }
        });
    }

//    制热
   private void heating(final String zr_uuid, final String zr_category, final String zr_model, final String zr_channel){
       // Uses the same token-then-command sequence as refrigeration, but the value is fixed at
       // "3", the code initView shows as heating.
       ThreadManager.getNormalPool().execute(new Runnable() {
           @Override
           public void run() {
               TokenClient tokenClien = new TokenClient("https://oauth.unisiot.com:8165/oauth",
                       "YOUR_DEV_KEY", "YOUR_DEV_SECRET");
               TokenGetRequest request = new TokenGetRequest();
               //发送获取Token请求
               Map tokenMap = tokenClien.getAccessToken(request);
               String access_token  = (String)tokenMap.get("access_token");

               UiotClient client = new DefaultUiotClient("https://api.unisiot.com:8165/router/api",
                       "YOUR_DEV_KEY", "YOUR_DEV_SECRET",access_token);
               String hostSn = LoginActivity.getCurrentHouseBean().getHostSn();
               String uuid = zr_uuid;
               String category = zr_category;
               String model = zr_model;
               String channel = zr_channel;
               String val = "3";
               DevComRequest devComRequest = new DevComRequest();
               devComRequest.setHostSn(hostSn);
               devComRequest.setUuid(uuid);
               devComRequest.setCategory(category);
               devComRequest.setModel(model);
               devComRequest.setChannel(Integer.valueOf(channel));
               devComRequest.setVal(val);
               try {
                   DevComResponse response = client.execute(devComRequest);
                   String body = response.getBody();
               } catch (ApiException e) {
                   e.printStackTrace();
               }
           }
       });
   }

//   设置温度
   private void setwendu(final String wd_uuid, final String wd_category, final String wd_model, final String wd_channel, final String wd_val){
       // Uses the same token-then-command sequence, passing wd_val through unchanged as the
       // command value.
       ThreadManager.getNormalPool().execute(new Runnable() {
           @Override
           public void run() {
               TokenClient tokenClien = new TokenClient("https://oauth.unisiot.com:8165/oauth",
                       "YOUR_DEV_KEY", "YOUR_DEV_SECRET");
               TokenGetRequest request = new TokenGetRequest();
               //发送获取Token请求
               Map tokenMap = tokenClien.getAccessToken(request);
               String access_token  = (String)tokenMap.get("access_token");

               UiotClient client = new DefaultUiotClient("https://api.unisiot.com:8165/router/api",
                       "YOUR_DEV_KEY", "YOUR_DEV_SECRET",access_token);
               String hostSn = LoginActivity.getCurrentHouseBean().getHostSn();
               String uuid = wd_uuid;
               String category = wd_category;
               String model = wd_model;
               String channel = wd_channel;
               String val = wd_val;
               DevComRequest devComRequest = new DevComRequest();
               devComRequest.setHostSn(hostSn);
               devComRequest.setUuid(uuid);
               devComRequest.setCategory(category);
               devComRequest.setModel(model);
               devComRequest.setChannel(Integer.valueOf(channel));
               devComRequest.setVal(val);
               try {
                   DevComResponse response = client.execute(devComRequest);
                   String body = response.getBody();
               } catch (ApiException e) {
                   e.printStackTrace();
               }
           }
       });
   }

//   低档
   private void getdifeng(final String df_uuidd, final String df_categoryy, final String df_modell, final String df_channell){
       // Uses the same sequence with the value fixed at "7", the code initView maps to tab 0
       // (low).
       ThreadManager.getNormalPool().execute(new Runnable() {
           @Override
           public void run() {
               TokenClient tokenClien = new TokenClient("https://oauth.unisiot.com:8165/oauth",
                       "YOUR_DEV_KEY", "YOUR_DEV_SECRET");
               TokenGetRequest request = new TokenGetRequest();
               //发送获取Token请求
               Map tokenMap = tokenClien.getAccessToken(request);
               String access_token  = (String)tokenMap.get("access_token");

               UiotClient client = new DefaultUiotClient("https://api.unisiot.com:8165/router/api",
                       "YOUR_DEV_KEY", "YOUR_DEV_SECRET",access_token);
               String hostSn = LoginActivity.getCurrentHouseBean().getHostSn();
               String uuid = df_uuidd;
               String category = df_categoryy;
               String model = df_modell;
               String channel = df_channell;
               String val = "7";
               DevComRequest devComRequest = new DevComRequest();
               devComRequest.setHostSn(hostSn);
               devComRequest.setUuid(uuid);
               devComRequest.setCategory(category);
               devComRequest.setModel(model);
               devComRequest.setChannel(Integer.valueOf(channel));
               devComRequest.setVal(val);
               try {
                   DevComResponse response = client.execute(devComRequest);
                   String body = response.getBody();
               } catch (ApiException e) {
                   e.printStackTrace();
               }
           }
       });
   }

//   中档
   private void getzhongfeng(final String zs_uuidd, final String zs_categoryy, final String zs_modell, final String zs_channell){
       // Uses the same sequence with the value fixed at "8", the code initView maps to tab 1
       // (medium).
       ThreadManager.getNormalPool().execute(new Runnable() {
           @Override
           public void run() {
               TokenClient tokenClien = new TokenClient("https://oauth.unisiot.com:8165/oauth",
                       "YOUR_DEV_KEY", "YOUR_DEV_SECRET");
               TokenGetRequest request = new TokenGetRequest();
               //发送获取Token请求
               Map tokenMap = tokenClien.getAccessToken(request);
               String access_token  = (String)tokenMap.get("access_token");

               UiotClient client = new DefaultUiotClient("https://api.unisiot.com:8165/router/api",
                       "YOUR_DEV_KEY", "YOUR_DEV_SECRET",access_token);
               String hostSn = LoginActivity.getCurrentHouseBean().getHostSn();
               String uuid = zs_uuidd;
               String category = zs_categoryy;
               String model = zs_modell;
               String channel = zs_channell;
               String val = "8";
               DevComRequest devComRequest = new DevComRequest();
               devComRequest.setHostSn(hostSn);
               devComRequest.setUuid(uuid);
               devComRequest.setCategory(category);
               devComRequest.setModel(model);
               devComRequest.setChannel(Integer.valueOf(channel));
               devComRequest.setVal(val);
               try {
                   DevComResponse response = client.execute(devComRequest);
                   String body = response.getBody();
               } catch (ApiException e) {
                   e.printStackTrace();
               }
           }
       });
   }

//   高档
   private void getgaofeng(final String gs_uuidd, final String gs_categoryy, final String gs_modell, final String gs_channell){
       // Uses the same sequence with the value fixed at "9", the code initView maps to tab 2
       // (high).
       ThreadManager.getNormalPool().execute(new Runnable() {
           @Override
           public void run() {
               TokenClient tokenClien = new TokenClient("https://oauth.unisiot.com:8165/oauth",
                       "YOUR_DEV_KEY", "YOUR_DEV_SECRET");
               TokenGetRequest request = new TokenGetRequest();
               //发送获取Token请求
               Map tokenMap = tokenClien.getAccessToken(request);
               String access_token  = (String)tokenMap.get("access_token");

               UiotClient client = new DefaultUiotClient("https://api.unisiot.com:8165/router/api",
                       "YOUR_DEV_KEY", "YOUR_DEV_SECRET",access_token);
               String hostSn = LoginActivity.getCurrentHouseBean().getHostSn();
               String uuid = gs_uuidd;
               String category = gs_categoryy;
               String model = gs_modell;
               String channel = gs_channell;
               String val = "9";
               DevComRequest devComRequest = new DevComRequest();
               devComRequest.setHostSn(hostSn);
               devComRequest.setUuid(uuid);
               devComRequest.setCategory(category);
               devComRequest.setModel(model);
               devComRequest.setChannel(Integer.valueOf(channel));
               devComRequest.setVal(val);
               try {
                   DevComResponse response = client.execute(devComRequest);
                   String body = response.getBody();
               } catch (ApiException e) {
                   e.printStackTrace();
               }
           }
       });
   }

   /**
    * Sends one command through Manager.controlerDevice using the caller's host serial and
    * manufacturer string. The fan tabs, mode buttons and temperature buttons use it, and the
    * callback reports the result on screen.
    */
   private void sendControl(Context context, String hostSn, String uuid, String category, String model, int channel, String val, String manufacturer){
        new Manager().controlerDevice(context, hostSn, uuid, category, model, channel, val, manufacturer, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                // The progress bar opens before the request starts. It is closed in the two
                // branches below that read a code, and on a request error.
                CreatProgressbar();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A transport error closes the progress bar without changing the status text.
                DismissProgressbar();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("控制设备","s"+s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Code 10000 counts as success and sets the status to the success text. Any
                    // other code is reported as the device being off, with a toast asking the user
                    // to turn it on.
                    int code = jsonObject.getInt("code");
                    if (code == 10000){
                        DismissProgressbar();
                        kongtiao_sta_tv.setText("执行成功");
                    }else {
                        DismissProgressbar();
                        TostUtil.showShortXm(KongTiaoActivity.this,"设备关闭中，请开启设备");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
   }

//温控器开
   private void getThermostatOpen(final String uid, final String categoryy, final String modell, final String chenell, final String vall){
        // Follows the same token-then-command sequence as the other pool-thread methods. It also
        // parses the reply's httpCode and shows it on screen.
        ThreadManager.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                TokenClient tokenClien = new TokenClient("https://oauth.unisiot.com:8165/oauth",
                        "YOUR_DEV_KEY", "YOUR_DEV_SECRET");
                TokenGetRequest request = new TokenGetRequest();
                //发送获取Token请求
                Map tokenMap = tokenClien.getAccessToken(request);
                String access_token  = (String)tokenMap.get("access_token");

                UiotClient client = new DefaultUiotClient("https://api.unisiot.com:8165/router/api",
                        "YOUR_DEV_KEY", "YOUR_DEV_SECRET",access_token);
                String hostSn = LoginActivity.getCurrentHouseBean().getHostSn();
                String uuid = uid;
                String category = categoryy;
                String model = modell;
                String channel = chenell;
                String val = vall;
                DevComRequest devComRequest = new DevComRequest();
                devComRequest.setHostSn(hostSn);
                devComRequest.setUuid(uuid);
                devComRequest.setCategory(category);
                devComRequest.setModel(model);
                devComRequest.setChannel(Integer.valueOf(channel));
                devComRequest.setVal(val);
                try {
                    DevComResponse response = client.execute(devComRequest);
                    // Here the body is logged and parsed, unlike the other pool-thread methods,
                    // which discard it.
                    String body = response.getBody();
                    Log.d("温控器开","s"+body);

                    try {
                        // The body is expected to be JSON with an httpCode string; getString
                        // throws JSONException when the field is missing.
                        JSONObject jsonObject = new JSONObject(body);
                        final String httpCode = jsonObject.getString("httpCode");
                        // View updates are posted to the UI thread because this code runs on a
                        // pool thread. httpCode is final so the inner Runnable can capture it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // "505" and "406" set failure texts (server device operation
                                // failed, gateway check failed), and "200" sets the success text.
                                // Any other code changes neither the status text nor the progress
                                // bar.
                                if (httpCode.equals("505")){
                                    DismissProgressbar();
                                    kongtiao_sta_tv.setText("智能服务器设备操作失败");
                                }else if (httpCode.equals("200")){
                                    DismissProgressbar();
                                    kongtiao_sta_tv.setText("执行成功");
                                    // On success it also stores the string ktmbzxcg under the key
                                    // ktmb in shared preferences.
                                    SharedPrefsStrListUtil.putStringValue(KongTiaoActivity.this,"ktmb","ktmbzxcg");
                                }else if (httpCode.equals("406")){
                                    DismissProgressbar();
                                    kongtiao_sta_tv.setText("网关验证不通过");
                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } catch (ApiException e) {
                    e.printStackTrace();
                }
            }
        });
   }

//   设置温控器开  关
    private void setThermostatOpen(Context context,String hostSn,String uuid,String category,String model,int channel,String val,String manufacturer){
        // Power-on command sent by the switch listener with "1". Its progress bar opens in
        // onBefore and closes in onError or in either code branch.
        new Manager().controlerDevice(context, hostSn, uuid, category, model, channel, val, manufacturer, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("控制设备","s"+s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // 10000 is the success code here, as in sendControl; success sets the status
                    // to the success text.
                    int code = jsonObject.getInt("code");
                    if (code == 10000){
                        DismissProgressbar();
                        kongtiao_sta_tv.setText("执行成功");
                    }else {
                        // On failure the server's "message" field is shown as a toast. This branch
                        // also closes the progress bar.
                        DismissProgressbar();
                        TostUtil.showShortXm(KongTiaoActivity.this,jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Power-off counterpart of setThermostatOpen, called with "-1". On code 10000 the status reads
     * "closed" rather than the success text.
     */
    private void setThermostatClose(Context context,String hostSn,String uuid,String category,String model,int channel,String val,String manufacturer){
        new Manager().controlerDevice(context, hostSn, uuid, category, model, channel, val, manufacturer, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A transport error only closes the progress bar; the switch stays unchecked even
                // though the command may not have reached the device.
                DismissProgressbar();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("控制设备","s"+s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 10000){
                        DismissProgressbar();
                        kongtiao_sta_tv.setText("已关闭");
                    }else {
                        DismissProgressbar();
                        // Any other code closes the progress bar and toasts the server's message
                        // field; a reply without that field throws JSONException, which is
                        // printed.
                        TostUtil.showShortXm(KongTiaoActivity.this,jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
