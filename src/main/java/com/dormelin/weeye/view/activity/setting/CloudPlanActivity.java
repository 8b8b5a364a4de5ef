/*
 * Shows the cloud storage plans for one camera as month, quarter and year rows, each with 3, 7 and
 * 30 day tiles. It lets the user switch between event and all-day recording prices, and it starts
 * either payment or code activation. The price tables come from the launch extras or, when the
 * exChange extra is set, from getCloudServiceInfo. initView leads to initRecordView, which sets
 * the currency format and the listeners and then calls initPrice; initPrice fills and hides tiles
 * and calls changeSelect to highlight one tile and set price. The choice lives in monthType,
 * quarterType, yearType and recordType, which onPayClick turns into extras for CloudPayActivity,
 * whose result is held in backIntent and passed on by finish.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.CommonData;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.util.StatusBarUtils;
import com.fenrofen.base.view.widget.CustomInputDialog;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CloudPriceInfo;
import com.fenrofen.sdk.bean.CloudServiceInfo;
import com.fenrofen.sdk.callback.ICloudServiceCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.SdkUtils;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.CommonWebViewActivity;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * 云存储服务详情页
 *
 */
public class CloudPlanActivity extends BaseActivity {

    /**
     * Row containers for the three plan groups. initPrice hides a whole row, and sets that group's
     * type field to -1, when all three of its tiles are hidden.
     */
    @BindView(R.id.ll_month)
    LinearLayout ll_month;
    @BindView(R.id.ll_season)
    LinearLayout ll_season;
    @BindView(R.id.ll_year)
    LinearLayout ll_year;

    /**
     * Clickable plan tiles. The 3, 7 and 30 suffixes match the 3day, 7day and 30day description
     * strings that changeSelect picks, and each tile's click handler in initRecordView makes that
     * tile the only selection.
     */
    @BindView(R.id.fl_month_3)
    View flMonth3;
    @BindView(R.id.fl_month_7)
    View flMonth7;
    @BindView(R.id.fl_month_30)
    View flMonth30;

    @BindView(R.id.fl_quarter_3)
    View flQuarter3;
    @BindView(R.id.fl_quarter_7)
    View flQuarter7;
    @BindView(R.id.fl_quarter_30)
    View flQuarter30;

    @BindView(R.id.fl_year_3)
    View flYear3;
    @BindView(R.id.fl_year_7)
    View flYear7;
    @BindView(R.id.fl_year_30)
    View flYear30;

    /**
     * Check marks. changeSelect hides all nine, then shows only the one on the selected tile.
     */
    @BindView(R.id.iv_month_3)
    ImageView ivMonth3;
    @BindView(R.id.iv_month_7)
    ImageView ivMonth7;
    @BindView(R.id.iv_month_30)
    ImageView ivMonth30;

    @BindView(R.id.iv_quarter_3)
    ImageView ivQuarter3;
    @BindView(R.id.iv_quarter_7)
    ImageView ivQuarter7;
    @BindView(R.id.iv_quarter_30)
    ImageView ivQuarter30;

    @BindView(R.id.iv_year_3)
    ImageView ivYear3;
    @BindView(R.id.iv_year_7)
    ImageView ivYear7;
    @BindView(R.id.iv_year_30)
    ImageView ivYear30;


    /**
     * Tile labels. initPrice rewrites them with event or all-day wording according to recordType.
     */
    @BindView(R.id.tv_month_3)
    TextView tvMonth3;
    @BindView(R.id.tv_month_7)
    TextView tvMonth7;
    @BindView(R.id.tv_month_30)
    TextView tvMonth30;

    @BindView(R.id.tv_quarter_3)
    TextView tvQuarter3;
    @BindView(R.id.tv_quarter_7)
    TextView tvQuarter7;
    @BindView(R.id.tv_quarter_30)
    TextView tvQuarter30;

    @BindView(R.id.tv_year_3)
    TextView tvYear3;
    @BindView(R.id.tv_year_7)
    TextView tvYear7;
    @BindView(R.id.tv_year_30)
    TextView tvYear30;

    /**
     * Price text of each tile. initPrice sets it as a span with the number bold and 20sp, and the
     * app-name branch in initView recolours it.
     */
    @BindView(R.id.tv_price_month_3)
    TextView tvPriceMonth3;
    @BindView(R.id.tv_price_month_7)
    TextView tvPriceMonth7;
    @BindView(R.id.tv_price_month_30)
    TextView tvPriceMonth30;

    @BindView(R.id.tv_price_quarter_3)
    TextView tvPriceQuarter3;
    @BindView(R.id.tv_price_quarter_7)
    TextView tvPriceQuarter7;
    @BindView(R.id.tv_price_quarter_30)
    TextView tvPriceQuarter30;

    @BindView(R.id.tv_price_year_3)
    TextView tvPriceYear3;
    @BindView(R.id.tv_price_year_7)
    TextView tvPriceYear7;
    @BindView(R.id.tv_price_year_30)
    TextView tvPriceYear30;

    @BindView(R.id.btn_pay)
    TextView btnPay;

    /**
     * Description of the selected plan, set by changeSelect together with price.
     */
    @BindView(R.id.tv_service_desc)
    TextView tvServiceDesc;

    /**
     * Price of the selected plan, formatted by changeSelect with mMoneyPriceFormat.
     */
    @BindView(R.id.tv_cloud_price)
    TextView tvPrice;

    @BindView(R.id.tv_privacy_agreement)
    TextView tv_privacy_agreement;

