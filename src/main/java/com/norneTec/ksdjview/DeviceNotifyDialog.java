/*
 * Wraps a full-width, centred Android Dialog that shows one line of notice text and a confirm
 * button. The constructor inflates the layout first and then builds the Dialog around it, so
 * setDate, show, dismiss and isShowing all act on that one built instance. Pressing confirm only
 * calls the supplied OnNotifyOkListener, and the dialog stays open until the caller calls dismiss.
 */
package com.norneTec.ksdjview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.renrelia.smartcommunity.mobile.R;

public class DeviceNotifyDialog implements View.OnClickListener {

    private Context mContext;
    private LayoutInflater inflater;
    private View layout;
    private TextView device_notify, mYesTv;
    public Dialog build;

    private OnNotifyOkListener listener;


    public DeviceNotifyDialog(Context mContext, OnNotifyOkListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        // initView must run first because initDialog hands the inflated layout to the Dialog.
        initView();
        initDialog();
    }

    private void initView() {
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.dialog_notify_et, null);
        device_notify = (TextView)layout.findViewById(R.id.device_notify);
        mYesTv = (TextView) layout.findViewById(R.id.dialog_changepwd_sure);
        mYesTv.setOnClickListener(this);
    }

    private void initDialog() {
        build = new Dialog(mContext, R.style.room_dialog);
        build.setContentView(layout);
        // keylistener is a field initializer, so Java has already set it before the constructor
        // body runs, and this call receives the listener rather than null.
        build.setOnKeyListener(keylistener);
        build.setCancelable(false);
        build.setCanceledOnTouchOutside(false);
        Window window = build.getWindow();
        window.setGravity(Gravity.CENTER);//此处可以设置dialog显示的位置
        WindowManager m = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE); // 获取屏幕宽、高用
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // The width is set to the full display width in pixels, while the height keeps the value
        // in the window's current attributes.
        p.width = d.getWidth();
        window.setAttributes(p);
        window.setWindowAnimations(R.style.dialogWindowAnim); // 添加动画
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // This later call decides the touch-outside behaviour and overrides the false set above.
        build.setCanceledOnTouchOutside(true);

    }

    public void setDate(String title) {
        device_notify.setText(title);
    }

    // 拦截返回键，防止对话框被关闭
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Only the first back-key event is consumed by returning true; repeat events return
            // false and go to the dialog's default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_changepwd_sure:
                // The dialog is not dismissed here, so the listener must call dismiss if the
                // dialog should close.
                listener.onNotifyOkClick();
                break;
        }
    }

    public void dismiss() {
        if (build != null && build.isShowing()) {
            build.dismiss();
        }
    }

    public boolean isShowing() {
        return build.isShowing();
    }

    public void show() {
        if (build != null && !build.isShowing()) {
            build.show();
        }
    }


    public interface OnNotifyOkListener {
        void onNotifyOkClick();
    }
}
