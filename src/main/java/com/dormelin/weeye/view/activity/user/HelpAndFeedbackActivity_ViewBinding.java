/*
 * Connects the help and feedback rows of HelpAndFeedbackActivity to its onClick method through
 * debouncing listeners, keeping each row so unbind can detach it; no views are stored in activity
 * fields.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class HelpAndFeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HelpAndFeedbackActivity target;

  private View view7f0904db;

  private View view7f0904c5;

  /**
   * With only an activity given, the window's decor view is the root for both required lookups,
   * which fail if a row id is missing.
   */
  @UiThread
  public HelpAndFeedbackActivity_ViewBinding(HelpAndFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpAndFeedbackActivity_ViewBinding(final HelpAndFeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_help, "method 'onClick'");
    view7f0904db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_feedback, "method 'onClick'");
    view7f0904c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws because target is cleared first; removing the listeners stops the rows
    // from holding the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0904db.setOnClickListener(null);
    view7f0904db = null;
    view7f0904c5.setOnClickListener(null);
    view7f0904c5 = null;

    super.unbind();
  }
}
