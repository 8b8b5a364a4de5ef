/*
 * Binds NewMsgActivity through Butter Knife. It finds three views under the root view and assigns
 * them to the activity's fields. It also wires the back button to onBackClick through
 * DebouncingOnClickListener and keeps that view so unbind can detach the listener.
 */
package com.dormelin.weeye.view.activity.message;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class NewMsgActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewMsgActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the back button.
   */
  private View view7f0902d1;

  @UiThread
  public NewMsgActivity_ViewBinding(NewMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMsgActivity_ViewBinding(final NewMsgActivity target, View source) {
    super(target, source);

    this.target = target;

    target.bottomV = Utils.findRequiredView(source, R.id.rl_bottom, "field 'bottomV'");
    target.deleteTv = Utils.findRequiredView(source, R.id.tv_delete, "field 'deleteTv'");
    target.deleteImg = Utils.findRequiredView(source, R.id.v_delete, "field 'deleteImg'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view7f0902d1 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls onBackClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewMsgActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomV = null;
    target.deleteTv = null;
    target.deleteImg = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f0902d1.setOnClickListener(null);
    view7f0902d1 = null;

    super.unbind();
  }
}
