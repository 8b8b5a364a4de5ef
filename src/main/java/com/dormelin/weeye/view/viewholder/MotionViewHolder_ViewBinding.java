/*
 * Assigns MotionViewHolder's text and image fields from the frameRate views of source, failing if
 * either view is missing or of the wrong type. unbind nulls both fields. A second unbind throws
 * IllegalStateException because the target has already been cleared.
 */
package com.dormelin.weeye.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;

public class MotionViewHolder_ViewBinding implements Unbinder {
  private MotionViewHolder target;

  public MotionViewHolder_ViewBinding(MotionViewHolder target, View source) {
    this.target = target;

    target.bitRateText = Utils.findRequiredViewAsType(source, R.id.frameRateText, "field 'bitRateText'", TextView.class);
    target.bitRateImg = Utils.findRequiredViewAsType(source, R.id.frameRateImg, "field 'bitRateImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    MotionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bitRateText = null;
    target.bitRateImg = null;
  }
}
