/*
 * Connects DetectionAlarmActivity's view fields to views found by id under a root view, and sends
 * clicks on five rows to its onViewClicked; unbind undoes both. The one-argument constructor uses
 * the window's decor view as that root. Two clicked rows have no field in the activity, so every
 * clicked view is also kept here so its listener can be removed later. Each lookup throws if the
 * id is missing, with a message naming the field or method it was needed for.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

public class DetectionAlarmActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DetectionAlarmActivity target;

  /**
   * These references exist only so unbind can detach the click listeners; the activity's fields
   * are cleared separately.
   */
  private View layoutMotionDetectionView;

  private View layoutPirView;

  private View layoutSoundDetectionView;

  private View layoutTimingPatrolView;

  private View rlSoundLightView;

  public DetectionAlarmActivity_ViewBinding(DetectionAlarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetectionAlarmActivity_ViewBinding(DetectionAlarmActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The error message names both the field and the click method, since this one view serves
    // both.
    view = Utils.findRequiredView(source, R.id.layout_motion_detection, "field 'layoutMotionDetection' and method 'onViewClicked'");
    target.layoutMotionDetection = view;
    layoutMotionDetectionView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one has finished being dispatched, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pir, "field 'layoutPir' and method 'onViewClicked'");
    target.layoutPir = view;
    layoutPirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sound_detection, "field 'layoutSoundDetection' and method 'onViewClicked'");
    target.layoutSoundDetection = view;
    layoutSoundDetectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to the layout_timing_patrol lookup, the views only fill fields and get no click
    // listener.
    target.layoutCryDetection = Utils.findRequiredView(source, R.id.layout_cry_detection, "field 'layoutCryDetection'");
    target.tvMotionDetection = Utils.findRequiredViewAsType(source, R.id.tv_motion_detection, "field 'tvMotionDetection'", TextView.class);
    target.tvSoundDetection = Utils.findRequiredViewAsType(source, R.id.tv_sound_detection, "field 'tvSoundDetection'", TextView.class);
    target.tvPir = Utils.findRequiredViewAsType(source, R.id.tv_pir, "field 'tvPir'", TextView.class);
    target.tvPirName = Utils.findRequiredViewAsType(source, R.id.tv_pir_name, "field 'tvPirName'", TextView.class);
    target.switchHumanDetection = Utils.findRequiredViewAsType(source, R.id.switch_human_detection, "field 'switchHumanDetection'", SwitchButton.class);
    target.switchCryDetection = Utils.findRequiredViewAsType(source, R.id.switch_cry_detection, "field 'switchCryDetection'", SwitchButton.class);
    target.switchRemoveProtectAlert = Utils.findRequiredViewAsType(source, R.id.switch_remove_protect_alert, "field 'switchRemoveProtectAlert'", SwitchButton.class);
    target.layoutSoundLight = Utils.findRequiredView(source, R.id.layout_sound_light, "field 'layoutSoundLight'");
    // layout_timing_patrol and rl_sound_light have no field in the activity; only their clicks are
    // bound.
    view = Utils.findRequiredView(source, R.id.layout_timing_patrol, "method 'onViewClicked'");
    layoutTimingPatrolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sound_light, "method 'onViewClicked'");
    rlSoundLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetectionAlarmActivity target = this.target;
    // A binding can be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMotionDetection = null;
    target.layoutPir = null;
    target.layoutSoundDetection = null;
    target.layoutCryDetection = null;
    target.tvMotionDetection = null;
    target.tvSoundDetection = null;
    target.tvPir = null;
    target.tvPirName = null;
    target.switchHumanDetection = null;
    target.switchCryDetection = null;
    target.switchRemoveProtectAlert = null;
    target.layoutSoundLight = null;

    // Detaching the listeners stops the views from calling into the activity after unbind; this
    // depends on the references saved in the constructor.
    layoutMotionDetectionView.setOnClickListener(null);
    layoutMotionDetectionView = null;
    layoutPirView.setOnClickListener(null);
    layoutPirView = null;
    layoutSoundDetectionView.setOnClickListener(null);
    layoutSoundDetectionView = null;
    layoutTimingPatrolView.setOnClickListener(null);
    layoutTimingPatrolView = null;
    rlSoundLightView.setOnClickListener(null);
    rlSoundLightView = null;

    // The base class unbinds last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
