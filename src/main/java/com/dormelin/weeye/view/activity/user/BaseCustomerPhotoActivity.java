package com.dormelin.weeye.view.activity.user;

import android.net.Uri;

import com.fenrofen.base.util.FileUtil;
import com.jph.takephoto.model.TResult;

import java.io.File;

/**
 * Base of the customer-service chat: openCamera takes a picture into the image cache, and the
 * picture comes back to onTakePhoto.
 */
public abstract class BaseCustomerPhotoActivity extends TakePhotoActivity {

    protected void openCamera() {
        File file = new File(FileUtil.getInstance().getCacheImagePath() + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        getTakePhoto().onPickFromCapture(Uri.fromFile(file));
    }

    public abstract void onTakePhoto(TResult result);

    @Override
    public void takeSuccess(TResult result) {
        onTakePhoto(result);
    }
}
