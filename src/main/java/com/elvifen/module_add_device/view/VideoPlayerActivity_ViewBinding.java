/*
 * Connects VideoPlayerActivity's fields and click handling to the views in its layout, in the
 * binding form used by Butter Knife. The constructor looks up each required view under a source
 * view and casts it into the activity's matching field. For clickable views it keeps a reference
 * and installs a debouncing listener that forwards to onViewClicked. unbind reverses this: it
 * nulls the fields, removes the listeners and refuses to run twice.
 */
package com.elvifen.module_add_device.view;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.R;
import com.fenrofen.base.view.PlayLoadingView;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then serves as the marker that the bindings were cleared.
     */
    private VideoPlayerActivity target;

    /**
     * These views are kept only so that unbind can remove the click listeners installed on them.
     */
    private View layoutFrameView;
    private View playView;
    private View fullScreenView;
    private View playSmallView;
    private View backView;

    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
        // Uses the window's decor view as the root for all view lookups.
        this(target, target.getWindow().getDecorView());
    }

    public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
        this.target = target;

        View view;
        // A view missing from the layout makes the lookup fail with an exception whose text comes
        // from this description string.
        view = Utils.findRequiredView(source, R.id.layout_frame, "field 'layout_frame' and method 'onViewClicked'");
        target.layout_frame = Utils.castView(view, R.id.layout_frame, "field 'layout_frame'", RelativeLayout.class);
        layoutFrameView = view;
        // Butter Knife's debouncing listener filters out rapid repeated clicks before forwarding
        // to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_preview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'iv_preview'", ImageView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", PlayLoadingView.class);
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
        target.layout_control = Utils.findRequiredViewAsType(source, R.id.layout_control, "field 'layout_control'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onViewClicked'");
        target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
        playView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'iv_full_screen' and method 'onViewClicked'");
        target.iv_full_screen = Utils.castView(view, R.id.iv_full_screen, "field 'iv_full_screen'", ImageView.class);
        fullScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_play_small, "field 'iv_play_small' and method 'onViewClicked'");
        target.iv_play_small = Utils.castView(view, R.id.iv_play_small, "field 'iv_play_small'", ImageView.class);
        playSmallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_current_time = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tv_current_time'", TextView.class);
        target.tv_total_time = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tv_total_time'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        // iv_back has only a click binding, so no activity field is assigned for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        VideoPlayerActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_frame = null;
        target.iv_preview = null;
        target.loadingView = null;
        target.surfaceView = null;
        target.layout_control = null;
        target.iv_play = null;
        target.iv_full_screen = null;
        target.iv_play_small = null;
        target.tv_current_time = null;
        target.tv_total_time = null;
        target.seekBar = null;

        // Removing the listeners stops the views from keeping references to the activity after
        // unbinding.
        layoutFrameView.setOnClickListener(null);
        layoutFrameView = null;
        playView.setOnClickListener(null);
        playView = null;
        fullScreenView.setOnClickListener(null);
        fullScreenView = null;
        playSmallView.setOnClickListener(null);
        playSmallView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
