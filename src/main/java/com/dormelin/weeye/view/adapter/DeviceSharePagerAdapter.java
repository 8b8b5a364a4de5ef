/*
 * Serves a fixed list of fragments as pages; each page's title is read at the same index of the
 * titles list, which must be at least as long.
 */
package com.dormelin.weeye.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenrofen.base.base.BaseFragment;

import java.util.List;

/** Pages of fragments under tab titles (a tab layout reads the titles from it). */
public class DeviceSharePagerAdapter extends FragmentPagerAdapter {
    private final List<BaseFragment> fragments;
    private final List<String> titles;

    public DeviceSharePagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        // With this behavior only the page on screen is resumed; the others stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
