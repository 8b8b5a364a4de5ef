package com.dormelin.weeye.presenter.device;

/**
 * Contract for cloud short-video playback; its View builds on the single-video play View, so every
 * method there must also be implemented.
 */
public class CloudShortVideoContract {
    interface Presenter {

    }

    /**
     * Public so implementations outside this package can be the view; it adds finish, duration,
     * refresh, download and pause-icon hooks.
     */
    public interface View extends SingleVideoPlayContract.View {

        /**
         * finish action
         */
         void finishActivity();

        /**
         * set duration
         * @param i
         */
        void setDuration(long i);

        /**
         * set refresh state
         * @param b
         */
         void setRefresh(boolean b);

        /**
         * set download or not
         * @param b
         */
        void setDownload(boolean b);

        /***
         * 设置暂停按钮图片
         * @param b
         */
        void setPauseBottomImage(boolean b);
    }


}
