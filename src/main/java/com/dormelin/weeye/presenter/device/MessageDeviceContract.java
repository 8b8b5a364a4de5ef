/*
 * Declares the contract for a device message list. The view side covers alarm dialogs, starting
 * playback by hour and timestamp or by list position, date selection, pull-to-refresh, edit and
 * delete results, loading text and marking points and dates. The presenter posts alarm-message
 * requests, deletes messages by date or by device, and releases resources in onDestroy.
 */
package com.dormelin.weeye.presenter.device;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshBase;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.Date;
import java.util.List;

public class MessageDeviceContract {
    public interface View extends BasePresenter {
        /**
         * show alarm dialog
         *
         * @param cameraInfo
         */
        void showAlarmDialog(CameraInfo cameraInfo);

        void startPlay(int hour, long timestamp);

        void startPlayCloudShorVideo(int position);

        void selectDate(Date date);

        void showDeleteView(boolean visibility);

        void onRefresh();

        void setPullRefreshMode(PullToRefreshBase.Mode mode);

        /**
         * Three separate flags report whether a refresh is running, whether it was a refresh, and
         * whether data came back, so the view can pick its empty or error state.
         */
        void onRefreshComplete(boolean isFreshing, boolean isRefresh, boolean isHasData);

        void bindErrorView(String no_message);

        void bindEmptyView();

        void selectItemView(android.view.View view, int position);

        void finishActivity();

        void changeEditStatus(boolean b);

        void showPoints(List<Integer> avMessages);

        void showDeleteSuccessView(int size);

        void showDeleteFailView();

        void showLoadingView(String msg, boolean visiblity);

        /**
         * Receives time strings, the same kind of values
         * CloudShortVideoPresenter.deleteAlertMsgIsRead takes as longs.
         */
        void showAlertMsgHas(List<String> timeList);
    }

    interface Presenter extends BasePresenter {
        void postDeviceAlarmMessageData(boolean init);

        void onDestroy();

        void deleteAlertMsgByDate();

        void deleteAlertMsgByDevice();
    }
}
