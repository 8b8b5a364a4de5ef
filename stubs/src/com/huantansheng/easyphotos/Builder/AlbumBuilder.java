// Stand-in for the EasyPhotos album library (com.huantansheng.easyphotos, not served by the registry):
// the album is the system picker (ACTION_GET_CONTENT), whose picks come back as Photo entries under
// "keyOfEasyPhotosResult", as the library answers.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class AlbumBuilder {
    private final Activity activity;
    private int count = 1;
    private String type = "image/*";

    public AlbumBuilder(Activity activity) {
        this.activity = activity;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        return this;
    }

    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    /** Videos may be picked too. */
    public AlbumBuilder setVideo(boolean video) {
        type = video ? "*/*" : "image/*";
        return this;
    }

    public AlbumBuilder onlyVideo() {
        type = "video/*";
        return this;
    }

    public AlbumBuilder setPuzzleMenu(boolean show) {
        return this;
    }

    public AlbumBuilder setCleanMenu(boolean show) {
        return this;
    }

    public void start(int requestCode) {
        activity.startActivityForResult(new Intent(activity, EasyPhotosActivity.class)
                .putExtra(EasyPhotosActivity.EXTRA_TYPE, type)
                .putExtra(EasyPhotosActivity.EXTRA_COUNT, count), requestCode);
    }
}
