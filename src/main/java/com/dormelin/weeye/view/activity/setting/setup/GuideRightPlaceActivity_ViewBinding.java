/*
 * Attaches GuideRightPlaceActivity's annotated fields and its onViewClicked handler to the views
 * under a root view, and detaches them again in unbind. The sound icon is both a field and a click
 * source, so one lookup serves both purposes. The next button is only a click source. unbind may
 * run once; a second call throws.
 */
package com.dormelin.weeye.view.activity.setting.setup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class GuideRightPlaceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GuideRightPlaceActivity target;

  /**
   * Both clickable views are kept so unbind can remove their listeners. The two listeners call the
   * same handler, which tells them apart by the clicked view's ID.
   */
  private View ivSoundImgView;

  private View nextView;

  public GuideRightPlaceActivity_ViewBinding(GuideRightPlaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideRightPlaceActivity_ViewBinding(final GuideRightPlaceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_des_title = Utils.findRequiredViewAsType(source, R.id.tv_des_title, "field 'tv_des_title'", TextView.class);
    target.iv_install_guide = Utils.findRequiredViewAsType(source, R.id.iv_install_guide, "field 'iv_install_guide'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_sound_img, "field 'iv_sound_img' and method 'onViewClicked'");
    // Casts the view already found instead of searching again, and throws if it is not an
    // ImageView.
    target.iv_sound_img = Utils.castView(view, R.id.iv_sound_img, "field 'iv_sound_img'", ImageView.class);
    ivSoundImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuideRightPlaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_des_title = null;
    target.iv_install_guide = null;
    target.iv_sound_img = null;

    // Listeners are removed so the views no longer reach the activity through the handler.
    ivSoundImgView.setOnClickListener(null);
    ivSoundImgView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    super.unbind();
  }
}
