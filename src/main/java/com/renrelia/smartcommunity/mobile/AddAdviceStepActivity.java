/*
 * Asks the server to open join mode for the stored host serial, using the passed device type's
 * category and model, and then waits for a device to join or for a countdown to run out. initView
 * reads the device-type extra, calls hostnetworkopen and sets up the round countdown. When the
 * server answers code 10000, the countdown starts and dingShiQi polls gethostnetwork every 1500 ms
 * on a Timer, and a poll that reports status 1 cancels the timer and finishes the screen. The
 * countdown reaching 0, the back row and the back key each call closenetworkopen, which finishes
 * the screen once a successful reply arrives. The token and host serial are read from shared
 * preferences under "token" and "gethoustSn" on every call, with "" as the default.
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.pojo.RoomDevice;
import com.renrelia.smartcommunity.utils.CircleTextProgressbar;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAdviceStepActivity extends BaseActivity {

    private LinearLayout left_line_back;
    private TextView center_text_bar;
    private CircleTextProgressbar circle_progress_djs;
    /**
     * Only dingShiQi creates this, after join mode opens; until then it stays null, which is why
     * onDestroy checks it.
     */
    private Timer timer;
    /**
     * Device-type data passed in under "shebeileixinginfo"; its category, model and name feed the
     * open request and the title, and a missing extra leaves it null so the getter calls below
     * throw.
     */
    private RoomDevice sblxinfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addadvicestep);
        initView();
    }

    private void initView() {
        sblxinfo = getIntent().getParcelableExtra("shebeileixinginfo");
        left_line_back = (LinearLayout) findViewById(R.id.left_line_back);
        center_text_bar = (TextView) findViewById(R.id.center_text_bar);
        circle_progress_djs = (CircleTextProgressbar) findViewById(R.id.circle_progress_djs);

        // Join mode is requested at once, but the countdown set up below stays idle until this
        // request answers code 10000.
        hostnetworkopen(AddAdviceStepActivity.this, SharedPrefsStrListUtil.getStringValue(AddAdviceStepActivity.this, "token", ""), sblxinfo.getCategory(), SharedPrefsStrListUtil.getStringValue(AddAdviceStepActivity.this, "gethoustSn", ""), sblxinfo.getModel());

        circle_progress_djs.setProgressColor(getResources().getColor(R.color.bar_left_text));
        // 60 * 1000 = 60000 ms gives the countdown one minute before it reaches 0.
        circle_progress_djs.setTimeMillis(60 * 1000);
        circle_progress_djs.setOutLineColor(getResources().getColor(R.color.white));
        circle_progress_djs.setTextSize(30);
        circle_progress_djs.setTextColor(getResources().getColor(R.color.bar_left_text));

        // The id 1 given here comes back as what, so the check below reacts only to this
        // countdown.
        circle_progress_djs.setCountdownProgressListener(1, new CircleTextProgressbar.OnCountdownProgressListener() {
            @Override
            public void onProgress(int what, int progress) {
                if (what == 1) {
                    circle_progress_djs.setText("" + progress);
                    // Reaching 0 without a successful poll counts as a failed join: the user is
                    // told, and join mode is closed on the server, which also finishes the screen
                    // when that request succeeds.
                    if (progress == 0) {
                        TostUtil.showShortXm(AddAdviceStepActivity.this, "入网失败");
                        closenetworkopen(AddAdviceStepActivity.this, SharedPrefsStrListUtil.getStringValue(AddAdviceStepActivity.this, "token", ""), SharedPrefsStrListUtil.getStringValue(AddAdviceStepActivity.this, "gethoustSn", ""));
                    }
                }
            }
        });

        center_text_bar.setText(sblxinfo.getDevname());
        // A selected TextView can scroll a long device name when the layout enables marquee.
        center_text_bar.setSelected(true);

        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving through the back row closes join mode first; the screen finishes only
                // when the close request succeeds, and an error just hides the progress bar.
                closenetworkopen(AddAdviceStepActivity.this, SharedPrefsStrListUtil.getStringValue(AddAdviceStepActivity.this, "token", ""), SharedPrefsStrListUtil.getStringValue(AddAdviceStepActivity.this, "gethoustSn", ""));
            }
        });
    }

    private void hostnetworkopen(Context context, String token, String Category, String hostSn, String Model) {
        Manager manager = new Manager();
        manager.hostnetworkopen(context, token, Category, hostSn, Model, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                DismissProgressbar();
                Log.d("打开设备入网模式", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Only code 10000 shows and starts the countdown and begins polling; any other
                    // code shows the server message and leaves the screen.
                    if (jsonObject.getInt("code") == 10000) {
                        circle_progress_djs.setVisibility(View.VISIBLE);
                        circle_progress_djs.start();
                        dingShiQi();
                    } else {
                        TostUtil.showShortXm(AddAdviceStepActivity.this, jsonObject.getString("message"));
                        AddAdviceStepActivity.this.finish();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
                // A network failure ends the screen without starting the countdown or the poll
                // timer.
                AddAdviceStepActivity.this.finish();
            }
        });
    }

    /**
     * Reads the join state: code 10000 with data.status 1 means a device has joined, which ends
     * the pairing; any other answer keeps waiting.
     */
    private void gethostnetwork(Context context, String hostSn) {
        // Each poll builds its own Manager and request; the timer calls this from its own thread
        // every 1500 ms until it is cancelled.
        Manager manager = new Manager();
        manager.gethostnetwork(context, hostSn, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("获取设备入网模式状态", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("code") == 10000 && jsonObject.getJSONObject("data").getInt("status") == 1) {
                        // Cancelling first means no new status requests are scheduled once a join
                        // has been seen.
                        timer.cancel();
                        TostUtil.showShortXm(AddAdviceStepActivity.this, "入网成功");
                        AddAdviceStepActivity.this.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void closenetworkopen(Context context, String token, String hostSn) {
        Manager manager = new Manager();
        manager.closenetworkopen(context, token, hostSn, new StringCallback() {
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
                Log.d("关闭设备入网模式", s);
                DismissProgressbar();
                // The screen is finished before the reply is parsed; the toast after this still
                // uses this activity as its context.
                AddAdviceStepActivity.this.finish();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("code") == 10000) {
                        TostUtil.showShortXm(AddAdviceStepActivity.this, "设备入网模式已关闭");
                    } else {
                        TostUtil.showShortXm(AddAdviceStepActivity.this, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void dingShiQi() {
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                gethostnetwork(AddAdviceStepActivity.this, SharedPrefsStrListUtil.getStringValue(AddAdviceStepActivity.this, "gethoustSn", ""));
            }
        };
        //  Task，  延迟时间,   间隔时间
        timer.schedule(timerTask, 0, 1500);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back key finishes the screen through super and then also asks the server to close
        // join mode.
        closenetworkopen(AddAdviceStepActivity.this, SharedPrefsStrListUtil.getStringValue(AddAdviceStepActivity.this, "token", ""), SharedPrefsStrListUtil.getStringValue(AddAdviceStepActivity.this, "gethoustSn", ""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the poll timer if join mode was ever opened, so no polls are scheduled after the
        // screen is gone.
        if (timer != null) timer.cancel();
    }
}
