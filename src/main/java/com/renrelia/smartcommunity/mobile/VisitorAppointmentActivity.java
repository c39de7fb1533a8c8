/*
 * Sets up a two-tab visitor appointment screen: a pager holds two fragments with matching tab
 * titles, and a tab bar is bound to that pager. The right-hand title bar area opens the visitor
 * record screen, and the back button closes this one.
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.renrelia.smartcommunity.adapter.VisitorAdapter;
import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.fragment.Garagefragment;
import com.renrelia.smartcommunity.fragment.HumanDecency;

import java.util.ArrayList;

public class VisitorAppointmentActivity extends BaseActivity {
    private XTabLayout visitorappoint_xtableyout;
    private ViewPager visitorappoint_viewPager;
    private TextView center_text_bar;
    private LinearLayout left_line_back;
    private TextView right_text_bar;
    private RelativeLayout right_bar_rela;
    private ArrayList<String> stringData;
    private ArrayList<Fragment> fragmentData;
    private VisitorAdapter visitorAdapter;
    private HumanDecency humanDecency;
    private Garagefragment garagefragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visitorappointment);
        initView();
    }

    private void initView() {
        visitorappoint_xtableyout = findViewById(R.id.visitorappoint_xtableyout);
        visitorappoint_viewPager = findViewById(R.id.visitorappoint_viewPager);
        center_text_bar = findViewById(R.id.center_text_bar);
        left_line_back = findViewById(R.id.left_line_back);

        right_bar_rela = findViewById(R.id.right_bar_rela);
        right_text_bar = findViewById(R.id.right_text_bar);

        // The right-hand title text is made visible and labelled here because it serves as the
        // entry to the record screen.
        right_text_bar.setVisibility(View.VISIBLE);
        center_text_bar.setText("访客预约");
        right_text_bar.setText("访客记录");

        // The fragment at each index is shown under the title at the same index in stringData, so
        // the two lists must keep the same length and order; for example, index 1 pairs the garage
        // fragment with the second title.
        fragmentData = new ArrayList<>();
        humanDecency = new HumanDecency();
        garagefragment = new Garagefragment();
        fragmentData.add(humanDecency);
        fragmentData.add(garagefragment);


        stringData = new ArrayList<>();
        stringData.add("人行");
        stringData.add("车行");

        visitorAdapter = new VisitorAdapter(getSupportFragmentManager(), fragmentData, stringData);
        visitorappoint_viewPager.setAdapter(visitorAdapter);
        visitorappoint_viewPager.setCurrentItem(0);
        // A limit equal to the page count (two) keeps both fragments alive while the user switches
        // tabs, so neither is rebuilt when it goes off screen.
        visitorappoint_viewPager.setOffscreenPageLimit(fragmentData.size());
        visitorappoint_xtableyout.setxTabDisplayNum(fragmentData.size());
        // Binding reads the tabs from the pager's adapter, so the adapter has to be set before
        // this call.
        visitorappoint_xtableyout.setupWithViewPager(visitorappoint_viewPager);

        right_bar_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the record screen on top of this one, and this screen stays on the back
                // stack.
                Intent it = new Intent(VisitorAppointmentActivity.this, VisitorRecordActivity.class);
                startActivity(it);
            }
        });

        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
