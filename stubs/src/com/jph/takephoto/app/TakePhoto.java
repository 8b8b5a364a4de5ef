// Stand-in for the TakePhoto library (com.jph.takephoto, not served by the registry): the system camera
// and gallery through startActivityForResult, results handed to the TakeResultListener.
package com.jph.takephoto.app;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

public interface TakePhoto {
    /** Takes a picture with the camera into outPutUri (a file Uri). */
    void onPickFromCapture(Uri outPutUri);

    /** Picks up to limit pictures from the gallery. */
    void onPickMultiple(int limit);

    void onPickFromGallery();

    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void setTakePhotoOptions(TakePhotoOptions options);

    /** The dialog shown while a picked picture is handed over; callers dismiss it. */
    ProgressDialog getProgressDialog();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
