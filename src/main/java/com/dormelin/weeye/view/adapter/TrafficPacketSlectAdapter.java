/*
 * Shows purchasable traffic packages as selectable cards, one of them highlighted. The selected
 * position is kept in index. setIndex and setData both redraw every row, and each bind compares
 * its position with index to choose the border drawable and the tick icon. Validity days and the
 * period label come from each package's meal code.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.fenrofen.base.base.adapter.BaseAdapter;
import com.fenrofen.base.base.adapter.BaseViewHolder;
import com.fenrofen.base.entity.app_bean.TrafficPacketBean;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TrafficPacketSlectAdapter extends BaseAdapter<TrafficPacketBean.PackageListDTO> {


    public TrafficPacketSlectAdapter(@LayoutRes int layoutResId) {
        super(new ArrayList<>(), layoutResId);
    }

    public TrafficPacketSlectAdapter(List<TrafficPacketBean.PackageListDTO> list, @LayoutRes int layoutResId) {
        super(list, layoutResId);
    }
    public void setData(List<TrafficPacketBean.PackageListDTO> list) {
        mListData = list;
        notifyDataSetChanged();
    }
    /**
     * Position of the highlighted card, 0 by default so the first package starts selected. It is
     * not checked against the list size, and a value outside the list highlights nothing.
     */
    private int index=0;
    /**
     * Redraws all rows, so both the old and the new card update.
     */
    public void setIndex(int index){
        this.index = index;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, TrafficPacketBean.PackageListDTO item, int position) {
        RelativeLayout rl_container = (RelativeLayout) holder.getView(R.id.rl_container);
        TextView tv_traffic_packet_number = (TextView) holder.getView(R.id.tv_traffic_packet_number);
        TextView tv_date = (TextView) holder.getView(R.id.tv_date);
        TextView tv_price_unit = (TextView) holder.getView(R.id.tv_price_unit);
        TextView tv_price = (TextView) holder.getView(R.id.tv_price);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);

        ImageView iv_selected_v = (ImageView) holder.getView(R.id.iv_selected_v);
        // Only the row whose position equals index gets the main-colour border and the visible
        // tick. All other rows are explicitly reset to the grey border and hidden tick, because
        // their views are recycled.
        if (index == position) {
            rl_container.setBackgroundResource(R.drawable.bg_btn_line_and_middle_main_color_radius10);
            iv_selected_v.setVisibility(View.VISIBLE);
        }else {
            rl_container.setBackgroundResource(R.drawable.bg_btn_line_gray_a_radius10);
            iv_selected_v.setVisibility(View.GONE);
        }
        tv_traffic_packet_number.setText(item.getQuantity() + getTrafficUnit(item.getTrafficPackage()));
        tv_price_unit.setText(item.getCurrencySymbol());
        tv_price.setText(item.getMoney());
        //有效期
        if (item.getMealType().equalsIgnoreCase("s")) {
            // "s" maps to 90 days with the season label, "x" to 180 with half-year, and "y" to 360
            // with year. Unlike the order list, any other code, not only "m", falls to 30 days
            // with the month label. The days are passed as strings into the com_validity_m
            // template.
            tv_date.setText(String.format(Locale.CHINA, mContext.getString(R.string.com_validity_m), "90"));
            tv_time.setText(mContext.getString(R.string.device_cloud_season_unit));

        } else if (item.getMealType().equalsIgnoreCase("x")) {
            tv_date.setText(String.format(Locale.CHINA, mContext.getString(R.string.com_validity_m), "180"));
            tv_time.setText(mContext.getString(R.string.device_cloud_half_year_unit));

        } else if (item.getMealType().equalsIgnoreCase("y")) {
            tv_date.setText(String.format(Locale.CHINA, mContext.getString(R.string.com_validity_m), "360"));
            tv_time.setText(mContext.getString(R.string.device_cloud_year_unit));
        }else {
            tv_date.setText(String.format(Locale.CHINA, mContext.getString(R.string.com_validity_m), "30"));
            tv_time.setText(mContext.getString(R.string.device_cloud_month_unit));
        }
    }

    /**
     * "g" in either case gives "GB", any other code "MB".
     */
    private String getTrafficUnit(String trafficUnit) {
        if (trafficUnit.equalsIgnoreCase("g")) {
            return "GB";
        } else {
            return "MB";
        }
    }
}
