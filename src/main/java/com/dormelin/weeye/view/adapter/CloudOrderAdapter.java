/*
 * Fills each row of a cloud-service order list from an `OrderInfo`. The constructor picks a price
 * format once, from the signed-in user's country code. `convert` then derives several texts for
 * the row. The service line depends on `servicePackageType` and the item's AI type. The package
 * line depends on the bound device count. The duration comes from the meal type and server time.
 * The create and pay times are converted from UTC strings to local time, and the end time comes
 * from a millisecond value. Row visibilities are reset on every bind. Changing
 * `servicePackageType` affects only rows bound afterwards.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.OrderInfo;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.fragment.OrderFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CloudOrderAdapter extends BaseQuickAdapter<OrderInfo, CloudOrderAdapter.CloudOrderHolder> {

    /**
     * Price pattern with one `%s` slot: the variant chosen for country code "CN", or a
     * dollar-prefixed one for any other code.
     */
    String mMoneyPriceFormat;
    private final Context context;
    /**
     * 2 selects the AI service labels in `convert`; any other value, including the default 1,
     * shows the storage-time text.
     */
    private int servicePackageType = 1;

    public CloudOrderAdapter(Context context, OrderFragment fragment) {
        super(R.layout.item_order);
        this.context = context;
        if (FenrofenUser.getInstance().getUserInfo().getCountryCode().equals("CN")) {
            mMoneyPriceFormat = "\uffe5%s";
        } else {
            mMoneyPriceFormat = "$%s";
        }
    }

    /**
     * Takes effect on the next `convert` call only; no redraw is triggered here, so a caller must
     * refresh the list to update rows already shown.
     */
    public void setServicePackageType(int type) {
        this.servicePackageType = type;
    }

    @Override
    protected void convert(CloudOrderHolder holder, OrderInfo item) {
        holder.tv_service_checkout.setText(mContext.getString(R.string.cloud_service_checkout) + ":");
        holder.tv_order_number.setText(mContext.getString(R.string.cloud_pay_order_number) + "  " + item.getOrderNum());
        // `Locale.CHINA` fixes the digit formatting, so the storage time is written with ASCII
        // digits whatever the device language.
        String cloud_recorder_format = String.format(
                Locale.CHINA, mContext.getString(R.string.cloud_recorder_server_format),
                item.getStorageTime());
        String serviceText;
        // For type 2, an item with AI type 2 gets the upgraded label and any other AI type gets
        // the normal one. The storage-time text computed above is then unused.
        if (servicePackageType == 2) {
            // 増値サービス
            if (item.getPackageAiType() == 2) {
                serviceText = context.getString(R.string.service_purchase_upgraded_ai);
            } else {
                serviceText = context.getString(R.string.service_purchase_normal_ai);
            }
        } else {
            serviceText = cloud_recorder_format;
        }
        holder.validity_tv.setText(serviceText);
        // 単一机/五机
        if (item.getBindDeviceNum() == 1) {
            // A count of exactly 1 gets the single-device label; every other count, including 0,
            // gets the five-device label.
            holder.package_type_tv.setText(context.getString(R.string.cloud_service_single_vip));
        } else {
            holder.package_type_tv.setText(context.getString(R.string.cloud_service_five_vip));
        }

        // Server time is the number of units bought; the meal type below decides whether the unit
        // is months, a season, years or days.
        int serverTime = item.getServerTime();
        String cloud_service_format;
        if (item.getMealType().equals("M")) {
            // Plural format with the real count only when above 1, so 3 gives the "months" text
            // with 3, while 1, 0 or a negative value all give the singular text with 1.
            cloud_service_format = serverTime > 1 ?
                    String.format(Locale.CHINA, mContext.getString(R.string.cloud_service_months), serverTime) :
                    String.format(Locale.CHINA, mContext.getString(R.string.cloud_service_month), 1);
        } else if (item.getMealType().equals("S")) {
            //季度
            if (Locale.getDefault().getLanguage().equals("zh")) {
                // The season text always shows a count of 1 and ignores `serverTime`; Chinese
                // omits the space between number and word.
                cloud_service_format = "1" + mContext.getString(R.string.cloud_service_season);
            } else {
                cloud_service_format = "1 " + mContext.getString(R.string.cloud_service_season);
            }
        } else if (item.getMealType().equals("Y")) {
            // Same rule as months: 2 gives the "years" text with 2, anything not above 1 gives the
            // singular text with 1.
            cloud_service_format = serverTime > 1 ?
                    String.format(Locale.CHINA, mContext.getString(R.string.cloud_service_years), serverTime) :
                    String.format(Locale.CHINA, mContext.getString(R.string.cloud_service_year), 1);
        } else {
            //日
            cloud_service_format = String.format(Locale.CHINA, mContext.getString(R.string.cloud_service_days), 1);
        }
        // Any meal type other than "M", "S" or "Y" reaches the days branch, which always shows 1.
        holder.cloud_mount_tv.setText(cloud_service_format);
        try {
            // The create date arrives as a UTC time without zone suffix; the same formatter is
            // reparsed into a local pattern, so 12:00:00 UTC shows as 20:00:00 on a device set to
            // UTC+8.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date servicePurchasedDate = dateFormat.parse(item.getCreateDate());
            dateFormat.applyPattern("yyyy-MM-dd HH:mm:ss");
            dateFormat.setTimeZone(TimeZone.getDefault());
            holder.order_create_tv.setText(dateFormat.format(servicePurchasedDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Same UTC-to-local conversion as above, applied to the pay date.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date servicePurchasedDate = dateFormat.parse(item.getPayDate());
            dateFormat.applyPattern("yyyy-MM-dd HH:mm:ss");
            dateFormat.setTimeZone(TimeZone.getDefault());
            holder.pay_tv.setText(dateFormat.format(servicePurchasedDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The end time is a millisecond epoch value, not a string; the formatter uses the
            // device's default time zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            String expirationStr = dateFormat.format(new Date(item.getServerEndTime()));
            holder.order_end_tv.setText(expirationStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The expiration and create-time groups are hidden and the package and pay groups shown on
        // every bind, so recycled rows never carry another layout state.
        holder.rl_expiration_time.setVisibility(View.GONE);
        holder.rl_package_type.setVisibility(View.VISIBLE);
        holder.pay_rl.setVisibility(View.VISIBLE);
        holder.create_time_rl.setVisibility(View.GONE);
        // `%s` prints the pay amount's string form, so 9.9 with the dollar pattern gives "$9.9".
        String price = String.format(Locale.CHINA, mMoneyPriceFormat, item.getPayMoney());
        holder.cloud_price_tv.setText(price);
    }

    /**
     * Row holder whose public view fields are filled by the generated binding when
     * `ButterKnife.bind` runs in the constructor.
     */
    public class CloudOrderHolder extends BaseViewHolder {
        @BindView(R.id.tv_service_checkout)
        public TextView tv_service_checkout;
        @BindView(R.id.tv_order_number)
        public TextView tv_order_number;
        @BindView(R.id.cloud_mount_tv)
        public TextView cloud_mount_tv;
        @BindView(R.id.validity_tv)
        public TextView validity_tv;
        @BindView(R.id.cloud_price_tv)
        public TextView cloud_price_tv;
        @BindView(R.id.order_create_tv)
        public TextView order_create_tv;
        @BindView(R.id.order_end_tv)
        public TextView order_end_tv;
        @BindView(R.id.tv_package_type)
        public TextView package_type_tv;
        @BindView(R.id.pay_tv)
        public TextView pay_tv;

        @BindView(R.id.rl_expiration_time)
        public RelativeLayout rl_expiration_time;
        @BindView(R.id.rl_package_type)
        public RelativeLayout rl_package_type;
        @BindView(R.id.pay_rl)
        public RelativeLayout pay_rl;
        @BindView(R.id.create_time_rl)
        public RelativeLayout create_time_rl;


        public CloudOrderHolder(View view) {
            super(view);
            // Binding happens once per holder; later `convert` calls only write into these
            // already-resolved views.
            butterknife.ButterKnife.bind(this, view);
        }
    }
}
