/*
 * Binds the QRCodeActivity views to its fields and routes clicks on refresh, next, back and help
 * to onViewClicked. It keeps those four clickable views so unbind can remove their listeners.
 */
package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class QRCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QRCodeActivity target;

  private View view11ee;

  private View view11f4;

  private View view11f5;

  private View view165c;

  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    // Uses the decor view as root, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // These three views are looked up by type only and get no listener; a missing id or a view of
    // the wrong type throws here.
    target.rl_code = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rl_code'", RelativeLayout.class);
    target.qrCodeImage = Utils.findRequiredViewAsType(source, R.id.qr_code_image, "field 'qrCodeImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", ImageView.class);
    view11f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvNext is both a field and a click source, so it is also kept in view165c.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view165c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_secret = Utils.findRequiredViewAsType(source, R.id.tv_secret, "field 'tv_secret'", TextView.class);
    // Back and help have no field; they are stored only so their listeners can be cleared.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view11f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
    view11ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeActivity target = this.target;
    // Calling unbind twice throws; clearing target first marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops the references to the destroyed views and back to the
    // activity.
    target.rl_code = null;
    target.qrCodeImage = null;
    target.btnRefresh = null;
    target.tvNext = null;
    target.tv_secret = null;

    view11f5.setOnClickListener(null);
    view11f5 = null;
    view165c.setOnClickListener(null);
    view165c = null;
    view11f4.setOnClickListener(null);
    view11f4 = null;
    view11ee.setOnClickListener(null);
    view11ee = null;

    // The base class then clears its own bindings.
    super.unbind();
  }
}
