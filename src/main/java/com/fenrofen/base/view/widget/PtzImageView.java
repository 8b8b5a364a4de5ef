/*
 * Image view that turns a press into two callbacks, down() when the touch starts and up() when the
 * gesture ends or is cancelled, and ignores moves.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class PtzImageView extends AppCompatImageView {
    public PtzImageView(Context context) {
        super(context);
    }

    /**
     * Either listener may be null, in which case that event is dropped.
     */
    public DownListener downListener;
    public UpListener upListener;

    public PtzImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtzImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (downListener != null) {
                    downListener.down();
                }
                break;
            // ACTION_CANCEL also calls up(), so the action stops when a parent takes over the
            // gesture.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:

                if (upListener != null) {
                    upListener.up();
                }
                break;
        }


        // Returning true for every event, DOWN included, keeps this view as the gesture's target
        // so the later UP or CANCEL reaches it; the base class's click handling never runs.
        return true;
    }

    public interface DownListener {
        void down();

    }

    public void setDownListener(DownListener downListener) {
        this.downListener = downListener;
    }

    public interface UpListener {
        void up();

    }

    public void setUpListener(UpListener upListener) {
        this.upListener = upListener;
    }
}
