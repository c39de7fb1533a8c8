/*
 * Shows visitor records in two tabs. It uses the same pager, adapter and tab bar setup as the
 * appointment screen, but with the record fragments and without a right-hand title button. Back
 * closes the screen.
 */
package com.renrelia.smartcommunity.mobile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.renrelia.smartcommunity.adapter.VisitorAdapter;
import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.fragment.GarageRecord_fragment;
import com.renrelia.smartcommunity.fragment.HumanDecencyRecord_fragment;

import java.util.ArrayList;

public class VisitorRecordActivity extends BaseActivity {
    private TextView center_text_bar;
    private LinearLayout left_line_back;
    private XTabLayout visitorecord_xtableyout;
    private ViewPager visitorecord_viewPager;
    private ArrayList<String> stringData;
    private ArrayList<Fragment> fragmentData;
    private VisitorAdapter visitorAdapter;
    private HumanDecencyRecord_fragment humanDecencyRecord_fragment;
    private GarageRecord_fragment garageRecord_fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visitorrecord);
        initView();
    }

    private void initView() {
        visitorecord_xtableyout = findViewById(R.id.visitorecord_xtableyout);
        visitorecord_viewPager = findViewById(R.id.visitorecord_viewPager);
        center_text_bar = findViewById(R.id.center_text_bar);

        left_line_back = findViewById(R.id.left_line_back);

        center_text_bar.setText("访客记录");

        // Fragment order must match the title order below: index 0 pairs with the first title and
        // index 1 with the second.
        fragmentData = new ArrayList<>();
        humanDecencyRecord_fragment = new HumanDecencyRecord_fragment();
        garageRecord_fragment = new GarageRecord_fragment();
        fragmentData.add(humanDecencyRecord_fragment);
        fragmentData.add(garageRecord_fragment);


        stringData = new ArrayList<>();
        stringData.add("人行");
        stringData.add("车行");

        visitorAdapter = new VisitorAdapter(getSupportFragmentManager(), fragmentData, stringData);
        visitorecord_viewPager.setAdapter(visitorAdapter);
        visitorecord_viewPager.setCurrentItem(0);
        // Keeps both pages created at once, so switching tabs neither destroys nor recreates
        // either fragment.
        visitorecord_viewPager.setOffscreenPageLimit(fragmentData.size());
        visitorecord_xtableyout.setxTabDisplayNum(fragmentData.size());
        // Called after the adapter is set because binding takes the tab titles from it.
        visitorecord_xtableyout.setupWithViewPager(visitorecord_viewPager);

        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
