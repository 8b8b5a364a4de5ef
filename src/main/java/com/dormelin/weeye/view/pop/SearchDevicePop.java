/*
 * Full-screen popup shown after a device search fails. It displays a sketch image chosen by device
 * type id, and in one constructor also by bonding method, and it handles four buttons. Back and
 * retry ask the host to refresh when it is a SmartWiFiActivity, then close. Help opens
 * DeviceStatusHelpActivity with the device type id and closes. Other mode closes only for a
 * SmartWiFiActivity host.
 */
package com.dormelin.weeye.view.pop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvifen.module_add_device.view.DeviceStatusHelpActivity;
import com.elvifen.module_add_device.view.SmartWiFiActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormelin.weeye.R;

public class SearchDevicePop extends PopupWindow {
    private View rootView;
    /**
     * Host context: clicks use it to start the help screen and cast it to SmartWiFiActivity when
     * it is one.
     */
    private Context mContext;
    /**
     * Handed to the help screen under the key "deviceTypeID".
     */
    private int mDeviceTypeId;
    //region 控件：
    @BindView(R.id.sdv_sketch)
    SimpleDraweeView sdv_sketch;
    //endregion

    public SearchDevicePop(Context context, int deviceTypeId, int bondMethod) {
        super(context);
        mDeviceTypeId = deviceTypeId;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.white));
        setOutsideTouchable(true);
        setAnimationStyle(R.style.timepopwindow_anim_style);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.pop_search_device_failed, null);
        setContentView(rootView);
        // Binding fills sdv_sketch and attaches onViewClicked to the four buttons, so it must come
        // before setImageURI below.
        ButterKnife.bind(this, rootView);
        Uri uri = deviceTypeId == 1 || deviceTypeId == 2 || deviceTypeId == 3 ? Uri.parse("res://" + context.getPackageName() + "/" + R.mipmap.img_search_device)
                : deviceTypeId == 4 ? (bondMethod == 2 ? Uri.parse("res://" + context.getPackageName() + "/" + R.mipmap.img_search_device_type4_bond2) :
                Uri.parse("res://" + context.getPackageName() + "/" + R.mipmap.img_search_device_type4))
                : deviceTypeId == 5 ? Uri.parse("res://" + context.getPackageName() + "/" + R.mipmap.img_search_device_type5)
                : deviceTypeId == 8 ? Uri.parse("res://" + context.getPackageName() + "/" + R.mipmap.img_search_device_type8)
                : Uri.parse("res://" + context.getPackageName() + "/" + R.mipmap.img_search_device);
        sdv_sketch.setImageURI(uri);
    }

    /**
     * Same setup as the three-argument constructor but without a bonding method, so type 4 always
     * gets the plain type-4 image.
     */
    public SearchDevicePop(Context context, int deviceTypeId) {
        super(context);
        mDeviceTypeId = deviceTypeId;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.white));
        setOutsideTouchable(true);
        setAnimationStyle(R.style.timepopwindow_anim_style);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.pop_search_device_failed, null);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);
        Uri uri = deviceTypeId == 1 || deviceTypeId == 2 || deviceTypeId == 3 ? Uri.parse("res://" + context.getPackageName() + "/" + R.mipmap.img_search_device)
                : deviceTypeId == 4 ? Uri.parse("res://" + context.getPackageName() + "/" + R.mipmap.img_search_device_type4)
                : deviceTypeId == 5 ? Uri.parse("res://" + context.getPackageName() + "/" + R.mipmap.img_search_device_type5)
                : deviceTypeId == 8 ? Uri.parse("res://" + context.getPackageName() + "/" + R.mipmap.img_search_device_type8)
                : Uri.parse("res://" + context.getPackageName() + "/" + R.mipmap.img_search_device);
        sdv_sketch.setImageURI(uri);
    }

    @OnClick({R.id.tv_help, R.id.tv_other_mode, R.id.tv_retry, R.id.back_img})
    public void onViewClicked(View view) {
        // Only the four ids bound by @OnClick arrive here; any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.back_img:
                // The host is asked to refresh only when it is a SmartWiFiActivity; the popup
                // closes either way.
                if (mContext instanceof SmartWiFiActivity) {
                    ((SmartWiFiActivity) mContext).onRefreshClick();
                }
                dismiss();
                break;
            case R.id.tv_help:
                // The device type travels in a Bundle that is copied into the Intent extras.
                Bundle bundle = new Bundle();
                bundle.putInt("deviceTypeID", mDeviceTypeId);
                Intent intent1 = new Intent(mContext, DeviceStatusHelpActivity.class);
                intent1.putExtras(bundle);
                mContext.startActivity(intent1);
                dismiss();
                break;
            case R.id.tv_other_mode:
                // With any other host, this click leaves the popup open.
                if (mContext instanceof SmartWiFiActivity) {
                    dismiss();
                }
                break;
            case R.id.tv_retry:
                if (mContext instanceof SmartWiFiActivity) {
                    ((SmartWiFiActivity) mContext).onRefreshClick();
                }
                dismiss();
                break;

        }
    }

}
