/*
 * Binds the preview screen's views: preview_surface must be a SurfaceView, while layout_exit may
 * be any View. unbind clears both fields and then the base bindings.
 */
package com.dormelin.weeye.view.activity.customer;

import android.view.SurfaceView;
import android.view.View;

import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class PreViewShortRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PreViewShortRecordActivity target;

  public PreViewShortRecordActivity_ViewBinding(PreViewShortRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreViewShortRecordActivity_ViewBinding(PreViewShortRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.preview_surface, "field 'surfaceView'", SurfaceView.class);
    // findRequiredView checks only that the view is present, not its type, because the field is a
    // plain View.
    target.exitView = Utils.findRequiredView(source, R.id.layout_exit, "field 'exitView'");
  }

  @Override
  public void unbind() {
    PreViewShortRecordActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.exitView = null;

    super.unbind();
  }
}
