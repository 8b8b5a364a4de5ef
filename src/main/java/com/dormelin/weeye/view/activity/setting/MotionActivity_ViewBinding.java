/*
 * Attaches MotionActivity's motion-detection layout: switches, two recycler views, ROI labels and
 * section containers are looked up by id and assigned to the activity. Three rows get debounced
 * click listeners that call no-argument handlers. unbind nulls each of those activity fields,
 * removes the three listeners and clears its stored views, then lets the base class finish; a
 * second call throws.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

public class MotionActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MotionActivity target;

    /**
     * These three views are held only so unbind can detach their listeners.
     */
    private View layoutAlarmPlanView;
    private View layoutRoiView;
    private View rlSoundLightView;

    public MotionActivity_ViewBinding(MotionActivity target) {
        // Searches from the window's decor view when no source view is given.
        this(target, target.getWindow().getDecorView());
    }

    public MotionActivity_ViewBinding(MotionActivity target, View source) {
        super(target, source);

        this.target = target;

        // A missing id, or a view of another type, makes binding fail here rather than later when
        // the field is used.
        target.switchMotion = Utils.findRequiredViewAsType(source, R.id.switch_motion, "field 'switchMotion'", SwitchButton.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recyclerViewAlarmFrequency = Utils.findRequiredViewAsType(source, R.id.recycler_view_alarm_frequency, "field 'recyclerViewAlarmFrequency'", RecyclerView.class);
        target.switchHumanDetection = Utils.findRequiredViewAsType(source, R.id.switch_human_detection, "field 'switchHumanDetection'", SwitchButton.class);
        target.switchHumanDay = Utils.findRequiredViewAsType(source, R.id.switch_human_day, "field 'switchHumanDay'", SwitchButton.class);
        target.switchHumanNight = Utils.findRequiredViewAsType(source, R.id.switch_human_night, "field 'switchHumanNight'", SwitchButton.class);
        target.layoutSensitivity = Utils.findRequiredView(source, R.id.layout_sensitivity, "field 'layoutSensitivity'");
        // The alarm plan row is both a field and a click target, so one lookup serves both, and
        // its handler takes no view argument.
        View view = Utils.findRequiredView(source, R.id.layout_alarm_plan, "field 'layoutAlarmPlan' and method 'onViewClicked'");
        target.layoutAlarmPlan = view;
        layoutAlarmPlanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.layoutAlarmFrequency = Utils.findRequiredView(source, R.id.layout_alarm_frequency, "field 'layoutAlarmFrequency'");
        // The ROI row is likewise both stored and clickable, and its clicks call onRoiClicked.
        view = Utils.findRequiredView(source, R.id.layout_roi, "field 'layoutRoi' and method 'onRoiClicked'");
        target.layoutRoi = view;
        layoutRoiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRoiClicked();
            }
        });
        target.tv_roi_name = Utils.findRequiredViewAsType(source, R.id.tv_roi_name, "field 'tv_roi_name'", TextView.class);
        target.tv_roi_2 = Utils.findRequiredViewAsType(source, R.id.tv_roi_2, "field 'tv_roi_2'", TextView.class);
        target.layoutSoundLight = Utils.findRequiredView(source, R.id.layout_sound_light, "field 'layoutSoundLight'");
        target.layoutRemoveProtectAlert = Utils.findRequiredView(source, R.id.ll_remove_protect_alert, "field 'layoutRemoveProtectAlert'");
        target.switchRemoveProtectAlert = Utils.findRequiredViewAsType(source, R.id.switch_remove_protect_alert, "field 'switchRemoveProtectAlert'", SwitchButton.class);
        // ll_camera_mode is cast to LinearLayout, unlike the other containers, which stay plain
        // View fields.
        target.ll_camera_mode = Utils.findRequiredViewAsType(source, R.id.ll_camera_mode, "field 'll_camera_mode'", LinearLayout.class);
        // rl_sound_light is only a click target with no activity field, so rlSoundLightView is its
        // sole reference.
        view = Utils.findRequiredView(source, R.id.rl_sound_light, "method 'onSoundLightClicked'");
        rlSoundLightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSoundLightClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MotionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw at the check above.
        this.target = null;

        target.switchMotion = null;
        target.recyclerView = null;
        target.recyclerViewAlarmFrequency = null;
        target.switchHumanDetection = null;
        target.switchHumanDay = null;
        target.switchHumanNight = null;
        target.layoutSensitivity = null;
        target.layoutAlarmPlan = null;
        target.layoutAlarmFrequency = null;
        target.layoutRoi = null;
        target.tv_roi_name = null;
        target.tv_roi_2 = null;
        target.layoutSoundLight = null;
        target.layoutRemoveProtectAlert = null;
        target.switchRemoveProtectAlert = null;
        target.ll_camera_mode = null;

        // Listeners are detached before the references are dropped, so the rows no longer call
        // into the released activity.
        layoutAlarmPlanView.setOnClickListener(null);
        layoutAlarmPlanView = null;
        layoutRoiView.setOnClickListener(null);
        layoutRoiView = null;
        rlSoundLightView.setOnClickListener(null);
        rlSoundLightView = null;

        super.unbind();
    }
}
