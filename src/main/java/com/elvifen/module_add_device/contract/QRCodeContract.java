package com.elvifen.module_add_device.contract;

import android.graphics.Bitmap;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

/**
 * The QR code that carries the Wi-Fi and distribution token to the camera.
 */
public interface QRCodeContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView {
        /** true: a token is there (refresh hidden); false: none, the user may ask again. */
        void showGetQRCodeToken(boolean isRefresh);

        void showQRCode(Bitmap bitmap);
    }
}
