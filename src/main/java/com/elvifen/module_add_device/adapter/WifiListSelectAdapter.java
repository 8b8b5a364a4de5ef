/*
 * Shows Wi-Fi scan results as rows with the network name and a band tag. Rows with an empty SSID
 * are collapsed. Results in the 5 GHz range get a "5G" badge and lighter name text. All other
 * results get no badge and the title color. The list and the layout are supplied by the caller.
 */
package com.elvifen.module_add_device.adapter;

import android.net.wifi.ScanResult;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.base.adapter.BaseAdapter;
import com.fenrofen.base.base.adapter.BaseViewHolder;

import java.util.List;

/**
 * description ： wifi列表
 */
public class WifiListSelectAdapter extends BaseAdapter<ScanResult> {

    public WifiListSelectAdapter(List<ScanResult> data, int layRes) {
        super(data, layRes);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder itemHolder, ScanResult scanResult, int listPosition) {
        LinearLayout ll_content = (LinearLayout) itemHolder.getView(R.id.ll_content);
        TextView tv_5g = (TextView) itemHolder.getView(R.id.tv_5g);
        TextView tv_wifi_name = (TextView) itemHolder.getView(R.id.tv_wifi_name);
        // An empty SSID hides the row content with GONE, but the row still keeps its position in
        // the list.
        if (!TextUtils.isEmpty(scanResult.SSID)) {
            tv_wifi_name.setText(scanResult.SSID);
            ll_content.setVisibility(View.VISIBLE);
        } else {
            ll_content.setVisibility(View.GONE);
        }
        // Frequency is in MHz, and both bounds are exclusive. Example: 5180 is tagged 5G, while
        // 2437 and exactly 4900 are not.
        if (scanResult.frequency > 4900 && scanResult.frequency < 5900) {
            tv_5g.setText("5G");
            tv_5g.setBackground(mContext.getDrawable(R.drawable.bg_btn_line_gray_a_radius5));
            tv_wifi_name.setTextColor(mContext.getResources().getColor(R.color.font_light));
        } else {
            // The badge text, background and color are reset here because a recycled holder may
            // still show a previous 5G row's badge.
            tv_5g.setText("");
            tv_5g.setBackground(null);
            tv_wifi_name.setTextColor(mContext.getResources().getColor(R.color.text_title));
        }
    }

}
