/*
 * Binds the iv_submit ImageView of the help screen's layout into its ivSubmit field and clears it
 * again on unbind, on top of the base activity's own bindings.
 */
package com.dormelin.weeye.view.activity.customer;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class HelpAndProblemFeedBackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HelpAndProblemFeedBackActivity target;

  public HelpAndProblemFeedBackActivity_ViewBinding(HelpAndProblemFeedBackActivity target) {
    // The window's decor view is the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public HelpAndProblemFeedBackActivity_ViewBinding(HelpAndProblemFeedBackActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.ivSubmit = Utils.findRequiredViewAsType(source, R.id.iv_submit, "field 'ivSubmit'", ImageView.class);
  }

  @Override
  public void unbind() {
    HelpAndProblemFeedBackActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSubmit = null;

    super.unbind();
  }
}
