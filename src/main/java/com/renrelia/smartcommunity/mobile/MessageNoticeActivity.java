/*
 * Shows two message pages in a swipeable ViewPager linked to an XTabLayout tab strip, and picks
 * the starting page from the "msgsh" intent extra. initView finds the views, builds parallel lists
 * of fragments and tab titles for VisitorAdapter, attaches the tab strip to the pager, and only
 * then applies the extra, so the tab selection follows the page choice.
 */
package com.renrelia.smartcommunity.mobile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.renrelia.smartcommunity.adapter.VisitorAdapter;
import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.fragment.Message_one_fragment;
import com.renrelia.smartcommunity.fragment.Message_two_fragment;

import java.util.ArrayList;

/**
 * 通知消息 审核消息
 */
public class MessageNoticeActivity extends BaseActivity{

    private LinearLayout left_line_back;
    private XTabLayout mo_xtable;
    private ViewPager mn_vpage;
    private VisitorAdapter visitorAdapter;
    /**
     * fragmentData and stringData are parallel by index: position 0 is Message_one_fragment titled
     * "通知消息", position 1 is Message_two_fragment titled "审核消息".
     */
    private ArrayList<Fragment> fragmentData;
    private ArrayList<String> stringData;
    private String msgsh;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.messagenotice);
        initView();
    }

    private void initView(){

        msgsh=getIntent().getStringExtra("msgsh");
        left_line_back=(LinearLayout)findViewById(R.id.left_line_backk);
        mo_xtable=(XTabLayout)findViewById(R.id.message_notice_xtableyout);
        mn_vpage=(ViewPager)findViewById(R.id.message_notice_viewPager);

        Fragment message_one_fragment=new Message_one_fragment();
        Fragment message_two_fragment=new Message_two_fragment();
        fragmentData=new ArrayList<>();
        fragmentData.add(message_one_fragment);
        fragmentData.add(message_two_fragment);
        stringData=new ArrayList<>();
        stringData.add("通知消息");
        stringData.add("审核消息");

        visitorAdapter=new VisitorAdapter(getSupportFragmentManager(),fragmentData,stringData);
        mn_vpage.setAdapter(visitorAdapter);
        mn_vpage.setCurrentItem(0); //默认选择
        // The limit equals the page count (2), so both fragments stay alive while swiping instead
        // of being destroyed and rebuilt.
        mn_vpage.setOffscreenPageLimit(fragmentData.size());
        // Sized from the same list, so the tab count always matches the page count.
        mo_xtable.setxTabDisplayNum(fragmentData.size());
        mo_xtable.setupWithViewPager(mn_vpage);
        // "msfre" selects page 1 and "syglae" page 0; any other value keeps page 0 set above. The
        // extra is read without a default, so callers must pass it.
        if (msgsh.equals("msfre")){
            mn_vpage.setCurrentItem(1);
        }else if (msgsh.equals("syglae")){
            mn_vpage.setCurrentItem(0);
        }
        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
