/*
 * Connects ChimeProNetActivity's annotated fields and click handler to views in its layout. The
 * constructor finds each required view, stores it on the target, and sends clicks on the next,
 * sound and back views to onViewClicked through debouncing listeners. It keeps its own references
 * to those views so that unbind can detach the listeners and clear every field.
 */
package com.elvifen.module_add_device.view.chime;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class ChimeProNetActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ChimeProNetActivity target;

    private View view2141;
    private View view2143;
    private View view2149;

    public ChimeProNetActivity_ViewBinding(ChimeProNetActivity target) {
        // Uses the window's decor view as the search root, so the activity must already have set
        // its content view.
        this(target, target.getWindow().getDecorView());
    }

    public ChimeProNetActivity_ViewBinding(final ChimeProNetActivity target, View source) {
        super(target, source);

        this.target = target;

        target.sdv_sketch = Utils.findRequiredViewAsType(source, R.id.sdv_sketch, "field 'sdv_sketch'", SimpleDraweeView.class);
        View view;
        // findRequiredView fails when the view is missing, and the description string names the
        // field and method in that failure.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
        target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
        view2141 = view;
        // DebouncingOnClickListener ignores rapid repeated taps, so a quick double tap runs
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_play_sound, "field 'iv_play_sound' and method 'onViewClicked'");
        target.iv_play_sound = Utils.castView(view, R.id.iv_play_sound, "field 'iv_play_sound'", ImageView.class);
        view2143 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view has no field in the activity, only a click route.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2149 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChimeProNetActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.sdv_sketch = null;
        target.tv_next = null;
        target.iv_play_sound = null;

        // Listeners are removed so the views no longer hold the activity through the anonymous
        // listener classes.
        view2141.setOnClickListener(null);
        view2141 = null;
        view2143.setOnClickListener(null);
        view2143 = null;
        view2149.setOnClickListener(null);
        view2149 = null;

        // Base bindings are released last, after this class's own fields.
        super.unbind();
    }
}
