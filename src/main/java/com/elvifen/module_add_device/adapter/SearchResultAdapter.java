/*
 * Binds a list of CameraInfo search results to rows showing the device name, the owner account,
 * the icon, and either an add button or a status icon chosen by the item's add status. Both row
 * click listeners pass the item to the DealImpl given at construction. A click on a status 2 item
 * changes it to 5 and redraws the list. During binding, an item whose account matches the
 * logged-in user is set to status 1. The setStatus methods, addCameraData and changeDeviceName
 * find items by device name, serial number or device ID, change them in place and then refresh the
 * list.
 */
package com.elvifen.module_add_device.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.R2;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.LoginFormatUtils;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.utils.Logger;

public class SearchResultAdapter extends BaseQuickAdapter<CameraInfo, SearchResultAdapter.CameraAddHolder> {

    private Context context;
    private int maxBtnWidth;

    private DealImpl mDealImpl;

    /**
     * Callback to the host screen; both click listeners in convert call dealDevice with the tagged
     * item.
     */
    public interface DealImpl {
        void dealDevice(CameraInfo info);

        void onEditDeviceClick(CameraInfo info);
    }

    public SearchResultAdapter(Context context, DealImpl dealimpl) {
        super(R.layout.itemn_scan_camera);
        this.context = context;
        this.mDealImpl = dealimpl;
    }

