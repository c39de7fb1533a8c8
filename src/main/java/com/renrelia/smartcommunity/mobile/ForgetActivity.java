/*
 * Resets a forgotten password using the mobile number and an SMS code. The send-code button
 * validates the number with EnterUtil.checkPhone, then requests a code with template type 0. When
 * the answer's code is "10000", a background thread runs a 60-second countdown that keeps the
 * button unclickable. Submitting validates the number, then checks that the code and the new
 * password are non-empty. The trimmed password is AES-encrypted and sent with the stored "token"
 * preference, and the screen closes on code 0. The two server answers use different conventions: a
 * "10000" code with a "message" text, versus an integer 0 with a "msg" text.
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.utils.AES;
import com.renrelia.smartcommunity.utils.EnterUtil;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetActivity extends BaseActivity {
    private EditText forget_moble_ed;
    private EditText forget_code_ed;
    private TextView forget_send_code;
    private EditText forget_pass_ed;
    private TextView forget_tv;
    private TextView center_text_bar;
    private LinearLayout left_line_back;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget);
        initView();
    }

    private void initView() {
        forget_moble_ed = (EditText) findViewById(R.id.forget_moble_ed);
        forget_code_ed = (EditText) findViewById(R.id.forget_code_ed);
        forget_send_code = (TextView) findViewById(R.id.forget_send_code);
        forget_pass_ed = (EditText) findViewById(R.id.forget_pass_ed);
        forget_tv = (TextView) findViewById(R.id.forget_tv);
        center_text_bar = (TextView) findViewById(R.id.center_text_bar);
        left_line_back = (LinearLayout) findViewById(R.id.left_line_back);

        center_text_bar.setText("忘记密码");
        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        forget_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens here when checkPhone returns false.
                if (EnterUtil.checkPhone(ForgetActivity.this,forget_moble_ed.getText().toString().trim())){
                    // The checks run in order (code, then password), and only the first failure
                    // shows a toast.
                    if (forget_code_ed.getText().toString().trim().length()==0){
                        TostUtil.showShortXm(ForgetActivity.this,"验证码不能为空");
                    }else if (forget_pass_ed.getText().toString().trim().length()==0){
                        TostUtil.showShortXm(ForgetActivity.this,"请填写新密码");
                    }else {
                        // The password is trimmed before encryption, so leading and trailing
                        // spaces never reach the server.
                        String aes = AES.encrypt(forget_pass_ed.getText().toString().trim());
                        // The argument order is token, SMS code, mobile, then the encrypted
                        // password.
                        new Manager().forgetPassword(ForgetActivity.this,
                                SharedPrefsStrListUtil.getStringValue(ForgetActivity.this, "token", ""),
                                forget_code_ed.getText().toString().trim(),
                                forget_moble_ed.getText().toString().trim(),
                                aes, new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        CreatProgressbar();
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        DismissProgressbar();
                                        Log.d("忘记密码","s"+s);
                                        try {
                                            JSONObject jsonObject = new JSONObject(s);
                                            int code = jsonObject.getInt("code");
                                            // Only code 0 closes the screen; any other code shows
                                            // the server's "msg" and keeps the input.
                                            if (code==0){
                                                TostUtil.showShortXm(ForgetActivity.this,"修改成功");
                                                finish();
                                            }else {
                                                TostUtil.showShortXm(ForgetActivity.this,jsonObject.getString("msg"));
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        DismissProgressbar();
                                    }
                                });
                    }
                }
            }
        });
        forget_send_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EnterUtil.checkPhone(ForgetActivity.this,forget_moble_ed.getText().toString().trim())){
                    // Template type 0 is the one this screen requests.
                    getCode(ForgetActivity.this,forget_moble_ed.getText().toString().trim(),0);
                }
            }
        });
    }
    private void getCode(Context context, String mobile, int templateType) {
        new Manager().getCode(context, mobile, templateType, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("获取短信验证码", "s" + s);
                DismissProgressbar();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The code is compared as text, so a JSON code of 10000 given as a number also
                    // matches, because getString converts it.
                    if (jsonObject.getString("code").equals("10000")) {
                        changeBtnGetCode();
                    } else {
                        TostUtil.showShortXm(ForgetActivity.this, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
            }
        });
    }

    /**
     * tag is true while no countdown is running, and countdown holds the seconds left; the worker
     * thread and the UI thread both touch these two fields.
     */
    private boolean tag = true;
    private int countdown = 60;

    private void changeBtnGetCode() {
        // A new thread is started for each successful code request.
        Thread thread = new Thread() {
            @Override
            public void run() {
                // When tag is false, the loop is skipped and the thread goes straight to the reset
                // below.
                if (tag) {
                    while (countdown > 0) {
                        // The value is decremented before posting, so the first label shows 59.
                        // Starting from 60, the loop ticks 60 times, about one second apart, and
                        // ends at 0.
                        countdown--;
                        // Stops early if the activity is finishing, so that no more updates are
                        // posted to a closing screen.
                        if (ForgetActivity.this.isFinishing()) {
                            break;
                        }
                        // Views may only be touched on the UI thread; the runnable reads
                        // countdown when it runs, not when it is posted.
                        ForgetActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                forget_send_code.setText("已发送(" + countdown + ")");
                                forget_send_code.setClickable(false);
                            }
                        });
                        try {
                            // An interrupt is caught and printed, and the loop continues with the
                            // next tick.
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {

                            e.printStackTrace();
                        }
                    }
                    tag = false;

                }
                // Resetting here lets the next send start again from 60 seconds.
                countdown = 60;
                tag = true;
                if (ForgetActivity.this != null){
                    // The button is re-enabled and relabelled on the UI thread once the countdown
                    // ends or is cut short.
                    ForgetActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            forget_send_code.setText("获取验证码");
                            forget_send_code.setClickable(true);
                        }
                    });
                }
                super.run();
            }
        };
        thread.start();
    }
}
