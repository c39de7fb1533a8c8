/*
 * Lets the user bind a host unit to the current house. The send-code button requests an SMS
 * verification code and then runs a 60-second countdown on the button. The scan icon checks the
 * camera permission, opens a QR scanner and writes the scanned text into the host field. The bind
 * button posts the stored "yhmx" mobile, the encrypted password, the house id, host id and code,
 * saves the returned hostSn on success and closes the screen. A separate login path posts on a
 * pool thread, keeps the first home's id in HOUSE_IDD and saves that home.
 */
package com.renrelia.smartcommunity.mobile;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.data.UrlAddress;
import com.renrelia.smartcommunity.pojo.CommLoginBean;
import com.renrelia.smartcommunity.utils.AES;
import com.renrelia.smartcommunity.utils.AndroidIdUtil;
import com.renrelia.smartcommunity.utils.CommonUtil;
import com.renrelia.smartcommunity.utils.EnterUtil;
import com.renrelia.smartcommunity.utils.GsonTools;
import com.renrelia.smartcommunity.utils.HttpData;
import com.renrelia.smartcommunity.utils.SharePrefUtil;
import com.renrelia.smartcommunity.utils.ThreadManager;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class BangdingHostActivity extends BaseActivity {
    private LinearLayout left_line_back;
    private TextView center_text_bar;
    private ImageView bindhosn_erweima_tv;
    private TextView bindhosn_send_code;
    private EditText bindhosn_moble_ed, bindhosn_code_ed, bindhosn_conut_ed;
    private EditText bangdinghost_pass_ed;
    private TextView bangding_tv;
    /**
     * Shared by openScanner and onActivityResult; only results carrying this request code are read
     * as scanner output.
     */
    private int REQUEST_CODE_SCAN = 111;

    /**
     * Countdown state: tag keeps the thread's outer loop alive and countdown holds the seconds
     * left. Both go back to true and 60 when a run ends, so the next code request counts a full 60
     * seconds again.
     */
    private boolean tag = true;
    private int countdown = 60;

    /**
     * Static, so the id keeps its value across instances of this screen; setLoginInfo writes it
     * and getCurrentHouseBean matches against it.
     */
    public static int HOUSE_IDD;

    /**
     * Static list shared by every instance; this class only reads it, in getCurrentHouseBean.
     */
    public  static  List<CommLoginBean.HomeBean> allHomeData = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bangdinghost);
        initView();

    }

    private void initView() {
        left_line_back = (LinearLayout) findViewById(R.id.left_line_back);
        center_text_bar = (TextView) findViewById(R.id.center_text_bar);

        bindhosn_erweima_tv = (ImageView) findViewById(R.id.bindhosn_erweima_tv);
        bindhosn_moble_ed = (EditText) findViewById(R.id.bindhosn_moble_ed);
        bindhosn_send_code = (TextView) findViewById(R.id.bindhosn_send_code);
        bindhosn_conut_ed = (EditText) findViewById(R.id.bindhosn_conut_ed);
        bangdinghost_pass_ed = (EditText) findViewById(R.id.bangdinghost_pass_ed);
        bangding_tv = (TextView) findViewById(R.id.bangding_tv);
        bindhosn_code_ed = (EditText) findViewById(R.id.bindhosn_code_ed);


        bindhosn_send_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number checked and sent comes from bindhosn_conut_ed, and the request goes
                // out only when EnterUtil.checkPhone accepts it; the 0 becomes the templateType of
                // the request.
                if (EnterUtil.checkPhone(BangdingHostActivity.this, bindhosn_conut_ed.getText().toString().trim())) {
                    getCode(BangdingHostActivity.this, bindhosn_conut_ed.getText().toString().trim(), 0);//获取验证码
                }
            }
        });

        bindhosn_erweima_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            //开启二维码扫描
                requestPermiss();
            }
        });

        bangding_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password is AES-encrypted before sending. The house id comes from the bean
                // LoginActivity.getCurrentHouseBean returns, and the host id comes from the field
                // the scanner fills.
                String aesPass = AES.encrypt(bangdinghost_pass_ed.getText().toString());
                //绑定主机接口
                bindhost(BangdingHostActivity.this, SharedPrefsStrListUtil.getStringValue(BangdingHostActivity.this, "yhmx", ""),
                        aesPass, LoginActivity.getCurrentHouseBean().getHouseId() + "", bindhosn_moble_ed.getText().toString(), bindhosn_code_ed.getText().toString());
            }
        });

        center_text_bar.setText("绑定主机");
        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with RESULT_OK is handled; the decoded text arrives in the
        // "codedContent" extra and replaces the host id field's contents.
        if (requestCode == REQUEST_CODE_SCAN) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String content = data.getStringExtra("codedContent");
                    bindhosn_moble_ed.setText(content);
                }
            }
        }
    }


    /**
     * Without camera permission it asks for it under request code 1 and stops; the scanner then
     * opens from onRequestPermissionsResult if the user grants it.
     */
    private void requestPermiss() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.
                CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]
                    {Manifest.permission.CAMERA}, 1);
        } else {
            openScanner();
        }
    }

    /**
     * The ZxingConfig travels in the "zxingConfig" extra, and the result returns to
     * onActivityResult under REQUEST_CODE_SCAN.
     */
    private void openScanner() {
        Intent intent = new Intent(this, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setFullScreenScan(false);//是否全屏扫描  设为false则只会在扫描框中扫描
        config.setShowbottomLayout(false);//是否显示底部布局
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // grantResults may be empty when the request is cancelled, so the length is
                // checked before the single camera result is read.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openScanner();
                } else {
                    Toast.makeText(this, "权限被拒绝了", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
        }
    }

    /**
     * The progress bar is shown in onBefore and hidden in both onError and onSuccess, so it never
     * stays up after the request ends.
     */
    private void getCode(Context context, String mobile, final int templateType) {
        new Manager().getCode(context, mobile, templateType, new StringCallback() {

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
                Log.d("获取短信验证码", "s" + s);
                DismissProgressbar();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                    // Here the code is compared as the string "10000", and only that value starts
                    // the countdown. Any other value shows the server's "message". A body that is
                    // not JSON, or lacks these keys, is only logged.
                    if (jsonObject.getString("code").equals("10000")) {
                        changeBtnGetCode();    //60秒倒计时
                    } else {
                        TostUtil.showShortXm(BangdingHostActivity.this, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //60s倒计时
    private void changeBtnGetCode() {

        // On a background thread, each pass decrements countdown, posts the new value to the
        // button on the UI thread and sleeps one second. Starting from 60, the first label is
        // "(59)" and the last is "(0)", about 60 seconds later, with the button unclickable
        // throughout. If the activity is finishing, the inner loop breaks early. Either way tag
        // becomes false, which ends the outer loop.
        Thread th = new Thread() {
            public void run() {
                while (tag) {
                    while (countdown > 0) {
                        countdown--;
                        if (BangdingHostActivity.this.isFinishing())
                            break;
                        runOnUiThread(new Runnable() {
                            public void run() {
                                bindhosn_send_code.setText("已发送" + "(" + countdown + ")");
                                bindhosn_send_code.setClickable(false);
                            }
                        });
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    tag = false;
                }
                // Resetting here, after the loop, is what lets the next successful code request
                // restart from 60 and makes the button clickable again.
                countdown = 60;
                tag = true;
                if (BangdingHostActivity.this != null) {
                    BangdingHostActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            bindhosn_send_code.setText("获取验证码");
                            bindhosn_send_code.setClickable(true);
                        }
                    });
                }
                super.run();
            }
        };
        th.start();
    }


    //绑定主机
    private void bindhost(Context context, String mobile, String pwd, String houseId, String hostId, String code) {
        Log.d("55555555", mobile + "," + houseId + "," + hostId);
        // Unlike getCode, success here is a numeric "code" of 0, and the progress bar is hidden in
        // each branch of onSuccess.
        new Manager().bindhost(context, mobile, pwd, houseId, hostId, code, new StringCallback() {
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
                Log.d("绑定主机", s + "s");
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                    int codde = jsonObject.getInt("code");
                    // On 0 the "result" object's hostSn is stored under "gethoustSn" before the
                    // screen finishes. Any other code shows the server's "msg". A body missing
                    // these keys falls into the catch and shows the generic failure toast.
                    if (codde == 0) {
                        JSONObject result = jsonObject.getJSONObject("result");
                        String hostSn = result.getString("hostSn");
                        SharedPrefsStrListUtil.putStringValue(BangdingHostActivity.this, "gethoustSn", hostSn);
                        DismissProgressbar();
                        TostUtil.showShortXm(BangdingHostActivity.this, "绑定主机成功");
                        finish();

                    } else {
                        TostUtil.showShortXm(BangdingHostActivity.this, jsonObject.getString("msg"));
                        DismissProgressbar();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    DismissProgressbar();
                    TostUtil.showShortXm(BangdingHostActivity.this, "绑定主机失败");
                }
            }
        });
    }

    //登录接口
    public void initLogin() {
        // Runs on a pool thread because HttpData.postCommData hands back the response body as its
        // return value. The request carries the stored "yhmx" mobile, the Android id as "si" and
        // the stored token, and a null return is dropped without any message.
        ThreadManager.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                String uriAPI = UrlAddress.SET_COMM_LOGIN;
                String token = SharedPrefsStrListUtil.getStringValue(BangdingHostActivity.this, "token", "");

                String si = AndroidIdUtil.getAndroidId(BangdingHostActivity.this);
                Map<String, String> params = new HashMap<String, String>();
                params.put("mobile", SharedPrefsStrListUtil.getStringValue(BangdingHostActivity.this, "yhmx", ""));
                params.put("si", si);
                String returnData = HttpData.postCommData(uriAPI, params, token);
                if (returnData != null) {
                    Log.d("r7", returnData);
                    parseReturnData(returnData);
                }
            }
        });
    }


    //解析json数据  登录成功
    private void parseReturnData(String returnData) {
        try {

           // Only a code of 0 is acted on, and then only the first entry of result. A parse
           // failure, a null result or an empty list all end in the broad catch, which hides the
           // progress bar through runOnUiThread because this runs on the pool thread.
           CommLoginBean loginBean = GsonTools.fromGsonToBean(returnData, CommLoginBean.class);

            if (loginBean.getCode() == 0) {
                  setLoginInfo(loginBean.getResult().get(0));

            }

        } catch (Exception e) {
            Log.e("---", "parseReturnData: " + e.toString());
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DismissProgressbar();
                }
            });
        }
    }

    /**
     * Linear search for the first bean whose houseId equals HOUSE_IDD. A null id is skipped before
     * the comparison, so unboxing cannot throw. Returns null when the list is null or nothing
     * matches.
     */
    public static  CommLoginBean.HomeBean getCurrentHouseBean()
    {
        if(allHomeData != null) {
            for (CommLoginBean.HomeBean bean : allHomeData) {
                Integer houseId = bean.getHouseId();
                if (houseId != null && (houseId == HOUSE_IDD)) {
                    return bean;
                }
            }
        }

        return null;
    }


    /**
     * Called from the pool thread. HOUSE_IDD changes only when the bean has a house id; a null id
     * keeps the previous value.
     */
    public void setLoginInfo(CommLoginBean.HomeBean homeBean) {

        final Integer  houseid = homeBean.getHouseId();
        String sn = homeBean.getHostSn();
        Log.d("砂纸",""+sn);
        if (houseid != null) {
            HOUSE_IDD= houseid;
        }

        SharePrefUtil.clear(BangdingHostActivity.this);
        CommonUtil.saveHouseInfo(BangdingHostActivity.this, homeBean);   //保存当前小区

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The Handler is built inside runOnUiThread so it binds to the main looper;
                // building it on the pool thread, which has no looper, would throw. The toast and
                // finish follow 800 ms later.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        TostUtil.showShortXm(BangdingHostActivity.this, "绑定主机成功");
                        finish();
                    }
                }, 800);
            }
        });
    }

}
