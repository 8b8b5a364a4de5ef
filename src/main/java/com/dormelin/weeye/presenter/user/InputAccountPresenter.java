/*
 * Restores the account step's state from the launch or saved bundle, hands the View the region map
 * and chosen region, and builds the agreement and privacy links on the API server.
 * onSaveInstanceState writes the same three keys initData reads, so a recreated screen comes back
 * with the same type, account and region.
 */
package com.dormelin.weeye.presenter.user;

import android.content.Context;
import android.os.Bundle;

import com.fenrofen.base.entity.app_bean.RegionInfo;
import com.fenrofen.sdk.FenrofenSmartSdk;
import com.dormelin.weeye.bean.RegionBean;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Keeps what the account step needs: the type the login screen passed ("type"), the region
 * ("regionInfo", else the United States) and the account typed so far ("account").
 */
public class InputAccountPresenter implements InputAccountContract.Presenter {
    private final InputAccountContract.View view;
    private int activityType;
    private String account;
    private RegionInfo regionInfo;
    private HashMap<String, RegionInfo> regionMap = new HashMap<>();

    @Inject
    public InputAccountPresenter(InputAccountContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        // The map is read afresh on each initData, replacing the empty one made at construction.
        regionMap = RegionBean.readRegionMap(context);
        if (bundle != null) {
            // Type defaults to 0, registration, when the bundle lacks it; with no bundle at all it
            // also stays 0.
            activityType = bundle.getInt("type", 0);
            account = bundle.getString("account");
            regionInfo = (RegionInfo) bundle.getSerializable("regionInfo");
        }
        // Falls back to the "US" entry, which is null if the map has none.
        if (regionInfo == null) regionInfo = regionMap.get("US");
    }

    @Override
    public int getActivityType() {
        return activityType;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public RegionInfo getRegionInfo() {
        return regionInfo;
    }

    @Override
    public void setRegionInfo(RegionInfo regionInfo) {
        this.regionInfo = regionInfo;
    }

    @Override
    public HashMap<String, RegionInfo> getRegionCodeHashMap() {
        return regionMap;
    }

    @Override
    public void toUserAgreement() {
        // What 0 tells the View to open the agreement.
        view.toWebView(0, FenrofenSmartSdk.apiServer + "/userAgreement.html");
    }

    @Override
    public void toPrivatePolicy() {
        view.toWebView(1, FenrofenSmartSdk.apiServer + "/privacy.html");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("type", activityType);
        outState.putString("account", account);
        outState.putSerializable("regionInfo", regionInfo);
    }

    @Override
    public void onDestroy() {
    }
}
