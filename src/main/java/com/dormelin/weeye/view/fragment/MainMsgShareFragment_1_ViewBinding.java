/*
 * Attaches MainMsgShareFragment_1 to its view: the constructor fills the two red-dot fields and
 * routes clicks on the device and home entries to their handlers, and unbind reverses all of it.
 * Any of the four ids missing from source makes binding throw.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;

public class MainMsgShareFragment_1_ViewBinding implements Unbinder {
    private MainMsgShareFragment_1 target;

    private View view2131299441;
    private View view2131299447;

    public MainMsgShareFragment_1_ViewBinding(final MainMsgShareFragment_1 target, View source) {
        this.target = target;

        View view;
        target.deviceRedDot = Utils.findRequiredView(source, R.id.v_red_dot_device, "field 'deviceRedDot'");
        target.homeRedDot = Utils.findRequiredView(source, R.id.v_red_dot_home, "field 'homeRedDot'");
        view = Utils.findRequiredView(source, R.id.v_device_share, "method 'onDeviceShareClick'");
        // Kept only so unbind can detach this listener later.
        view2131299441 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeviceShareClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.v_home_share, "method 'onHomeShareClick'");
        view2131299447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHomeShareClick();
            }
        });
    }

    @Override
    public void unbind() {
        final MainMsgShareFragment_1 target = this.target;
        // target doubles as the bound flag: null means unbind already ran, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // The red-dot fields are nulled along with the listeners, so the fragment keeps no
        // reference to the old view hierarchy.
        target.deviceRedDot = null;
        target.homeRedDot = null;
        view2131299441.setOnClickListener(null);
        view2131299441 = null;
        view2131299447.setOnClickListener(null);
        view2131299447 = null;
    }
}
