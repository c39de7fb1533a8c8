/*
 * Hosts a two-page pager with a tab strip, plus an image button that opens a small drop-down menu.
 * The pager's pages and their tab titles come from two parallel lists that are handed to
 * VisitorAdapter through the child fragment manager, and the tab layout is then bound to the
 * pager. The button checks the stored "tourist" value: when it is empty, the menu's only item
 * sends a broadcast with the action AT_COMMUNITY_SCENNETYPE_DATA_UPDATA; otherwise a DialogUtils
 * dialog is shown instead.
 */
package com.renrelia.smartcommunity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.androidkun.xtablayout.XTabLayout;
import com.renrelia.smartcommunity.adapter.VisitorAdapter;
import com.renrelia.smartcommunity.base.BaseFragment;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.utils.DialogUtils;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.zaaach.toprightmenu.MenuItem;
import com.zaaach.toprightmenu.TopRightMenu;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentJiaju extends BaseFragment {

    private View contentView;
    private ViewPager jiaju_addhome_viewPager;
    private XTabLayout jiaju_addhome_xtableyout;
    private Jiajufragment jiajufragmet;
    private Changjingfragment changjingfragment;
    private ArrayList<Fragment> fragmentData;
    private ArrayList<String> stringData;//头部的数据
    private VisitorAdapter visitorAdapter;
    private ImageView changjing_Subject_switching;
    /**
     * Read once in initVeiw from the "tourist" shared preference, defaulting to an empty string;
     * an empty value is the condition that lets the menu open.
     */
    private String youke;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the returned view is attached by the fragment framework;
        // contentView must be set before initVeiw, which looks up every child view through it.
        contentView = inflater.inflate(R.layout.fragment_jiaju, container, false);
        initVeiw();
        return contentView;
    }

    private void initVeiw() {
        // Read only when the view is created, so a later change to the preference is not seen by
        // the click handler until the view is rebuilt.
        youke = SharedPrefsStrListUtil.getStringValue(getActivity(), "tourist", "");

        jiaju_addhome_xtableyout = contentView.findViewById(R.id.jiaju_addhome_xtableyout);
        jiaju_addhome_viewPager = contentView.findViewById(R.id.jiaju_addhome_viewPager);
        changjing_Subject_switching = contentView.findViewById(R.id.changjing_Subject_switching);
        jiajufragmet = new Jiajufragment();
        changjingfragment = new Changjingfragment();
        // fragmentData and stringData are matched by index: page 0 is Jiajufragment with the first
        // title, page 1 is Changjingfragment with the second, so both lists must change together.
        fragmentData = new ArrayList<>();
        fragmentData.add(jiajufragmet);
        fragmentData.add(changjingfragment);
        stringData = new ArrayList<>();
        stringData.add("家居");
        stringData.add("场景");
        // The child fragment manager is used because these pages are nested inside this fragment.
        visitorAdapter = new VisitorAdapter(getChildFragmentManager(), fragmentData, stringData);
        jiaju_addhome_viewPager.setAdapter(visitorAdapter);
        jiaju_addhome_viewPager.setCurrentItem(0);//默认显示的页卡
        // With two pages and a limit of 2, neither page is destroyed when the user swipes between
        // them.
        jiaju_addhome_viewPager.setOffscreenPageLimit(fragmentData.size());//预加载

        //设置占比
        jiaju_addhome_xtableyout.setxTabDisplayNum(fragmentData.size());
        // The tabs are built from the pager's adapter, so this call has to follow setAdapter.
        jiaju_addhome_xtableyout.setupWithViewPager(jiaju_addhome_viewPager);

        changjing_Subject_switching.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (youke.equals("")) {
                    // A new menu is built on every click, and it is anchored under the tab layout.
                    TopRightMenu mTopRightMenu = new TopRightMenu(getActivity());
                    List<MenuItem> menuItems = new ArrayList<>();
                    menuItems.add(new MenuItem(R.mipmap.icon_baojingfuwu, "场景样式切换"));
                    mTopRightMenu
                            .setHeight(AutoUtils.getPercentHeightSize(110))
                            .setWidth(AutoUtils.getPercentWidthSize(210))
                            .showIcon(false)
                            .dimBackground(true)           //背景变暗
                            .needAnimationStyle(true)
                            .setAnimationStyle(R.style.TRM_ANIM_STYLE)  //设置动画
                            .addMenuList(menuItems)
                            .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                                @Override
                                public void onMenuItemClick(int position) {
                                    // position is ignored because the list holds a single item;
                                    // the broadcast carries no extras, so receivers can match only
                                    // on the action string.
                                    Intent intent = new Intent();
                                    intent.setAction("AT_COMMUNITY_SCENNETYPE_DATA_UPDATA");
                                    getActivity().sendBroadcast(intent);
                                }
                            })
                            .showAsDropDown(jiaju_addhome_xtableyout, AutoUtils.getPercentWidthSize(496), 0);   //带偏移量
                } else {
                    // A non-empty "tourist" value skips the menu entirely.
                    new DialogUtils(getActivity()).areDialog(getActivity());
                }
            }
        });

    }

}
