package com.dormelin.weeye.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's pages: one device-list fragment per tab (all devices, then each room).
 */
public class HomeDeviceAdapter extends FragmentStateAdapter {
    private List<Fragment> itemList = new ArrayList<>();

    public HomeDeviceAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    /** The adapter shows this list itself: the home screen changes it and then notifies. */
    public void setItemList(List<Fragment> fragments) {
        itemList = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return itemList.get(position);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /** Pages are told apart by their fragment, so a new list replaces the old pages. */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(itemList.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        for (Fragment fragment : itemList) {
            if (System.identityHashCode(fragment) == itemId) return true;
        }
        return false;
    }
}
