/*
 * Base fragment that shows a centred progress overlay on top of its activity. The overlay is
 * hidden again either on request or when a timeout message reaches the fragment's handler, which
 * also shows a network toast. isSave is false while the overlay is meant to be showing and true
 * once it has been dismissed. The handler is created in onCreate, so the progress methods must not
 * be called before it. A static helper splits long messages into several info log lines.
 */
package com.renrelia.smartcommunity.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.renrelia.smartcommunity.mobile.R;

public class BaseFragment extends Fragment {

    /**
     * Cleared by CreatProgressbarByTime and set again by DismissProgressbar, including when the
     * timeout dismisses the overlay.
     */
    public boolean isSave = true;
    /**
     * The default timeout, 25000 ms, i.e. 25 seconds.
     */
    public static final int POSTDELAY_TIME = 1000 * 25;
    public static final int MESSAGE_WHAT_TIMMING_CANCEL = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A no-argument Handler binds to the calling thread's looper, here the main thread, so
        // timeout messages are handled on the UI thread.
        myHanlder = new ProgressBarCancelHanlder();
    }

    public View mProgressBarView;

    public void CreatProgressbar() {
        CreatProgressbarByTime(0);
    }

    /**
     * delayMillis is in milliseconds, and 0 means POSTDELAY_TIME. The bar view is inflated
     * once and added over the activity content, then only shown or hidden. A timeout is scheduled
     * only when the bar goes from hidden to visible. A call while it is already showing neither
     * extends nor restarts the timeout.
     */
    public void CreatProgressbarByTime(int delayMillis) {
        isSave = false;
        if (mProgressBarView == null) {
            mProgressBarView = LayoutInflater.from(getActivity()).inflate(R.layout.custom_pb, null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            // Needs an attached activity, because getActivity returns null once the fragment is
            // detached.
            getActivity().addContentView(mProgressBarView, params);
            mProgressBarView.setVisibility(View.VISIBLE);

            if (delayMillis == 0) {
                myHanlder.sendEmptyMessageDelayed(MESSAGE_WHAT_TIMMING_CANCEL, POSTDELAY_TIME);
            } else {
                myHanlder.sendEmptyMessageDelayed(MESSAGE_WHAT_TIMMING_CANCEL, delayMillis);
            }
        } else {
            if (mProgressBarView.getVisibility() == View.GONE) {
                mProgressBarView.setVisibility(View.VISIBLE);
                if (delayMillis == 0) {
                    myHanlder.sendEmptyMessageDelayed(MESSAGE_WHAT_TIMMING_CANCEL, POSTDELAY_TIME);
                } else {
                    myHanlder.sendEmptyMessageDelayed(MESSAGE_WHAT_TIMMING_CANCEL, delayMillis);
                }
            }
        }
    }


    public void DismissProgressbar() {
        isSave = true;

        // A hide is skipped when the bar is already gone, and in that case any pending timeout is
        // also left in place.
        if (mProgressBarView != null && mProgressBarView.getVisibility() == View.VISIBLE) {
            mProgressBarView.setVisibility(View.GONE);
            // Cancelling the pending timeout gives the next show its own full delay.
            if (myHanlder.hasMessages(MESSAGE_WHAT_TIMMING_CANCEL)) {
                myHanlder.removeMessages(MESSAGE_WHAT_TIMMING_CANCEL);
            }
        }
    }

    private ProgressBarCancelHanlder myHanlder;

    public class ProgressBarCancelHanlder extends Handler {

        public ProgressBarCancelHanlder() {
            super();
        }

        ProgressBarCancelHanlder(Looper loop) {
            super(loop);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_WHAT_TIMMING_CANCEL:
                    // The timeout can fire after the fragment is detached; the toast is then
                    // skipped, but the bar is still hidden.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "哎呀，网络不给力，请稍后重试", Toast.LENGTH_LONG).show();
                    }
                    DismissProgressbar();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Each chunk is 2001 minus the tag length characters long. For example, with the tag "A" and a
     * 4500-character message, the limit is 2000, so the message is logged as lines of 2000, 2000
     * and 500 characters.
     */
    public static void d(String tag, String msg) {
        final int max_str_length = 2001 - tag.length();
        while (msg.length() > max_str_length) {
            Log.i(tag, msg.substring(0, max_str_length));
            msg = msg.substring(max_str_length);
        }
        Log.i(tag, msg);
    }


}
