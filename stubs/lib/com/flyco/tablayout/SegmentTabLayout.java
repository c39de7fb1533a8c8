// Stand-in for FlycoTabLayout's SegmentTabLayout: a framed row of tab TextViews, the current one filled.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SegmentTabLayout extends LinearLayout {
    /**
     * The frame and fill colour are fixed here, unlike FlycoTabLayout, which reads
     * tl_indicator_color and its other tl_ attributes from attrs.
     */
    private static final int COLOR = 0xFF3F8CF0;
    private int current, selectColor = 0xFFFFFFFF, unselectColor = COLOR;
    private OnTabSelectListener listener;

    public SegmentTabLayout(Context context) { this(context, null); }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(dp(1), COLOR);
        frame.setCornerRadius(dp(4));
        setBackgroundDrawable(frame);
        setPadding(dp(1), dp(1), dp(1), dp(1));
    }

    private int dp(int v) { return (int) (v * getResources().getDisplayMetrics().density + 0.5f); }

    /**
     * An empty array leaves no tabs in this stub, while FlycoTabLayout throws
     * IllegalStateException for a null or empty array.
     */
    public void setTabData(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int pos = i;
            TextView tv = new TextView(getContext());
            tv.setText(titles[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pos == current) {
                        if (listener != null) listener.onTabReselect(pos);
                    } else {
                        setCurrentTab(pos);
                        if (listener != null) listener.onTabSelect(pos);
                    }
                }
            });
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        update();
    }

    /** Selects a tab without calling the listener; kept for tabs set later. */
    public void setCurrentTab(int position) {
        current = position;
        update();
    }

    public void setTextSelectColor(int color) {
        selectColor = color;
        update();
    }

    public void setOnTabSelectListener(OnTabSelectListener l) { listener = l; }

    private void update() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setTextColor(i == current ? selectColor : unselectColor);
            tv.setBackgroundColor(i == current ? COLOR : 0);
            tv.setSelected(i == current);
        }
    }
}
