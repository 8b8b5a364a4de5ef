// Stand-in for the EasyPhotos album library (com.huantansheng.easyphotos, not served by the registry):
// the album is the system picker (ACTION_GET_CONTENT), whose picks come back as Photo entries under
// "keyOfEasyPhotosResult", as the library answers.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/** Loads the album's pictures into views. */
public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
