package com.renrelia.smartcommunity.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.renrelia.smartcommunity.mobile.R;

/**
 * Base of the community screens: the progress overlay of BaseFragment (custom_pb over the content,
 * a timeout toast after 25 s or the given ms) and the chunked log helper. The layout is set by
 * the subclasses. DismissProgressbar may be called from any thread.
 */
public class BaseActivity extends AppCompatActivity {

    public boolean isSave = true;
    public static final int POSTDELAY_TIME = 1000 * 25;
    public static final int MESSAGE_WHAT_TIMMING_CANCEL = 1;
    public View mProgressBarView;
    private Handler myHanlder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myHanlder = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MESSAGE_WHAT_TIMMING_CANCEL) {
                    Toast.makeText(BaseActivity.this, "哎呀，网络不给力，请稍后重试", Toast.LENGTH_LONG).show();
                    DismissProgressbar();
                }
            }
        };
    }

    public void CreatProgressbar() {
        CreatProgressbarByTime(0);
    }

    /** delayMillis in ms, 0 means POSTDELAY_TIME; the timeout starts only when the bar goes from hidden to shown. */
    public void CreatProgressbarByTime(int delayMillis) {
        isSave = false;
        if (mProgressBarView == null) {
            mProgressBarView = LayoutInflater.from(this).inflate(R.layout.custom_pb, null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            addContentView(mProgressBarView, params);
        } else if (mProgressBarView.getVisibility() != View.GONE) {
            return;
        }
        mProgressBarView.setVisibility(View.VISIBLE);
        myHanlder.sendEmptyMessageDelayed(MESSAGE_WHAT_TIMMING_CANCEL, delayMillis == 0 ? POSTDELAY_TIME : delayMillis);
    }

    public void DismissProgressbar() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DismissProgressbar();
                }
            });
            return;
        }
        isSave = true;
        if (mProgressBarView != null && mProgressBarView.getVisibility() == View.VISIBLE) {
            mProgressBarView.setVisibility(View.GONE);
            myHanlder.removeMessages(MESSAGE_WHAT_TIMMING_CANCEL);
        }
    }

    /** Logs msg in chunks, since logcat truncates long entries. */
    public static void d(String tag, String msg) {
        final int max_str_length = 2001 - tag.length();
        while (msg.length() > max_str_length) {
            Log.i(tag, msg.substring(0, max_str_length));
            msg = msg.substring(max_str_length);
        }
        Log.i(tag, msg);
    }
}
