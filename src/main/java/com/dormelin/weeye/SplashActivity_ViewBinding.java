/*
 * Finds the start screen's ImageView by the id iv_splash, throwing if it is absent or of another
 * type, and stores it in the activity. unbind clears that field and refuses a second call.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the start screen's picture, which the fade animation runs on.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Without a view argument, the activity's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.splashImg = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'splashImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashImg = null;
  }
}