    /**
     * Feature and package texts. When the language is not zh, initView greys four of them and
     * hides the other thirteen.
     */
    @BindView(R.id.tv_cloud_real_time_monitoring)
    TextView tv_cloud_real_time_monitoring;
    @BindView(R.id.tv_cloud_24h_safe_guard)
    TextView tv_cloud_24h_safe_guard;
    @BindView(R.id.tv_cloud_storage)
    TextView tv_cloud_storage;
    @BindView(R.id.tv_cloud_look_back_anytime)
    TextView tv_cloud_look_back_anytime;
    @BindView(R.id.tv_cloud_encrypted_uploading)
    TextView tv_cloud_encrypted_uploading;
    @BindView(R.id.tv_cloud_multiple_privacy_guarantees)
    TextView tv_cloud_multiple_privacy_guarantees;
    @BindView(R.id.tv_cloud_unlimited_storage_space)
    TextView tv_cloud_unlimited_storage_space;
    @BindView(R.id.tv_cloud_one_click_save)
    TextView tv_cloud_one_click_save;
    @BindView(R.id.tv_cloud_flexible_experience_package)
    TextView tv_cloud_flexible_experience_package;
    @BindView(R.id.tv_cloud_flexible_home_package)
    TextView tv_cloud_flexible_home_package;
    @BindView(R.id.tv_cloud_long_cycle_package)
    TextView tv_cloud_long_cycle_package;
    @BindView(R.id.tv_cloud_home_assured_package)
    TextView tv_cloud_home_assured_package;
    @BindView(R.id.tv_cloud_convenient_review_package)
    TextView tv_tv_cloud_convenient_review_package;
    @BindView(R.id.tv_cloud_flexible_shop_package)
    TextView tv_cloud_flexible_shop_package;
    @BindView(R.id.tv_cloud_security_guard_package)
    TextView tv_cloud_security_guard_package;
    @BindView(R.id.tv_cloud_home_worry_free_package)
    TextView tv_cloud_home_worry_free_package;
    @BindView(R.id.tv_cloud_mandatory_viewing_package)
    TextView tv_cloud_mandatory_viewing_package;

