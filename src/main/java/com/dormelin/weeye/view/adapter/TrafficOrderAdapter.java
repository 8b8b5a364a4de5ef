/*
 * Binds traffic-package purchase orders to rows showing the order number, package size with unit,
 * validity in days, pay time and amount paid. setData swaps in a whole new list and redraws. The
 * unit and validity come from single-letter codes on each order.
 */
package com.dormelin.weeye.view.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.fenrofen.base.base.adapter.BaseAdapter;
import com.fenrofen.base.base.adapter.BaseViewHolder;
import com.fenrofen.base.entity.app_bean.TrafficOrderBean;
import com.fenrofen.base.util.TimeUtil;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 *  流量服务
 */
public class TrafficOrderAdapter extends BaseAdapter<TrafficOrderBean.OrderListDTO> {

    public TrafficOrderAdapter(List<TrafficOrderBean.OrderListDTO> list, @LayoutRes int layoutResId) {
        super(list, layoutResId);
    }

    public TrafficOrderAdapter(@LayoutRes int layoutResId) {
        super(new ArrayList<>(), layoutResId);
    }
    /**
     * Replaces the list reference rather than copying it, then redraws all rows.
     */
    public void setData(List<TrafficOrderBean.OrderListDTO> list) {
        mListData = list;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, TrafficOrderBean.OrderListDTO item, int position) {
        TextView tvOderId = (TextView) holder.getView(R.id.tv_order_id);
        TextView tvPacketNumber = (TextView) holder.getView(R.id.tv_packet_number);
        TextView tvPacketValidity = (TextView) holder.getView(R.id.tv_packet_validity);
        TextView tvPayTime = (TextView) holder.getView(R.id.tv_pay_time);
        TextView tvPayNumber = (TextView) holder.getView(R.id.tv_pay_number);

        //订单编号
        tvOderId.setText(mContext.getString(R.string.cloud_pay_order_number) + item.getOrderNum());
        //流量包
        tvPacketNumber.setText(item.getTrafficQuantity() + getTrafficUnit(item.getTrafficPackage()));
        //有效期
        if (item.getMealType().equalsIgnoreCase("s")) {
            // Meal codes map to validity days, matched case-insensitively: "s" 90, "x" 180, "y"
            // 360, "m" 30. Any other code leaves whatever validity text the view already had.
            tvPacketValidity.setText(String.format(Locale.CHINA, mContext.getString(R.string.cloud_service_days), 90));
        } else if (item.getMealType().equalsIgnoreCase("x")) {
            tvPacketValidity.setText(String.format(Locale.CHINA, mContext.getString(R.string.cloud_service_days), 180));

        } else if (item.getMealType().equalsIgnoreCase("y")) {
            tvPacketValidity.setText(String.format(Locale.CHINA, mContext.getString(R.string.cloud_service_days), 360));

        } else if (item.getMealType().equalsIgnoreCase("m")) {
            tvPacketValidity.setText(String.format(Locale.CHINA, mContext.getString(R.string.cloud_service_days), 30));
        }
        // 付款时间
        if (!TextUtils.isEmpty(item.getPayDate())) {
            // The pay date arrives as a string holding a long value and is formatted by TimeUtil.
            // A null or empty value shows blank, but a non-numeric one makes parseLong throw
            // NumberFormatException.
            tvPayTime.setText(TimeUtil.toNYRSFM(Long.parseLong(item.getPayDate())));
        } else {
            tvPayTime.setText("");
        }
        // 支付金额
        tvPayNumber.setText(mContext.getString(R.string.cloud_pay_success_title) + ":" + item.getCurrencySymbol() + item.getPayMoney() );
    }

    /**
     * Only "g", in either case, gives "GB"; every other code gives "MB". For example, quantity 5
     * with "G" shows "5GB".
     */
    private String getTrafficUnit(String trafficUnit) {
        if (trafficUnit.equalsIgnoreCase("g")) {
            return "GB";
        } else {
            return "MB";
        }
    }

}
