/*
 * Binds FaceAddActivity's four annotated views by ID from the given root view and clears them
 * again on unbind. Each lookup is a required one, so a layout missing any of these IDs fails at
 * bind time.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class FaceAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FaceAddActivity target;

  /**
   * Uses the window's decor view as the root, so it only finds the views after setContentView has
   * run.
   */
  public FaceAddActivity_ViewBinding(FaceAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceAddActivity_ViewBinding(FaceAddActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_face_add_hint = Utils.findRequiredViewAsType(source, R.id.tv_face_add_hint, "field 'tv_face_add_hint'", TextView.class);
    target.iv_capture = Utils.findRequiredViewAsType(source, R.id.iv_capture, "field 'iv_capture'", ImageView.class);
    target.tv_capture = Utils.findRequiredViewAsType(source, R.id.tv_capture, "field 'tv_capture'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
  }

  @Override
  public void unbind() {
    FaceAddActivity target = this.target;
    // A second unbind throws. This class clears its own fields before handing off to the base
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_face_add_hint = null;
    target.iv_capture = null;
    target.tv_capture = null;
    target.tv_confirm = null;

    super.unbind();
  }
}
