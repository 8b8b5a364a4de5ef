/*
 * Links a presenter and a view for one device's share users. The presenter loads the users,
 * cancels one share or the selected shares, and changes a user's permission. The view renders the
 * list states and each outcome. Neither side extends the base types.
 */
package com.dormelin.weeye.presenter.setting;

import com.dormelin.weeye.view.adapter.DeviceSettingShareAdapter;

/** Contract of one device's share list: who it is shared with, cancelling shares, permissions. */
public class DeviceSettingShareContract {
    public interface View {
        void setAdapter(DeviceSettingShareAdapter adapter);

        void loadSuccess();

        void showEmpty();

        void showError(String msg);

        void showLoading();

        void dismissLoading();

        void deleteContactSuccess();

        void deleteContactFail();

        void showUpdateSharePermission(boolean isSuc);
    }

    interface Presenter {
        void initData(android.content.Context context, android.os.Bundle bundle);

        void getShareList();

        void cancelShare(String account);

        void cancelShareList();

        void updateSharePermission(Long userId, int permission);
    }
}
