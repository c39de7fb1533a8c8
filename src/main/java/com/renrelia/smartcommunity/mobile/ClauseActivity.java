/*
 * setContentView must run first, because the title bar's centre text and back control are both
 * looked up in that layout. The back control finishes the activity, returning to whichever screen
 * started it.
 */
package com.renrelia.smartcommunity.mobile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.renrelia.smartcommunity.base.BaseActivity;

/**
 * The terms of use (text in R.layout.clause).
 */
public class ClauseActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clause);
        ((TextView) findViewById(R.id.center_text_bar)).setText("使用条款");
        findViewById(R.id.left_line_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
