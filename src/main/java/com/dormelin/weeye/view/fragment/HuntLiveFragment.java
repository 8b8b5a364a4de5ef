package com.dormelin.weeye.view.fragment;

import android.os.Bundle;

import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;

/**
 * The live page of the hunting-camera viewer (page 0 of HuntVideoPlayActivity): the live page with
 * its controls, which the viewer sets in its own dark style around it.
 */
public class HuntLiveFragment extends LiveFragment {

    public static HuntLiveFragment newInstance(SingleVideoPlayPresenter presenter, int type) {
        HuntLiveFragment fragment = new HuntLiveFragment();
        fragment.setPresenter(presenter);
        Bundle b = new Bundle();
        b.putSerializable("type", type);
        fragment.setArguments(b);
        return fragment;
    }
}
