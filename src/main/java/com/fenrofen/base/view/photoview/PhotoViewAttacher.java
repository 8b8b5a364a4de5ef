/*
 * Installs itself as the view's touch listener and feeds every event to a pinch detector and a tap
 * detector. Taps go to the tap listener with their point in the view. Pinches and double taps
 * change the view's own scale on both axes through setScale, which keeps it between 1x and 3x.
 */
package com.fenrofen.base.view.photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * The gestures of a PhotoView: a tap is passed on with its point; a pinch or a double tap zooms
 * the picture (1x to 3x).
 */
public class PhotoViewAttacher implements View.OnTouchListener {
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private final View view;
    private final GestureDetector tapDetector;
    private final ScaleGestureDetector scaleDetector;
    private OnViewTapListener onViewTapListener;

    public PhotoViewAttacher(View view) {
        this.view = view;
        tapDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onViewTapListener != null) {
                    onViewTapListener.onViewTap(PhotoViewAttacher.this.view, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1x goes back to 1x; at 1x it zooms to 2x.
                setScale(PhotoViewAttacher.this.view.getScaleX() > 1f ? 1f : 2f);
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is the change since the last scale event, so multiplying accumulates
                // the pinch: 1.5x times 1.4 gives 2.1x.
                setScale(PhotoViewAttacher.this.view.getScaleX() * detector.getScaleFactor());
                return true;
            }
        });
        view.setOnTouchListener(this);
    }

    private void setScale(float scale) {
        // For example, 2.5 times 1.4 is 3.5, which is stored as 3.
        scale = Math.max(1f, Math.min(3f, scale));
        // The view's pivot sets the point that stays fixed; by default the pivot is the view's
        // centre.
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    public void setOnViewTapListener(OnViewTapListener onViewTapListener) {
        this.onViewTapListener = onViewTapListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        // Consumes every event so the detectors see the whole gesture.
        return true;
    }
}
