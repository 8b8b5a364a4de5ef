package com.fenrofen.base.util;

import android.util.SparseArray;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide request options, built once per slot and reused by every load of that kind of image.
 */
public class GlideHelper {

    private static final SparseArray<RequestOptions> optionsSlots = new SparseArray<>();

    public static RequestOptions getRequestOptions(int slot, int placeholder, int error) {
        return getRequestOptions(slot, placeholder, error, false);
    }

    /**
     * circle crops the image round (head shots).
     */
    public static synchronized RequestOptions getRequestOptions(int slot, int placeholder, int error, boolean circle) {
        RequestOptions options = optionsSlots.get(slot);
        if (options == null) {
            options = new RequestOptions().placeholder(placeholder).error(error);
            if (circle) {
                options = options.circleCrop();
            }
            optionsSlots.put(slot, options);
        }
        return options;
    }
}
