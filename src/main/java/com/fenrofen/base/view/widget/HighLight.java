package com.fenrofen.base.view.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A one-time guide laid over the whole screen; a tap removes it and runs the click callback
 * (which usually records that the guide was seen).
 */
public class HighLight {
    /** Run when the guide is tapped away. */
    public interface OnClickCallback {
        void onClick();
    }

    private final Activity activity;
    private OnClickCallback callback;

    public HighLight(Activity activity) {
        this.activity = activity;
    }

    public HighLight setOnClickCallback(OnClickCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Shows the guide layout over the content. */
    public HighLight addLayout(int layoutId) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View guide = LayoutInflater.from(activity).inflate(layoutId, decor, false);
        guide.setClickable(true);
        guide.setOnClickListener(v -> {
            decor.removeView(guide);
            if (callback != null) callback.onClick();
        });
        decor.addView(guide, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }
}
