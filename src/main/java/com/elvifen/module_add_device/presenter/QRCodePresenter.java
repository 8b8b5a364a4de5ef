/*
 * Produces the QR bitmap for the camera. getQRCodeToken reuses the bundle's token unless it is
 * empty or secret is set; otherwise it fetches a token from FenrofenUser, stores it in Preference
 * and the bundle, and then showCode builds the JSON and the image. The destroyed flag, set by
 * onActivityDestory, makes late token callbacks do nothing. initData must run first, since it sets
 * context and bundle and records the current brightness.
 */
package com.elvifen.module_add_device.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.elvifen.module_add_device.contract.QRCodeContract;
import com.fenrofen.base.common.Preference;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IGetTokenCallback;
import com.fenrofen.sdk.zxing.CodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

import javax.inject.Inject;

/**
 * QR-code step: the code the camera reads carries the router Wi-Fi, its password and the
 * distribution token (fetched when the step has none), as JSON {"s","p","t"}.
 */
public class QRCodePresenter implements QRCodeContract.Presenter {
    /**
     * Width and height in pixels of the square code image.
     */
    private static final int QR_SIZE = 600;

    private final QRCodeContract.View view;
    private Context context;
    private Bundle bundle;
    private int myBrightness;
    /** Asks for a new token each time, so an old code can't add the device. */
    private boolean secret;
    /**
     * Set by onActivityDestory and never cleared.
     */
    private boolean destroyed;

    @Inject
    public QRCodePresenter(QRCodeContract.View view) {
        this.view = view;
    }

    public void initData(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = bundle == null ? new Bundle() : new Bundle(bundle);
        // Falls back to 0 when the system has no brightness setting.
        myBrightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
    }

    public Bundle getBundle() {
        return bundle;
    }

    /** The screen brightness before the step, restored when it is left. */
    public int getMyBrightness() {
        return myBrightness;
    }

    public void setSecret(boolean secret) {
        this.secret = secret;
    }

    public void getQRCodeToken() {
        String token = bundle.getString("token");
        // Example: a stored token "abc" with secret false is shown at once; with secret true, or
        // with an empty or missing token, a new one is fetched.
        if (!TextUtils.isEmpty(token) && !secret) {
            showCode(token);
            return;
        }
        FenrofenUser.getInstance().getToken(new IGetTokenCallback() {
            @Override
            public void onSuccess(String token, int status, int actionType) {
                // The fetch can answer after the screen has closed; returning here keeps the view
                // from being touched then.
                if (destroyed) return;
                Preference.getPreference().setToken(token);
                // Kept in the bundle, so a later call without secret reuses it and
                // onSaveInstanceState saves it.
                bundle.putString("token", token);
                showCode(token);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (destroyed) return;
                view.showGetQRCodeToken(false);
                view.showToast(CommonUtils.getRequestDesc(context, errorCode));
            }
        }, bundle.getInt("deviceTypeID", 2));
    }

    private void showCode(String token) {
        JSONObject content = new JSONObject();
        try {
            content.put("s", bundle.getString("wifiName", ""));
            content.put("p", bundle.getString("wifiPwd", ""));
            content.put("t", token);
        } catch (JSONException e) {
            // put throws only for a null name or a non-finite number, and neither occurs with
            // these string keys and values.
            throw new IllegalStateException(e);
        }
        Bitmap bitmap = CodeUtils.createImage(content.toString(), QR_SIZE, QR_SIZE, null);
        view.showQRCode(bitmap);
        // The view hears of success only when a bitmap came back.
        view.showGetQRCodeToken(bitmap != null);
    }

    public void onSaveInstanceState(Bundle outState) {
        // The whole bundle, token included, goes into the saved state, so a recreated step starts
        // with the same values.
        outState.putAll(bundle);
    }

    public void onActivityDestory() {
        destroyed = true;
    }
}
