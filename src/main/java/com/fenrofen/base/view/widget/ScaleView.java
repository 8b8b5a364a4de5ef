/*
 * Shows a 0 to 1000 SeekBar as a value with one decimal: every progress change, from touch or
 * code, reaches the listener divided by ten.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** A weight scale from 0 to 100 in steps of 0.1; the listener hears the value picked. */
public class ScaleView extends SeekBar {
    public interface OnScaleChangeListener {
        void onScaleChange(float value);
    }

    private OnScaleChangeListener listener;

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(1000);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // For example progress 537 arrives as 53.7.
                if (listener != null) listener.onScaleChange(progress / 10f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setNowIndex(double value) {
        // Rounds to the nearest tenth: 72.36 gives 723.6, rounded to 724, shown as 72.4; SeekBar
        // clamps results outside 0 to 1000.
        setProgress((int) Math.round(value * 10));
    }

    /** Sets the listener and tells it the value shown now. */
    public void setOnScaleChangeListener(OnScaleChangeListener listener) {
        this.listener = listener;
        // listener must not be null here; it is called at once with the current value.
        listener.onScaleChange(getProgress() / 10f);
    }
}
