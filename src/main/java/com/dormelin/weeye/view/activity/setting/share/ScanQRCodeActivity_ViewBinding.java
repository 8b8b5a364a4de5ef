/*
 * Wires ScanQRCodeActivity to its layout by assigning the scan area, lower half, back button and
 * title fields, and routes clicks on the back button to onBackClick. unbind nulls every field,
 * detaches the click listener and then defers to the parent binding; calling it twice throws
 * IllegalStateException.
 */
package com.dormelin.weeye.view.activity.setting.share;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class ScanQRCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ScanQRCodeActivity target;

  private View view7f09032a;

  @UiThread
  public ScanQRCodeActivity_ViewBinding(ScanQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanQRCodeActivity_ViewBinding(final ScanQRCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.layoutScanerRect = Utils.findRequiredViewAsType(source, R.id.layout_scaner_rect, "field 'layoutScanerRect'", ViewGroup.class);
    target.layoutLowerHalf = Utils.findRequiredViewAsType(source, R.id.layout_lower_half, "field 'layoutLowerHalf'", ViewGroup.class);
    View view;
    // One lookup serves both the ivBack field and the onBackClick handler; castView then checks
    // that the found view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Stored so that unbind can detach the listener set below.
    view7f09032a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutScanerRect = null;
    target.layoutLowerHalf = null;
    target.ivBack = null;
    target.title = null;

    // Clearing the listener drops its reference to the activity once the binding is released.
    view7f09032a.setOnClickListener(null);
    view7f09032a = null;

    super.unbind();
  }
}
