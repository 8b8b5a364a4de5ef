/*
 * Connects InputShareAccountActivity to its layout by assigning the account input and description
 * views and attaching a click listener on tv_search that calls onViewClicked. unbind clears both
 * fields, detaches the listener and then lets the parent binding clean up; calling unbind a second
 * time throws.
 */
package com.dormelin.weeye.view.activity.setting.share;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class InputShareAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InputShareAccountActivity target;

  /**
   * Kept so that unbind can remove the click listener registered on it.
   */
  private View view7f090bb7;

  @UiThread
  public InputShareAccountActivity_ViewBinding(InputShareAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputShareAccountActivity_ViewBinding(final InputShareAccountActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.etShareAccount = Utils.findRequiredViewAsType(source, R.id.et_share_account, "field 'etShareAccount'", EditText.class);
    target.actionDescTv = Utils.findRequiredViewAsType(source, R.id.tv_action_desc, "field 'actionDescTv'", TextView.class);
    view7f090bb7 = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    // Butter Knife's debouncing listener ignores clicks that follow immediately after one it has
    // just handled, which limits duplicate searches.
    view7f090bb7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InputShareAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etShareAccount = null;
    target.actionDescTv = null;

    view7f090bb7.setOnClickListener(null);
    view7f090bb7 = null;

    super.unbind();
  }
}
