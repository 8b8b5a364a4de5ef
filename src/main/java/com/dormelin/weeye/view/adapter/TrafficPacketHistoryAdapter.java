/*
 * Lists traffic packages that are bought but not yet active, showing each one's size as both total
 * and remaining, with zero always shown as used. setData swaps the list and redraws.
 */
package com.dormelin.weeye.view.adapter;

import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.fenrofen.base.base.adapter.BaseAdapter;
import com.fenrofen.base.base.adapter.BaseViewHolder;
import com.fenrofen.base.entity.app_bean.TrafficNumberBean;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;

public class TrafficPacketHistoryAdapter extends BaseAdapter<TrafficNumberBean.ResultDataDTO.PreActivePackageListDTO>{
    public TrafficPacketHistoryAdapter(List<TrafficNumberBean.ResultDataDTO.PreActivePackageListDTO> list, @LayoutRes int layoutResId) {
        super(list, layoutResId);
    }

    public TrafficPacketHistoryAdapter(@LayoutRes int layoutResId) {
        super(new ArrayList<>(), layoutResId);
    }

    /**
     * Swaps in the caller's list and redraws every row.
     */
    public void setData(List<TrafficNumberBean.ResultDataDTO.PreActivePackageListDTO> list) {
        mListData = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, TrafficNumberBean.ResultDataDTO.PreActivePackageListDTO item, int position) {
        TextView tv_no_use_total_number = (TextView) holder.getView(R.id.tv_no_use_total_number);
        TextView tv_no_use_surplus = (TextView) holder.getView(R.id.tv_no_use_surplus);
        TextView tv_no_use_used = (TextView) holder.getView(R.id.tv_no_use_used);

        // Total and remaining both show the package quantity, and used shows 0, all with the same
        // unit. For example, quantity 10 with package "m" gives "10MB", "10MB" and "0MB".
        tv_no_use_total_number.setText(item.getQuantity()+ getTrafficUnit(item.getTrafficPackage()));
        tv_no_use_surplus.setText(item.getQuantity()+ getTrafficUnit(item.getTrafficPackage()));
        tv_no_use_used.setText(0 + getTrafficUnit(item.getTrafficPackage()));
    }

    /**
     * "g" in either case maps to "GB", anything else to "MB".
     */
    private String getTrafficUnit(String trafficUnit) {
        if (trafficUnit.equalsIgnoreCase("g")) {
            return "GB";
        } else {
            return "MB";
        }
    }
}
