/*
 * Shows one message's title, content and time, taken from a MessageOne passed as the serializable
 * extra "message_one". The back bar closes the screen.
 */
package com.renrelia.smartcommunity.mobile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.pojo.MessageOne;

/**
 * 消息详细信息
 */
public class MsgInfoActivity extends BaseActivity {

    private LinearLayout left_line_back;
    private TextView center_text_bar, msginfo_title_tv, msginfo_content_tv, msginfo_time_tv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msginfo);
        initView();
    }

    private void initView() {
        // Callers must put a MessageOne under "message_one". The cast requires that type, and the
        // three setText calls below read the object directly.
        MessageOne messageOne= (MessageOne) getIntent().getSerializableExtra("message_one");
        left_line_back = (LinearLayout) findViewById(R.id.left_line_back);
        center_text_bar = (TextView) findViewById(R.id.center_text_bar);
        msginfo_title_tv = (TextView) findViewById(R.id.msginfo_title_tv);
        msginfo_content_tv = (TextView) findViewById(R.id.msginfo_content_tv);
        msginfo_time_tv = (TextView) findViewById(R.id.msginfo_time_tv);

        // The text is set once at creation. Nothing updates it later, so the screen shows the
        // message as it was passed in.
        msginfo_title_tv.setText(messageOne.getMessageOne_title());
        msginfo_content_tv.setText(messageOne.getMessageOne_content());
        msginfo_time_tv.setText(messageOne.getMessageOne_time());

        center_text_bar.setText("消息详情");


        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
}
