/*
 * Binds BaseActivity's toolbar fields to views found under a source view and hooks the back button
 * to onBackClick; unbind undoes both. The one-argument constructor searches the window's decor
 * view, and fields stay null for ids the layout lacks. unbind may run only once: it clears target
 * first, so a second call throws.
 */
package com.fenrofen.base.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.R;

public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity target;

    private View ivBackView;

    public BaseActivity_ViewBinding(BaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BaseActivity_ViewBinding(final BaseActivity target, View source) {
        this.target = target;
        View view;
        // The toolbar is looked up without a type check, so any View type is accepted.
        target.toolbarLayout = source.findViewById(R.id.toolbar);
        target.title = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        view = source.findViewById(R.id.iv_back);
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The listener is attached only when iv_back exists. DebouncingOnClickListener ignores a
        // tap that comes right after another, so a double tap calls onBackClick once.
        if (view != null) {
            // Kept so unbind can detach the click listener.
            ivBackView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onBackClick(p0);
                }
            });
        }
        target.ivSubmit = Utils.findOptionalViewAsType(source, R.id.iv_submit, "field 'ivSubmit'", ImageView.class);
        target.ivSmallSubmit = Utils.findOptionalViewAsType(source, R.id.iv_small_submit, "field 'ivSmallSubmit'", ImageView.class);
        target.ivMulti = Utils.findOptionalViewAsType(source, R.id.iv_multi, "field 'ivMulti'", ImageView.class);
        target.ivSwitchList = Utils.findOptionalViewAsType(source, R.id.iv_switch_list, "field 'ivSwitchList'", ImageView.class);
        target.rightText = Utils.findOptionalViewAsType(source, R.id.tv_right_text, "field 'rightText'", TextView.class);
        target.tvLeftSet = Utils.findOptionalViewAsType(source, R.id.tv_left_set, "field 'tvLeftSet'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, which marks this binding as used up for the check
        // above.
        this.target = null;

        target.toolbarLayout = null;
        target.title = null;
        target.ivBack = null;
        target.ivSubmit = null;
        target.ivSmallSubmit = null;
        target.ivMulti = null;
        target.ivSwitchList = null;
        target.rightText = null;
        target.tvLeftSet = null;

        if (ivBackView != null) {
            ivBackView.setOnClickListener(null);
            ivBackView = null;
        }
    }
}
