package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

/** Contract of the found-contact screen: share a device with it, invite it, or ask to join its family. */
public class ContactSearchResultContract {
    public interface View extends BaseView {
        /**
         * What was found: type 0 (ShareUserInfo, device name), 1 (FamilyMemberToAdd, family name),
         * 2 (FenrofenFamilyToJoin, its families as HomeForJoin).
         */
        void loadSuccess(int shareType, Object... extraData);

        void showError(String msg);

        void shareRequestSuccess();

        void shareRequestFail(String msg);
    }

    interface Presenter extends BasePresenter {
        int getShareType();

        void setDeviceSharePermission(int permission);

        /** Sends the share, invitation or join request; returns the share type (2: no family picked yet). */
        int share();
    }
}
