package com.dormelin.weeye.presenter.setting.setup;

import com.dormelin.weeye.presenter.device.SingleVideoPlayContract;

/** Contract of the network diagnosis page: a live view of the camera with its Wi-Fi signal. */
public class NetworkDiagnosticContract {
    public interface View extends SingleVideoPlayContract.View {
    }
}
