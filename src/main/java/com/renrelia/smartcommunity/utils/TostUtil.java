/*
 * Shows short toasts: a plain text one, and one with a custom layout holding an icon and a message
 * near the top of the screen. The custom toast is kept in a static field and cancelled before the
 * next one appears, so quick calls replace it instead of queuing.
 */
package com.renrelia.smartcommunity.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renrelia.smartcommunity.mobile.R;

public class TostUtil {
    private static Toast toast;

    /**
     * 吐司
     */
    public static void showShortXm(Context context, String msg){
        Toast mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        mToast.setText(msg);
        mToast.show();
    }
    /**
     * 类似于吐司，稍微美化一下
     *
     * @param context
     * @param str     填写提示内容
     */
    public static void ToastWithPicture(Activity context, String str, int imgId) {
        // Cancelling the previous custom toast hides it at once instead of letting it finish its
        // duration.
        if (toast != null) {
            toast.cancel();
        }
        // Inflated with the application context and no parent, so the layout's root parameters are
        // not applied against a container.
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_toast, null);

        TextView tv_hint = (TextView) view.findViewById(R.id.tv_hint);
        ImageView img_hint = (ImageView) view.findViewById(R.id.img_hint);
        tv_hint.setText(str);
        img_hint.setImageResource(imgId);
        toast = new Toast(context.getApplicationContext());
        // The x offset is half the toast's default x offset; the y offset is 120 px down from the
        // top.
        toast.setGravity(Gravity.TOP, toast.getXOffset() / 2, 120);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

}
