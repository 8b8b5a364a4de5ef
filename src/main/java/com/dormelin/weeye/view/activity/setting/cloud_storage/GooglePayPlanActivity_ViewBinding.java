/*
 * Connects a GooglePayPlanActivity to the views of its content. Each required view is looked up by
 * ID under a root view and stored in the activity's matching field, and the tv_right_text view's
 * clicks go to onActivationCodeClick through ButterKnife's debouncing listener. The fields form
 * six numbered package slots, each with a layout, name, description, price, discounted price and
 * check image, held in two row layouts next to the discount and pay views. The constructor must
 * run after the activity's layout is set, and unbind must run exactly once, later, to drop every
 * view reference and listener.
 */
package com.dormelin.weeye.view.activity.setting.cloud_storage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class GooglePayPlanActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind, where it also serves as the flag that makes a second unbind call fail.
   */
  private GooglePayPlanActivity target;

  /**
   * Kept because this is the only bound view with a listener, which unbind must detach. The other
   * views need no handle here, since unbind clears them through the target's fields.
   */
  private View tvRightTextView;

  public GooglePayPlanActivity_ViewBinding(GooglePayPlanActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set. If it is not, the first required lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  public GooglePayPlanActivity_ViewBinding(final GooglePayPlanActivity target, View source) {
    // The base binding gets the same target and root before this class binds its own fields.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, quoting the field description, if the ID is absent
    // under the root or the view is not of the given type. Every one of these IDs must therefore
    // exist in the layout.
    target.tv_privacy_agreement = Utils.findRequiredViewAsType(source, R.id.tv_privacy_agreement, "field 'tv_privacy_agreement'", TextView.class);
    target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", TextView.class);
    target.ll_discount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'll_discount'", LinearLayout.class);
    target.tv_discount_sale = Utils.findRequiredViewAsType(source, R.id.tv_discount_sale, "field 'tv_discount_sale'", TextView.class);
    target.layout_row_1 = Utils.findRequiredViewAsType(source, R.id.layout_row_1, "field 'layout_row_1'", LinearLayout.class);
    target.layout_row_2 = Utils.findRequiredViewAsType(source, R.id.layout_row_2, "field 'layout_row_2'", LinearLayout.class);
    target.layout_package_1 = Utils.findRequiredViewAsType(source, R.id.layout_package_1, "field 'layout_package_1'", RelativeLayout.class);
    target.layout_package_2 = Utils.findRequiredViewAsType(source, R.id.layout_package_2, "field 'layout_package_2'", RelativeLayout.class);
    target.layout_package_3 = Utils.findRequiredViewAsType(source, R.id.layout_package_3, "field 'layout_package_3'", RelativeLayout.class);
    target.layout_package_4 = Utils.findRequiredViewAsType(source, R.id.layout_package_4, "field 'layout_package_4'", RelativeLayout.class);
    target.layout_package_5 = Utils.findRequiredViewAsType(source, R.id.layout_package_5, "field 'layout_package_5'", RelativeLayout.class);
    target.layout_package_6 = Utils.findRequiredViewAsType(source, R.id.layout_package_6, "field 'layout_package_6'", RelativeLayout.class);
    target.tv_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'tv_name_1'", TextView.class);
    target.tv_name_2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'tv_name_2'", TextView.class);
    target.tv_name_3 = Utils.findRequiredViewAsType(source, R.id.tv_name_3, "field 'tv_name_3'", TextView.class);
    target.tv_name_4 = Utils.findRequiredViewAsType(source, R.id.tv_name_4, "field 'tv_name_4'", TextView.class);
    target.tv_name_5 = Utils.findRequiredViewAsType(source, R.id.tv_name_5, "field 'tv_name_5'", TextView.class);
    target.tv_name_6 = Utils.findRequiredViewAsType(source, R.id.tv_name_6, "field 'tv_name_6'", TextView.class);
    target.tv_des_1 = Utils.findRequiredViewAsType(source, R.id.tv_des_1, "field 'tv_des_1'", TextView.class);
    target.tv_des_2 = Utils.findRequiredViewAsType(source, R.id.tv_des_2, "field 'tv_des_2'", TextView.class);
    target.tv_des_3 = Utils.findRequiredViewAsType(source, R.id.tv_des_3, "field 'tv_des_3'", TextView.class);
    target.tv_des_4 = Utils.findRequiredViewAsType(source, R.id.tv_des_4, "field 'tv_des_4'", TextView.class);
    target.tv_des_5 = Utils.findRequiredViewAsType(source, R.id.tv_des_5, "field 'tv_des_5'", TextView.class);
    target.tv_des_6 = Utils.findRequiredViewAsType(source, R.id.tv_des_6, "field 'tv_des_6'", TextView.class);
    target.tv_price_1 = Utils.findRequiredViewAsType(source, R.id.tv_price_1, "field 'tv_price_1'", TextView.class);
    target.tv_price_2 = Utils.findRequiredViewAsType(source, R.id.tv_price_2, "field 'tv_price_2'", TextView.class);
    target.tv_price_3 = Utils.findRequiredViewAsType(source, R.id.tv_price_3, "field 'tv_price_3'", TextView.class);
    target.tv_price_4 = Utils.findRequiredViewAsType(source, R.id.tv_price_4, "field 'tv_price_4'", TextView.class);
    target.tv_price_5 = Utils.findRequiredViewAsType(source, R.id.tv_price_5, "field 'tv_price_5'", TextView.class);
    target.tv_price_6 = Utils.findRequiredViewAsType(source, R.id.tv_price_6, "field 'tv_price_6'", TextView.class);
    target.tv_price_dis_1 = Utils.findRequiredViewAsType(source, R.id.tv_price_dis_1, "field 'tv_price_dis_1'", TextView.class);
    target.tv_price_dis_2 = Utils.findRequiredViewAsType(source, R.id.tv_price_dis_2, "field 'tv_price_dis_2'", TextView.class);
    target.tv_price_dis_3 = Utils.findRequiredViewAsType(source, R.id.tv_price_dis_3, "field 'tv_price_dis_3'", TextView.class);
    target.tv_price_dis_4 = Utils.findRequiredViewAsType(source, R.id.tv_price_dis_4, "field 'tv_price_dis_4'", TextView.class);
    target.tv_price_dis_5 = Utils.findRequiredViewAsType(source, R.id.tv_price_dis_5, "field 'tv_price_dis_5'", TextView.class);
    target.tv_price_dis_6 = Utils.findRequiredViewAsType(source, R.id.tv_price_dis_6, "field 'tv_price_dis_6'", TextView.class);
    target.iv_check_1 = Utils.findRequiredViewAsType(source, R.id.iv_check_1, "field 'iv_check_1'", ImageView.class);
    target.iv_check_2 = Utils.findRequiredViewAsType(source, R.id.iv_check_2, "field 'iv_check_2'", ImageView.class);
    target.iv_check_3 = Utils.findRequiredViewAsType(source, R.id.iv_check_3, "field 'iv_check_3'", ImageView.class);
    target.iv_check_4 = Utils.findRequiredViewAsType(source, R.id.iv_check_4, "field 'iv_check_4'", ImageView.class);
    target.iv_check_5 = Utils.findRequiredViewAsType(source, R.id.iv_check_5, "field 'iv_check_5'", ImageView.class);
    target.iv_check_6 = Utils.findRequiredViewAsType(source, R.id.iv_check_6, "field 'iv_check_6'", ImageView.class);
    // Found without a cast because the activity keeps no field for this view; the description
    // names only the click handler.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "method 'onActivationCodeClick'");
    tvRightTextView = view;
    // The debouncing listener filters rapid repeated taps, so one burst does not run
    // onActivationCodeClick several times. It captures the final constructor parameter rather than
    // this.target, so it would keep calling the activity after unbind nulls the field. That is why
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivationCodeClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and the field nulled before any clearing, so a second call meets null
    // and throws instead of clearing twice.
    GooglePayPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its hold on the view tree. Any later use of these
    // fields in the activity will see null.
    target.tv_privacy_agreement = null;
    target.btn_pay = null;
    target.ll_discount = null;
    target.tv_discount_sale = null;
    target.layout_row_1 = null;
    target.layout_row_2 = null;
    target.layout_package_1 = null;
    target.layout_package_2 = null;
    target.layout_package_3 = null;
    target.layout_package_4 = null;
    target.layout_package_5 = null;
    target.layout_package_6 = null;
    target.tv_name_1 = null;
    target.tv_name_2 = null;
    target.tv_name_3 = null;
    target.tv_name_4 = null;
    target.tv_name_5 = null;
    target.tv_name_6 = null;
    target.tv_des_1 = null;
    target.tv_des_2 = null;
    target.tv_des_3 = null;
    target.tv_des_4 = null;
    target.tv_des_5 = null;
    target.tv_des_6 = null;
    target.tv_price_1 = null;
    target.tv_price_2 = null;
    target.tv_price_3 = null;
    target.tv_price_4 = null;
    target.tv_price_5 = null;
    target.tv_price_6 = null;
    target.tv_price_dis_1 = null;
    target.tv_price_dis_2 = null;
    target.tv_price_dis_3 = null;
    target.tv_price_dis_4 = null;
    target.tv_price_dis_5 = null;
    target.tv_price_dis_6 = null;
    target.iv_check_1 = null;
    target.iv_check_2 = null;
    target.iv_check_3 = null;
    target.iv_check_4 = null;
    target.iv_check_5 = null;
    target.iv_check_6 = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;

    // The base binding is cleared last, after this class has released its own references.
    super.unbind();
  }
}
