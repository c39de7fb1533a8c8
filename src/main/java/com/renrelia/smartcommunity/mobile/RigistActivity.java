/*
 * Registers a new account on one screen: the user enters a phone number, requests an SMS code,
 * then submits the code and a password. The send button validates the phone and calls getCode.
 * Only a "10000" reply starts a 60-second lock on that button. The register button checks phone,
 * code and password in that order and calls rigise, which sends the AES-encrypted password with
 * the device id and closes the screen on code 0. Each request shows a progress dialog from
 * onBefore until a reply or an error.
 */
package com.renrelia.smartcommunity.mobile;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.utils.AES;
import com.renrelia.smartcommunity.utils.AndroidIdUtil;
import com.renrelia.smartcommunity.utils.EnterUtil;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registration: phone, SMS code (VERIFYCODE, 10000/"message"), password (RIGEST, 0/"msg").
 */
public class RigistActivity extends BaseActivity {
    private EditText moble_ed, code_ed, pass_ed;
    private TextView send_code;
    /**
     * Set only after a code was sent; cancelled in onDestroy so a running countdown does not
     * outlive the screen.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rigist);
        moble_ed = findViewById(R.id.rigist_moble_ed);
        code_ed = findViewById(R.id.rigist_code_ed);
        pass_ed = findViewById(R.id.rigist_pass_ed);
        send_code = findViewById(R.id.rigist_send_code);
        ((TextView) findViewById(R.id.center_text_bar)).setText("注册");
        findViewById(R.id.left_line_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        send_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed number is checked first; an invalid one sends nothing.
                if (EnterUtil.checkPhone(RigistActivity.this, moble_ed.getText().toString().trim())) {
                    getCode(moble_ed.getText().toString().trim());
                }
            }
        });
        findViewById(R.id.rigist_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = moble_ed.getText().toString().trim();
                String pass = pass_ed.getText().toString().trim();
                // The phone is checked first, then an empty code, then the password; the first
                // failing check stops the submission.
                if (!EnterUtil.checkPhone(RigistActivity.this, mobile)) {
                    return;
                }
                if (code_ed.getText().toString().trim().length() == 0) {
                    TostUtil.showShortXm(RigistActivity.this, "验证码不能为空");
                } else if (EnterUtil.checkPwd(RigistActivity.this, pass)) {
                    rigise(mobile, pass, code_ed.getText().toString().trim());
                }
            }
        });
    }

    private void getCode(String mobile) {
        new Manager().getCode(this, mobile, 0, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                DismissProgressbar();
                Log.d("获取短信验证码", "s" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getString also accepts a numeric value, so both 10000 and "10000" start the
                    // countdown.
                    if (jsonObject.getString("code").equals("10000")) {
                        startCountdown();
                    } else {
                        TostUtil.showShortXm(RigistActivity.this, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failure only hides the dialog; the button stays clickable because no countdown
                // started.
                DismissProgressbar();
            }
        });
    }

    private void rigise(String mobile, String pass, String code) {
        // The password is sent only as AES-encrypted Base64, together with the ANDROID_ID, which
        // is an empty string when the system has none.
        new Manager().Rigise(this, mobile, AndroidIdUtil.getAndroidId(this), AES.encrypt(pass), code, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                DismissProgressbar();
                Log.d("注册", "s" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Code 0 closes the screen after the toast; any other code keeps the form
                    // filled for another try.
                    if (jsonObject.getInt("code") == 0) {
                        TostUtil.showShortXm(RigistActivity.this, "注册成功");
                        finish();
                    } else {
                        TostUtil.showShortXm(RigistActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A network failure just hides the dialog, with no message to the user.
                DismissProgressbar();
            }
        });
    }

    /** Locks the send button for 60 s. */
    private void startCountdown() {
        // Clicks are ignored until onFinish restores clickability, so no second request can be
        // sent during the countdown.
        send_code.setClickable(false);
        // The timer runs 60 000 ms with 1 000 ms ticks; onTick shows whole seconds left,
        // truncated, so 59 800 ms displays 59.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long ms) {
                send_code.setText("已发送(" + ms / 1000 + ")");
            }

            @Override
            public void onFinish() {
                send_code.setText("获取验证码");
                send_code.setClickable(true);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Null when no code was ever sent.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
