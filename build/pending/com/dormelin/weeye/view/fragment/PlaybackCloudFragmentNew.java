// Build placeholder for the first-commit class of this name, which is still on build/out-of-build.txt:
// only what in-build code names. build/prepare.sh drops it once the real class is in the build.
package com.dormelin.weeye.view.fragment;

import android.os.Bundle;

import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;

import java.util.Date;

public class PlaybackCloudFragmentNew extends PlaybackSdFragment {
    public static PlaybackCloudFragmentNew newCloudInstance(SingleVideoPlayPresenter presenter) {
        PlaybackCloudFragmentNew fragment = new PlaybackCloudFragmentNew();
        fragment.setPresenter(presenter);
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", 2);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void onDateSelectedCallback(Date date) {
    }

    public void refreshAlarmMsgList() {
    }

    public void updateSwitchCloudVersionView(boolean visible, int version) {
    }
}
