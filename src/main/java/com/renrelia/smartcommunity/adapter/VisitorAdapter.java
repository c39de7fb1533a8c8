/*
 * Supplies fragment pages and their titles to a ViewPager from two parallel lists indexed by
 * position. stringData must hold a title at every fragment position.
 */
package com.renrelia.smartcommunity.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class VisitorAdapter extends FragmentStatePagerAdapter{
    private List<Fragment>fragmentData;
    private List<String>stringData;
    public VisitorAdapter(FragmentManager fm, List<Fragment>fragmentData,List<String>stringData) {
        super(fm);
       this.fragmentData=fragmentData;
       this.stringData=stringData;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentData.get(position);
    }

    @Override
    public int getCount() {
        return fragmentData.size();
    }
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return stringData.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE for every page makes the pager discard and rebuild its pages on
        // notifyDataSetChanged, so list changes always appear.
        return POSITION_NONE;
    }
}
