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
import android.widget.ProgressBar;

/** Shown while talking to a camera: the microphone level (0-100) as a bar. */
public class SpeechDialog extends Dialog {
    private final ProgressBar level;

    public SpeechDialog(Context context) {
        super(context);
        level = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        level.setMax(100);
        setContentView(level);
    }

    public void setVolume(int volume) {
        level.setProgress(volume);
    }
}
