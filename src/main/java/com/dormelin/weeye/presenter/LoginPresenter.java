/*
 * Reads the region map and the remembered account list, chooses a starting region, rejects
 * all-digit accounts of the wrong length, and logs in through the FenrofenUser singleton.
 * loadUserAccountData must run before anything reads or writes preferences, since it stores the
 * context getPreferences uses. initRegionData needs both loadRegionData and loadUserAccountData
 * done first so the map and list are filled. After a password login the account moves to the front
 * of the list and is saved as JSON. Third-party logins are not remembered. Errors dismiss loading
 * and show the server message or a description of the code.
 */
package com.dormelin.weeye.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fenrofen.base.entity.app_bean.RegionInfo;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.ILoginCallback;
import com.dormelin.weeye.bean.RegionBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Presenter for the login screen. It keeps the regions, the region chosen, and the accounts that
 * logged in before (most recent first, in the "sp_account" preferences, without passwords: those
 * stay with the remember-password table), and logs in through FenrofenUser.
 */
public class LoginPresenter implements LoginContract.Presenter {
    /**
     * Preference file holding the remembered accounts as one JSON string under KEY_ACCOUNT_LIST.
     */
    private static final String SP_ACCOUNT = "sp_account";
    private static final String KEY_ACCOUNT_LIST = "account_list";
    // E.164: a phone number has at most 15 digits
    private static final int MIN_PHONE_LENGTH = 5;
    /**
     * An all-digit account is accepted only with 5 to 15 digits. For example, 4 or 16 digits is
     * refused before any network call.
     */
    private static final int MAX_PHONE_LENGTH = 15;

    private final LoginContract.View view;
    /**
     * Application context set by loadUserAccountData. It is null before that, so getPreferences
     * must not run earlier.
     */
    private Context context;
    /**
     * Country code to RegionInfo. It stays empty until loadRegionData.
     */
    private HashMap<String, RegionInfo> regionMap = new HashMap<>();
    private RegionInfo regionInfo;
    /**
     * Most recent account at index 0; that entry fills the account box and picks the first region.
     */
    private ArrayList<UserInfo> accountList = new ArrayList<>();

    @Inject
    public LoginPresenter(LoginContract.View view) {
        this.view = view;
    }

    @Override
    public void loadRegionData(Context context) {
        regionMap = RegionBean.readRegionMap(context);
    }

    @Override
    public void loadUserAccountData(Context context) {
        this.context = context.getApplicationContext();
        String json = getPreferences().getString(KEY_ACCOUNT_LIST, null);
        // A missing or empty stored string leaves the current list as it is.
        if (!TextUtils.isEmpty(json)) {
            ArrayList<UserInfo> list = new Gson().fromJson(json, new TypeToken<ArrayList<UserInfo>>() {
            }.getType());
            // Gson returns null for the JSON text "null", and then the list already held is kept.
            if (list != null) accountList = list;
        }
        if (!accountList.isEmpty()) {
            view.initAccountView(accountList.get(0), true);
        }
    }

    /**
     * The region of the last account, else the phone's country, else the United States.
     */
    @Override
    public void initRegionData(Context context) {
        // Trace: last account "GB" found in the map gives GB. With no accounts and a phone country
        // of "FR" not in the map, it falls to "US". If "US" is missing too, regionInfo is null and
        // login later sends empty codes.
        String countryCode = accountList.isEmpty() ? null : accountList.get(0).getCountryCode();
        if (countryCode == null || !regionMap.containsKey(countryCode)) {
            countryCode = Locale.getDefault().getCountry();
        }
        regionInfo = regionMap.containsKey(countryCode) ? regionMap.get(countryCode) : regionMap.get("US");
        view.initRegionView(regionInfo);
    }

    @Override
    public void login(final String account, String password) {
        // Accounts with any non-digit, such as an email, skip this check. An empty account counts
        // as digits only, has length 0 and is refused here.
        if (TextUtils.isDigitsOnly(account)
                && (account.length() < MIN_PHONE_LENGTH || account.length() > MAX_PHONE_LENGTH)) {
            view.dismissLoading();
            view.showErrorRegionToast(String.valueOf(MIN_PHONE_LENGTH), String.valueOf(MAX_PHONE_LENGTH));
            return;
        }
        // With no region chosen, empty country and phone codes are sent.
        final String countryCode = regionInfo == null ? "" : regionInfo.getCountryCode();
        final String phoneCode = regionInfo == null ? "" : regionInfo.getPhoneCode();
        FenrofenUser.getInstance().login(countryCode, phoneCode, account, password, new ILoginCallback() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // The codes saved are the ones used for this login, so the next start can
                // preselect that region.
                rememberAccount(account, countryCode, phoneCode);
                view.loginSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                showLoginError(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void loginWithThird(String thirdId, String token, String nickName, String avatarUrl, String authType) {
        FenrofenUser.getInstance().loginWithThird(thirdId, token, nickName, avatarUrl, authType, new ILoginCallback() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                view.loginSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                showLoginError(errorCode, errorMsg);
            }
        });
    }

    private void showLoginError(int errorCode, String errorMsg) {
        view.dismissLoading();
        // A server message is preferred; without one the view maps the error code to a
        // description.
        if (TextUtils.isEmpty(errorMsg)) {
            view.showRequestErrorDesc(errorCode);
        } else {
            view.showToast(errorMsg);
        }
    }

    /**
     * Puts the account first in the remembered list, replacing an older entry of the same account.
     */
    private void rememberAccount(String account, String countryCode, String phoneCode) {
        // Only the account and its codes are saved; no password is kept here.
        UserInfo remembered = new UserInfo();
        remembered.setUserAccount(account);
        remembered.setCountryCode(countryCode);
        remembered.setPhoneCode(phoneCode);
        ArrayList<UserInfo> list = new ArrayList<>();
        list.add(remembered);
        // Duplicates are matched by exact account string. For example, [B, A, C] after logging in
        // as A becomes [A, B, C].
        for (UserInfo userInfo : accountList) {
            if (!account.equals(userInfo.getUserAccount())) list.add(userInfo);
        }
        saveAccountData(list);
    }

    @Override
    public ArrayList<UserInfo> getAccountList() {
        return accountList;
    }

    @Override
    public void setAccountList(ArrayList<UserInfo> accountList) {
        // Replaces the reference only; nothing is written to preferences until saveAccountData.
        this.accountList = accountList;
    }

    @Override
    public void saveAccountData(List<UserInfo> userInfoList) {
        // Copies the given list so later changes to it don't alter the stored order. apply() then
        // writes in the background.
        accountList = new ArrayList<>(userInfoList);
        getPreferences().edit().putString(KEY_ACCOUNT_LIST, new Gson().toJson(accountList)).apply();
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(SP_ACCOUNT, Context.MODE_PRIVATE);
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
        // Returns the live map, so changes by the caller affect region lookups here.
        return regionMap;
    }

    @Override
    public void onDestroy() {
    }
}
