/*
 * Declares the two sides of the face library page. The Presenter lists a device's faces, switches
 * the rows into delete mode, deletes the chosen ones and renames one. The View receives the
 * adapter and hears each outcome as its own success or failure call.
 */
package com.dormelin.weeye.presenter.setting;

import com.dormelin.weeye.view.adapter.FaceAdapter;
import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

/** Contract of the face library page: list, rename and delete faces. */
public class FaceManageContract {
    public interface View extends BaseView {
        void setAdapter(FaceAdapter adapter);

        void loadSuccess();

        void showEmpty();

        void showError(String error);

        void resetDeleteState();

        void changeNameSuccess();

        void changeNameFail();

        void deleteFaceSuccess();

        void deleteFaceFail();
    }

    interface Presenter extends BasePresenter {
        void getFaceList();

        void updateItemState(boolean isDelete);

        void deleteFace();

        void changeName(String faceId, String oldName, String newName);
    }
}
