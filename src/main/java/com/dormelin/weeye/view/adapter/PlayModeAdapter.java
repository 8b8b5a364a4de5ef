package com.dormelin.weeye.view.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.fragment.BasePlayFragment;
import com.dormelin.weeye.view.fragment.LiveFragment;
import com.dormelin.weeye.view.fragment.PlaybackCloudFragmentNew;
import com.dormelin.weeye.view.fragment.PlaybackSdFragment;
import com.fenrofen.sdk.bean.CameraInfo;

/**
 * The pages of the player: live view, SD-card playback and cloud playback, at the positions
 * SingleVideoPlayActivity.TYPE_LIVE, TYPE_PLAYBACK and TYPE_PLAYBACK_CLOUD. Each page is made
 * once and kept, so getItem returns the page on screen.
 */
public class PlayModeAdapter extends FragmentPagerAdapter {
    private final BasePlayFragment[] pages;
    private final String[] titles;
    private final SingleVideoPlayPresenter presenter;

    public PlayModeAdapter(FragmentManager fm, SingleVideoPlayPresenter presenter, String[] titles, CameraInfo cameraInfo) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.presenter = presenter;
        pages = new BasePlayFragment[]{
                LiveFragment.newInstance(presenter, SingleVideoPlayActivity.TYPE_LIVE),
                PlaybackSdFragment.newInstance(presenter, SingleVideoPlayActivity.TYPE_PLAYBACK),
                PlaybackCloudFragmentNew.newCloudInstance(presenter)};
    }

    /** Puts another page at the position (the hunting viewer's own pages), before the pager shows it. */
    public void setFragments(int position, BasePlayFragment fragment) {
        pages[position] = fragment;
    }

    /** Each page is known by itself, so a page put in after the pager has shown its position replaces the one there. */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(pages[position]);
    }

    @Override
    public int getItemPosition(Object object) {
        int position = java.util.Arrays.asList(pages).indexOf(object);
        return position < 0 ? POSITION_NONE : position;
    }

    @Override
    public BasePlayFragment getItem(int position) {
        return pages[position];
    }

    @Override
    public int getCount() {
        // The cloud page only when the camera has cloud playback (its mode is made then).
        return presenter.getPlayVideoMode(2) != null ? pages.length : pages.length - 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < titles.length ? titles[position] : null;
    }
}
