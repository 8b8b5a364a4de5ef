package com.dormelin.weeye.presenter;

import android.os.Bundle;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;
import com.fenrofen.base.entity.app_bean.RegionInfo;
import com.dormelin.weeye.bean.RegionBean;

import java.util.List;

/**
 * Contract for the region picker; the View is BaseView's initData(Bundle) and initView().
 */
public class RegionContract {
    public interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {
        /**
         * Reads "region_map" (country code to RegionInfo) from the bundle, which may be null.
         */
        void initData(Bundle bundle);

        RegionBean getRegionBean();

        List<RegionInfo> getRegions();

        String getCurLanguage();

        void onDestroy();
    }
}
