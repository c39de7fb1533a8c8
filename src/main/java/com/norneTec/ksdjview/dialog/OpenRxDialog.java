/*
 * Each constructor passes its arguments to the matching Dialog constructor and then calls
 * initWindow. initWindow drops the title bar, clears the window background, and sets the window's
 * alpha and gravity. Every constructor except the (alpha, gravity) one uses full opacity and
 * centred placement.
 */
package com.norneTec.ksdjview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/** Base of the intercom's dialogs: no title, a transparent window, and the given alpha and gravity. */
public class OpenRxDialog extends Dialog {

    public OpenRxDialog(Context context) {
        super(context);
        initWindow(1f, Gravity.CENTER);
    }

    public OpenRxDialog(Context context, float alpha, int gravity) {
        super(context);
        initWindow(alpha, gravity);
    }

    public OpenRxDialog(Context context, int themeResId) {
        super(context, themeResId);
        initWindow(1f, Gravity.CENTER);
    }

    public OpenRxDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initWindow(1f, Gravity.CENTER);
    }

    private void initWindow(float alpha, int gravity) {
        // A no-title request must come before any content is set, so it runs here in the
        // constructor, ahead of any setContentView a subclass makes.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Alpha runs from 0 to 1 and fades the whole window, content included, not only its
        // background.
        lp.alpha = alpha;
        lp.gravity = gravity;
        window.setAttributes(lp);
    }
}
