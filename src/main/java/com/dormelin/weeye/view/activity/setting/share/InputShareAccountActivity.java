/*
 * Takes an account typed by the user and searches for it in one of three modes, chosen by
 * key_share_type from the intent: device sharing, adding a family member to homeId, or joining a
 * family. Each search shows a loading indicator and calls the matching FenrofenUser method. On
 * success it opens ContactSearchResultActivity with the original intent extras plus the result; on
 * failure it shows a toast built from the error code. The family searches also record the found
 * user as a recent contact and broadcast a refresh event, unless that user is the signed-in one.
 */
package com.dormelin.weeye.view.activity.setting.share;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.util.db.RecentContact;
import com.fenrofen.base.util.statistic.StatInterface;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.FamilyMemberToAdd;
import com.fenrofen.sdk.bean.FenrofenFamilyToJoin;
import com.fenrofen.sdk.bean.ShareUserInfo;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.ISearchUserCallback;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.dormelin.weeye.utils.RecentContactUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class InputShareAccountActivity extends BaseActivity {
    @BindView(R.id.et_share_account)
    EditText etShareAccount;
    @BindView(R.id.tv_action_desc)
    TextView actionDescTv;
    /**
     * Holds the launch extras. The search callbacks add keys to this same bundle and forward it,
     * so earlier values such as deviceID or key_home_id reach the result screen.
     */
    private Bundle bundle;

    private int shareType;// 0 设备分享 1 加入家庭成员 2 加入家庭
    /**
     * Read only for share type 0; it is -1 when the extra is absent, and is then sent to the
     * search as the string "-1".
     */
    private long deviceID;
    /**
     * Read only for share type 1; type 2 searches without a home ID.
     */
    private String homeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_share_account);
        ButterKnife.bind(this);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // initData must run first because initView branches on shareType.
        initData();
        initView();
    }

    @Override
    public void initData() {
        bundle = getIntent().getExtras();
        shareType = bundle.getInt("key_share_type", 0);
        if (shareType == 0) {
            deviceID = bundle.getLong("deviceID", -1);
        } else if (shareType == 1) {
            homeId = bundle.getString("key_home_id");
        }
    }

    @Override
    public void initView() {
        setTitleResId(R.string.input_account);
        // Every known type uses the same hint text; any other value leaves the layout's own text
        // in place.
        if (shareType == 0) {
            actionDescTv.setText(R.string.device_share_search_tip2);
        } else if (shareType == 1) {
            actionDescTv.setText(R.string.device_share_search_tip2);
        } else if (shareType == 2) {
            actionDescTv.setText(R.string.device_share_search_tip2);
        }

    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // The text is trimmed, so input made only of spaces counts as empty and is rejected before
        // any search.
        String account = etShareAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            showToast(R.string.toast_null_account);
            return;
        }
        searchInfo(account);
    }

    private void searchInfo(String account) {
        if (!NetUtil.isConnected(this)) {
            showToast(getString(R.string.toast_network_error));
            return;
        }
        Logger.i(TAG, "account:" + account);

        if (shareType == 0) {
            Logger.i(TAG, "deviceID:" + deviceID);
        } else if (shareType == 1) {
            Logger.i(TAG, "homeID:" + homeId);
        } else if (shareType == 2) {
            Logger.i(TAG, "homeID:" + homeId);
        }

        // Each type returns after its own search; a shareType other than 0, 1 or 2 starts no
        // search and shows no loading indicator.
        if (shareType == 0) {
            searchDeviceShare(account);
            return;
        }
        if (shareType == 1) {
            searchForAddHomeMember(account);
            return;
        }
        if (shareType == 2) {
            searchForJoinHome(account);
        }
    }

    /**
     * 搜索分享设备好友
     *
     * @param account 账号
     */
    private void searchDeviceShare(final String account) {
        // Both callback paths dismiss this loading indicator before doing anything else.
        showLoading();
        ISearchUserCallback floatCallback = new ISearchUserCallback() {
            @Override
            public void onSuccess(ShareUserInfo data) {
                Logger.i(TAG, "搜索联系人成功..." + data);
                dismissLoading();
                Intent intent = new Intent(InputShareAccountActivity.this, ContactSearchResultActivity.class);
                bundle.putString("userAccount", account);
                // 71 marks the caller for the result screen; the family path in toSearchResult
                // uses the same value.
                bundle.putInt("activityType", 71);
                intent.putExtras(bundle);
                Map<String, String> _map = new HashMap<>();
                _map.put("account", account);
                _map.put("resultcode", "1001");
                // The same statistics event records every device search, with result code 1001 on
                // success and the error number on failure.
                StatInterface.getInstance().addData(_map, "050205");
                startActivity(intent);
            }

            @Override
            public void onError(int errno, String errmsg) {
                Logger.i(TAG, "获取联系人失败...");
                dismissLoading();
                showToast(CommonUtils.getRequestDesc(InputShareAccountActivity.this, errno));
                Map<String, String> _map = new HashMap<>();
                _map.put("account", account);
                _map.put("resultcode", "" + errno);
                StatInterface.getInstance().addData(_map, "050205");
            }
        };
        FenrofenUser.getInstance().searchUser(account, "" + deviceID, floatCallback);
    }

    /**
     * 搜索家庭成员
     *
     * @param account
     */
    private void searchForAddHomeMember(String account) {
        showLoading();
        FenrofenUser.getInstance().searchContactForAddFamilyMember(account, homeId,
                new IBaseModelCallback<FamilyMemberToAdd>() {
                    @Override
                    public void onSuccess(FamilyMemberToAdd data) {
                        dismissLoading();
                        saveRecentContact(data.getUserName(), data.getUserAccount(), data.getImageUrl());
                        toSearchResult(data);
                    }

                    @Override
                    public void onFailed(int errno, String errmsg) {
                        dismissLoading();
                        showToast(CommonUtils.getRequestDesc(InputShareAccountActivity.this, errno));
                    }
                }
        );
    }

    private void searchForJoinHome(String account) {
        showLoading();
        // Unlike the member search, joining needs only the account, so homeId is not sent.
        FenrofenUser.getInstance().searchContactForJoinFamily(account, new IBaseModelCallback<FenrofenFamilyToJoin>() {
            @Override
            public void onSuccess(FenrofenFamilyToJoin data) {
                dismissLoading();
                saveRecentContact(data.getUserName(), data.getUserAccount(), data.getImageUrl());
                toSearchResult(data);
            }

            @Override
            public void onFailed(int errno, String errmsg) {
                dismissLoading();
                showToast(CommonUtils.getRequestDesc(InputShareAccountActivity.this, errno));
            }
        });
    }

    /**
     * Returns without saving when the found account equals the signed-in user's account, so users
     * never appear in their own recent contacts. Otherwise it stores the contact and posts
     * RefreshRecentContacts so that listeners reload the list.
     */
    private void saveRecentContact(String userName, String userAccount, String iconUrl) {
        if (TextUtils.equals(FenrofenUser.getInstance().getUserInfo().getUserAccount(), userAccount)) {
            return;
        }
        RecentContactUtils.saveRecentContact(new RecentContact(userName, userAccount, iconUrl));
        RxBus.getInstance().post(new RxEvent.RefreshRecentContacts());
    }

    private void toSearchResult(Serializable data) {
        bundle.putSerializable("key_home_share_data", data);
        bundle.putInt("activityType", 71);
        start2Activity(ContactSearchResultActivity.class, bundle);
    }
}
