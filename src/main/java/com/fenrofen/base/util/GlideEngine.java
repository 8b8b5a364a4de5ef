/*
 * Lazily created single image engine that loads the photo album's pictures through Glide.
 */
package com.fenrofen.base.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/** The photo album's image loader: Glide. */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    public static GlideEngine getInstance() {
        if (instance == null) instance = new GlideEngine();
        return instance;
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        // Glide.with(context) ties the load to that context's lifecycle, so it stops when the
        // screen goes away.
        Glide.with(context).load(uri).into(imageView);
    }
}
