/*
 * Binds LoopTaskActivity's two time labels and routes debounced clicks on the bottom button to
 * onBtnClick. unbind clears those fields, detaches the listener and throws if called a second
 * time.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class LoopTaskActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LoopTaskActivity target;

    private View btnBottomView;

    public LoopTaskActivity_ViewBinding(LoopTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoopTaskActivity_ViewBinding(LoopTaskActivity target, View source) {
        super(target, source);

        this.target = target;

        target.openTv = Utils.findRequiredViewAsType(source, R.id.tv_time_open, "field 'openTv'", TextView.class);
        target.closeTv = Utils.findRequiredViewAsType(source, R.id.tv_time_close, "field 'closeTv'", TextView.class);
        // Only the button's click is bound here; the open and close rows get their listeners in
        // initView.
        View view = Utils.findRequiredView(source, R.id.btn_bottom, "method 'onBtnClick'");
        btnBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick();
            }
        });
    }

    @Override
    public void unbind() {
        LoopTaskActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.openTv = null;
        target.closeTv = null;

        // The stored button view is the only handle left for removing its listener after the
        // target's fields are cleared.
        btnBottomView.setOnClickListener(null);
        btnBottomView = null;

        super.unbind();
    }
}
