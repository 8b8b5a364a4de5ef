/*
 * Loads a found contact for one of three share types and then sends the request that type needs.
 * initData reads the extras, shows loading and either uses a handed-over contact or searches for
 * one; the results are kept in memberToAdd or homes, which share() reads later, so share() sends
 * nothing for types 1 and 2 until a load has succeeded. Errors from both stages are shown as
 * CommonUtils.getRequestDesc text for the error code, not as the server's message.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;

import com.dormelin.weeye.bean.HomeForJoin;
import com.fenrofen.base.common.Preference;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DevicePermission;
import com.fenrofen.sdk.bean.FamilyMemberToAdd;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.FenrofenFamilyToJoin;
import com.fenrofen.sdk.bean.ShareUserInfo;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.ISearchUserCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the found-contact screen. Type 0 shares the device (deviceID) with the account,
 * type 1 invites it into the family (key_home_id) with a permission per device, type 2 asks to
 * join the picked families of the account. A contact handed over (key_home_share_data) is shown
 * as is; otherwise the account (userAccount) is looked up.
 */
public class ContactSearchResultPresenter implements ContactSearchResultContract.Presenter {
    private final ContactSearchResultContract.View view;
    private Context context;
    private int shareType;
    private String account;
    private long deviceID;
    private String homeId;
    /**
     * Used only by type 0 shares; it stays 0 if setDeviceSharePermission is never called.
     */
    private int permission;
    private FamilyMemberToAdd memberToAdd;
    /**
     * Filled by showFamilies; share() joins only the entries whose isSelected is true.
     */
    private final List<HomeForJoin> homes = new ArrayList<>();

    @Inject
    public ContactSearchResultPresenter(ContactSearchResultContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        this.context = context;
        // A missing key gives type 0, the device share.
        shareType = bundle.getInt("key_share_type", 0);
        account = bundle.getString("userAccount", "");
        // A missing device ID gives -1; it is sent to the server as a string.
        deviceID = bundle.getLong("deviceID", -1);
        homeId = bundle.getString("key_home_id");
        Object data = bundle.getSerializable("key_home_share_data");
        view.showLoading();
        // Type 0 always searches, even if the extras carry handed-over data.
        if (shareType == 0) {
            String deviceName = bundle.getString("deviceName", "");
            FenrofenUser.getInstance().searchUser(account, String.valueOf(deviceID), new ISearchUserCallback() {
                @Override
                public void onSuccess(ShareUserInfo info) {
                    view.loadSuccess(0, info, deviceName);
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    view.showError(CommonUtils.getRequestDesc(context, errorCode));
                }
            });
        } else if (shareType == 1) {
            if (data instanceof FamilyMemberToAdd) {
                showMember((FamilyMemberToAdd) data);
            } else {
                FenrofenUser.getInstance().searchContactForAddFamilyMember(account, homeId, found(this::showMember));
            }
        } else if (data instanceof FenrofenFamilyToJoin) {
            showFamilies((FenrofenFamilyToJoin) data);
        } else {
            FenrofenUser.getInstance().searchContactForJoinFamily(account, found(this::showFamilies));
        }
    }

    /**
     * Adapts a Consumer to the SDK's callback: data goes to the given show method and a failure
     * code becomes the error text.
     */
    private <T> IBaseModelCallback<T> found(java.util.function.Consumer<T> show) {
        return new IBaseModelCallback<T>() {
            @Override
            public void onSuccess(T data) {
                show.accept(data);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                view.showError(CommonUtils.getRequestDesc(context, code));
            }
        };
    }

    private void showMember(FamilyMemberToAdd member) {
        memberToAdd = member;
        String familyName = "";
        // The family name comes from the cached family list by homeId; if several match, the last
        // one wins, and no match leaves it empty.
        for (FenrofenFamily family : Preference.getPreference().getCacheFamilyList()) {
            if (family.getFamilyId().equals(homeId)) familyName = family.getFamilyName();
        }
        view.loadSuccess(1, member, familyName);
    }

    private void showFamilies(FenrofenFamilyToJoin owner) {
        homes.clear();
        // Each family is wrapped in a new HomeForJoin, so selections start afresh on every load.
        for (FenrofenFamily family : owner.getFamilyList()) homes.add(new HomeForJoin(family));
        view.loadSuccess(2, owner, homes);
    }

    @Override
    public int getShareType() {
        return shareType;
    }

    @Override
    public void setDeviceSharePermission(int permission) {
        this.permission = permission;
    }

    @Override
    public int share() {
        // One reply serves all three request kinds.
        IResultCallback reply = new IResultCallback() {
            @Override
            public void onSuccess() {
                view.shareRequestSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                view.shareRequestFail(CommonUtils.getRequestDesc(context, errorCode));
            }
        };
        if (shareType == 0) {
            view.showLoading();
            FenrofenUser.getInstance().shareDevice(String.valueOf(deviceID), account, permission, reply);
        } else if (shareType == 1) {
            // Before a member has loaded, nothing is sent and the plain type is returned.
            if (memberToAdd == null) return shareType;
            List<DevicePermission> permissions = new ArrayList<>();
            // Each device keeps the permission it already has on the member record; the permission
            // field is not used for this type.
            for (CameraInfo device : memberToAdd.getFamilyDevices()) {
                DevicePermission devicePermission = new DevicePermission();
                devicePermission.setDeviceID(device.getDeviceID());
                devicePermission.setPermission(device.getPermission());
                permissions.add(devicePermission);
            }
            view.showLoading();
            FenrofenUser.getInstance().addFamilyMember(homeId, memberToAdd.getUserAccount(), permissions, reply);
        } else {
            List<String> ids = new ArrayList<>();
            for (HomeForJoin home : homes) {
                if (home.isSelected) ids.add(home.data.getFamilyId());
            }
            // With no family picked, nothing is sent and 2 is returned; for example two homes with
            // one selected send one ID instead.
            if (ids.isEmpty()) return shareType;
            view.showLoading();
            FenrofenUser.getInstance().joinFamily(ids, reply);
            // -1 tells the caller a join request went out; types 0 and 1 return their type whether
            // or not a request was sent.
            return -1;
        }
        return shareType;
    }
}
