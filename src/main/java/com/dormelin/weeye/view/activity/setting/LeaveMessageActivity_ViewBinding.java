/*
 * Connects LeaveMessageActivity's fields and click handling to views found under a root view, and
 * undoes that on unbind. The constructor looks up each required view by id and assigns it to a
 * field of the target. It also groups the three custom-voice rows, names and play buttons into
 * lists. Clicks on three delete views and three play views go to target.onViewClicked through
 * debounced listeners. Those six clickable views are kept in this object so unbind can detach
 * their listeners after clearing the target's fields.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.RoundProgressBar;
import com.dormelin.weeye.R;

public class LeaveMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private LeaveMessageActivity target;

  /**
   * The six View fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View view7f090358;

  private View view7f090359;

  private View view7f09035a;

  private View view7f090853;

  private View view7f090854;

  private View view7f090855;

  public LeaveMessageActivity_ViewBinding(LeaveMessageActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LeaveMessageActivity_ViewBinding(final LeaveMessageActivity target, View source) {
    // The base class binds first, with the same target and root.
    super(target, source);

    this.target = target;

    // Each findRequired call throws if the id is absent under source or, for the typed variant, if
    // the view is not of the given class; the quoted text names the field in that error.
    target.iv_center = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'iv_center'", ImageView.class);
    target.tvRecordTips = Utils.findRequiredViewAsType(source, R.id.tv_record_tips, "field 'tvRecordTips'", TextView.class);
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
    target.rpb_countdown = Utils.findRequiredViewAsType(source, R.id.rpb_countdown, "field 'rpb_countdown'", RoundProgressBar.class);
    // The row layouts are bound as plain View, so no cast is checked for them.
    target.layoutCustomVoice1 = Utils.findRequiredView(source, R.id.layout_custom_voice1, "field 'layoutCustomVoice1'");
    target.layoutCustomVoice2 = Utils.findRequiredView(source, R.id.layout_custom_voice2, "field 'layoutCustomVoice2'");
    target.layoutCustomVoice3 = Utils.findRequiredView(source, R.id.layout_custom_voice3, "field 'layoutCustomVoice3'");
    target.tvNameCustomVoice1 = Utils.findRequiredViewAsType(source, R.id.tv_name_custom_voice1, "field 'tvNameCustomVoice1'", TextView.class);
    target.tvNameCustomVoice2 = Utils.findRequiredViewAsType(source, R.id.tv_name_custom_voice2, "field 'tvNameCustomVoice2'", TextView.class);
    target.tvNameCustomVoice3 = Utils.findRequiredViewAsType(source, R.id.tv_name_custom_voice3, "field 'tvNameCustomVoice3'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_delete_custom_voice1, "method 'onViewClicked'");
    view7f090358 = view;
    // The debounced listener forwards the clicked view, so onViewClicked must tell the six delete
    // and play buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_custom_voice2, "method 'onViewClicked'");
    view7f090359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_custom_voice3, "method 'onViewClicked'");
    view7f09035a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_play_custom_voice1, "method 'onViewClicked'");
    view7f090853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_play_custom_voice2, "method 'onViewClicked'");
    view7f090854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_play_custom_voice3, "method 'onViewClicked'");
    view7f090855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The play buttons, rows and names are also gathered into three-element lists in order 1, 2,
    // 3; rows and names are the same views as the single fields above. findRequiredView throws
    // rather than returning null, so the null filtering never shortens these lists.
    target.sdvPlayCustomVoice = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.sdv_play_custom_voice1, "field 'sdvPlayCustomVoice'", SimpleDraweeView.class), 
        Utils.findRequiredViewAsType(source, R.id.sdv_play_custom_voice2, "field 'sdvPlayCustomVoice'", SimpleDraweeView.class), 
        Utils.findRequiredViewAsType(source, R.id.sdv_play_custom_voice3, "field 'sdvPlayCustomVoice'", SimpleDraweeView.class));
    target.layoutCustomVoice = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.layout_custom_voice1, "field 'layoutCustomVoice'"), 
        Utils.findRequiredView(source, R.id.layout_custom_voice2, "field 'layoutCustomVoice'"), 
        Utils.findRequiredView(source, R.id.layout_custom_voice3, "field 'layoutCustomVoice'"));
    target.tvNameCustomVoice = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_name_custom_voice1, "field 'tvNameCustomVoice'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_name_custom_voice2, "field 'tvNameCustomVoice'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_name_custom_voice3, "field 'tvNameCustomVoice'", TextView.class));
  }

  @Override
  public void unbind() {
    LeaveMessageActivity target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the views.
    target.iv_center = null;
    target.tvRecordTips = null;
    target.tvRecordTime = null;
    target.rpb_countdown = null;
    target.layoutCustomVoice1 = null;
    target.layoutCustomVoice2 = null;
    target.layoutCustomVoice3 = null;
    target.tvNameCustomVoice1 = null;
    target.tvNameCustomVoice2 = null;
    target.tvNameCustomVoice3 = null;
    target.sdvPlayCustomVoice = null;
    target.layoutCustomVoice = null;
    target.tvNameCustomVoice = null;

    // Removing each listener stops the view from reaching the activity through the anonymous
    // listener and from calling onViewClicked after unbind.
    view7f090358.setOnClickListener(null);
    view7f090358 = null;
    view7f090359.setOnClickListener(null);
    view7f090359 = null;
    view7f09035a.setOnClickListener(null);
    view7f09035a = null;
    view7f090853.setOnClickListener(null);
    view7f090853 = null;
    view7f090854.setOnClickListener(null);
    view7f090854 = null;
    view7f090855.setOnClickListener(null);
    view7f090855 = null;

    // The base class unbinds last, after this class's own bindings are cleared.
    super.unbind();
  }
}
