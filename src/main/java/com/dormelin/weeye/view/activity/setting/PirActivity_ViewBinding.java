/*
 * Connects PirActivity's view fields to the views of its layout by id, and sends taps on five of
 * those views to target.onViewClicked. The constructor looks up each id under the given root and
 * assigns the found view to the activity field, cast to the declared type where one is given. For
 * each clickable id it also keeps the view in a private field and attaches a debouncing listener.
 * unbind nulls every activity field, detaches the five listeners through the kept views, then
 * hands over to the base binding. One binding serves one activity and can be unbound once.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

public class PirActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * unbind clears this field, and a null value is how a second unbind is detected.
   */
  private PirActivity target;

  /**
   * The five View fields below exist so unbind can remove the click listeners later. The activity
   * fields alone would not cover the sound-light row, which has no activity field.
   */
  private View imgPirLeftView;

  private View imgPirRightView;

  private View layoutAlarmPlanView;

  private View layoutRoiView;

  private View rlSoundLightView;

  public PirActivity_ViewBinding(PirActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public PirActivity_ViewBinding(final PirActivity target, View source) {
    // super runs first, so the base binding is in place before any PirActivity field is set.
    super(target, source);

    this.target = target;

    // findRequiredView fails with the quoted description when the id is absent from the root, so a
    // layout missing any of these ids stops binding here.
    target.layoutPir = Utils.findRequiredView(source, R.id.layout_pir, "field 'layoutPir'");
    target.switchPir = Utils.findRequiredViewAsType(source, R.id.switch_pir, "field 'switchPir'", SwitchButton.class);
    target.layoutDoublePir = Utils.findRequiredView(source, R.id.layout_double_pir, "field 'layoutDoublePir'");
    // One local view is reused for each clickable id. It is found, stored in the target field if
    // there is one, kept for unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.img_pir_left, "field 'imgPirLeft' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and reports the field description if it
    // is not.
    target.imgPirLeft = Utils.castView(view, R.id.img_pir_left, "field 'imgPirLeft'", ImageView.class);
    imgPirLeftView = view;
    // The listener is debounced, so rapid repeat taps are dropped before they reach onViewClicked,
    // which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pir_right, "field 'imgPirRight' and method 'onViewClicked'");
    target.imgPirRight = Utils.castView(view, R.id.img_pir_right, "field 'imgPirRight'", ImageView.class);
    imgPirRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewAlarmFrequency = Utils.findRequiredViewAsType(source, R.id.recycler_view_alarm_frequency, "field 'recyclerViewAlarmFrequency'", RecyclerView.class);
    target.switchHumanDetection = Utils.findRequiredViewAsType(source, R.id.switch_human_detection, "field 'switchHumanDetection'", SwitchButton.class);
    target.switchHumanDay = Utils.findRequiredViewAsType(source, R.id.switch_human_day, "field 'switchHumanDay'", SwitchButton.class);
    target.switchHumanNight = Utils.findRequiredViewAsType(source, R.id.switch_human_night, "field 'switchHumanNight'", SwitchButton.class);
    target.layoutSensitivity = Utils.findRequiredView(source, R.id.layout_sensitivity, "field 'layoutSensitivity'");
    target.layoutHumanDetection = Utils.findRequiredView(source, R.id.layout_human_detection, "field 'layoutHumanDetection'");
    target.layoutHumanDay = Utils.findRequiredView(source, R.id.layout_human_day, "field 'layoutHumanDay'");
    target.layoutHumanNight = Utils.findRequiredView(source, R.id.layout_human_night, "field 'layoutHumanNight'");
    view = Utils.findRequiredView(source, R.id.layout_alarm_plan, "field 'layoutAlarmPlan' and method 'onViewClicked'");
    // layoutAlarmPlan is a plain View field, so no cast is needed here.
    target.layoutAlarmPlan = view;
    layoutAlarmPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_roi, "field 'layoutRoi' and method 'onViewClicked'");
    target.layoutRoi = view;
    layoutRoiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_roi_name = Utils.findRequiredViewAsType(source, R.id.tv_roi_name, "field 'tv_roi_name'", TextView.class);
    target.tv_roi_2 = Utils.findRequiredViewAsType(source, R.id.tv_roi_2, "field 'tv_roi_2'", TextView.class);
    target.layoutSoundLight = Utils.findRequiredView(source, R.id.layout_sound_light, "field 'layoutSoundLight'");
    target.layoutFlight3t = Utils.findRequiredView(source, R.id.layout_flight_3t, "field 'layoutFlight3t'");
    target.layoutLinkedLighting = Utils.findRequiredView(source, R.id.layout_linked_lighting, "field 'layoutLinkedLighting'");
    target.switchLinkLight = Utils.findRequiredViewAsType(source, R.id.switch_link_light, "field 'switchLinkLight'", SwitchButton.class);
    target.switchLinkSiren = Utils.findRequiredViewAsType(source, R.id.switch_link_siren, "field 'switchLinkSiren'", SwitchButton.class);
    target.layoutMultiLevelPir = Utils.findRequiredView(source, R.id.layout_multi_level_pir, "field 'layoutMultiLevelPir'");
    target.seekBarPirLevel = Utils.findRequiredViewAsType(source, R.id.seek_bar_pir_level, "field 'seekBarPirLevel'", SeekBar.class);
    target.layout_level_number = Utils.findRequiredViewAsType(source, R.id.layout_level_number, "field 'layout_level_number'", LinearLayout.class);
    target.ivPlvImg = Utils.findRequiredViewAsType(source, R.id.iv_plv_img, "field 'ivPlvImg'", ImageView.class);
    target.tvMultiPirDes = Utils.findRequiredViewAsType(source, R.id.tv_multi_pir_des, "field 'tvMultiPirDes'", TextView.class);
    target.tvSeekLevel = Utils.findRequiredViewAsType(source, R.id.tv_seek_level, "field 'tvSeekLevel'", TextView.class);
    target.layoutRemoveProtectAlert = Utils.findRequiredView(source, R.id.ll_remove_protect_alert, "field 'layoutRemoveProtectAlert'");
    target.switchRemoveProtectAlert = Utils.findRequiredViewAsType(source, R.id.switch_remove_protect_alert, "field 'switchRemoveProtectAlert'", SwitchButton.class);
    target.ll_camera_mode = Utils.findRequiredViewAsType(source, R.id.ll_camera_mode, "field 'll_camera_mode'", LinearLayout.class);
    // This row is bound only for its click. No activity field receives it, so the kept view is the
    // only reference unbind can use.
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
    PirActivity target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its references to the view tree. Any PirActivity
    // code that touches these fields after unbind will see null.
    target.layoutPir = null;
    target.switchPir = null;
    target.layoutDoublePir = null;
    target.imgPirLeft = null;
    target.imgPirRight = null;
    target.recyclerView = null;
    target.recyclerViewAlarmFrequency = null;
    target.switchHumanDetection = null;
    target.switchHumanDay = null;
    target.switchHumanNight = null;
    target.layoutSensitivity = null;
    target.layoutHumanDetection = null;
    target.layoutHumanDay = null;
    target.layoutHumanNight = null;
    target.layoutAlarmPlan = null;
    target.layoutRoi = null;
    target.tv_roi_name = null;
    target.tv_roi_2 = null;
    target.layoutSoundLight = null;
    target.layoutFlight3t = null;
    target.layoutLinkedLighting = null;
    target.switchLinkLight = null;
    target.switchLinkSiren = null;
    target.layoutMultiLevelPir = null;
    target.seekBarPirLevel = null;
    target.layout_level_number = null;
    target.ivPlvImg = null;
    target.tvMultiPirDes = null;
    target.tvSeekLevel = null;
    target.layoutRemoveProtectAlert = null;
    target.switchRemoveProtectAlert = null;
    target.ll_camera_mode = null;

    // Listeners are removed through the kept views because the activity fields were cleared above,
    // and one clickable view has no activity field at all.
    imgPirLeftView.setOnClickListener(null);
    imgPirLeftView = null;
    imgPirRightView.setOnClickListener(null);
    imgPirRightView = null;
    layoutAlarmPlanView.setOnClickListener(null);
    layoutAlarmPlanView = null;
    layoutRoiView.setOnClickListener(null);
    layoutRoiView = null;
    rlSoundLightView.setOnClickListener(null);
    rlSoundLightView = null;

    // The base binding is released last, after every field declared for PirActivity has been
    // cleared.
    super.unbind();
  }
}
