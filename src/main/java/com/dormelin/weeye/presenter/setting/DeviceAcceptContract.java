/*
 * Splits the work between a presenter that loads, answers and deletes incoming share messages and
 * a view that renders the list states and each outcome. Unlike the setting contracts, neither side
 * extends the base view or presenter types. The view receives its list adapter from the presenter.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.ShareMessage;

import java.util.List;

/** Contract of the shares offered to the account: accept, refuse or delete them. */
public class DeviceAcceptContract {
    public interface View {
        void setAdapter(BaseQuickAdapter adapter);

        void loadSuccess(boolean finishLoading);

        void showEmpty(boolean finishLoading);

        void showError(String error);

        void showLoading();

        void onItemClick(ShareMessage data);

        void dealShareMessageSuccess(int msgState);

        void dealShareMessageFail(int msgState);

        void deleteShareMessageSuccess();

        void deleteShareMessageFail();
    }

    interface Presenter {
        void initData(android.content.Context context);

        void getShareAcceptList();

        /** dealFlag 1 accepts, 0 refuses. */
        void dealShareMessage(String msgID, int dealFlag, int deviceID);

        void deleteShareMessage(List<String> msgIDs);
    }
}
