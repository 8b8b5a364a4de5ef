package com.fenrofen.base.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.fenrofen.base.R;

/**
 * Shown while the user talks to a camera (one-way talk): "speaking".
 */
public class SpeechDialog extends Dialog {
    public SpeechDialog(Context context) {
        super(context, R.style.PPSDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setText(R.string.com_speaking);
        setContentView(text);
        setCanceledOnTouchOutside(false);
    }
}
