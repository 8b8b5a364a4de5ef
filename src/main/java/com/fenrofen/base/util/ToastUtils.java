/*
 * Shows toasts through the static instance, which keeps the last toast it made, so each new toast
 * first cancels the one still showing and then shows its own. The string, resource-id and picture
 * variants all end in this cancel-then-show step; the resource variants first turn the id into
 * text.
 */
package com.fenrofen.base.util;

import android.widget.Toast;

import com.fenrofen.base.common.CommonData;
import android.content.Context;

/**
 * Shows toasts on the application context; a new toast replaces the one still showing.
 */
public class ToastUtils {

    private static final ToastUtils instance = new ToastUtils();

    /**
     * Null until the first toast; after that, always the latest one, which the next call cancels.
     */
    private Toast toast;

    public static ToastUtils getInstance() {
        return instance;
    }

    public void showToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public void showToast(String msg, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(CommonData.applicationContext, msg, duration);
        toast.show();
    }

    public void showToast(int resId) {
        showToast(com.fenrofen.base.app.FenrofenApplication.getInstance().getString(resId));
    }
    /** A toast of a picture above the message. */
    public void showCustomImgToast(String msg, int imgResId) {
        if (toast != null) {
            toast.cancel();
        }
        android.widget.TextView view = new android.widget.TextView(CommonData.applicationContext);
        view.setText(msg);
        view.setGravity(android.view.Gravity.CENTER);
        // Places the picture above the text as the top drawable; the zeros leave the other sides
        // empty.
        view.setCompoundDrawablesWithIntrinsicBounds(0, imgResId, 0, 0);
        toast = new Toast(CommonData.applicationContext);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
    public static void showToast(Context context, int resId) {
        instance.showToast(context.getString(resId));
    }
}
