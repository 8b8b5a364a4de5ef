/*
 * Binds the seek bar and volume label of BellVolumeActivity to its fields by view id, and clears
 * them again on unbind.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class BellVolumeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BellVolumeActivity target;

  public BellVolumeActivity_ViewBinding(BellVolumeActivity target) {
    // When no root view is given, the ids are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BellVolumeActivity_ViewBinding(BellVolumeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.sbVolume = Utils.findRequiredViewAsType(source, R.id.sb_volume, "field 'sbVolume'", SeekBar.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
  }

  @Override
  public void unbind() {
    BellVolumeActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are nulled, and the base bindings are
    // released last.
    this.target = null;

    target.sbVolume = null;
    target.tvVolume = null;

    super.unbind();
  }
}
