// Stand-in for XTabLayout (com.androidkun:XTabLayout): the support TabLayout with equal-width tabs.
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

public class XTabLayout extends TabLayout {
    public XTabLayout(Context context) { super(context); }
    public XTabLayout(Context context, AttributeSet attrs) { super(context, attrs); }
    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    /** The tabs share the width equally (the callers pass the page count). */
    public void setxTabDisplayNum(int num) {
        setTabMode(MODE_FIXED);
        setTabGravity(GRAVITY_FILL);
    }
}
