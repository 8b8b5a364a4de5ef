/*
 * Binds MainMsgAlarmFragment's edit-mode views on top of the inherited recycler-view bindings.
 * super binds the base fields first, then five fields are found and click handlers are attached.
 * v_edit and tv_complete both call onEditClick with the clicked view, so the fragment tells them
 * apart by that view. iv_msg_help calls onMsgHelpClick and is not stored on the fragment.
 * DebouncingOnClickListener drops rapid repeat clicks. unbind clears this class's fields and
 * listeners before the base class's.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.BaseRecyclerViewFragment_ViewBinding;
import com.dormelin.weeye.R;

public class MainMsgAlarmFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  private MainMsgAlarmFragment target;

  /**
   * The three view7f... fields keep the clickable views so unbind can detach their listeners.
   * iv_msg_help has no field on the fragment, so this is its only reference.
   */
  private View view7f090c73;

  private View view7f090a6b;

  private View view7f0903a4;

  public MainMsgAlarmFragment_ViewBinding(final MainMsgAlarmFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.v_edit, "field 'editV' and method 'onEditClick'");
    target.editV = view;
    view7f090c73 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick(p0);
      }
    });
    target.bottomV = Utils.findRequiredView(source, R.id.rl_bottom, "field 'bottomV'");
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'deleteTv'", TextView.class);
    target.deleteImg = Utils.findRequiredView(source, R.id.v_delete, "field 'deleteImg'");
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'completeV' and method 'onEditClick'");
    target.completeV = view;
    view7f090a6b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg_help, "method 'onMsgHelpClick'");
    view7f0903a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMsgHelpClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainMsgAlarmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editV = null;
    target.bottomV = null;
    target.deleteTv = null;
    target.deleteImg = null;
    target.completeV = null;

    // Removing the listeners drops the anonymous handlers, which hold the fragment through the
    // captured final target.
    view7f090c73.setOnClickListener(null);
    view7f090c73 = null;
    view7f090a6b.setOnClickListener(null);
    view7f090a6b = null;
    view7f0903a4.setOnClickListener(null);
    view7f0903a4 = null;

    // The base bindings are released last, the reverse of construction.
    super.unbind();
  }
}
