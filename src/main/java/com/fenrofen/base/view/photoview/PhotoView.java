package com.fenrofen.base.view.photoview;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fenrofen.base.util.DrawRectPostprocessor;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.sdk.bean.AiVideoInfo;

import java.util.List;

/** A zoomable picture (a URL or a file path), shown whole, loaded by Fresco; PhotoViewAttacher handles its gestures. */
public class PhotoView extends SimpleDraweeView {
    private final PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        super(context);
        getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        attacher = new PhotoViewAttacher(this);
    }

    public void setImageUri(String url) {
        setImageURI(FileUtil.getFileUri(getContext(), url));
    }

    /** An alarm event's picture with its AI detections boxed; the alarm's time keys the boxed copy. */
    public void setImageUri(String url, List<AiVideoInfo> aiVideoInfoList, String createDate) {
        setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(FileUtil.getFileUri(getContext(), url))
                        .setPostprocessor(new DrawRectPostprocessor(aiVideoInfoList, createDate)).build())
                .setOldController(getController()).build());
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        attacher.setOnViewTapListener(listener);
    }
}
