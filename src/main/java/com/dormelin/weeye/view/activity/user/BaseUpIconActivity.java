package com.dormelin.weeye.view.activity.user;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jph.takephoto.model.TResult;

import java.io.File;

/**
 * Base of the screens that set a picture (an avatar): openCamera / openAlbum pick one, and the picked
 * picture comes to postHeadIconRequest, which the screen implements (upload, then show it in mIcon).
 */
public abstract class BaseUpIconActivity extends TakePhotoActivity {
    protected SimpleDraweeView mIcon;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    protected void openCamera() {
        File file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        getTakePhoto().onPickFromCapture(Uri.fromFile(file));
    }

    protected void openAlbum() {
        getTakePhoto().onPickFromGallery();
    }

    @Override
    public void takeSuccess(TResult result) {
        postHeadIconRequest(result);
    }

    protected void postHeadIconRequest(TResult tResult) {
    }

    /** The picture at imagePath, when a screen hands one over without TakePhoto. */
    protected void postHeadIconRequest(String imagePath) {
    }

    protected void setHeadshot(SimpleDraweeView simpleDraweeViewHead, String imageUrl) {
        if (simpleDraweeViewHead != null) simpleDraweeViewHead.setImageURI(Uri.fromFile(new File(imageUrl)));
    }
}
