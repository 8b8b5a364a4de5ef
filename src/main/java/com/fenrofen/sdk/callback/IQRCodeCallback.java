package com.fenrofen.sdk.callback;

import android.graphics.Bitmap;

/** Hears a QR code picture that was made, or null when there was nothing to encode. */
public interface IQRCodeCallback {
    void onResult(Bitmap bitmap);
}
