/*
 * Looks up every view of the feedback screen under a root view, stores them in FeedbackActivity's
 * fields, and routes clicks from ten views to the activity's single onViewClicked, which tells
 * them apart by the view passed in. Those ten are the serial-number picker, the submit button, the
 * question selector and seven light rows. The constructor fills everything, and unbind, callable
 * at most once afterwards, undoes it so the activity holds no views after teardown. The seven
 * light rows and their icons are also gathered into two parallel lists.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private FeedbackActivity target;

  /**
   * Each view field below keeps one view that received a click listener, so unbind can detach
   * exactly those listeners.
   */
  private View view7f0903e3;

  private View view7f090bdf;

  private View view7f090628;

  private View view7f0904f2;

  private View view7f0904f3;

  private View view7f0904f4;

  private View view7f0904f5;

  private View view7f0904f6;

  private View view7f0904f7;

  private View view7f0904f8;

  /**
   * For an activity the root is the window's decor view, so every lookup searches the whole window
   * content.
   */
  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The base binding runs first, so its own views are bound before this class's. Every lookup is
   * required, so a missing id or a view of the wrong class makes construction fail with a message
   * naming the field or method in the quoted string.
   */
  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivTest = Utils.findRequiredViewAsType(source, R.id.iv_test, "field 'ivTest'", SimpleDraweeView.class);
    target.sdvSn = Utils.findRequiredViewAsType(source, R.id.sdv_sn, "field 'sdvSn'", SimpleDraweeView.class);
    // This view is both a field and a click source, so it is found untyped once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_select_sn, "field 'ivSelectSn' and method 'onViewClicked'");
    target.ivSelectSn = Utils.castView(view, R.id.iv_select_sn, "field 'ivSelectSn'", ImageView.class);
    view7f0903e3 = view;
    // DebouncingOnClickListener drops a click that arrives before it re-enables on the next
    // main-thread pass, so a fast double tap reaches onViewClicked once. The anonymous class
    // captures target, which is why unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSn = Utils.findRequiredViewAsType(source, R.id.et_sn, "field 'etSn'", EditText.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.sdv_1 = Utils.findRequiredViewAsType(source, R.id.sdv_1, "field 'sdv_1'", SimpleDraweeView.class);
    target.sdv_2 = Utils.findRequiredViewAsType(source, R.id.sdv_2, "field 'sdv_2'", SimpleDraweeView.class);
    target.sdv_3 = Utils.findRequiredViewAsType(source, R.id.sdv_3, "field 'sdv_3'", SimpleDraweeView.class);
    target.sdv_4 = Utils.findRequiredViewAsType(source, R.id.sdv_4, "field 'sdv_4'", SimpleDraweeView.class);
    target.sdv_5 = Utils.findRequiredViewAsType(source, R.id.sdv_5, "field 'sdv_5'", SimpleDraweeView.class);
    target.sdv_6 = Utils.findRequiredViewAsType(source, R.id.sdv_6, "field 'sdv_6'", SimpleDraweeView.class);
    target.sdv_7 = Utils.findRequiredViewAsType(source, R.id.sdv_7, "field 'sdv_7'", SimpleDraweeView.class);
    // The submit button has no activity field; it is kept here only so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view7f090bdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_question, "method 'onViewClicked'");
    view7f090628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of the seven light rows is wired to the same handler; the same ids are looked up again
    // below to build list_layout_light, so both lookups return the same row views.
    view = Utils.findRequiredView(source, R.id.layout_light_1, "method 'onViewClicked'");
    view7f0904f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_light_2, "method 'onViewClicked'");
    view7f0904f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_light_3, "method 'onViewClicked'");
    view7f0904f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_light_4, "method 'onViewClicked'");
    view7f0904f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_light_5, "method 'onViewClicked'");
    view7f0904f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_light_6, "method 'onViewClicked'");
    view7f0904f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_light_7, "method 'onViewClicked'");
    view7f0904f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // List order follows ids 1 to 7, so index 0 is layout_light_1 and index i here pairs with
    // index i in list_iv_light. Each lookup is required and never yields null, so the null filter
    // keeps all seven entries.
    target.list_layout_light = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.layout_light_1, "field 'list_layout_light'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.layout_light_2, "field 'list_layout_light'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.layout_light_3, "field 'list_layout_light'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.layout_light_4, "field 'list_layout_light'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.layout_light_5, "field 'list_layout_light'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.layout_light_6, "field 'list_layout_light'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.layout_light_7, "field 'list_layout_light'", LinearLayout.class));
    target.list_iv_light = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_light_1, "field 'list_iv_light'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_light_2, "field 'list_iv_light'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_light_3, "field 'list_iv_light'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_light_4, "field 'list_iv_light'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_light_5, "field 'list_iv_light'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_light_6, "field 'list_iv_light'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_light_7, "field 'list_iv_light'", ImageView.class));
  }

  @Override
  public void unbind() {
    // Clearing this.target before doing any work means any later unbind throws instead of nulling
    // the fields a second time.
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views; activity code that reads these fields after unbind
    // sees null.
    target.tvTitle = null;
    target.etFeedback = null;
    target.etContact = null;
    target.recyclerView = null;
    target.ivTest = null;
    target.sdvSn = null;
    target.ivSelectSn = null;
    target.etSn = null;
    target.tagFlowLayout = null;
    target.sdv_1 = null;
    target.sdv_2 = null;
    target.sdv_3 = null;
    target.sdv_4 = null;
    target.sdv_5 = null;
    target.sdv_6 = null;
    target.sdv_7 = null;
    target.list_layout_light = null;
    target.list_iv_light = null;

    // Detaching the listeners stops the views from reaching the activity through the captured
    // target; each view field is then nulled.
    view7f0903e3.setOnClickListener(null);
    view7f0903e3 = null;
    view7f090bdf.setOnClickListener(null);
    view7f090bdf = null;
    view7f090628.setOnClickListener(null);
    view7f090628 = null;
    view7f0904f2.setOnClickListener(null);
    view7f0904f2 = null;
    view7f0904f3.setOnClickListener(null);
    view7f0904f3 = null;
    view7f0904f4.setOnClickListener(null);
    view7f0904f4 = null;
    view7f0904f5.setOnClickListener(null);
    view7f0904f5 = null;
    view7f0904f6.setOnClickListener(null);
    view7f0904f6 = null;
    view7f0904f7.setOnClickListener(null);
    view7f0904f7 = null;
    view7f0904f8.setOnClickListener(null);
    view7f0904f8 = null;

    // The base binding is cleared last, after this class has released its own views.
    super.unbind();
  }
}
