package com.dormelin.weeye.presenter.setting.setup;

import com.dormelin.weeye.play.PlayVideoMode;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;

/** Presenter of the network diagnosis page: the live view's player, on the camera being placed. */
public class NetworkDiagnosticPresenter extends SingleVideoPlayPresenter {
    public NetworkDiagnosticPresenter(NetworkDiagnosticContract.View view) {
        super(view);
    }

    /** The page only watches live: the device's play mode. */
    public PlayVideoMode getPlayVideoMode() {
        return getPlayVideoMode(0);
    }
}
