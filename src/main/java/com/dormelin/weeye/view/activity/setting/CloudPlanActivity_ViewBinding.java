/*
 * Connects CloudPlanActivity's fields to the views of its plan selection layout and wires two
 * taps: the pay button calls onPayClick and the right title text calls onActivationCodeClick. The
 * layout holds feature and package labels, then nine plan cells in month, quarter and year groups,
 * each group suffixed 3, 7 and 30. Each cell is bound as a container, a name text, a price text
 * and an image. After these come the record type radio group, the price and description texts, the
 * pay button, three row containers and the privacy agreement text. unbind clears every field and
 * both listeners, and may run only once.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class CloudPlanActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind; that null is the guard against unbinding twice.
   */
  private CloudPlanActivity target;

  /**
   * Root of the pay button, kept so unbind can detach its listener.
   */
  private View btnPayView;
  /**
   * The right title text has no field in the activity, so this reference is the only handle unbind
   * has to remove its listener.
   */
  private View tvRightTextView;

  public CloudPlanActivity_ViewBinding(CloudPlanActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public CloudPlanActivity_ViewBinding(final CloudPlanActivity target, View source) {
    // The base binding is built first from the same root, and then this class fills in the
    // activity's own fields.
    super(target, source);

    this.target = target;

    // The title lines and the plan cell containers are bound as plain View, so findRequiredView
    // does no type check. The text, image, radio and layout lookups also check the class and throw
    // on a mismatch, as well as on a missing id.
    target.titleLeftLine = Utils.findRequiredView(source, R.id.title_left_line, "field 'titleLeftLine'");
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.titleRightLine = Utils.findRequiredView(source, R.id.title_right_line, "field 'titleRightLine'");
    // Every label id below must exist in the layout, because each lookup is required and the first
    // missing one aborts the whole binding.
    target.tv_cloud_real_time_monitoring = Utils.findRequiredViewAsType(source, R.id.tv_cloud_real_time_monitoring, "field 'tv_cloud_real_time_monitoring'", TextView.class);
    target.tv_cloud_24h_safe_guard = Utils.findRequiredViewAsType(source, R.id.tv_cloud_24h_safe_guard, "field 'tv_cloud_24h_safe_guard'", TextView.class);
    target.tv_cloud_storage = Utils.findRequiredViewAsType(source, R.id.tv_cloud_storage, "field 'tv_cloud_storage'", TextView.class);
    target.tv_cloud_look_back_anytime = Utils.findRequiredViewAsType(source, R.id.tv_cloud_look_back_anytime, "field 'tv_cloud_look_back_anytime'", TextView.class);
    target.tv_cloud_encrypted_uploading = Utils.findRequiredViewAsType(source, R.id.tv_cloud_encrypted_uploading, "field 'tv_cloud_encrypted_uploading'", TextView.class);
    target.tv_cloud_multiple_privacy_guarantees = Utils.findRequiredViewAsType(source, R.id.tv_cloud_multiple_privacy_guarantees, "field 'tv_cloud_multiple_privacy_guarantees'", TextView.class);
    target.tv_cloud_unlimited_storage_space = Utils.findRequiredViewAsType(source, R.id.tv_cloud_unlimited_storage_space, "field 'tv_cloud_unlimited_storage_space'", TextView.class);
    target.tv_cloud_one_click_save = Utils.findRequiredViewAsType(source, R.id.tv_cloud_one_click_save, "field 'tv_cloud_one_click_save'", TextView.class);
    target.tv_cloud_flexible_experience_package = Utils.findRequiredViewAsType(source, R.id.tv_cloud_flexible_experience_package, "field 'tv_cloud_flexible_experience_package'", TextView.class);
    target.tv_cloud_flexible_home_package = Utils.findRequiredViewAsType(source, R.id.tv_cloud_flexible_home_package, "field 'tv_cloud_flexible_home_package'", TextView.class);
    target.tv_cloud_long_cycle_package = Utils.findRequiredViewAsType(source, R.id.tv_cloud_long_cycle_package, "field 'tv_cloud_long_cycle_package'", TextView.class);
    // The field name has a doubled tv_ prefix that the id lacks. The quoted description follows
    // the field, so a rename must change the field, this line and the matching unbind line
    // together.
    target.tv_tv_cloud_convenient_review_package = Utils.findRequiredViewAsType(source, R.id.tv_cloud_convenient_review_package, "field 'tv_tv_cloud_convenient_review_package'", TextView.class);
    target.tv_cloud_home_assured_package = Utils.findRequiredViewAsType(source, R.id.tv_cloud_home_assured_package, "field 'tv_cloud_home_assured_package'", TextView.class);
    target.tv_cloud_flexible_shop_package = Utils.findRequiredViewAsType(source, R.id.tv_cloud_flexible_shop_package, "field 'tv_cloud_flexible_shop_package'", TextView.class);
    target.tv_cloud_security_guard_package = Utils.findRequiredViewAsType(source, R.id.tv_cloud_security_guard_package, "field 'tv_cloud_security_guard_package'", TextView.class);
    target.tv_cloud_home_worry_free_package = Utils.findRequiredViewAsType(source, R.id.tv_cloud_home_worry_free_package, "field 'tv_cloud_home_worry_free_package'", TextView.class);
    target.tv_cloud_mandatory_viewing_package = Utils.findRequiredViewAsType(source, R.id.tv_cloud_mandatory_viewing_package, "field 'tv_cloud_mandatory_viewing_package'", TextView.class);
    // Adding or removing a plan cell means four lookups here and four nulls in unbind, in the same
    // container, name, price, image order that the nine existing cells use.
    target.flMonth3 = Utils.findRequiredView(source, R.id.fl_month_3, "field 'flMonth3'");
    target.tvMonth3 = Utils.findRequiredViewAsType(source, R.id.tv_month_3, "field 'tvMonth3'", TextView.class);
    target.tvPriceMonth3 = Utils.findRequiredViewAsType(source, R.id.tv_price_month_3, "field 'tvPriceMonth3'", TextView.class);
    target.ivMonth3 = Utils.findRequiredViewAsType(source, R.id.iv_month_3, "field 'ivMonth3'", ImageView.class);
    target.flMonth7 = Utils.findRequiredView(source, R.id.fl_month_7, "field 'flMonth7'");
    target.tvMonth7 = Utils.findRequiredViewAsType(source, R.id.tv_month_7, "field 'tvMonth7'", TextView.class);
    target.tvPriceMonth7 = Utils.findRequiredViewAsType(source, R.id.tv_price_month_7, "field 'tvPriceMonth7'", TextView.class);
    target.ivMonth7 = Utils.findRequiredViewAsType(source, R.id.iv_month_7, "field 'ivMonth7'", ImageView.class);
    target.flMonth30 = Utils.findRequiredView(source, R.id.fl_month_30, "field 'flMonth30'");
    target.tvMonth30 = Utils.findRequiredViewAsType(source, R.id.tv_month_30, "field 'tvMonth30'", TextView.class);
    target.tvPriceMonth30 = Utils.findRequiredViewAsType(source, R.id.tv_price_month_30, "field 'tvPriceMonth30'", TextView.class);
    target.ivMonth30 = Utils.findRequiredViewAsType(source, R.id.iv_month_30, "field 'ivMonth30'", ImageView.class);
    target.flQuarter3 = Utils.findRequiredView(source, R.id.fl_quarter_3, "field 'flQuarter3'");
    target.tvQuarter3 = Utils.findRequiredViewAsType(source, R.id.tv_quarter_3, "field 'tvQuarter3'", TextView.class);
    target.tvPriceQuarter3 = Utils.findRequiredViewAsType(source, R.id.tv_price_quarter_3, "field 'tvPriceQuarter3'", TextView.class);
    target.ivQuarter3 = Utils.findRequiredViewAsType(source, R.id.iv_quarter_3, "field 'ivQuarter3'", ImageView.class);
    target.flQuarter7 = Utils.findRequiredView(source, R.id.fl_quarter_7, "field 'flQuarter7'");
    target.tvQuarter7 = Utils.findRequiredViewAsType(source, R.id.tv_quarter_7, "field 'tvQuarter7'", TextView.class);
    target.tvPriceQuarter7 = Utils.findRequiredViewAsType(source, R.id.tv_price_quarter_7, "field 'tvPriceQuarter7'", TextView.class);
    target.ivQuarter7 = Utils.findRequiredViewAsType(source, R.id.iv_quarter_7, "field 'ivQuarter7'", ImageView.class);
    target.flQuarter30 = Utils.findRequiredView(source, R.id.fl_quarter_30, "field 'flQuarter30'");
    target.tvQuarter30 = Utils.findRequiredViewAsType(source, R.id.tv_quarter_30, "field 'tvQuarter30'", TextView.class);
    target.tvPriceQuarter30 = Utils.findRequiredViewAsType(source, R.id.tv_price_quarter_30, "field 'tvPriceQuarter30'", TextView.class);
    target.ivQuarter30 = Utils.findRequiredViewAsType(source, R.id.iv_quarter_30, "field 'ivQuarter30'", ImageView.class);
    target.flYear3 = Utils.findRequiredView(source, R.id.fl_year_3, "field 'flYear3'");
    target.tvYear3 = Utils.findRequiredViewAsType(source, R.id.tv_year_3, "field 'tvYear3'", TextView.class);
    target.tvPriceYear3 = Utils.findRequiredViewAsType(source, R.id.tv_price_year_3, "field 'tvPriceYear3'", TextView.class);
    target.ivYear3 = Utils.findRequiredViewAsType(source, R.id.iv_year_3, "field 'ivYear3'", ImageView.class);
    target.flYear7 = Utils.findRequiredView(source, R.id.fl_year_7, "field 'flYear7'");
    target.tvYear7 = Utils.findRequiredViewAsType(source, R.id.tv_year_7, "field 'tvYear7'", TextView.class);
    target.tvPriceYear7 = Utils.findRequiredViewAsType(source, R.id.tv_price_year_7, "field 'tvPriceYear7'", TextView.class);
    target.ivYear7 = Utils.findRequiredViewAsType(source, R.id.iv_year_7, "field 'ivYear7'", ImageView.class);
    target.flYear30 = Utils.findRequiredView(source, R.id.fl_year_30, "field 'flYear30'");
    target.tvYear30 = Utils.findRequiredViewAsType(source, R.id.tv_year_30, "field 'tvYear30'", TextView.class);
    target.tvPriceYear30 = Utils.findRequiredViewAsType(source, R.id.tv_price_year_30, "field 'tvPriceYear30'", TextView.class);
    target.ivYear30 = Utils.findRequiredViewAsType(source, R.id.iv_year_30, "field 'ivYear30'", ImageView.class);
    target.rg_record_type = Utils.findRequiredViewAsType(source, R.id.rg_record_type, "field 'rg_record_type'", RadioGroup.class);
    target.rb_record_type_event = Utils.findRequiredViewAsType(source, R.id.rb_record_type_event, "field 'rb_record_type_event'", RadioButton.class);
    target.rb_record_type_day = Utils.findRequiredViewAsType(source, R.id.rb_record_type_day, "field 'rb_record_type_day'", RadioButton.class);
    // tvPrice is filled from the id tv_cloud_price, not from an id matching its field name, so
    // search the layout by the id.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_cloud_price, "field 'tvPrice'", TextView.class);
    target.tvServiceDesc = Utils.findRequiredViewAsType(source, R.id.tv_service_desc, "field 'tvServiceDesc'", TextView.class);
    // One local is reused for both click targets; each result is copied into its own field before
    // the next lookup overwrites the local.
    View view;
    // btn_pay is both a field and a click target, so it is looked up once with a combined
    // description and then cast; castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onPayClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    btnPayView = view;
    // Taps go through the debouncing listener, which ignores a second tap arriving before the
    // first has been handled, so a quick double tap does not run onPayClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClick();
      }
    });
    // These lookups run in order, so when several ids are missing, the exception names the first
    // one reached here.
    target.ll_month = Utils.findRequiredViewAsType(source, R.id.ll_month, "field 'll_month'", LinearLayout.class);
    target.ll_season = Utils.findRequiredViewAsType(source, R.id.ll_season, "field 'll_season'", LinearLayout.class);
    target.ll_year = Utils.findRequiredViewAsType(source, R.id.ll_year, "field 'll_year'", LinearLayout.class);
    target.tv_privacy_agreement = Utils.findRequiredViewAsType(source, R.id.tv_privacy_agreement, "field 'tv_privacy_agreement'", TextView.class);
    // tv_right_text is bound only for its click. The listener calls onActivationCodeClick on the
    // captured target, which is why the constructor parameter is final.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "method 'onActivationCodeClick'");
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivationCodeClick();
      }
    });
  }

  @Override
  public void unbind() {
    CloudPlanActivity target = this.target;
    // Reading and clearing target before anything else makes a second call fail here instead of
    // dereferencing fields this method nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's references to the old views. Each field set in the constructor
    // has a matching line here, btnPay included.
    target.titleLeftLine = null;
    target.tvVip = null;
    target.titleRightLine = null;
    target.tv_cloud_real_time_monitoring = null;
    target.tv_cloud_24h_safe_guard = null;
    target.tv_cloud_storage = null;
    target.tv_cloud_look_back_anytime = null;
    target.tv_cloud_encrypted_uploading = null;
    target.tv_cloud_multiple_privacy_guarantees = null;
    target.tv_cloud_unlimited_storage_space = null;
    target.tv_cloud_one_click_save = null;
    target.tv_cloud_flexible_experience_package = null;
    target.tv_cloud_flexible_home_package = null;
    target.tv_cloud_long_cycle_package = null;
    target.tv_tv_cloud_convenient_review_package = null;
    target.tv_cloud_home_assured_package = null;
    target.tv_cloud_flexible_shop_package = null;
    target.tv_cloud_security_guard_package = null;
    target.tv_cloud_home_worry_free_package = null;
    target.tv_cloud_mandatory_viewing_package = null;
    target.flMonth3 = null;
    target.tvMonth3 = null;
    target.tvPriceMonth3 = null;
    target.ivMonth3 = null;
    target.flMonth7 = null;
    target.tvMonth7 = null;
    target.tvPriceMonth7 = null;
    target.ivMonth7 = null;
    target.flMonth30 = null;
    target.tvMonth30 = null;
    target.tvPriceMonth30 = null;
    target.ivMonth30 = null;
    target.flQuarter3 = null;
    target.tvQuarter3 = null;
    target.tvPriceQuarter3 = null;
    target.ivQuarter3 = null;
    target.flQuarter7 = null;
    target.tvQuarter7 = null;
    target.tvPriceQuarter7 = null;
    target.ivQuarter7 = null;
    target.flQuarter30 = null;
    target.tvQuarter30 = null;
    target.tvPriceQuarter30 = null;
    target.ivQuarter30 = null;
    target.flYear3 = null;
    target.tvYear3 = null;
    target.tvPriceYear3 = null;
    target.ivYear3 = null;
    target.flYear7 = null;
    target.tvYear7 = null;
    target.tvPriceYear7 = null;
    target.ivYear7 = null;
    target.flYear30 = null;
    target.tvYear30 = null;
    target.tvPriceYear30 = null;
    target.ivYear30 = null;
    target.rg_record_type = null;
    target.rb_record_type_event = null;
    target.rb_record_type_day = null;
    target.tvPrice = null;
    target.tvServiceDesc = null;
    target.btnPay = null;
    target.ll_month = null;
    target.ll_season = null;
    target.ll_year = null;
    target.tv_privacy_agreement = null;

    // Listeners are removed through the stored views rather than the activity's fields, since
    // tv_right_text has no field and btnPay has already been nulled.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;

    // The base binding is cleared last, after this class has released everything it bound.
    super.unbind();
  }
}
