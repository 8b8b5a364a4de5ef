/*
 * Connects a MessageDeviceFragment to the views of its layout and routes their clicks back to it,
 * then undoes both on request. The constructor looks up each required view under the source view
 * by id, casts it where the fragment field has a concrete type, and stores it on the fragment. It
 * also attaches debouncing click listeners that call the fragment's onClick, onMsgTypeSelectClick
 * or onSelectDateClick. Views that get listeners are also kept in this object's own fields so that
 * unbind can detach those listeners. unbind works once after construction; a second call throws.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.view.FlowLayout;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshRecyclerView;
import com.dormelin.weeye.R;

public class MessageDeviceFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind clears it, so a null here means the bindings are already gone.
   */
  private MessageDeviceFragment target;

  /**
   * These eight fields keep every view that got a click listener, including two with no fragment
   * field, so unbind can remove each listener.
   */
  private View backIvView;

  private View cancelTvView;

  private View editTvView;

  private View selectAllTvView;

  private View btnDeleteView;

  private View llSelectMsgTypeView;

  private View layoutSelectDateView;

  private View ppsMessageMarkBtnView;

  public MessageDeviceFragment_ViewBinding(MessageDeviceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing under source or the view has the wrong
    // class; the quoted text names the field in that error.
    target.mPullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'mPullToRefreshListView'", PullToRefreshRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.dayRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_day, "field 'dayRecyclerView'", RecyclerView.class);
    target.dateTitle = Utils.findRequiredViewAsType(source, R.id.date_title, "field 'dateTitle'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    // Reused for each view that is both stored and clicked.
    View view;
    // Lookup and cast are separate steps so the same view can be stored on the fragment and also
    // kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.iv_back, "field 'backIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener drops repeated clicks in quick succession and forwards only the
    // accepted one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so the fragment's single onClick serves several buttons
        // and must tell them apart itself.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelTv' and method 'onClick'");
    target.cancelTv = Utils.castView(view, R.id.cancel, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "field 'editTv' and method 'onClick'");
    // The view at R.id.edit must be an ImageView or the cast fails.
    target.editTv = Utils.castView(view, R.id.edit, "field 'editTv'", ImageView.class);
    editTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_all, "field 'selectAllTv' and method 'onClick'");
    target.selectAllTv = Utils.castView(view, R.id.select_all, "field 'selectAllTv'", TextView.class);
    selectAllTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Fields typed as plain View need no cast, so only the lookup is done.
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    target.selectedCountTv = Utils.findRequiredViewAsType(source, R.id.selected_count, "field 'selectedCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onClick'");
    target.btn_delete = Utils.castView(view, R.id.btn_delete, "field 'btn_delete'", TextView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.msgTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_msg_type, "field 'msgTypeTv'", TextView.class);
    target.callV = Utils.findRequiredView(source, R.id.v_call, "field 'callV'");
    target.allCallTv = Utils.findRequiredViewAsType(source, R.id.tv_all_call, "field 'allCallTv'", TextView.class);
    target.indicatorAllCall = Utils.findRequiredView(source, R.id.v1, "field 'indicatorAllCall'");
    target.missedCallTv = Utils.findRequiredViewAsType(source, R.id.tv_missed_call, "field 'missedCallTv'", TextView.class);
    target.indicatorMissedCall = Utils.findRequiredView(source, R.id.v2, "field 'indicatorMissedCall'");
    target.flFilter = Utils.findRequiredViewAsType(source, R.id.fl_filter, "field 'flFilter'", FlowLayout.class);
    // This view stays an untyped View, and its click calls onMsgTypeSelectClick with no argument.
    view = Utils.findRequiredView(source, R.id.ll_select_msg_type, "field 'll_select_msg_type' and method 'onMsgTypeSelectClick'");
    target.ll_select_msg_type = view;
    llSelectMsgTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMsgTypeSelectClick();
      }
    });
    // This view and pps_message_mark_btn have no fragment field; they are only held here so their
    // listeners can be removed.
    view = Utils.findRequiredView(source, R.id.layout_select_date, "method 'onSelectDateClick'");
    layoutSelectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pps_message_mark_btn, "method 'onClick'");
    ppsMessageMarkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied locally so the fragment can still be reached after the field is cleared below.
    MessageDeviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the rest of the work means any later call fails at the check
    // above.
    this.target = null;

    // Each fragment field is nulled so the fragment stops referencing views of the released
    // layout.
    target.mPullToRefreshListView = null;
    target.refreshLayout = null;
    target.dayRecyclerView = null;
    target.dateTitle = null;
    target.titleTv = null;
    target.backIv = null;
    target.cancelTv = null;
    target.editTv = null;
    target.selectAllTv = null;
    target.bottomView = null;
    target.selectedCountTv = null;
    target.btn_delete = null;
    target.msgTypeTv = null;
    target.callV = null;
    target.allCallTv = null;
    target.indicatorAllCall = null;
    target.missedCallTv = null;
    target.indicatorMissedCall = null;
    target.flFilter = null;
    target.ll_select_msg_type = null;

    // The anonymous listeners capture target, so each one is detached before its view reference is
    // dropped.
    backIvView.setOnClickListener(null);
    backIvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    editTvView.setOnClickListener(null);
    editTvView = null;
    selectAllTvView.setOnClickListener(null);
    selectAllTvView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    llSelectMsgTypeView.setOnClickListener(null);
    llSelectMsgTypeView = null;
    layoutSelectDateView.setOnClickListener(null);
    layoutSelectDateView = null;
    ppsMessageMarkBtnView.setOnClickListener(null);
    ppsMessageMarkBtnView = null;
  }
}
