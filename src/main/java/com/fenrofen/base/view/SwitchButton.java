/*
 * Behaves as the platform switch, except that while it is disabled and has a listener it swallows
 * all touches and reports each lift of the finger to that listener.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The app's on/off switch.
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hears a tap on the switch while it is disabled. */
    public interface DisableClickListener {
        void onDisableClick();
    }

    private DisableClickListener disableClickListener;

    public void setDisableClickListener(DisableClickListener listener) {
        disableClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener, a disabled switch falls through to the standard handling.
        if (!isEnabled() && disableClickListener != null) {
            // Only the lift counts, so one tap reports once. Returning true keeps the rest of the
            // gesture's events coming here.
            if (event.getAction() == MotionEvent.ACTION_UP) disableClickListener.onDisableClick();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
