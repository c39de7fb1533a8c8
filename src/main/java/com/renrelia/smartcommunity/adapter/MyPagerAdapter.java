/*
 * getItem returns the constructor's list entry at each position and getCount returns the list's
 * size, so the pages and their order are exactly that list, held as given and not copied.
 */
package com.renrelia.smartcommunity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a fixed list of fragments (MainActivity's tabs).
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> data;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> data) {
        super(fm);
        this.data = data;
    }

    @Override
    public Fragment getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getCount() {
        return data.size();
    }
}
