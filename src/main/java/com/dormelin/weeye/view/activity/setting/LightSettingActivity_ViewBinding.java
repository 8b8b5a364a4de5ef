/*
 * Wires LightSettingActivity to its layout by looking up each required view and assigning it to
 * the activity's fields. It also attaches debounced click listeners that forward to
 * onViewClicked(View), which tells the rows apart by id. unbind reverses this: it nulls the
 * activity's fields, detaches the listeners and drops its own references, and it can run only
 * once.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class LightSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LightSettingActivity target;

    /**
     * Kept so unbind can detach each click listener. rl_motion, rl_schedule and
     * layout_light_duration have no field in the activity, so these are their only references.
     */
    private View layoutLightScheduleView;
    private View rlMotionView;
    private View rlScheduleView;
    private View layoutLightDurationView;

    public LightSettingActivity_ViewBinding(LightSettingActivity target) {
        // Uses the window's decor view as the root that is searched for ids.
        this(target, target.getWindow().getDecorView());
    }

    public LightSettingActivity_ViewBinding(LightSettingActivity target, View source) {
        super(target, source);

        this.target = target;

        target.layoutFlight = Utils.findRequiredView(source, R.id.layout_flight, "field 'layoutFlight'");
        target.layoutFlight3T = Utils.findRequiredView(source, R.id.layout_flight_3t, "field 'layoutFlight3T'");
        // layout_light_schedule is both a field and a click target, so the same view is stored in
        // the activity and here.
        View view = Utils.findRequiredView(source, R.id.layout_light_schedule, "field 'layout_light_schedule' and method 'onViewClicked'");
        target.layout_light_schedule = view;
        layoutLightScheduleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutLightAdjust = Utils.findRequiredView(source, R.id.layout_light_adjust, "field 'layoutLightAdjust'");
        target.seekBarBrightness = Utils.findRequiredViewAsType(source, R.id.seek_bar_brightness, "field 'seekBarBrightness'", SeekBar.class);
        target.tvBrightness = Utils.findRequiredViewAsType(source, R.id.tv_brightness, "field 'tvBrightness'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_motion, "method 'onViewClicked'");
        rlMotionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_schedule, "method 'onViewClicked'");
        rlScheduleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_light_duration, "method 'onViewClicked'");
        layoutLightDurationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LightSettingActivity target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutFlight = null;
        target.layoutFlight3T = null;
        target.layout_light_schedule = null;
        target.layoutLightAdjust = null;
        target.seekBarBrightness = null;
        target.tvBrightness = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // callbacks into the activity.
        layoutLightScheduleView.setOnClickListener(null);
        layoutLightScheduleView = null;
        rlMotionView.setOnClickListener(null);
        rlMotionView = null;
        rlScheduleView.setOnClickListener(null);
        rlScheduleView = null;
        layoutLightDurationView.setOnClickListener(null);
        layoutLightDurationView = null;

        // The base class clears its own bindings last, after this class's fields.
        super.unbind();
    }
}
