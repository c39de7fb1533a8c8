/*
 * Shows one service record received through the intent extra "servirecode": its type name plus a
 * suffix in the title bar, then its title, time and content, and up to three pictures. The picture
 * field is a single string of URLs joined by "|". The number of separators decides how many of the
 * three image views Glide fills. The back area only closes the screen.
 */
package com.renrelia.smartcommunity.mobile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.pojo.ServiceRecord;

/**报事记录详情
 */
public class RecordInfoActivity extends BaseActivity {
    private TextView center_text_bar;
    private LinearLayout left_line_back;

    private TextView recorde_info_title;
    private TextView recorde_info_time;
    private TextView recorde_info_content;
    private ImageView recorde_info_img;
    private ImageView recorde_info_img2;
    private ImageView recorde_info_img3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recordinfo);
        initView();
    }

    private void initView(){
        // The extra is cast and used directly by every line below, so the caller must put a
        // ServiceRecord under this exact key.
        final ServiceRecord servirecode = (ServiceRecord) getIntent().getSerializableExtra("servirecode");
        left_line_back = (LinearLayout) findViewById(R.id.left_line_back);
        center_text_bar = (TextView) findViewById(R.id.center_text_bar);
        recorde_info_title = (TextView) findViewById(R.id.recorde_info_title);
        recorde_info_time =(TextView) findViewById(R.id.recorde_info_time);
        recorde_info_content = (TextView) findViewById(R.id.recorde_info_content);
        recorde_info_img = (ImageView) findViewById(R.id.recorde_info_img);
        recorde_info_img2 = (ImageView) findViewById(R.id.recorde_info_img2);
        recorde_info_img3 = (ImageView) findViewById(R.id.recorde_info_img3);


        center_text_bar.setText(servirecode.getTypeName() + "详情");
        recorde_info_title.setText(servirecode.getOrderTitle());//报事名称
        recorde_info_time.setText(servirecode.getCreateTime());
        recorde_info_content.setText(servirecode.getOrderContent());//报事内容
        // One separator means two URLs and two separators mean three. For example "a.jpg|b.jpg"
        // counts 1 and splits into [a.jpg, b.jpg]. With three or more separators neither branch
        // matches and no picture is loaded.
        boolean status = servirecode.getOrderPic().contains("|");
        if (status){
            if (getSubCount(servirecode.getOrderPic(), "|") == 1){
                // The -1 limit keeps trailing empty entries, so the array always has count+1
                // elements. For example "a.jpg|" still splits into two entries, and index 1 stays
                // in range.
                String[] shuData = servirecode.getOrderPic().split("\\|", -1);
                Glide.with(RecordInfoActivity.this).load(shuData[0]).into(recorde_info_img);
                Glide.with(RecordInfoActivity.this).load(shuData[1]).into(recorde_info_img2);
            }else if(getSubCount(servirecode.getOrderPic(), "|") == 2){
                String[] shuData = servirecode.getOrderPic().split("\\|", -1);
                    Glide.with(RecordInfoActivity.this).load(shuData[0]).into(recorde_info_img);
                    Glide.with(RecordInfoActivity.this).load(shuData[1]).into(recorde_info_img2);
                    Glide.with(RecordInfoActivity.this).load(shuData[2]).into(recorde_info_img3);
            }
        }else {
            // Without a separator the whole field is taken as one URL for the first view.
            Glide.with( RecordInfoActivity.this).load(servirecode.getOrderPic()).into(recorde_info_img);
        }




        left_line_back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * 统计字符串str中指定字符 strKey 出现的次数
     *
     * @param str
     * @param strKey
     * @return
     */
    public static int getSubCount(String str, String strKey) {
        int index = 0;
        int count = 0;
        while ((index = str.indexOf(strKey, index)) != -1) {
            index = index + strKey.length();
            count++;
        }
        return count;
    }


}
