/*
 * Shows a device-share request: the sharer's name, a hint, the device's name and icon, and two
 * buttons. The icon is loaded through Glide from deviceIcon. Each button only calls its listener
 * with this dialog and its DialogInterface.BUTTON_* code, so closing the dialog is up to the
 * listeners.
 */
package com.fenrofen.base.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenrofen.base.R;

/**
 * Device-share request: who shares, the device's icon and name, and accept/reject buttons.
 */
public class CustomShareDialog extends Dialog {

    public CustomShareDialog(Context context, String name, String tips, String deviceIcon, String deviceName,
                             String positiveText, DialogInterface.OnClickListener positiveListener,
                             String negativeText, DialogInterface.OnClickListener negativeListener,
                             boolean cancelable) {
        super(context, R.style.PPSDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_share);
        // One flag controls both the back key and taps outside the dialog.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        ((TextView) findViewById(R.id.tv_share_name)).setText(name);
        ((TextView) findViewById(R.id.tv_share_tips)).setText(tips);
        ((TextView) findViewById(R.id.tv_share_device_name)).setText(deviceName);
        ImageView ivIcon = findViewById(R.id.iv_share_device_icon);
        // With the application context, Glide ties the load to the app's lifecycle rather than to
        // an activity's.
        Glide.with(context.getApplicationContext()).load(deviceIcon).into(ivIcon);
        TextView positive = findViewById(R.id.tv_dialog_positive);
        positive.setText(positiveText);
        // No dismiss happens here; the listener decides whether the dialog closes.
        positive.setOnClickListener(v -> positiveListener.onClick(this, BUTTON_POSITIVE));
        TextView negative = findViewById(R.id.tv_dialog_negative);
        negative.setText(negativeText);
        negative.setOnClickListener(v -> negativeListener.onClick(this, BUTTON_NEGATIVE));
    }
}
