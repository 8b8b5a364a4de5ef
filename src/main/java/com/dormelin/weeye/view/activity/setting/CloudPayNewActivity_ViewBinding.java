/*
 * Connects CloudPayNewActivity's fields to the views in its layout and routes taps on the pay
 * button to onPayCheckOut, using ButterKnife helpers. The constructor looks up each required view
 * under one root view and stores it directly in the activity's fields. unbind reverses this by
 * nulling those fields and detaching the click listener. A binding can be unbound only once; a
 * second call throws.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class CloudPayNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null once unbind has run, and unbind uses that null to detect a repeated call.
   */
  private CloudPayNewActivity target;

  /**
   * Kept only so unbind can detach the listener, because the pay button has no field in the
   * activity.
   */
  private View btnPayView;

  public CloudPayNewActivity_ViewBinding(CloudPayNewActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CloudPayNewActivity_ViewBinding(final CloudPayNewActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // text names the field in that error.
    target.layout_order_num = Utils.findRequiredViewAsType(source, R.id.layout_order_num, "field 'layout_order_num'", RelativeLayout.class);
    target.order_amount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'order_amount'", TextView.class);
    target.order_ll = Utils.findRequiredViewAsType(source, R.id.order_ll, "field 'order_ll'", LinearLayout.class);
    target.order_num_tv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'order_num_tv'", TextView.class);
    target.order_amount_tv = Utils.findRequiredViewAsType(source, R.id.order_amount_tv, "field 'order_amount_tv'", TextView.class);
    target.layout_account_name = Utils.findRequiredViewAsType(source, R.id.layout_account_name, "field 'layout_account_name'", RelativeLayout.class);
    target.account_name_tv = Utils.findRequiredViewAsType(source, R.id.account_name_tv, "field 'account_name_tv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onPayCheckOut'");
    btnPayView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a double tap does not start two checkouts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayCheckOut();
      }
    });
  }

  @Override
  public void unbind() {
    CloudPayNewActivity target = this.target;
    // Reading and clearing target before touching any view makes a second unbind fail here instead
    // of dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_order_num = null;
    target.order_amount = null;
    target.order_ll = null;
    target.order_num_tv = null;
    target.order_amount_tv = null;
    target.layout_account_name = null;
    target.account_name_tv = null;

    btnPayView.setOnClickListener(null);
    btnPayView = null;

    // The base binding is cleared last, after this class has released its own views.
    super.unbind();
  }
}
