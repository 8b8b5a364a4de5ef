/*
 * Binds the PhotoView with id image to imageView and fails, citing the quoted field, if that view
 * is missing or has another type; unbind clears the field and throws if called a second time.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.dormelin.weeye.R;

public class PreViewImageFragment_ViewBinding implements Unbinder {
  private PreViewImageFragment target;

  public PreViewImageFragment_ViewBinding(PreViewImageFragment target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    PreViewImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
