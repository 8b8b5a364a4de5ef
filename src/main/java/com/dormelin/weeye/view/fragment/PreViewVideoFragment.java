/*
 * Plays one video file in a JzvdStd player inside the fragment. newInstance puts the path and a
 * device-record flag into the arguments. onCreateView reads them, centres the player, shows a
 * Glide thumbnail taken from the same path, and prepares playback. The fullscreen button and
 * onPause both call Jzvd.releaseAllVideos, so embedded playback stops when fullscreen starts or
 * when the fragment pauses.
 */
package com.dormelin.weeye.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.sdk.bean.FileInfo;
import com.dormelin.weeye.R;

/**
 * 预览视频
 */

public class PreViewVideoFragment extends BaseFragment {
    private static final String FILEPATH = "FILEPATH";
    public static final String FLAG_IS_DEVICE_RECORD = "FLAG_IS_DEVICE_RECORD";
    @BindView(R.id.videoplayer)
    JzvdStd videoplayer;

    /**
     * Sets the device-record flag to true by default.
     */
    public static PreViewVideoFragment newInstance(FileInfo fileInfo) {
        return newInstance(fileInfo,true);
    }

    public static PreViewVideoFragment newInstance(FileInfo fileInfo,boolean isDeviceRecord) {
        PreViewVideoFragment videoFragment = new PreViewVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(FILEPATH, fileInfo.getPath());
        bundle.putBoolean(FLAG_IS_DEVICE_RECORD,isDeviceRecord);
        videoFragment.setArguments(bundle);
        return videoFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preview_video, null, false);
        ButterKnife.bind(this, view);

        String filePath = getArguments().getString(FILEPATH);
        boolean isDeviceRecord = getArguments().getBoolean(FLAG_IS_DEVICE_RECORD);

        // The MATCH_PARENT sizes are replaced below; with either flag value, both dimensions end
        // up as WRAP_CONTENT.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (isDeviceRecord) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        layoutParams.gravity = Gravity.CENTER;

        videoplayer.setLayoutParams(layoutParams);

        // Glide gets the video path itself and draws the thumbnail from it.
        Glide.with(getActivity()).load(filePath).into(videoplayer.thumbImageView);
        videoplayer.setUp(filePath, "");
        videoplayer.fullscreenButton.setOnClickListener(v -> {
            // Stops every player before fullscreen starts, so the embedded player and the
            // fullscreen one never play at the same time.
            Jzvd.releaseAllVideos();
            JzvdStd.startFullscreenDirectly(getActivity(), JzvdStd.class, filePath, "");
        });
        // The colour's alpha byte is 00, so the replay text is fully transparent.
        videoplayer.replayTextView.setTextColor(Color.parseColor("#00000000"));
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases each player when the fragment pauses, so playback stops once it leaves the
        // foreground.
        Jzvd.releaseAllVideos();
    }
}
