/*
 * Builds a RegionBean from the country-code map passed in the bundle under "region_map", using an
 * empty list when the bundle or entry is missing. getRegions flattens the bean's groups back into
 * one new list, in group order, for the picker. The language code comes from the default locale.
 */
package com.dormelin.weeye.presenter;

import android.os.Bundle;

import com.fenrofen.base.entity.app_bean.RegionGroup;
import com.fenrofen.base.entity.app_bean.RegionInfo;
import com.dormelin.weeye.bean.RegionBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Presenter for the region picker: groups the regions the caller passed by initial letter.
 */
public class RegionPresenter implements RegionContract.Presenter {
    private final RegionContract.View view;
    /**
     * Starts empty, so the getters work even before initData runs.
     */
    private RegionBean regionBean = new RegionBean(new ArrayList<>());

    @Inject
    public RegionPresenter(RegionContract.View view) {
        this.view = view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData(Bundle bundle) {
        HashMap<String, RegionInfo> map = bundle == null ? null
                : (HashMap<String, RegionInfo>) bundle.getSerializable("region_map");
        // Only the map's values are used; the country-code keys are dropped.
        regionBean = new RegionBean(map == null ? new ArrayList<>() : map.values());
    }

    @Override
    public RegionBean getRegionBean() {
        return regionBean;
    }

    @Override
    public List<RegionInfo> getRegions() {
        // A fresh list each call, so callers can change it without touching the groups.
        List<RegionInfo> regions = new ArrayList<>();
        for (RegionGroup group : regionBean.getRegionGroupList()) {
            regions.addAll(group.getRegions());
        }
        return regions;
    }

    @Override
    public String getCurLanguage() {
        return Locale.getDefault().getLanguage();
    }

    @Override
    public void onDestroy() {
    }
}
