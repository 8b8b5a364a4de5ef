/*
 * Shows cameras, each with a purchase count and plus and minus buttons. Only one device may have a
 * non-zero count at a time. The unit and the upper limit come from `mealType`: "M" means months
 * with a limit of 12, and anything else means years with a limit of 10. The buttons read the
 * current count from the row's text view, write the new value to both the view and the item, and
 * then call the listener.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseSingleDeviceAdapter extends BaseQuickAdapter<CameraInfo, BaseViewHolder> {
    /**
     * Only the exact value "M" selects months; any other string is treated as years.
     */
    private String mealType="M";
    public ChooseSingleDeviceAdapter(int layoutResId, ArrayList<CameraInfo> data) {
        super(layoutResId, data);
    }

    public void setMealType(String type) {
        mealType = type;
    }


    /**
     * Scratch value shared by all rows; it holds the count most recently computed by a plus or
     * minus tap.
     */
    private int num;
    /**
     * Device that currently has the count. A bind sets it whenever the item's count is above 0, so
     * the last such row bound decides the value.
     */
    private String currentDevId;
    @Override
    protected void convert(BaseViewHolder helper, CameraInfo cameraInfo) {
        View view = helper.getConvertView();
        ViewGroup viewGroup = view.findViewById(R.id.layout_round);
        SimpleDraweeView sdv_device_icon = view.findViewById(R.id.sdv_device_icon);
        TextView tv_device_name = view.findViewById(R.id.tv_device_name);
        TextView tv_count = view.findViewById(R.id.tv_count);
        TextView tv_count_ = view.findViewById(R.id.tv_count_);
        ImageView iv_minus = view.findViewById(R.id.iv_minus);
        ImageView iv_add = view.findViewById(R.id.iv_add);

        if(mealType.equals("M")){
            tv_count_.setText(mContext.getString(R.string.cloud_service_month_unit));
        }else{
            tv_count_.setText(mContext.getString(R.string.cloud_service_year_unit));
        }
        Glide.with(mContext).load(cameraInfo.getDeviceIcon()).into(sdv_device_icon);
        tv_device_name.setText(cameraInfo.getDeviceName());
        // The count shown comes from the item, and the buttons later parse this text back into a
        // number.
        tv_count.setText(cameraInfo.getNum() + "");
        viewGroup.setTag(cameraInfo);

        if(cameraInfo.getNum()>0){
            currentDevId = cameraInfo.getDeviceID();
        }
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // only one device may carry a count: switching devices resets all others
                if(!cameraInfo.getDeviceID().equals(currentDevId)){
                    List<CameraInfo> cameraInfos = getData();
                    for (int i = 0; i < cameraInfos.size(); i++) {
                        cameraInfos.get(i).setNum(0);
                    }
                    // Zeroes every item and rebinds the list, so the previous device's row shows 0
                    // again.
                    ChooseSingleDeviceAdapter.this.notifyDataSetChanged();
                }
                currentDevId = cameraInfo.getDeviceID();
                if(mealType.equals("M")) {
                    // The limit is checked before incrementing, so a count can reach 12 but not
                    // more: 11 becomes 12, and a tap at 12 only shows the toast.
                    if (Integer.parseInt(tv_count.getText().toString())>=12) {
                        ToastUtils.getInstance().showToast(mContext.getString(R.string.cloud_service_buy_no_more_than_12months));
                        return;
                    }
                    num = Integer.parseInt(tv_count.getText().toString());
                    num++;
                }else {
                    // Same rule for years: 9 becomes 10, and a tap at 10 only shows the toast.
                    if (Integer.parseInt(tv_count.getText().toString())>=10) {
                        ToastUtils.getInstance().showToast(mContext.getString(R.string.cloud_service_buy_no_more_than_10years));
                        return;
                    }
                    num = Integer.parseInt(tv_count.getText().toString());
                    num++;
                }

                tv_count.setText(num + "");
                cameraInfo.setNum(num);
                // The listener is called without a null check, so it must be set before any count
                // changes.
                onItemClickListener.onItemClick();
            }
        });

        iv_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is read from the row's text rather than from the item.
                int count = Integer.parseInt(tv_count.getText().toString());

                // Minus never goes below 1: a count of 2 becomes 1, and a tap at 1 or 0 does
                // nothing and does not call the listener.
                if (count <= 1) {
                    return;
                }

                num = count;
                num--;

                tv_count.setText(num + "");
                cameraInfo.setNum(num);
                onItemClickListener.onItemClick();
            }
        });
    }


    private ChooseSingleDeviceAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(ChooseSingleDeviceAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Gives no data, so a receiver reads the counts back from the items.
     */
    public interface OnItemClickListener {
        void onItemClick();
    }
}
