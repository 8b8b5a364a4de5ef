package com.dormelin.weeye.presenter.setting;

import com.dormelin.weeye.view.adapter.DeviceShareTypeAdapter;
import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;
import com.fenrofen.base.util.db.RecentContact;

import java.util.List;

/** Contract of the share-type screen: share by QR code or by account, and the recent contacts. */
public class ShareTypeContract {
    public interface View extends BaseView {
        void setAdapter(DeviceShareTypeAdapter adapter);

        void loadSuccess();

        void showEmpty();

        void showError(String error);

        void onItemClick(android.view.View view, RecentContact contact);

        void deleteContactSuccess();

        void deleteContactFail();
    }

    interface Presenter extends BasePresenter {
        /** 0 share a device, 1 add a family member, 2 join a family. */
        int getShareType();

        void getRecentContactList();

        void deleteHistoryContact(List<String> accounts);

        void onDestroy();
    }
}
