/*
 * Attaches MainMsgShareFragment to its view: it fills the two red-dot fields and wires three
 * clicks, the device entry, the home entry and the notification help icon, to the fragment's
 * handlers. unbind clears the fields and all three listeners and may run only once. Every
 * looked-up id is required, so a layout lacking one throws during binding.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;

public class MainMsgShareFragment_ViewBinding implements Unbinder {
    private MainMsgShareFragment target;

    private View view2131299441;
    private View view2131299447;
    private View view2131297188;

    public MainMsgShareFragment_ViewBinding(final MainMsgShareFragment target, View source) {
        this.target = target;

        View view;
        target.deviceRedDot = Utils.findRequiredView(source, R.id.v_red_dot_device, "field 'deviceRedDot'");
        // These two are fields only, with no click handler.
        target.homeRedDot = Utils.findRequiredView(source, R.id.v_red_dot_home, "field 'homeRedDot'");
        view = Utils.findRequiredView(source, R.id.v_device_share, "method 'onDeviceShareClick'");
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
        // The help icon is wired even while initView keeps it GONE. Hidden views get no taps, so
        // the handler runs only while notifications are off.
        view = Utils.findRequiredView(source, R.id.iv_msg_help, "method 'onMsgHelpClick'");
        view2131297188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMsgHelpClick();
            }
        });
    }

    @Override
    public void unbind() {
        final MainMsgShareFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first so a repeated unbind stops at the check above.
        this.target = null;
        target.deviceRedDot = null;
        target.homeRedDot = null;
        view2131299441.setOnClickListener(null);
        view2131299441 = null;
        view2131299447.setOnClickListener(null);
        view2131299447 = null;
        view2131297188.setOnClickListener(null);
        view2131297188 = null;
    }
}
