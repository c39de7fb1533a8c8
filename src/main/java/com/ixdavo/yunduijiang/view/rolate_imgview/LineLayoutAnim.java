/*
 * A LinearLayout that acts as a press button: touch down shrinks it to 90% over 200 ms, and touch
 * up or cancel scales it back to full size. Only a touch up calls the registered ClickListener.
 * Both animators are built once in init. Each touch case ends the other animator before starting
 * its own, so a quick tap never leaves two animators changing the scale at once. The animations
 * are posted to a Handler made on the thread that built the view.
 */
package com.ixdavo.yunduijiang.view.rolate_imgview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

public class LineLayoutAnim extends LinearLayout {
    private Handler mHandler = new Handler();
    private Context mContext;
    private float mX;
    private float mY;
    private int mHeight;
    private int mWidth;

    private ClickListener listener;

    private Animator anim1;
    private Animator anim2;

    public LineLayoutAnim(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public LineLayoutAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * anim1 shrinks both axes from 1.0 to 0.9 and anim2 restores them from 0.9 to 1.0, each for
     * 200 ms at linear speed.
     */
    private void init() {
        PropertyValuesHolder valueHolder_1 = PropertyValuesHolder.ofFloat("scaleX",1.0f, 0.9f);
        PropertyValuesHolder valuesHolder_2= PropertyValuesHolder.ofFloat("scaleY",1.0f, 0.9f);
        anim1 = ObjectAnimator.ofPropertyValuesHolder(this, valueHolder_1, valuesHolder_2);
        anim1.setDuration(200);
        anim1.setInterpolator(new LinearInterpolator());

        PropertyValuesHolder valueHolder_3 = PropertyValuesHolder.ofFloat("scaleX",0.9f, 1.0f);
        PropertyValuesHolder valuesHolder_4= PropertyValuesHolder.ofFloat("scaleY",0.9f, 1.0f);
        anim2 = ObjectAnimator.ofPropertyValuesHolder(this, valueHolder_3, valuesHolder_4);
        anim2.setDuration(200);
        anim2.setInterpolator(new LinearInterpolator());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Inner size without padding; for example a width of 300 with 10 of padding on each side
        // gives 280.
        mHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        mWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        mX = getX();
        mY = getY();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The mask strips the pointer index, so secondary-finger down and up fall through to
        // default with no animation.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Ending anim2 first snaps the scale to 1.0, so the shrink always starts
                        // from full size.
                        anim2.end();
                        anim1.start();
                    }
                });
                break;
            case MotionEvent.ACTION_UP:
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        anim1.end();
                        anim2.start();
                    }
                });
                // Fires on each touch up, wherever the finger is lifted. It runs at once, while
                // the restore animation runs only when the posted task does.
                if (listener!=null){ listener.onClick();}
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves are reported as unhandled and start no animation.
                return false;
            // Cancel restores the scale but does not call the listener.
            case MotionEvent.ACTION_CANCEL:
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        anim1.end();
                        anim2.start();
                    }
                });
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Holds one listener; a new one replaces the old, and null turns clicks off.
     */
    public void setClickListener(ClickListener clickListener){this.listener =clickListener;}
    public interface ClickListener{void onClick();}

}
