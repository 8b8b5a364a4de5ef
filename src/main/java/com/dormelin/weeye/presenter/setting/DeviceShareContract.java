package com.dormelin.weeye.presenter.setting;

import com.dormelin.weeye.view.adapter.DeviceShareAdapter;
import com.fenrofen.sdk.bean.ShareDeviceInfo;

/** Contract of the account's own devices to share, each with who it is shared with. */
public class DeviceShareContract {
    public interface View {
        void setAdapter(DeviceShareAdapter adapter);

        void loadSuccess();

        void showEmpty();

        void showError(String msg);

        void showLoading();

        /** A device shared with nobody yet: pick how to share it. */
        void goDeviceShareTypeActivity(long deviceID, String deviceName);

        /** A device already shared: its share list. */
        void goDeviceShareTypeActivity(ShareDeviceInfo shareDeviceInfo);
    }

    interface Presenter {
        void initData(android.content.Context context);

        void getShareDeviceList();
    }
}
