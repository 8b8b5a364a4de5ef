/*
 * Shows one image file, given through newInstance, in a zoomable PhotoView. newInstance stores the
 * file's path and face flag in the arguments. onCreateView reads them back, gives face images a
 * black background, and picks the image source by the path's prefix. Paths beginning with "cs" are
 * first downloaded through OssUtils, and the local copy is then loaded; any other path goes to
 * Glide unchanged.
 */
package com.dormelin.weeye.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.util.OssUtils;
import com.fenrofen.sdk.bean.FileInfo;
import com.fenrofen.sdk.callback.IDownloadCallback;
import com.dormelin.weeye.R;

/**
 * 预览图片
 */

public class PreViewImageFragment extends BaseFragment {

    /**
     * Only the path and the face flag travel in the arguments bundle, so these two values are all
     * the fragment has when it is recreated.
     */
    public static PreViewImageFragment newInstance(FileInfo fileInfo) {
        PreViewImageFragment imageFragment = new PreViewImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(FILEPATH, fileInfo.getPath());
        bundle.putBoolean("isFace", fileInfo.isFace());
        imageFragment.setArguments(bundle);
        return imageFragment;
    }

    private static final String FILEPATH = "FILEPATH";
    @BindView(R.id.image)
    PhotoView imageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout params from the container are not applied to the root
        // view.
        View view = inflater.inflate(R.layout.activity_preview_image, null, false);
        ButterKnife.bind(this, view);
        String filePath = getArguments().getString(FILEPATH);
        boolean isFace = getArguments().getBoolean("isFace");
        if (isFace)
            view.setBackgroundColor(Color.parseColor("#000000"));
        // A plain prefix match: any path starting with these two letters takes the download
        // branch.
        if (filePath.startsWith("cs")) {
            OssUtils.downloadOssImage(OssUtils.OssType.ALI, filePath, new IDownloadCallback() {
                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onFinish(String localPath) {
                    // This callback may arrive after the fragment is detached, when there is no
                    // activity left to load into.
                    if (!isAdded()) return;
                    // Loads the downloaded file from its local path, not from the remote one.
                    Glide.with(getActivity()).load(localPath).into(imageView);
                }

                @Override
                public void onFailed(int code, String message) {
                }
            });
        } else {
            Glide.with(getActivity()).load(filePath).into(imageView);
        }
        return view;
    }
}
