/*
 * Untitled dialog with a transparent background and one text view that is not cancelled by outside
 * touches; setTextLoad changes its text.
 */
package com.norneTec.ksdjutil;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.renrelia.smartcommunity.mobile.R;

public class LoadingViewDialog extends Dialog {

    private TextView tv;


    public LoadingViewDialog(Context context) {
        super(context);
    }

    public LoadingViewDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public LoadingViewDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading_view);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCanceledOnTouchOutside(false);
        tv = findViewById(R.id.dialog_loading_tv);
    }

    /*
     * 设置loading文本。
     */
    public void setTextLoad(String text) {
        // tv is assigned in onCreate, which runs when the dialog is first shown, so text set
        // before then is dropped.
        if (null != tv) {
            tv.setText(text);
        }
    }
}
