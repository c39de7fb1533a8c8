/*
 * Shows the user's avatar large: the image URL comes from the "bighead" intent extra and is loaded
 * with Glide as a circle crop, falling back to the bundled default avatar when the URL is empty or
 * loading fails. The title is hidden and the back area closes the screen.
 */
package com.renrelia.smartcommunity.mobile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renrelia.smartcommunity.base.BaseActivity;

public class BigheadActivity extends BaseActivity {
    private LinearLayout left_line_back;
    private TextView center_text_bar;
    private ImageView bighead_img;
    private String photourl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bighead);
        initView();
    }

    private void initView() {
        photourl = getIntent().getStringExtra("bighead");
        bighead_img = (ImageView) findViewById(R.id.bighead_img);
        left_line_back = (LinearLayout) findViewById(R.id.left_line_back);
        center_text_bar = (TextView) findViewById(R.id.center_text_bar);
        // An empty extra loads the default image directly. Callers must always pass "bighead",
        // since a missing extra yields null here.
        if (photourl.equals("")) {
            Glide.with(this) //显示默认头像
                    .load(R.mipmap.img_user_touxiang)
                    .apply(RequestOptions.circleCropTransform())
                    .into(bighead_img);  //写入控件
        } else {
            Glide.with(this) //下载头像显示
                    .load(photourl)  //加载图片
                    .apply(RequestOptions.circleCropTransform().error(R.mipmap.img_user_touxiang))  //圆形裁剪
                    .into(bighead_img);  //写入控件
        }
        // INVISIBLE rather than GONE keeps the title's space in the bar, so the layout does not
        // shift.
        center_text_bar.setVisibility(View.INVISIBLE);
        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
