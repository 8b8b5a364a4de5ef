/*
 * Connects ScanQRFailedActivity's "other mode" view to its field and click handler, and undoes
 * that in unbind. The view is looked up as required, so a layout without it fails at bind time.
 * Clicks pass through a debouncing listener before reaching onOtherModeClick.
 */
package com.elvifen.module_add_device.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class ScanQRFailedActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ScanQRFailedActivity target;

    private View otherModeView;

    @UiThread
    public ScanQRFailedActivity_ViewBinding(ScanQRFailedActivity target) {
        // Binds against the window's decor view, so the layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanQRFailedActivity_ViewBinding(final ScanQRFailedActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_other_mode, "field 'tv_other_mode' and method 'onOtherModeClick'");
        target.tv_other_mode = view;
        otherModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOtherModeClick();
            }
        });
    }

    @Override
    public void unbind() {
        ScanQRFailedActivity target = this.target;
        // unbind may run only once; a nulled target marks a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_other_mode = null;

        otherModeView.setOnClickListener(null);
        otherModeView = null;

        super.unbind();
    }
}