    @Override
    protected void convert(CameraAddHolder holder, CameraInfo item) {

        holder.name_text.setText(item.getDeviceName());

        // Status 1 always reads as my camera; otherwise a non-empty account is shown, the literal
        // string "null" becomes "--", and mobile numbers are masked by dealPhoneNumber.
        if (item.getAddStatus() == 1 || !TextUtils.isEmpty(item.getUserAccount())) {
            if (item.getAddStatus() == 1) {
                holder.account_txt.setText(context.getString(R.string.add_my_camera));
            } else if (item.getUserAccount().equals("null")) {
                holder.account_txt.setText("--");
            } else {
                if (LoginFormatUtils.isMobileNOs(item.getUserAccount())) {
                    holder.account_txt.setText(dealPhoneNumber(item.getUserAccount()));
                } else {
                    holder.account_txt.setText(item.getUserAccount());
                }
                // This changes the item itself to status 1, so the icon switch and button logic
                // below in this same call already treat the row as the user's own device.
                if (FenrofenUser.getInstance().getUserInfo().getUserAccount().equals(item.getUserAccount())) {
                    holder.account_txt.setText(context.getString(R.string.add_my_camera));
                    item.setAddStatus(1);

                    Logger.i(TAG, "addDevice--AddStatus--31--DeviceName: " + item.getDeviceName() + "_icon=" + item.getDeviceIcon());
                }
            }
        } else {
            holder.account_txt.setText("--");
        }

        // Statuses 2 and 3 use ic_default_ipc as placeholder and failure image and every other
        // status uses ic_default_n; the icon URI is loaded in all cases.
        switch (item.getAddStatus()) {
            case 2:
                holder.device_img.getHierarchy().setFailureImage(R.mipmap.ic_default_ipc, ScalingUtils.ScaleType.FIT_XY);
                holder.device_img.getHierarchy().setPlaceholderImage(R.mipmap.ic_default_ipc, ScalingUtils.ScaleType.FIT_XY);
                holder.device_img.setImageURI(Uri.parse(item.getDeviceIcon()));
                break;
            case 3:
                holder.device_img.getHierarchy().setFailureImage(R.mipmap.ic_default_ipc, ScalingUtils.ScaleType.FIT_XY);
                holder.device_img.getHierarchy().setPlaceholderImage(R.mipmap.ic_default_ipc, ScalingUtils.ScaleType.FIT_XY);
                holder.device_img.setImageURI(Uri.parse(item.getDeviceIcon()));
                break;

            default:
                holder.device_img.getHierarchy().setFailureImage(R.mipmap.ic_default_n, ScalingUtils.ScaleType.FIT_XY);
                holder.device_img.getHierarchy().setPlaceholderImage(R.mipmap.ic_default_n, ScalingUtils.ScaleType.FIT_XY);
                holder.device_img.setImageURI(Uri.parse(item.getDeviceIcon()));
                break;
        }

        // Statuses 6 and 7 show an enabled add-failed button, 1 hides both controls, 4 and 5 show
        // the disabled shared icon, and 2 and 3 show an enabled sharing or wired icon. Other
        // statuses change nothing here, so the last block of this method decides their button.
        if (item.getAddStatus() == 6 || item.getAddStatus() == 7) {
            holder.btn_add.setVisibility(View.VISIBLE);
            holder.iv_edit_device_name.setVisibility(View.GONE);
            holder.btn_add.setBackgroundResource(R.drawable.btn_common_big);
            holder.btn_add.setText(context.getString(R.string.toast_add_fail));
            holder.btn_add.setEnabled(true);
        } else if (item.getAddStatus() == 1) {
            holder.btn_add.setVisibility(View.GONE);
            holder.iv_edit_device_name.setVisibility(View.GONE);
        } else if (item.getAddStatus() == 4) {
            holder.btn_add.setVisibility(View.GONE);
            holder.iv_edit_device_name.setVisibility(View.VISIBLE);
            holder.iv_edit_device_name.setImageResource(R.drawable.ic_add_device_shared);
            holder.iv_edit_device_name.setEnabled(false);

         }else if (item.getAddStatus() == 5) {
            holder.btn_add.setVisibility(View.GONE);
            holder.iv_edit_device_name.setVisibility(View.VISIBLE);
            holder.iv_edit_device_name.setImageResource(R.drawable.ic_add_device_shared);
            holder.iv_edit_device_name.setEnabled(false);
            if (maxBtnWidth != 0)
                holder.btn_add.setWidth(maxBtnWidth);
            holder.btn_add.setEnabled(false);


        } else if (item.getAddStatus() == 2 || item.getAddStatus() == 3) {
            holder.btn_add.setVisibility(View.GONE);
            holder.iv_edit_device_name.setVisibility(View.VISIBLE);
            holder.iv_edit_device_name.setEnabled(true);
            if (item.getAddStatus() == 2) {
                holder.iv_edit_device_name.setImageResource(R.drawable.ic_add_device_sharing);
            } else {
                holder.iv_edit_device_name.setImageResource(R.drawable.ic_add_wired_device);
            }
        }
        // The listeners read the item from these tags at click time, so a recycled holder acts on
        // the item it was last bound to.
        holder.iv_edit_device_name.setTag(item);
        holder.btn_add.setTag(item);
        // Status 7 shows the over-limit dialog but still calls dealDevice. If the item is still at
        // status 2 after the callback, it becomes 5, for example 2 → click → 5, and the redraw
        // shows the disabled shared icon.
        holder.btn_add.setOnClickListener(v -> {
            if (v.getTag() == null) return;
            CameraInfo cameraInfo = (CameraInfo) v.getTag();
            if (cameraInfo.getAddStatus() == 7) {
                CommonUtils.showDialog(context,
                        context.getString(R.string.device_gateway_add_over_limit), (dialog, which) -> dialog.dismiss(), true);
            }
            mDealImpl.dealDevice(cameraInfo);
            if(cameraInfo.getAddStatus() == 2){
                cameraInfo.setAddStatus(5);
                notifyDataSetChanged();
            }


        });


        // Same handling as the add button, so a tap on the status icon also reaches dealDevice.
        holder.iv_edit_device_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() == null) return;
                CameraInfo info = (CameraInfo) v.getTag();
                if (info.getAddStatus() == 7) {
                    CommonUtils.showDialog(context,
                            context.getString(R.string.device_gateway_add_over_limit), (dialog, which) -> dialog.dismiss(), true);
                }
                mDealImpl.dealDevice(info);
                if(info.getAddStatus() == 2){
                    info.setAddStatus(5);
                    notifyDataSetChanged();
                }
            }
        });

        // 仅第一项显示顶部分隔线
        if (holder.getLayoutPosition() == 0) {
            holder.getConvertView().findViewById(R.id.item_top_line).setVisibility(View.VISIBLE);
        } else {
            holder.getConvertView().findViewById(R.id.item_top_line).setVisibility(View.GONE);
        }
        // 类型9的设备或已添加且有设备ID的设备不显示添加按钮
        if(item.getDevTypeID() == 9  || item.getAddStatus() == 1 && !TextUtils.isEmpty(item.getDeviceID())){
        holder.btn_add.setVisibility(View.GONE);
    }else if (item.getAddStatus() < 2 || item.getAddStatus() > 5){
        holder.btn_add.setVisibility(View.VISIBLE);
    }
    }

    /**
     * 修改按钮加载状态
     */
    public void setStatus(String uniqueID, int status, String deviceID) {
        // Matches the first item whose device name equals uniqueID, sets both status and device
        // ID, and stops; when nothing matches, nothing is refreshed.
        if (getData() == null) return;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getDeviceName().equals(uniqueID)) {
                getData().get(i).setAddStatus(status);
                getData().get(i).setDeviceID(deviceID);
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Same match by device name as above, but it leaves the device ID unchanged.
     */
    public void setStatus(String uniqueID, int status) {
        if (getData() == null) return;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getDeviceName().equals(uniqueID)) {
                getData().get(i).setAddStatus(status);
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Matches by serial number instead of device name; only the first match is updated.
     */
    public void setStatusBySn(String snText, int status) {
        if (getData() == null) return;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getSnNum().equals(snText)) {
                getData().get(i).setAddStatus(status);
                notifyDataSetChanged();
                return;
            }
        }
    }


    /**
     * Skips the insert when any item already has the same serial number; position indexes the data
     * list, so the notification adds the header count to get the adapter position.
     */
    public void addCameraData(int position, CameraInfo info) {
        if (!IsExists(info)) {
            mData.add(position, info);
            notifyItemInserted(position + getHeaderLayoutCount());
        }
    }


    /**
     * Linear search on serial number; a null or empty list reports no match.
     */
    private boolean IsExists(CameraInfo info) {
        if (getData() == null || getData().size() == 0) {
            return false;
        }
        for (int i = 0; i < getData().size(); i++) {
            if (info.getSnNum().equals(getData().get(i).getSnNum())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor through the generated
     * CameraAddHolder_ViewBinding.
     */
    public class CameraAddHolder extends BaseViewHolder {

        @BindView(R2.id.scan_camera_name)
        public TextView name_text;

        @BindView(R2.id.scan_camera_type)
        public TextView account_txt;

        @BindView(R2.id.add_cameraclick)
        public TextView btn_add;

        @BindView(R2.id.device_img)
        public SimpleDraweeView device_img;

        @BindView(R2.id.iv_edit_device_name)
        public ImageView iv_edit_device_name;


        public CameraAddHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Also counts items that convert promoted to status 1 because their account matched the
     * logged-in user.
     */
    public int getMyDeviceCount() {
        int count = 0;
        for (CameraInfo info : getData()) {
            if (info.getAddStatus() == 1) {
                count++;
            }
        }
        return count;
    }

    /**
     * 修改设备名称，更新列表
     */
    public void changeDeviceName(CameraInfo info) {
        // Only the first item with an equal device ID is renamed; the list is refreshed even when
        // no item matched.
        if (getData() == null) return;
        for (CameraInfo i : getData()) {
            if (i.getDeviceID().equals(info.getDeviceID())) {
                i.setDeviceName(info.getDeviceName());
                break;
            }
        }
        notifyDataSetChanged();
    }

    // 手机号码加*号处理
    private String dealPhoneNumber(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            int phoneNumberLength = phoneNumber.length();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < phoneNumberLength; i++) {
                if (i > 2 && i < 7) {
                    stringBuilder.append("*");
                } else {
                    stringBuilder.append(phoneNumber.charAt(i));
                }
                if ((i == 2 || i == 6) && i != phoneNumberLength - 1) {
                    stringBuilder.append(" ");
                }
            }
            return stringBuilder.toString();
        }
        // Null or empty input returns null; convert only calls this with a non-empty account.
        return null;
    }
}
