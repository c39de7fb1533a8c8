/*
 * View helpers for an Activity. They add overlay layers straight into the window's content
 * container, measure views, set margins, convert between dp and px, and show or hide the soft
 * keyboard. Image overlays fill the container and are removed when tapped. addImageViewLayer can
 * also clear a boolean preference through SharePrefUtil on tap, and addImageLayer also removes
 * itself after a 5-second countdown.
 */
package com.renrelia.smartcommunity.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

public class ViewUtil {

    /**
     * Total countdown in milliseconds before addImageLayer removes its image.
     */
    private static int COUNT_SUM_TIME = 5000;

    /**
     * Tick interval of the countdown; onTick does nothing, so only the total time matters.
     */
    private static int COUNT_SPEND_TIME = 1000;

    public static void measureView(View v) {
        if (v != null) {
            // An UNSPECIFIED spec lets the view report its wanted size, which can then be read
            // from getMeasuredWidth and getMeasuredHeight before any layout pass.
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            v.measure(w, h);
        }
    }

    public static void addImageViewLayer(Activity mContext, int resourceId){
        // Overloads pass null for the key and the animation, so tapping only removes the image.
        addImageViewLayer(mContext,resourceId,null);
    }
    public static void addImageViewLayer(Activity mContext, int resourceId , String key){
        addImageViewLayer(mContext,resourceId,key,null);
    }
    /**
     * 视图上层添加ImageView图层
     */
    public static void addImageViewLayer(Activity mContext, int resourceId , String key , Animation animation){
        if (mContext != null) {
            final ImageView img = new ImageView(mContext);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            img.setLayoutParams(lp);
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            img.setImageResource(resourceId);

            // The image is added last to the content container, so it draws above the activity's
            // existing views.
            final ViewGroup contentView = (ViewGroup) mContext.getWindow().findViewById(Window.ID_ANDROID_CONTENT);
            if (animation != null){
                img.setAnimation(animation);
            }
            contentView.addView(img);

            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    contentView.removeView(img);
                    if (key != null){
                        // Only when a key was given is false written under it, at the moment the
                        // overlay is tapped away.
                        SharePrefUtil.saveBoolean(mContext,key,false);
                    }
                }
            });
        }

    }

    /**
     * 给上层视图添加图片图层，点击或计时结束后移除
     * @param mContext
     * @param bitmap
     */

    public static void addImageLayer(Activity mContext,Bitmap bitmap){
        if (mContext != null && bitmap != null) {
            final ImageView img = new ImageView(mContext);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            img.setLayoutParams(lp);
            img.setScaleType(ImageView.ScaleType.FIT_XY);

            img.setImageBitmap(bitmap);

            final ViewGroup contentView = (ViewGroup) mContext.getWindow().findViewById(Window.ID_ANDROID_CONTENT);
            contentView.addView(img);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contentView.removeView(img);
                }
            });

            // The timer is not cancelled on tap, so onFinish runs 5 s after start even if the
            // image is already gone.
            CountDownTimer countDownTimer = new CountDownTimer(COUNT_SUM_TIME, COUNT_SPEND_TIME) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    contentView.removeView(img);
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * Returns the container so the caller can remove the view later; returns null when either
     * argument is null, and nothing is added.
     */
    public static ViewGroup addViewLayer(Activity mContext, View view){
        ViewGroup contentView = null;
        if (mContext != null && view != null) {
            contentView = (ViewGroup) mContext.getWindow().findViewById(Window.ID_ANDROID_CONTENT);
            contentView.addView(view);
        }
        return contentView;
    }

    /**
     * 调整view的margin值
     *
     * @param v      view
     * @param l      左
     * @param t      上
     * @param r      右
     * @param b      下
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        // Works only when the current layout params support margins; otherwise the call does
        // nothing. Values are in px.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * 根据手机的分辨率dp转成px
     */
    public static int dp2px(Context sContext, float dpValue) {
        final float scale = sContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28.0, so the result is 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率px转成dp
     */
    public static int px2dp(Context sContext, float pxValue) {
        final float scale = sContext.getResources().getDisplayMetrics().density;
        // Rounds the same way: 100 px at density 3.0 gives 33.33 + 0.5 = 33.83, so the result is
        // 33.
        return (int) (pxValue / scale + 0.5f);
    }

    public static void showSoftInput(View mInputText){
        InputMethodManager inputMethodManager = (InputMethodManager)mInputText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(inputMethodManager!=null){
            // The view takes focus first so the keyboard that appears is tied to it.
            mInputText.requestFocus();
            inputMethodManager.showSoftInput(mInputText, 0);
        }
    }

    /**
     * Asks to hide the keyboard twice, once with the view's window token and once with its
     * application window token.
     */
    public static void hideSoftInput(View mInputText){
        InputMethodManager imm = (InputMethodManager) mInputText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromInputMethod(mInputText.getWindowToken(), 0); //强制隐藏键盘
        imm.hideSoftInputFromWindow(mInputText.getApplicationWindowToken(), 0);
    }
}
