/*
 * Binds SleepTimeListActivity's layout views to its fields and sends clicks on the delete, add and
 * submit views to onViewClicked, each through a debouncing listener. unbind reverses this: it
 * clears the fields and removes the listeners, and it may run only once.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class SleepTimeListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SleepTimeListActivity target;

  private View btnDeleteView;
  private View btnAddView;
  private View ivSubmitView;

  public SleepTimeListActivity_ViewBinding(SleepTimeListActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SleepTimeListActivity_ViewBinding(SleepTimeListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails at once with the quoted field name if the layout lacks the id.
    target.layoutTimeList = Utils.findRequiredView(source, R.id.layout_time_list, "field 'layoutTimeList'");
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.time_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.layoutBottomView = Utils.findRequiredView(source, R.id.layout_bottom_view, "field 'layoutBottomView'");
    // btnDelete is both a field and a click target, so its view is kept so the listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = view;
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    // btnAdd must be a TextView; castView checks this.
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", TextView.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    // iv_submit is bound only for clicks here; the ivSubmit field the activity uses is not
    // assigned in this class.
    view = Utils.findRequiredView(source, R.id.iv_submit, "method 'onViewClicked'");
    ivSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SleepTimeListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTimeList = null;
    target.tvDes = null;
    target.mRecyclerView = null;
    target.layoutBottomView = null;
    target.btnDelete = null;
    target.btnAdd = null;
    target.emptyView = null;

    // Listeners are removed so the views no longer call back into the activity.
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    ivSubmitView.setOnClickListener(null);
    ivSubmitView = null;

    super.unbind();
  }
}
