package com.dormelin.weeye.presenter;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;

/**
 * Contract for the main screen: the View shows the tabs, the add-device button and the data
 * migration prompt, and listens for the user's exit broadcast.
 */
public class MainContract {
    public interface View extends BaseView {
        void showAddDeviceView();

        ImageView getRightImageView();

        ImageView getLeftImageView();

        /** The tab shown now (0 = home). */
        int getTabSelect();

        void showMultiView(boolean land, ArrayList<CameraInfo> arrayList);

        void migrateData();

        FragmentManager getViewFragmentManager();

        void registerExitAppReceiver();

        void unRegisterTokenReceiver();
    }

    interface Presenter extends BasePresenter {
        void initData(Context context, Bundle bundle);

        void onDestroy();
    }
}
