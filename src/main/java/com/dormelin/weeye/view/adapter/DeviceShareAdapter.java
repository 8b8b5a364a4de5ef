/*
 * Binds each shared device into a row with its icon URI, its name and a one-line summary of the
 * users it is shared with.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.ShareDeviceInfo;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceShareAdapter extends BaseQuickAdapter<ShareDeviceInfo, BaseViewHolder> {

    public DeviceShareAdapter(int layoutResId, ArrayList<ShareDeviceInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareDeviceInfo deviceInfo) {

        View item = helper.getConvertView();
        SimpleDraweeView sdvDeviceIcon = (SimpleDraweeView) item.findViewById(R.id.fresco_iv);
        TextView tvDeviceName = (TextView) item.findViewById(R.id.tv_name);
        TextView tvDeviceDesc = (TextView) item.findViewById(R.id.tv_share_desc);

        sdvDeviceIcon.setImageURI(deviceInfo.getDeviceIcon());
        tvDeviceName.setText(deviceInfo.getDeviceName());

        // The list must not be null because size() is called on it directly. Two users "a" and "b"
        // give the shared label, a space, then "a,b", with no space after each comma. An empty
        // list shows the not-shared text instead.
        List<String> shareUsers = deviceInfo.getShareUserList();
        if (shareUsers.size() > 0) {
            StringBuffer sb = new StringBuffer();
            sb.append(mContext.getString(R.string.add_shared) + " ");
            for (int i = 0; i < shareUsers.size(); i++) {
                sb.append(shareUsers.get(i));
                if (i != shareUsers.size() - 1) {
                    sb.append(",");
                }

            }
            tvDeviceDesc.setText(sb.toString());
        } else {
            tvDeviceDesc.setText(mContext.getString(R.string.add_device_not_shared));
        }

    }
}
