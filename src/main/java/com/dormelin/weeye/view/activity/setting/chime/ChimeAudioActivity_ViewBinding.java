/*
 * Finds the four menu rows and attaches click listeners that forward every click to the activity's
 * onClick. It keeps each row so that unbind can detach its listener.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class ChimeAudioActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ChimeAudioActivity target;

    private View rlAlertView;
    private View rlSettingView;
    private View rlPlanView;
    private View rlSnoozeView;

    public ChimeAudioActivity_ViewBinding(ChimeAudioActivity target) {
        // With no root view given, the binding searches the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ChimeAudioActivity_ViewBinding(ChimeAudioActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // A missing row causes an exception naming the onClick method, so the layout must contain
        // all four IDs.
        view = Utils.findRequiredView(source, R.id.rl_alert, "method 'onClick'");
        rlAlertView = view;
        // ButterKnife's debouncing listener drops rapid repeated clicks, so a double tap opens the
        // screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
        rlSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_plan, "method 'onClick'");
        rlPlanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_snooze, "method 'onClick'");
        rlSnoozeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Once the target has been cleared, a second unbind throws instead of detaching the
        // listeners again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Removing each listener drops the click path back to the activity before the view
        // reference is cleared.
        rlAlertView.setOnClickListener(null);
        rlAlertView = null;
        rlSettingView.setOnClickListener(null);
        rlSettingView = null;
        rlPlanView.setOnClickListener(null);
        rlPlanView = null;
        rlSnoozeView.setOnClickListener(null);
        rlSnoozeView = null;

        super.unbind();
    }
}
