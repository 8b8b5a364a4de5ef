// Stand-in for the EasyPhotos album library (com.huantansheng.easyphotos, not served by the registry):
// the album is the system picker (ACTION_GET_CONTENT), whose picks come back as Photo entries under
// "keyOfEasyPhotosResult", as the library answers.
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public final class EasyPhotos {
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    private EasyPhotos() {
    }

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }
}