    /**
     * Title decoration and label, turned white only in the app-name branch of initView.
     */
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.title_left_line)
    View titleLeftLine;
    @BindView(R.id.title_right_line)
    View titleRightLine;

    /**
     * Choice between event and all-day recording. Its listener sets recordType and reruns
     * initPrice. initRecordView hides a button when its price table is null or when its position
     * in the cs2 string is '0'.
     */
    @BindView(R.id.rg_record_type)
    RadioGroup rg_record_type;
    @BindView(R.id.rb_record_type_event)
    RadioButton rb_record_type_event;
    @BindView(R.id.rb_record_type_day)
    RadioButton rb_record_type_day;

    /**
     * Kept in a field so the confirm handler can read the typed code through the dialog that was
     * built.
     */
    private CustomInputDialog customInputDialog;
    /**
     * 月套餐
     * -1 -> 不显示月套餐 0 -> 第一个套餐被选中 1 -> 第二个套餐被选中 2 -> 第三个套餐被选中
     */
    private int monthType = 0;
    /**
     * 季套餐
     * -1 -> 不显示季套餐 0 -> 第一个套餐被选中 1 -> 第二个套餐被选中 2 -> 第三个套餐被选中
     */
    private int quarterType = -1;
    /**
     * 年套餐
     * -1 -> 不显示年套餐 0 -> 第一个套餐被选中 1 -> 第二个套餐被选中 2 -> 第三个套餐被选中
     */
    private int yearType = -1;
    /**
     * 录像计划
     * 0 -> 事件 1 -> 全天
     */
    private int recordType = 0;
    /**
     * Camera from the cameraInfo extra. It supplies the device ID and cs2, gets its cloud status
     * set after a code succeeds, and is passed on to payment.
     */
    private CameraInfo mCameraInfo;
    /**
     * Price tables for event and all-day recording. They are read from the extras, or from the
     * server when exChange is set, and initPrice reads the one that recordType picks.
     */
    private CloudPriceInfo mEventCloudInfo;
    private CloudPriceInfo mDayCloudInfo;
    /**
     * Passed on unchanged to payment. Outside CN accounts, a non-empty symbol also replaces the
     * dollar sign in the price format.
     */
    private String currencySymbol;
    private String currencyCode;
    /**
     * The nine tile prices, copied by initPrice from the current table. A tile is shown only when
     * its price compares above zero.
     */
    private BigDecimal monthPrice3;
    private BigDecimal monthPrice7;
    private BigDecimal monthPrice30;
    private BigDecimal quarterPrice3;
    private BigDecimal quarterPrice7;
    private BigDecimal quarterPrice30;
    private BigDecimal yearPrice3;
    private BigDecimal yearPrice7;
    private BigDecimal yearPrice30;
    /**
     * Price of the highlighted tile. changeSelect sets it, it is shown in tvPrice, and onPayClick
     * sends it to payment as money.
     */
    private BigDecimal price;
    /**
     * Format with one %s for the price text. It is empty until initRecordView sets it, so
     * initPrice and changeSelect are only called after that.
     */
    private String mMoneyPriceFormat = "";

    /**
     * Set from the exChange extra. When true, the price extras are skipped, prices are fetched
     * from the server, and the activation dialog opens after the first successful fetch.
     */
    private boolean exChange = false;
    /**
     * Cleared after the first successful fetch, so later fetches, such as the one after payment
     * returns, do not reopen the dialog.
     */
    private boolean exChangeFirst = true;
    /**
     * Result intent from the payment screen, kept so finish can hand it to this screen's caller.
     */
    private Intent backIntent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.isChangeToolbar = false;
        setContentView(R.layout.activity_cloud_plan);
        // The custom status bar setup runs for every UI type except 2. The common status bar setup
        // below runs in all cases after it.
        if(CustomUiManager.getCustomUiType(this) != 2){
            CustomUiManager.initStatusBar(this,toolbarLayout);
        }
        StatusBarUtils.initStatusBar(this, toolbarLayout, R.color.color_white, false);
        // initData must come first, because initView branches on exChange and uses the extras that
        // initData stores.
        initData();
        initView();
    }

    @Override
    public void initData() {
        // With no extras nothing is assigned, so exChange stays false and the camera and tables
        // stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
            // A missing flag reads as false, which keeps the extras path.
            exChange = bundle.getBoolean("exChange", false);
            // In exchange mode the price and currency extras are skipped, because
            // getCloudServiceInfo fills these fields later.
            if (!exChange) {
                mEventCloudInfo = (CloudPriceInfo) bundle.getSerializable("storageEvent");
                mDayCloudInfo = (CloudPriceInfo) bundle.getSerializable("storageContinue");
                // Missing currency extras become empty strings, so the format falls back to the
                // dollar sign for non-CN accounts.
                currencySymbol = bundle.getString("currencySymbol", "");
                currencyCode = bundle.getString("currencyCode", "");
            }
        }
    }

    /**
     * Copies the nine prices from the table chosen by recordType, relabels the tiles and shows
     * each tile whose price is above zero with its formatted text. It hides rows that have no
     * shown tile, then calls changeSelect for each group whose type is not -1. changeSelect clears
     * every highlight first, so the last call wins. For example, with month and year present and
     * quarterType -1, month is drawn and then replaced by year, which sets price.
     */
    void initPrice() {
        // 0 picks the event table and any other value picks the all-day table. The tile labels
        // follow the same choice.
        if (recordType == 0) {
            monthPrice3 = mEventCloudInfo.getThreeM();
            monthPrice7 = mEventCloudInfo.getSevenM();
            monthPrice30 = mEventCloudInfo.getThirtyM();
            quarterPrice3 = mEventCloudInfo.getThreeS();
            quarterPrice7 = mEventCloudInfo.getSevenS();
            quarterPrice30 = mEventCloudInfo.getThirtyS();
            yearPrice3 = mEventCloudInfo.getThreeY();
            yearPrice7 = mEventCloudInfo.getSevenY();
            yearPrice30 = mEventCloudInfo.getThirtyY();
            tvMonth3.setText(getString(R.string.device_cloud_event_storage3));
            tvMonth7.setText(getString(R.string.device_cloud_event_storage7));
            tvMonth30.setText(getString(R.string.device_cloud_event_storage30));
            tvQuarter3.setText(getString(R.string.device_cloud_event_storage3));
            tvQuarter7.setText(getString(R.string.device_cloud_event_storage7));
            tvQuarter30.setText(getString(R.string.device_cloud_event_storage30));
            tvYear3.setText(getString(R.string.device_cloud_event_storage3));
            tvYear7.setText(getString(R.string.device_cloud_event_storage7));
            tvYear30.setText(getString(R.string.device_cloud_event_storage30));
        } else {
            monthPrice3 = mDayCloudInfo.getThreeM();
            monthPrice7 = mDayCloudInfo.getSevenM();
            monthPrice30 = mDayCloudInfo.getThirtyM();
            quarterPrice3 = mDayCloudInfo.getThreeS();
            quarterPrice7 = mDayCloudInfo.getSevenS();
            quarterPrice30 = mDayCloudInfo.getThirtyS();
            yearPrice3 = mDayCloudInfo.getThreeY();
            yearPrice7 = mDayCloudInfo.getSevenY();
            yearPrice30 = mDayCloudInfo.getThirtyY();
            tvMonth3.setText(getString(R.string.device_cloud_storage3));
            tvMonth7.setText(getString(R.string.device_cloud_storage7));
            tvMonth30.setText(getString(R.string.device_cloud_storage30));
            tvQuarter3.setText(getString(R.string.device_cloud_storage3));
            tvQuarter7.setText(getString(R.string.device_cloud_storage7));
            tvQuarter30.setText(getString(R.string.device_cloud_storage30));
            tvYear3.setText(getString(R.string.device_cloud_storage3));
            tvYear7.setText(getString(R.string.device_cloud_storage7));
            tvYear30.setText(getString(R.string.device_cloud_storage30));
        }

        // Uses the same rule as mMoneyPriceFormat in initRecordView, so this symbol appears in
        // each formatted string and can mark where the number starts.
        String symbol = "$";
        if(FenrofenUser.getInstance().getUserInfo().getCountryCode().equals("CN")){
            symbol="￥";
        }else if(!TextUtils.isEmpty(currencySymbol)){
            symbol = currencySymbol;
        }
        // Uses compareTo rather than equals, so a zero with any scale, such as 0.00, counts as
        // zero and hides the tile.
        if (monthPrice3.compareTo(BigDecimal.ZERO) > 0) {
            flMonth3.setVisibility(View.VISIBLE);
            String p = String.format(Locale.CHINA, mMoneyPriceFormat, monthPrice3.toString())
                    + "/"
                    + getString(R.string.cloud_service_month_unit);
            Spannable spannableString = new SpannableStringBuilder(p);
            // The span runs from just after the symbol to the first slash. For "$12.99/" plus the
            // unit, indexOf("$") is 0 and indexOf("/") is 6, so the bold 20sp span covers indexes
            // 1 to 6, which are the digits 12.99.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), p.indexOf(symbol) + symbol.length(), p.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(this, 20)), p.indexOf(symbol) + symbol.length(), p.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvPriceMonth3.setText(spannableString);
        } else {
            flMonth3.setVisibility(View.GONE);
            // With the 3-day tile hidden, the default moves to the 7-day tile. When that tile is
            // shown, monthType keeps whatever value it had.
            monthType = 1;
        }
        if (monthPrice7.compareTo(BigDecimal.ZERO) > 0) {
            flMonth7.setVisibility(View.VISIBLE);
            String p = String.format(Locale.CHINA, mMoneyPriceFormat, monthPrice7.toString())
                    + "/"
                    + getString(R.string.cloud_service_month_unit);
            Spannable spannableString = new SpannableStringBuilder(p);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), p.indexOf(symbol) + symbol.length(), p.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(this, 20)), p.indexOf(symbol) + symbol.length(), p.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvPriceMonth7.setText(spannableString);
        } else {
            flMonth7.setVisibility(View.GONE);
            // The default moves on to the 30-day tile only when the 3-day tile is hidden as well.
            if (flMonth3.getVisibility() == View.GONE) {
                monthType = 2;
            }
        }
        if (monthPrice30.compareTo(BigDecimal.ZERO) > 0) {
            flMonth30.setVisibility(View.VISIBLE);
            String p = String.format(Locale.CHINA, mMoneyPriceFormat, monthPrice30.toString())
                    + "/"
                    + getString(R.string.cloud_service_month_unit);
            Spannable spannableString = new SpannableStringBuilder(p);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), p.indexOf(symbol) + symbol.length(), p.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(this, 20)), p.indexOf(symbol) + symbol.length(), p.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvPriceMonth30.setText(spannableString);
        } else {
            flMonth30.setVisibility(View.GONE);
        }
        // With all three tiles hidden the row goes, and -1 keeps changeSelect and onPayClick from
        // using it. For example, prices 0, 0 and 9 give monthType 1, then 2, and only the 30-day
        // tile stays.
        if (flMonth3.getVisibility() == View.GONE && flMonth7.getVisibility() == View.GONE && flMonth30.getVisibility() == View.GONE) {
            ll_month.setVisibility(View.GONE);
            monthType = -1;
        } else {
            ll_month.setVisibility(View.VISIBLE);
        }

        // The quarter row follows the month rules. A quarterType that enters as -1 becomes
        // selectable here only when the 3-day quarter price is zero or less.
        if (quarterPrice3.compareTo(BigDecimal.ZERO) > 0) {
            flQuarter3.setVisibility(View.VISIBLE);
            String p = String.format(Locale.CHINA, mMoneyPriceFormat, quarterPrice3.toString())
                    + "/"
                    + getString(R.string.cloud_service_season);
            Spannable spannableString = new SpannableStringBuilder(p);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), p.indexOf(symbol) + symbol.length(), p.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(this, 20)), p.indexOf(symbol) + symbol.length(), p.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvPriceQuarter3.setText(spannableString);
        } else {
            flQuarter3.setVisibility(View.GONE);
            quarterType = 1;
        }
        if (quarterPrice7.compareTo(BigDecimal.ZERO) > 0) {
            flQuarter7.setVisibility(View.VISIBLE);
            String p = String.format(Locale.CHINA, mMoneyPriceFormat, quarterPrice7.toString())
                    + "/"
                    + getString(R.string.cloud_service_season);
            Spannable spannableString = new SpannableStringBuilder(p);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), p.indexOf(symbol) + symbol.length(), p.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(this, 20)), p.indexOf(symbol) + symbol.length(), p.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvPriceQuarter7.setText(spannableString);
        } else {
            flQuarter7.setVisibility(View.GONE);
            if (flQuarter3.getVisibility() == View.GONE) {
                quarterType = 2;
            }
        }
        if (quarterPrice30.compareTo(BigDecimal.ZERO) > 0) {
            flQuarter30.setVisibility(View.VISIBLE);
            String p = String.format(Locale.CHINA, mMoneyPriceFormat, quarterPrice30.toString())
                    + "/"
                    + getString(R.string.cloud_service_season);
            Spannable spannableString = new SpannableStringBuilder(p);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), p.indexOf(symbol) + symbol.length(), p.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(this, 20)), p.indexOf(symbol) + symbol.length(), p.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvPriceQuarter30.setText(spannableString);
        } else {
            flQuarter30.setVisibility(View.GONE);
        }
        if (flQuarter3.getVisibility() == View.GONE && flQuarter7.getVisibility() == View.GONE && flQuarter30.getVisibility() == View.GONE) {
            ll_season.setVisibility(View.GONE);
            quarterType = -1;
        } else {
            ll_season.setVisibility(View.VISIBLE);
        }

        // The year row follows the same rules, with the year unit after the slash.
        if (yearPrice3.compareTo(BigDecimal.ZERO) > 0) {
            flYear3.setVisibility(View.VISIBLE);
            String p = String.format(Locale.CHINA, mMoneyPriceFormat, yearPrice3.toString())
                    + "/"
                    + getString(R.string.cloud_service_year_unit);
            Spannable spannableString = new SpannableStringBuilder(p);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), p.indexOf(symbol) + symbol.length(), p.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(this, 20)), p.indexOf(symbol) + symbol.length(), p.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvPriceYear3.setText(spannableString);
        } else {
            flYear3.setVisibility(View.GONE);
            yearType = 1;
        }
        if (yearPrice7.compareTo(BigDecimal.ZERO) > 0) {
            flYear7.setVisibility(View.VISIBLE);
            String p = String.format(Locale.CHINA, mMoneyPriceFormat, yearPrice7.toString())
                    + "/"
                    + getString(R.string.cloud_service_year_unit);
            Spannable spannableString = new SpannableStringBuilder(p);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), p.indexOf(symbol) + symbol.length(), p.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(this, 20)), p.indexOf(symbol) + symbol.length(), p.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvPriceYear7.setText(spannableString);
        } else {
            flYear7.setVisibility(View.GONE);
            if (flYear3.getVisibility() == View.GONE) {
                yearType = 2;
            }
        }
        if (yearPrice30.compareTo(BigDecimal.ZERO) > 0) {
            flYear30.setVisibility(View.VISIBLE);
            String p = String.format(Locale.CHINA, mMoneyPriceFormat, yearPrice30.toString())
                    + "/"
                    + getString(R.string.cloud_service_year_unit);
            Spannable spannableString = new SpannableStringBuilder(p);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), p.indexOf(symbol) + symbol.length(), p.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(this, 20)), p.indexOf(symbol) + symbol.length(), p.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvPriceYear30.setText(spannableString);
        } else {
            flYear30.setVisibility(View.GONE);
        }
        if (flYear3.getVisibility() == View.GONE && flYear7.getVisibility() == View.GONE && flYear30.getVisibility() == View.GONE) {
            ll_year.setVisibility(View.GONE);
            yearType = -1;
        } else {
            ll_year.setVisibility(View.VISIBLE);
        }
        // Called in month, quarter, year order, so the last group whose type is not -1 ends up
        // highlighted and sets price.
        if (monthType != -1) {
            changeSelect(0);
        }
        if (quarterType != -1) {
            changeSelect(1);
        }
        if (yearType != -1) {
            changeSelect(2);
        }
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.cloud_storage_service));
        // The right title text opens the activation dialog through onActivationCodeClick, so it is
        // shown only when this flag is 1.
        if (CustomUiManager.getShowCloudStorageActivationCode(CloudPlanActivity.this) == 1) {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(getString(R.string.device_cloud_activation_code_exchange));
        }
        // For languages other than zh, four feature lines are greyed and set to normal weight, and
        // the other thirteen texts are hidden.
        if (!CommonUtils.getLangType(this).equals("zh")) {
            tv_cloud_real_time_monitoring.setTextColor(Color.parseColor("#AAAAAA"));
            tv_cloud_real_time_monitoring.setTypeface(null, Typeface.NORMAL);
            tv_cloud_24h_safe_guard.setVisibility(View.GONE);
            tv_cloud_storage.setTextColor(Color.parseColor("#AAAAAA"));
            tv_cloud_storage.setTypeface(null, Typeface.NORMAL);
            tv_cloud_look_back_anytime.setVisibility(View.GONE);
            tv_cloud_encrypted_uploading.setTextColor(Color.parseColor("#AAAAAA"));
            tv_cloud_encrypted_uploading.setTypeface(null, Typeface.NORMAL);
            tv_cloud_multiple_privacy_guarantees.setVisibility(View.GONE);
            tv_cloud_unlimited_storage_space.setTextColor(Color.parseColor("#AAAAAA"));
            tv_cloud_unlimited_storage_space.setTypeface(null, Typeface.NORMAL);
            tv_cloud_one_click_save.setVisibility(View.GONE);
            tv_cloud_flexible_experience_package.setVisibility(View.GONE);
            tv_cloud_flexible_home_package.setVisibility(View.GONE);
            tv_cloud_long_cycle_package.setVisibility(View.GONE);
            tv_tv_cloud_convenient_review_package.setVisibility(View.GONE);
            tv_cloud_home_assured_package.setVisibility(View.GONE);
            tv_cloud_flexible_shop_package.setVisibility(View.GONE);
            tv_cloud_security_guard_package.setVisibility(View.GONE);
            tv_cloud_home_worry_free_package.setVisibility(View.GONE);
            tv_cloud_mandatory_viewing_package.setVisibility(View.GONE);
        }
        // Recolours the prices, radio buttons, pay button and title, but only for one app name.
        if ("Arenti".equals(AppUtil.getAppName(CloudPlanActivity.this))){
            tvPriceMonth3.setTextColor(Color.parseColor("#FFA403"));
            tvPriceMonth7.setTextColor(Color.parseColor("#FFA403"));
            tvPriceMonth30.setTextColor(Color.parseColor("#FFA403"));
            tvPriceQuarter3.setTextColor(Color.parseColor("#FFA403"));
            tvPriceQuarter7.setTextColor(Color.parseColor("#FFA403"));
            tvPriceQuarter30.setTextColor(Color.parseColor("#FFA403"));
            tvPriceYear3.setTextColor(Color.parseColor("#FFA403"));
            tvPriceYear7.setTextColor(Color.parseColor("#FFA403"));
            tvPriceYear30.setTextColor(Color.parseColor("#FFA403"));


            rb_record_type_event.setBackground(getResources().getDrawable(R.drawable.arenti_check_cloud_record_type));
            rb_record_type_day.setBackground(getResources().getDrawable(R.drawable.arenti_check_cloud_record_type));

            tvPrice.setTextColor(Color.parseColor("#FFA403"));
            btnPay.setBackground(getResources().getDrawable(R.drawable.arenti_btn_cloud_pay));

            titleLeftLine.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvVip.setTextColor(Color.parseColor("#FFFFFF"));
            titleRightLine.setBackgroundColor(Color.parseColor("#FFFFFF"));
            btnPay.setTextColor(Color.parseColor("#FFFFFF"));
        }
        // In exchange mode the plan views are built in the fetch callback, because the price
        // tables are not known yet.
        if (exChange) {
            getCloudServiceInfo();
        } else {
            initRecordView();
        }
    }

    /**
     * Sets the currency format, shows the radio buttons whose tables exist, wires the tile and
     * radio listeners, and trims tiles and buttons by cs2. It then fills the agreement link and
     * calls initPrice last. In exchange mode it runs again on each successful fetch and replaces
     * the listeners.
     */
    void initRecordView() {
        // 货币选择逻辑
        mMoneyPriceFormat = "$%s";
        // CN accounts get the yuan sign. Other accounts use the supplied symbol when it is
        // non-empty and the dollar sign otherwise.
        if(FenrofenUser.getInstance().getUserInfo().getCountryCode().equals("CN")){
            mMoneyPriceFormat= "￥%s";
        }else if(!TextUtils.isEmpty(currencySymbol)){
            mMoneyPriceFormat = currencySymbol + "%s";
        }else{
            mMoneyPriceFormat= "$%s";
        }

        if (mEventCloudInfo != null) {
            rb_record_type_event.setVisibility(View.VISIBLE);
        } else {
            rb_record_type_event.setVisibility(View.GONE);
        }
        if (mDayCloudInfo != null) {
            rb_record_type_day.setVisibility(View.VISIBLE);
        } else {
            rb_record_type_day.setVisibility(View.GONE);
        }

        // Each tile click sets the other two types to -1, so only its own group is selected, which
        // is how onPayClick reads the choice.
        flMonth3.setOnClickListener(v -> {
            monthType = 0;
            quarterType = -1;
            yearType = -1;
            changeSelect(0);
        });
        flMonth7.setOnClickListener(v -> {
            monthType = 1;
            quarterType = -1;
            yearType = -1;
            changeSelect(0);
        });
        flMonth30.setOnClickListener(v -> {
            monthType = 2;
            quarterType = -1;
            yearType = -1;
            changeSelect(0);
        });

        flQuarter3.setOnClickListener(v -> {
            monthType = -1;
            quarterType = 0;
            yearType = -1;
            changeSelect(1);
        });
        flQuarter7.setOnClickListener(v -> {
            monthType = -1;
            quarterType = 1;
            yearType = -1;
            changeSelect(1);
        });
        flQuarter30.setOnClickListener(v -> {
            monthType = -1;
            quarterType = 2;
            yearType = -1;
            changeSelect(1);
        });

        flYear3.setOnClickListener(v -> {
            monthType = -1;
            quarterType = -1;
            yearType = 0;
            changeSelect(2);
        });
        flYear7.setOnClickListener(v -> {
            monthType = -1;
            quarterType = -1;
            yearType = 1;
            changeSelect(2);
        });
        flYear30.setOnClickListener(v -> {
            monthType = -1;
            quarterType = -1;
            yearType = 2;
            changeSelect(2);
        });

        // Registered before the cs2 block, so the check() calls below fire it and rerun initPrice
        // for the chosen recording type.
        rg_record_type.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton rb = group.findViewById(checkedId);
            switch (rb.getId()) {
                case R.id.rb_record_type_day:
                    recordType = 1;
                    initPrice();
                    break;
                case R.id.rb_record_type_event:
                    recordType = 0;
                    initPrice();
                    break;
            }
        });

        // 设置按钮的显示与隐藏
        int cs2 = mCameraInfo.getCs2();
        // When cs2 is -1, only the 7-day tiles stay and the month 7-day tile is selected.
        // initPrice, at the end of this method, sets every tile's visibility again from its price.
        if (cs2 == -1) {
            flMonth3.setVisibility(View.GONE);
            flMonth30.setVisibility(View.GONE);
            flQuarter3.setVisibility(View.GONE);
            flQuarter30.setVisibility(View.GONE);
            flYear3.setVisibility(View.GONE);
            flYear30.setVisibility(View.GONE);
            monthType = 1;
        } else {
            // The string from decimalToBinary is left-padded with '0' to eight characters and read
            // by position. Indexes 3, 2 and 1 gate the 3, 7 and 30 day tiles, index 7 gates the
            // event button and index 6 the all-day button. For example, "1110011" pads to
            // "01110011", which has '1' at all five positions, so nothing is hidden.
            String s = CommonUtils.decimalToBinary(cs2);
            StringBuilder ss = new StringBuilder();
            for (int i = 0; i < 8 - s.length(); i++) {
                ss.append("0");
            }
            ss.append(s);
            Log.i("tag", "---" + ss.toString());
            char[] c = ss.toString().toCharArray();
            if (c[3] == '0') {
                flMonth3.setVisibility(View.GONE);
                flQuarter3.setVisibility(View.GONE);
                flYear3.setVisibility(View.GONE);
            }
            if (c[2] == '0') {
                flMonth7.setVisibility(View.GONE);
                flQuarter7.setVisibility(View.GONE);
                flYear7.setVisibility(View.GONE);
            }
            if (c[1] == '0') {
                flMonth30.setVisibility(View.GONE);
                flQuarter30.setVisibility(View.GONE);
                flYear30.setVisibility(View.GONE);
            }
            if (c[7] == '0') {
                rb_record_type_event.setVisibility(View.GONE);
            }
            if (c[6] == '0') {
                rb_record_type_day.setVisibility(View.GONE);
            }
            // The default month choice is the first tile still shown. If none is shown, monthType
            // keeps its value.
            if (flMonth3.getVisibility() == View.VISIBLE) {
                monthType = 0;
            } else if (flMonth7.getVisibility() == View.VISIBLE) {
                monthType = 1;
            } else if (flMonth30.getVisibility() == View.VISIBLE) {
                monthType = 2;
            }
            // RadioGroup.check fires the listener only when the checked button changes. Either
            // way, recordType is set here to match the button.
            if (rb_record_type_event.getVisibility() == View.VISIBLE) {
                recordType = 0;
                rg_record_type.check(R.id.rb_record_type_event);
            } else if (rb_record_type_day.getVisibility() == View.VISIBLE) {
                recordType = 1;
                rg_record_type.check(R.id.rb_record_type_day);
            }
        }

        // 设置底部可点击文字
        int color = getResources().getColor(R.color.color_main);
        // The format string receives the key phrase inside a font tag coloured with the main
        // colour int, and Html.fromHtml turns that into styled text.
        String desc = String.format(CommonData.mNowContext.getString(R.string.device_cloud_storage_desc), "<font color=" + color + ">"
                + CommonData.mNowContext.getString(R.string.device_cloud_storage_desc_key) + "</font>");
        Spanned spanned = Html.fromHtml(desc);
        tv_privacy_agreement.setText(spanned);
        tv_privacy_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The English page is used for the google store channel and for non-zh languages.
                // Only zh outside that channel gets the Chinese page.
                String sChannel = CommonUtils.getStringMateData("APP_STORE_CHANNEL", CloudPlanActivity.this);
                if (sChannel.equals("google")) {
                    CommonWebViewActivity.createWebView(CloudPlanActivity.this, "velrizo_storage_server_en.html",
                            CloudPlanActivity.this.getResources().getString(R.string.device_cloud_storage_desc_key), 0);
                } else if (SdkUtils.getLangType(CloudPlanActivity.this).equals("zh")) {
                    CommonWebViewActivity.createWebView(CloudPlanActivity.this, "velrizo_storage_server_zh.html",
                            CloudPlanActivity.this.getResources().getString(R.string.device_cloud_storage_desc_key), 0);
                } else {
                    CommonWebViewActivity.createWebView(CloudPlanActivity.this, "velrizo_storage_server_en.html",
                            CloudPlanActivity.this.getResources().getString(R.string.device_cloud_storage_desc_key), 0);
                }
            }
        });

        // 初始化价格
        initPrice();
    }

    /**
     * 改变选中状态
     *
     * @param org 0 -> 月套餐 1 -> 季套餐 2 -> 年套餐
     */
    void changeSelect(int org) {
        // Every tile is first reset to the plain border with its mark hidden, so exactly one tile
        // ends up highlighted after the branches below.
        flMonth3.setBackground(getResources().getDrawable(R.drawable.border_cloud_n));
        ivMonth3.setVisibility(View.INVISIBLE);
        flMonth7.setBackground(getResources().getDrawable(R.drawable.border_cloud_n));
        ivMonth7.setVisibility(View.INVISIBLE);
        flMonth30.setBackground(getResources().getDrawable(R.drawable.border_cloud_n));
        ivMonth30.setVisibility(View.INVISIBLE);

        flQuarter3.setBackground(getResources().getDrawable(R.drawable.border_cloud_n));
        ivQuarter3.setVisibility(View.INVISIBLE);
        flQuarter7.setBackground(getResources().getDrawable(R.drawable.border_cloud_n));
        ivQuarter7.setVisibility(View.INVISIBLE);
        flQuarter30.setBackground(getResources().getDrawable(R.drawable.border_cloud_n));
        ivQuarter30.setVisibility(View.INVISIBLE);

        flYear3.setBackground(getResources().getDrawable(R.drawable.border_cloud_n));
        ivYear3.setVisibility(View.INVISIBLE);
        flYear7.setBackground(getResources().getDrawable(R.drawable.border_cloud_n));
        ivYear7.setVisibility(View.INVISIBLE);
        flYear30.setBackground(getResources().getDrawable(R.drawable.border_cloud_n));
        ivYear30.setVisibility(View.INVISIBLE);
        String servicceDesc = "";
        // Within a group, 0 and 1 pick the 3 and 7 day tiles, and any other value, including -1,
        // falls to the 30-day tile. recordType 0 picks the event wording.
        if (org == 0) {
            if (monthType == 0) {
                flMonth3.setBackground(getResources().getDrawable(R.drawable.border_cloud_p));
                ivMonth3.setVisibility(View.VISIBLE);
                price = monthPrice3;
                servicceDesc = recordType == 0 ? getString(R.string.device_cloud_3day_overwriting_1month_vip) : getString(R.string.device_cloud_3day_allday_overwriting_1month_vip);
            } else if (monthType == 1) {
                flMonth7.setBackground(getResources().getDrawable(R.drawable.border_cloud_p));
                ivMonth7.setVisibility(View.VISIBLE);
                price = monthPrice7;
                servicceDesc = recordType == 0 ? getString(R.string.device_cloud_7day_overwriting_1month_vip) : getString(R.string.device_cloud_7day_allday_overwriting_1month_vip);
            } else {
                flMonth30.setBackground(getResources().getDrawable(R.drawable.border_cloud_p));
                ivMonth30.setVisibility(View.VISIBLE);
                price = monthPrice30;
                servicceDesc = recordType == 0 ? getString(R.string.device_cloud_30day_overwriting_1month_vip) : getString(R.string.device_cloud_30day_allday_overwriting_1month_vip);
            }
        } else if (org == 1) {
            if (quarterType == 0) {
                flQuarter3.setBackground(getResources().getDrawable(R.drawable.border_cloud_p));
                ivQuarter3.setVisibility(View.VISIBLE);
                price = quarterPrice3;
                servicceDesc = recordType == 0 ? getString(R.string.device_cloud_3day_overwriting_1season_vip) : getString(R.string.device_cloud_3day_allday_overwriting_1season_vip);
            } else if (quarterType == 1) {
                flQuarter7.setBackground(getResources().getDrawable(R.drawable.border_cloud_p));
                ivQuarter7.setVisibility(View.VISIBLE);
                price = quarterPrice7;
                servicceDesc = recordType == 0 ? getString(R.string.device_cloud_7day_overwriting_1season_vip) : getString(R.string.device_cloud_7day_allday_overwriting_1season_vip);
            } else {
                flQuarter30.setBackground(getResources().getDrawable(R.drawable.border_cloud_p));
                ivQuarter30.setVisibility(View.VISIBLE);
                price = quarterPrice30;
                servicceDesc = recordType == 0 ? getString(R.string.device_cloud_30day_overwriting_1season_vip) : getString(R.string.device_cloud_30day_allday_overwriting_1season_vip);
            }
        } else {
            if (yearType == 0) {
                flYear3.setBackground(getResources().getDrawable(R.drawable.border_cloud_p));
                ivYear3.setVisibility(View.VISIBLE);
                price = yearPrice3;
                servicceDesc = recordType == 0 ? getString(R.string.device_cloud_3day_overwriting_1year_vip) : getString(R.string.device_cloud_3day_allday_overwriting_1year_vip);
            } else if (yearType == 1) {
                flYear7.setBackground(getResources().getDrawable(R.drawable.border_cloud_p));
                ivYear7.setVisibility(View.VISIBLE);
                price = yearPrice7;
                servicceDesc = recordType == 0 ? getString(R.string.device_cloud_7day_overwriting_1year_vip) : getString(R.string.device_cloud_7day_allday_overwriting_1year_vip);
            } else {
                flYear30.setBackground(getResources().getDrawable(R.drawable.border_cloud_p));
                ivYear30.setVisibility(View.VISIBLE);
                price = yearPrice30;
                servicceDesc = recordType == 0 ? getString(R.string.device_cloud_30day_overwriting_1year_vip) : getString(R.string.device_cloud_30day_allday_overwriting_1year_vip);
            }
        }
        // price is what onPayClick sends as money, so a changeSelect call must have set it before
        // paying.
        String p = String.format(Locale.CHINA, mMoneyPriceFormat, price.toString());
        tvPrice.setText(p);
        tvServiceDesc.setText(servicceDesc);
    }

    /**
     * Bound to the right title text that initView shows when activation codes are enabled.
     */
    @OnClick(R.id.tv_right)
    public void onActivationCodeClick() {
        showExChangeDialog();
    }

    /**
     * Builds the activation input dialog. The confirm handler reads the typed text through
     * customInputDialog and passes it to requestActive.
     */
    private void showExChangeDialog() {
        customInputDialog = CommonUtils.showInputDlg(
                CloudPlanActivity.this,
                getString(R.string.alert_tips),
                getString(R.string.device_cloud_activation_please),
                getString(R.string.alert_siren_activate),
                (dialog, which) -> {
                    Logger.i("====>激活码", customInputDialog.getMessage());
                    // Empty input shows a toast and returns before dismiss(), so the dialog is not
                    // dismissed on this path.
                    if (TextUtils.isEmpty(customInputDialog.getMessage())) {
                        CommonUtils.showToast(R.string.device_cloud_activation_empty);
                        return;
                    }
                    dialog.dismiss();
                    requestActive(customInputDialog.getMessage());
                }, getString(R.string.com_cancel),
                (dialog, which) -> dialog.dismiss(),
                true);
    }

    /**
     * Sends the code with the camera's device ID. On success it returns home 0 and payStatus 1 and
     * finishes; on error it shows the message mapped from the code and stays. Both paths record
     * the attempt, with 1001 on success and the error code on failure.
     */
    private void requestActive(final String actCode) {
        showLoading();
        FenrofenUser.getInstance().requestActive(actCode, mCameraInfo.getDeviceID(), new IResultCallback() {
            @Override
            public void onSuccess() {
                dismissLoading();
                mCameraInfo.setCloudStatus(3);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("home", 0);
                bundle.putInt("payStatus", 1);
                intent.putExtras(bundle);
                // If backIntent holds an earlier payment result, the overridden finish replaces
                // this result with it.
                setResult(RESULT_OK, intent);
                finish();
                EventRecorder.recordActionActiveCloudStorage(actCode, mCameraInfo.getDeviceID(), 1001);
            }

            @Override
            public void onError(int error_code, String error) {
                dismissLoading();
                showToast(CommonUtils.getRequestDesc(CloudPlanActivity.this, error_code));
                EventRecorder.recordActionActiveCloudStorage(actCode, mCameraInfo.getDeviceID(), error_code);
            }
        }, this);
    }

    /**
     * Month is the fallback, quarter overrides it and year overrides both, which matches the order
     * in which changeSelect leaves the highlight. For example, monthType 1, quarterType -1 and
     * yearType 2 give buyType 2 and recordTimeType 2, logged as 30d.
     */
    @OnClick(R.id.btn_pay)
    public void onPayClick() {
        // A month value of -1 maps to 0, so recordTimeType stays within 0 to 2.
        int jsonTime = monthType == -1 ? 0 : monthType;
        int jsonType = 0;
        if (quarterType != -1) {
            jsonTime = quarterType;
            jsonType = 1;
        }
        if (yearType != -1) {
            jsonTime = yearType;
            jsonType = 2;
        }
        Intent intent = new Intent();
        intent.setClass(this, CloudPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("buyType", jsonType);
        bundle.putSerializable("CameraInfo", mCameraInfo);
        bundle.putInt("recordType", recordType);
        bundle.putInt("recordTimeType", jsonTime);
        bundle.putInt("amount", 1);
        bundle.putString("currencySymbol", currencySymbol);
        bundle.putString("currencyCode", currencyCode);
        bundle.putString("money", price.toString());
        intent.putExtras(bundle);
        // Request code 40 is the one onActivityResult checks for.
        startActivityForResult(intent, 40);
        // Maps 0, 1 and 2 to 3d, 7d and 30d for the event log. Any other value logs an empty
        // string.
        String day = jsonTime == 0 ? "3d" : jsonTime == 1 ? "7d" : jsonTime == 2 ? "30d" : "";
        EventRecorder.recordActionSelectCloudStorageServiceType(day, price.toString(), recordType);
    }

    /**
     * Fetches the price tables and currency for the camera. Results that arrive after the screen
     * is finishing or destroyed are dropped before any view is touched.
     */
    private void getCloudServiceInfo() {
        showLoading();
        FenrofenUser.getInstance().getCloudServiceInfo(mCameraInfo.getDeviceID(), new ICloudServiceCallback() {
            @Override
            public void onSuccess(CloudServiceInfo cloudServiceInfo) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                dismissLoading();
                // These fields are replaced on every success, but the views are rebuilt only in
                // exchange mode.
                mEventCloudInfo = cloudServiceInfo.getEventCloudPriceInfo();
                mDayCloudInfo = cloudServiceInfo.getContinueCloudPriceInfo();
                currencySymbol = cloudServiceInfo.getCurrencySymbol();
                currencyCode = cloudServiceInfo.getCurrencyCode();
                if (exChange) {
                    initRecordView();
                    // The dialog opens only after the first fetch, so later fetches in the same
                    // screen do not reopen it.
                    if (exChangeFirst) {
                        exChangeFirst = false;
                        showExChangeDialog();
                    }
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                dismissLoading();
                // Shows the server's message text rather than a message mapped from the code.
                showToast(error);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the payment screen's OK result is handled, and its intent is kept for finish.
        if (requestCode == 40 && resultCode == RESULT_OK) {
            backIntent = data;
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // home 1 closes this screen as well. Any other value reloads the prices from
                    // the server.
                    if (bundle.getInt("home", 0) == 1) {
                        finish();
                    } else {
                        getCloudServiceInfo();
                    }
                }
            }
        }
    }

    @Override
    public void finish() {
        // A stored payment result is passed back to the caller and replaces any result set
        // earlier, including the one from requestActive.
        if (backIntent != null) {
            setResult(RESULT_OK, backIntent);
        }
        super.finish();
    }
}
