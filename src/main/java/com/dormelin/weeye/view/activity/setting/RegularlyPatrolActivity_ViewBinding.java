/*
 * Binds RegularlyPatrolActivity's annotated fields to views found by id under a root view, and
 * sends clicks on the add button, the right text and the small submit icon to onViewClicked
 * through debouncing listeners. Each lookup is required, so the constructor must run after the
 * activity's layout is set, or a missing id throws. unbind reverses the whole binding exactly
 * once.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class RegularlyPatrolActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegularlyPatrolActivity target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View btnAddClickView;

  private View tvRightTextClickView;

  private View ivSmallSubmitClickView;

  public RegularlyPatrolActivity_ViewBinding(RegularlyPatrolActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public RegularlyPatrolActivity_ViewBinding(final RegularlyPatrolActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.layoutTimeList = Utils.findRequiredView(source, R.id.layout_time_list, "field 'layoutTimeList'");
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.time_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the btnAdd field and its click binding; castView checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", TextView.class);
    btnAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btn_delete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btn_delete'", RelativeLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    // For tv_right_text and iv_small_submit only the click is bound; no field is assigned here.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "method 'onViewClicked'");
    tvRightTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_small_submit, "method 'onViewClicked'");
    ivSmallSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegularlyPatrolActivity target = this.target;
    // A second unbind throws because target is already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTimeList = null;
    target.tvDes = null;
    target.mRecyclerView = null;
    target.btnAdd = null;
    target.btn_delete = null;
    target.tvDelete = null;
    target.emptyView = null;

    // Removing the listeners drops the views' references back to the target activity.
    btnAddClickView.setOnClickListener(null);
    btnAddClickView = null;
    tvRightTextClickView.setOnClickListener(null);
    tvRightTextClickView = null;
    ivSmallSubmitClickView.setOnClickListener(null);
    ivSmallSubmitClickView = null;

    // The superclass unbinds its own bindings after this class has cleared its fields.
    super.unbind();
  }
}
