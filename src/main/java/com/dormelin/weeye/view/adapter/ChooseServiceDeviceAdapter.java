/*
 * Lets the user pick cameras for a service, up to `maxNum` of them; each camera's selection is its
 * `isChecked` flag. With `maxNum` at 1 the list acts like radio buttons: checking one row clears
 * every flag and rebinds all rows. With a larger `maxNum`, a new check is refused with a toast
 * once that many are already checked. The three query methods read the same flags to give the
 * checked items, their number or their IDs.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChooseServiceDeviceAdapter extends BaseQuickAdapter<CameraInfo, BaseViewHolder> {
    /**
     * Defaults to 1, so the list is single-select until `setMaxNum` is called with a larger value.
     */
    private int maxNum = 1;
    public ChooseServiceDeviceAdapter(int layoutResId, ArrayList<CameraInfo> data) {
        super(layoutResId, data);
    }

    public void setMaxNum(int maxNum) {
        // Zero or negative values are ignored and the current limit is kept.
        if(maxNum > 0) {
            this.maxNum = maxNum;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CameraInfo cameraInfo) {
        View view = helper.getConvertView();
        ViewGroup viewGroup = view.findViewById(R.id.layout_round);
        SimpleDraweeView sdv_device_icon = view.findViewById(R.id.sdv_device_icon);
        TextView tv_device_name = view.findViewById(R.id.tv_device_name);
        CheckBox cb_confirm = view.findViewById(R.id.cb_confirm);
        Glide.with(mContext).load(cameraInfo.getDeviceIcon()).into(sdv_device_icon);
        tv_device_name.setText(cameraInfo.getDeviceName());
        // The listener is detached before the stored flag is restored, so binding a reused row
        // does not fire the previous item's handler.
        cb_confirm.setOnCheckedChangeListener(null);
        cb_confirm.setChecked(cameraInfo.isChecked);
        cb_confirm.setOnCheckedChangeListener((compoundButton, checkTrue) -> {
            Logger.i("tag", "checkTrue----: " + "");
            if (checkTrue) {
                List<CameraInfo> cameraInfos = this.getData();
                // In single-select mode the listener is not called; the rebind unchecks every
                // other row's box.
                if(maxNum==1){
                    for (int i = 0; i < cameraInfos.size(); i++) {
                        cameraInfos.get(i).isChecked = false;
                    }
                    cameraInfo.isChecked = true;
                    this.notifyDataSetChanged();
                }else{
                    // Counts only the items checked before this tap, because this item's flag is
                    // not set yet. For example, with `maxNum` 3 and two checked, num is 2 and the
                    // tap is accepted; the next tap sees 3 and is refused.
                    int num = 0;
                    for (int i = 0; i < cameraInfos.size(); i++) {
                        if(cameraInfos.get(i).isChecked){
                            num++;
                        }
                    }
                    Logger.i("tag", "checkTrue: " + num);
                    if(num>=maxNum){
                        // Builds the limit message with the current `maxNum`, formatted with a
                        // fixed Chinese locale.
                        String tipsMsg = String.format(Locale.CHINA,"最多绑定%d台设备",maxNum);
                        ToastUtils.getInstance().showToast(tipsMsg);
                        // Unchecking the box runs this listener again with false. That sets the
                        // item's flag to false, and the flag was already false.
                        cb_confirm.setChecked(false);
                    }else{
                        cameraInfo.isChecked = true;
                        // The listener is called without a null check, so `setOnItemClickListener`
                        // must be called before a multi-select check is accepted.
                        onItemClickListener.onItemClick();
                    }
                }
            }else{
                // Unchecking only clears the flag and does not notify the listener.
                cameraInfo.isChecked = false;
            }

        });
        viewGroup.setTag(cameraInfo);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
    /**
     * Gives the number of checked items, which is 0 when nothing is checked.
     */
    public int getCheckSize() {
        List<CameraInfo> checkCameraInfo = getCheckData();
        int checkSize =0;
        if(checkCameraInfo!=null){
            checkSize = checkCameraInfo.size();
        }
        return checkSize;
    }


    /**
     * Returns the checked `CameraInfo` objects themselves, in data order, in a new list; null or
     * empty data gives an empty list.
     */
    public List<CameraInfo> getCheckData() {
        List<CameraInfo> cameraInfos = this.getData();
        List<CameraInfo> checkCameraInfo = new ArrayList<>();
        if (cameraInfos != null && cameraInfos.size() > 0) {
            for (int i = 0; i < cameraInfos.size(); i++) {
                if (cameraInfos.get(i).isChecked) {
                    checkCameraInfo.add(cameraInfos.get(i));
                }
            }
        }
        return checkCameraInfo;
    }

    /**
     * Gives the device IDs of the checked items, in data order.
     */
    public ArrayList<String> getCheckId() {
        List<CameraInfo> cameraInfos = this.getData();
        ArrayList<String> devIdS = new ArrayList<>();
        if (cameraInfos != null && cameraInfos.size() > 0) {
            for (int i = 0; i < cameraInfos.size(); i++) {
                if (cameraInfos.get(i).isChecked) {
                    devIdS.add(cameraInfos.get(i).getDeviceID());
                }
            }
        }
        return devIdS;
    }
}
