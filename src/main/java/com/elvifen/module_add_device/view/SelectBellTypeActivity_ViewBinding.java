/*
 * Binds the bell-type screen's grid and preview image to the activity's fields. The preview's
 * clicks go to onViewClicked(), which takes no view argument. unbind clears the fields and the
 * listener, and a second call throws.
 */
package com.elvifen.module_add_device.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class SelectBellTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectBellTypeActivity target;

  /**
   * Kept so unbind can remove the click listener from the preview view.
   */
  private View doorbellView;

  @UiThread
  public SelectBellTypeActivity_ViewBinding(SelectBellTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBellTypeActivity_ViewBinding(final SelectBellTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.frameRateList = Utils.findRequiredViewAsType(source, R.id.frameRateList, "field 'frameRateList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_doorbell_view, "field 'iv_doorbell_view' and method 'onViewClicked'");
    // The same view object is cast into the field and also gets the listener. castView fails if
    // the view is not a SimpleDraweeView.
    target.iv_doorbell_view = Utils.castView(view, R.id.iv_doorbell_view, "field 'iv_doorbell_view'", SimpleDraweeView.class);
    doorbellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBellTypeActivity target = this.target;
    // Null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameRateList = null;
    target.iv_doorbell_view = null;

    // Removing the listener drops the anonymous class that holds the activity.
    doorbellView.setOnClickListener(null);
    doorbellView = null;

    super.unbind();
  }
}
