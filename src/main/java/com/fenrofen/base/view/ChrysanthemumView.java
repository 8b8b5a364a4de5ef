/*
 * A ProgressBar with a spin added by hand: startAnimation turns the whole view endlessly around
 * its own centre, and stopAnimation halts it.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ProgressBar;

/**
 * The spinning loading mark over a video.
 */
public class ChrysanthemumView extends ProgressBar {
    public ChrysanthemumView(Context context) {
        super(context);
    }

    public ChrysanthemumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        // The pivot is half the view's own width and height, so the view turns in place: one full
        // turn per second, at an even speed, repeated until cleared. Calling this again replaces
        // the running rotation.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        startAnimation(rotate);
    }

    public void stopAnimation() {
        // This removes the rotation set by startAnimation and leaves the view at rest.
        clearAnimation();
    }
}
