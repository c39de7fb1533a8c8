/*
 * Shows a door-unlock message dialog with a selectable title and a scrollable, selectable content
 * text. Every constructor passes its arguments to OpenRxDialog and then inflates the layout.
 * setContent updates the text and schedules the dialog to cancel itself three seconds later
 * through mHandler. Detaching from the window drops that pending close.
 */
package com.norneTec.ksdjview.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renrelia.smartcommunity.mobile.R;

/**
 * 功能定义：门禁开锁提示框
 * <p>
 */

public class OpenDoorDialog extends OpenRxDialog {
    private TextView mTvTitle;
    private TextView mTvContent;

    /**
     * The Handler is created with no Looper argument, so it runs on the thread that constructs the
     * dialog, and any message it receives cancels the dialog.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            cancel();
        }
    };

    public TextView getTvTitle() {
        return mTvTitle;
    }

    public TextView getTvContent() {
        return mTvContent;
    }

    public void setTitle(String title) {
        this.mTvTitle.setText(title);
    }

    public OpenDoorDialog(Activity context) {
        super(context);
        initView();
    }

    public OpenDoorDialog(Context context) {
        super(context);
        initView();
    }

    public OpenDoorDialog(Context context, float alpha, int gravity) {
        super(context, alpha, gravity);
        initView();
    }

    public OpenDoorDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public OpenDoorDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    // 显示内容，3秒后自动关闭
    public void setContent(String str) {
        this.mTvContent.setText(str);
        // Each call replaces any earlier pending close, so the dialog closes 3 s after the latest call.
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1,3000);
    }

    @Override
    public void onDetachedFromWindow() {
        // Removes the pending close so that cancel is not called after the window is gone.
        mHandler.removeMessages(1);
        super.onDetachedFromWindow();
    }

    private void initView() {
        View dialog_view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_open_door, null);
        mTvTitle = (TextView) dialog_view.findViewById(R.id.tv_title);
        mTvTitle.setTextIsSelectable(true);
        mTvContent = (TextView) dialog_view.findViewById(R.id.tv_content);
        // ScrollingMovementMethod lets long content scroll inside the text view.
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        mTvContent.setTextIsSelectable(true);
        this.setContentView(dialog_view);
    }
}
