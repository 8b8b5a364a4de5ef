/*
 * Binds AlexaActivity's tv, btn and iv fields to the views with matching ids under the given root,
 * failing if a view is missing or has the wrong type. unbind clears the fields again. The
 * one-argument constructor uses the activity window's decor view as that root.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class AlexaActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AlexaActivity target;

  public AlexaActivity_ViewBinding(AlexaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlexaActivity_ViewBinding(AlexaActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    AlexaActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.btn = null;
    target.iv = null;

    super.unbind();
  }
}
