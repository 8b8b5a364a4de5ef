/*
 * Wires both entry buttons to FaceAddChooseActivity.onViewClicked through debouncing click
 * listeners. It keeps the button references so that unbind can detach the listeners and release
 * the activity.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class FaceAddChooseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FaceAddChooseActivity target;

  /**
   * Held only so unbind can remove the listener it set on this view.
   */
  private View view7f090acc;

  private View view7f090acb;

  public FaceAddChooseActivity_ViewBinding(FaceAddChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceAddChooseActivity_ViewBinding(final FaceAddChooseActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_go_face_camera, "method 'onViewClicked'");
    view7f090acc = view;
    // The debouncing listener drops a rapid repeat click, so a quick double tap does not open two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_face_album, "method 'onViewClicked'");
    view7f090acb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws. Setting the listeners to null stops the views from keeping the
    // activity alive.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090acc.setOnClickListener(null);
    view7f090acc = null;
    view7f090acb.setOnClickListener(null);
    view7f090acb = null;

    super.unbind();
  }
}
