// Build placeholder for the first-commit class of this name, which is still on build/out-of-build.txt:
// only what in-build code names. build/prepare.sh drops it once the real class is in the build.
package com.dormelin.weeye.view.fragment;

import android.os.Bundle;

import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;

public class HuntPlaybackCloudFragmentNew extends PlaybackCloudFragmentNew {
    public static HuntPlaybackCloudFragmentNew newCloudInstance(SingleVideoPlayPresenter presenter) {
        HuntPlaybackCloudFragmentNew fragment = new HuntPlaybackCloudFragmentNew();
        fragment.setPresenter(presenter);
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", 2);
        fragment.setArguments(bundle);
        return fragment;
    }
}
