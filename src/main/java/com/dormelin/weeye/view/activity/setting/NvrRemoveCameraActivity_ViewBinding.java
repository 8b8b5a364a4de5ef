/*
 * Wires the remove button of NvrRemoveCameraActivity to postDelData: the constructor looks up the
 * required button and sets a debouncing click listener. unbind clears the listener and references
 * before the base binding unbinds.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class NvrRemoveCameraActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NvrRemoveCameraActivity target;

  private View btnRemove;

  public NvrRemoveCameraActivity_ViewBinding(NvrRemoveCameraActivity target) {
    // Without a given root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NvrRemoveCameraActivity_ViewBinding(final NvrRemoveCameraActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_remove, "method 'postDelData'");
    btnRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postDelData();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnRemove.setOnClickListener(null);
    btnRemove = null;

    super.unbind();
  }
}
