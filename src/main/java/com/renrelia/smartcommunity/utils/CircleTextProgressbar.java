/*
 * Draws a circular countdown around the view's text and drives it with Runnables posted to the
 * view itself. start() resets progress to 100 and schedules tick, which lowers it by one, redraws,
 * reports, and reschedules itself until progress reaches 0. Detaching from the window removes any
 * pending tick.
 */
package com.renrelia.smartcommunity.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * Round countdown: an outline circle with an arc that shrinks from 100 to 0 over timeMillis, text
 * in the middle. After start() the listener gets onProgress(what, p) at every step, p == 0 last.
 */
public class CircleTextProgressbar extends AppCompatTextView {

    public interface OnCountdownProgressListener {
        void onProgress(int what, int progress);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int outLineColor = Color.BLACK;
    private int progressColor = Color.BLUE;
    private long timeMillis = 3000;
    private int progress = 100;
    private int listenerWhat;
    private OnCountdownProgressListener listener;

    /**
     * Each step lasts timeMillis / 100 ms, so the default 3000 gives 30 ms steps and about 3 s in
     * total; values below 100 give a zero delay.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            progress--;
            invalidate();
            if (listener != null) {
                listener.onProgress(listenerWhat, progress);
            }
            if (progress > 0) {
                postDelayed(this, timeMillis / 100);
            }
        }
    };

    public CircleTextProgressbar(Context context) {
        this(context, null);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setOutLineColor(int color) {
        outLineColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    /**
     * Read at every step, so a change during a running countdown alters only the remaining steps.
     */
    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public void setCountdownProgressListener(int what, OnCountdownProgressListener listener) {
        this.listenerWhat = what;
        this.listener = listener;
    }

    /** Starts (or restarts) the countdown from 100. */
    public void start() {
        // Removing the pending tick first keeps a restart from running two chains that count down
        // at twice the speed.
        removeCallbacks(tick);
        progress = 100;
        invalidate();
        postDelayed(tick, timeMillis / 100);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A 200 x 200 view gives stroke 10 and radius 90; the stroke straddles the circle, so its
        // outer edge sits at 95, inside the bounds.
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 20f);
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        paint.setStrokeWidth(stroke);
        paint.setColor(outLineColor);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(progressColor);
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // An angle of -90 is twelve o'clock; progress 25 sweeps 90 degrees clockwise to three
        // o'clock.
        canvas.drawArc(arcRect, -90, 360f * progress / 100, false, paint);
        super.onDraw(canvas);
    }
}
