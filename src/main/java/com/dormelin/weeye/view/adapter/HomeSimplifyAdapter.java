/*
 * Binds the home screen's simplified device list, where one row layout holds a section for every
 * row kind and onBindViewHolder picks a section by the device type ID after hiding the rest. Rows
 * are read from a caller-supplied list of CameraInfo entries that the adapter edits itself when an
 * NVR row is expanded or collapsed: channel rows are inserted or removed right after the NVR row
 * and tracked in expandMap by position. Online state for IoT devices comes from a status map keyed
 * by formatted serial number. Binding writes that state back into each CameraInfo, and the click
 * handlers later check it. Battery icons come from the DeviceParams list matched by serial. Clicks
 * either open device screens directly or go through HomeAdapter.HomeAdapterListener for playback,
 * deletion and bulk settings. NVR channel clicks first fetch NVR parameters through the NVR
 * service and only then start playback.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.common.Preference;
import com.fenrofen.base.util.ARouterUtil;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.ImageUtil;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.device.nvr.NvrMainActivity;
import com.fenrofen.device.nvr.NvrMainSettingActivity;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.iot.NewIoTDeviceInfo;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.fenrofen.sdk.utils.SdkUtils;
import com.dormelin.weeye.R;
import com.dormelin.weeye.utils.FenrofenGlideImgHelper;
import com.dormelin.weeye.view.activity.device.DeviceDistributeActivity;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeMainActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSettingActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 简洁风格首页适配器
 */
public class HomeSimplifyAdapter extends RecyclerView.Adapter<HomeSimplifyAdapter.HomeHolder> {
    private final Context context;
    /**
     * The list reference passed to setItemList is kept as is, not copied, so the expand and
     * collapse handlers that insert and remove channel rows change the caller's list too.
     */
    private List<CameraInfo> itemList = new ArrayList<>();
    /**
     * Maps the adapter position of an NVR row to the channel rows shown under it. Collapsing
     * removes that many rows after the position, so the entry must match what expanding inserted.
     */
    private final Map<Integer, List<CameraInfo>> expandMap = new HashMap<>();

    /**
     * These view types only split RecyclerView's recycled-view pools; onCreateViewHolder inflates
     * the same layout for both, and the visible section is chosen by device type ID during
     * binding.
     */
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_CHIME = 1;
    /**
     * Parameters fetched per device, searched by serial number in getDeviceParams to draw battery
     * level and charge state.
     */
    private final List<DeviceParams> paramsList = new ArrayList<>();
    /**
     * May be null; every use in this adapter checks it first, so without a listener, playback,
     * delete and set-all actions silently do nothing.
     */
    private HomeAdapter.HomeAdapterListener homeListener;
    /**
     * Keyed by SdkUtils.formatSn of the device serial. In the status displays 1 means online, 2
     * offline (fog overlay shown), 3 dormant, and anything else reads as connecting. A missing key
     * counts as 0 for most rows.
     */
    private Map<String, Integer> fenrofenDeviceStatus = new HashMap<>();
    
    public HomeSimplifyAdapter(Context context) {
        this.context = context;
    }

    /**
     * No notify call is made here or in the other setters, so the caller must refresh the
     * RecyclerView after changing the data.
     */
    public void setItemList(List<CameraInfo> itemList) {
        this.itemList = itemList;
    }

    /**
     * Unlike the item list, params are copied into the adapter's own list, so later changes to the
     * caller's list are not seen until this is called again.
     */
    public void setParamsList(List<DeviceParams> paramsList) {
        this.paramsList.clear();
        this.paramsList.addAll(paramsList);
    }

    /**
     * The map is stored by reference; a null map is allowed, because every reader checks for null
     * and emptiness before looking up a serial.
     */
    public void setFenrofenDeviceStatus(Map<String, Integer> statusMap) {
        this.fenrofenDeviceStatus = statusMap;
    }

    public void setHomeListener(HomeAdapter.HomeAdapterListener homeListener) {
        this.homeListener = homeListener;
    }

    /**
     * Ignores viewType: every row uses item_home_simplify_device, which contains all sections, and
     * binding shows just one of them.
     */
    @NonNull
    @Override
    public HomeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeHolder(LayoutInflater.from(context).inflate(R.layout.item_home_simplify_device, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeHolder holder, int position) {
        CameraInfo cameraInfo = itemList.get(position);
        int devTypeID = itemList.get(position).getDevTypeID();
        // Dispatch by device type ID: below 1 is a category header, 9 a chime, 11 an NVR, 12 or 13
        // a jingle device, 14 a receptacle, and any other value a plain camera.
        if(devTypeID < 1){
            // 分类
            bindCategory(holder, position);
        }else if (devTypeID == 9){
            // 铃铛摄像头
            bindChime(holder, position);
        }  else if (devTypeID == 11) {
            // A positive channel ID marks one of the channel rows that expanding inserted after
            // its NVR; zero or less is the NVR row itself.
            if (cameraInfo.getNvrChannelId() > 0) {
                bindNvrNeutralChannel(holder, position);
            }else {
                bindNvrNeutral(holder, position);
            }
        } else if (devTypeID == 12 || devTypeID == 13) {
            bindJingle(holder, position);
        } else if (devTypeID == 14) {
            bindReceptacle(holder, position);
        } else {
            // 普通设备
            bindCamera(holder, position);
        }
    }

    /**
     * 隐藏所有
     */
    private void HideView(HomeHolder holder){
        // Holders are recycled across row kinds, so every bind method starts here; otherwise a
        // reused row could still show the previous row's section or fog overlay next to the new
        // one.
        holder.layoutCategory.setVisibility(View.GONE);
        holder.layoutCamera.setVisibility(View.GONE);
        holder.layoutChime.setVisibility(View.GONE);
        holder.layoutNvrExpand.setVisibility(View.GONE);
        holder.layoutNvrNeutral.setVisibility(View.GONE);
        holder.layoutNvrChannel.setVisibility(View.GONE);
        holder.bgFog.setVisibility(View.GONE);
        holder.layoutJingle.setVisibility(View.GONE);
        holder.layoutReceptacle.setVisibility(View.GONE);
    }

    /**
     * 绑定设备分类
     * 未分配设备、共享接收的设备
     */
    private void bindCategory(HomeHolder holder, int position) {
        // Category rows carry no device; categ 2 selects the shared-received heading, and any
        // other value gives the unallocated heading with its distribute icon.
        HideView(holder);
        holder.layoutCategory.setVisibility(View.VISIBLE);
        CameraInfo itemBean = itemList.get(position);
        String categoryStr = context.getString(R.string.device_home_unallocated_device);
        holder.ivCategory.setVisibility(View.VISIBLE);
        if (itemBean.getCateg() == 2){
            categoryStr = context.getString(R.string.device_home_shared_device_received);
            // The distribute icon is hidden for received shares, so only unallocated devices can
            // be assigned to a room from this header.
            holder.ivCategory.setVisibility(View.GONE);
        }
        holder.tvCategory.setText(categoryStr);
        // The listener is reattached on every bind, replacing the one from the row this holder
        // showed before.
        holder.ivCategory.setOnClickListener(v -> {
            Intent intent = new Intent(context, DeviceDistributeActivity.class);
            Bundle bundle = new Bundle();
            // The distribute screen gets the device list that Preference holds for devices without
            // a room, plus empty family and room IDs.
            bundle.putSerializable("cameraInfo", (Serializable) Preference.getPreference().getNoRoomDeviceList());
            bundle.putString("currentFamilyId","");
            bundle.putString("currentRoomId","");
            intent.putExtras(bundle);
            context.startActivity(intent);
        });
    }

    /**
     * 绑定NVR中立模式通道数据
     */
    private void bindNvrNeutralChannel(HomeHolder holder, int position) {
        // Channel rows show the NVR's name with a "-CH" suffix and the channel number, for example
        // a device named Garage on channel 3 reads "Garage-CH3".
        HideView(holder);
        holder.layoutNvrChannel.setVisibility(View.VISIBLE);
        CameraInfo cameraInfo = itemList.get(position);
        getDeviceParams(cameraInfo);
        // The channel number is kept as text for the title and parsed back to an int for the
        // click, so it always round-trips through the same value.
        String channel = cameraInfo.getNvrChannelId() + "";
        holder.tvNvrChannelName.setText(cameraInfo.getDeviceName() + "-CH" + channel);
        holder.layoutNvrChannel.setOnClickListener(v -> {
            if (homeListener != null) {
                // The operation is built from the clicked channel number, and updateCapability
                // then restores that number on the CameraInfo before playback starts.
                ItemOperate itemOperate = new ItemOperate(Integer.parseInt(channel), 0);
                updateCapability(cameraInfo, itemOperate);
            }
        });
        // 在线状态
        showChannelOnlineStatus(holder, cameraInfo.getNvrChannelStatus());
        // For IoT devices the channel's own status is shown first, and the status map can only
        // override it to offline (2). Any other map value changes the stored status but leaves the
        // channel label as drawn.
        if (cameraInfo.getIotType() == 3) {
            // 这一步就是判断 设备在线状态的
            int status = 0;
            if (fenrofenDeviceStatus != null && fenrofenDeviceStatus.size() > 0) {
                Integer statusInt = fenrofenDeviceStatus.get(SdkUtils.formatSn(cameraInfo.getSnNum()));
                if (statusInt != null) {
                    status = statusInt;
                }
            }
            // The looked-up status, or 0 when the serial is missing, is stored on the CameraInfo,
            // replacing any earlier value.
            cameraInfo.setStatus(status);
            // 更新UI
            if (status == 2) {
                showChannelOnlineStatus(holder, 2);
            }
        }
    }

    /**
     * 绑定NVR中立模式设备数据
     */
    private void bindNvrNeutral(HomeHolder holder, int position) {
        // NVR rows show name, icon, maximum channel count and an arrow that toggles the channel
        // rows listed below.
        HideView(holder);
        holder.layoutNvrNeutral.setVisibility(View.VISIBLE);
        CameraInfo cameraInfo = itemList.get(position);
        // icon
        ImageUtil.showDevIcon(holder.ivNvrNeutralIcon, cameraInfo.getDeviceIcon());
        // 默认通道
        PreferenceUtils.getInstance().init(context).getNvrDefaultChannel(cameraInfo.getSnNum());
        // 设备名称
        holder.tvNvrNeutralName.setText(cameraInfo.getDeviceName());
        // 最大通道数
        int maxNum = cameraInfo.getNvrMaxChannelNum();
        // The maximum channel count is passed as a string into the localized format, so the
        // placeholder in that string resource must accept text.
        holder.tvNvrChannelNum.setText(String.format(Locale.CHINA, context.getString(R.string.device_support_max_channels), String.valueOf(maxNum)));
        // The expand flag decides both the arrow drawable and whether layoutNvrExpand is visible;
        // true gives the up arrow with that section hidden, false the down arrow with it shown.
        if (cameraInfo.isNvrExpand()) {
            // 收起
            holder.layoutNvrExpand.setVisibility(View.GONE);
            holder.tvNvrChannelNum.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(context.getResources(), R.drawable.icon_arrow_up, null), null);
        } else {
            // 展开
            holder.layoutNvrExpand.setVisibility(View.VISIBLE);
            holder.tvNvrChannelNum.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(context.getResources(), R.drawable.icon_arrow_down, null), null);
        }
        // 没有通道
        if (HomeUtil.filterHasDeviceChannel(cameraInfo.getNvrChannelList()).size() <= 0) {
            // When the filtered channel list is empty, layoutNvrExpand stays hidden whatever the
            // expand flag says.
            holder.layoutNvrExpand.setVisibility(View.GONE);
        }
        // 设置
        holder.ivNvrNeutralSetting.setOnClickListener(v -> {
            // The selected device is stored in the FenrofenUser singleton because this intent
            // carries no extras; the settings screen gets the device only that way.
            FenrofenUser.getInstance().setCameraInfo(cameraInfo);
            Intent intent = new Intent(context, NvrMainSettingActivity.class);
            context.startActivity(intent);
        });
        // Tapping the NVR body opens the NVR main screen with the device both in the singleton and
        // as a serializable extra.
        holder.layoutNvrNeutral.setOnClickListener(v -> {
            FenrofenUser.getInstance().setCameraInfo(cameraInfo);
            Intent intent = new Intent(context, NvrMainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", cameraInfo);
            intent.putExtras(bundle);
            context.startActivity(intent);
        });
        // Returning true consumes the long press, so a normal click is not fired after the delete
        // request.
        holder.layoutNvrNeutral.setOnLongClickListener(v -> {
            if (homeListener != null) {
                homeListener.onDelete(cameraInfo);
            }
            return true;
        });

        // Recorded on every bind so that a collapse knows how many rows to remove, even if
        // expanding happened before the holder was rebound.
        expandMap.put(position, HomeUtil.filterHasDeviceChannel(cameraInfo.getNvrChannelList()));
        holder.tvNvrChannelNum.setOnClickListener(v -> {
            // Toggling saves the new flag with PreferenceUtils under the serial number, then edits
            // itemList around this position and redraws the whole list.
            if (cameraInfo.isNvrExpand()) {
                // 收起
                cameraInfo.setNvrExpand(false);
                PreferenceUtils.getInstance().init(context).setNvrExpand(cameraInfo.getSnNum(), false);
                // Collapse removes the row right after the NVR once for each recorded channel.
                // With 3 channels at position 2 it removes index 3 three times, dropping the rows
                // that were at 3, 4 and 5. The size check stops it at the end of the list.
                if (expandMap.get(position) != null && expandMap.get(position).size() > 0) {
                    for (int i = 0, l = expandMap.get(position).size(); i < l; i++) {
                        if (itemList.size() > position + 1) {
                            itemList.remove(position + 1);
                        }
                    }
                }
            } else {
                // 展开
                cameraInfo.setNvrExpand(true);
                PreferenceUtils.getInstance().init(context).setNvrExpand(cameraInfo.getSnNum(), true);
                // Expand refreshes the recorded channels and inserts the same filtered list right
                // after the NVR row, so both stay the same length for the next collapse.
                expandMap.put(position, HomeUtil.filterHasDeviceChannel(cameraInfo.getNvrChannelList()));
                itemList.addAll(position + 1, HomeUtil.filterHasDeviceChannel(cameraInfo.getNvrChannelList()));
            }
            // A full refresh is used because positions after the NVR shift by the number of
            // channel rows, and expandMap keys are positions from the previous binding.
            notifyDataSetChanged();
        });
        // For IoT NVRs the map decides the status label; for other NVRs the label keeps whatever
        // this holder showed before.
        if (cameraInfo.getIotType() == 3) {
            // 这一步就是判断 设备在线状态的
            int status = 0;
            if (fenrofenDeviceStatus != null && fenrofenDeviceStatus.size() > 0) {
                Integer statusInt = fenrofenDeviceStatus.get(SdkUtils.formatSn(cameraInfo.getSnNum()));
                if (statusInt != null) {
                    status = statusInt;
                }
            }
            cameraInfo.setStatus(status);
            // 更新UI
            showNvrOnlineStatus(holder, status);
        }
    }

    /**
     * 显示设备在线状态
     */
    private void showIoTDeviceStatus(HomeHolder holder, TextView tvStatus, int status) {
        // Mapping used by all the status displays: 1 online in the main color without fog, 2
        // offline in yellow with the fog overlay, 3 dormant in yellow, and any other value such as
        // the default 0 shows connecting.
        if (status == 1) {
            holder.bgFog.setVisibility(View.GONE);
            tvStatus.setText(R.string.com_online);
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_main));
            tvStatus.setBackgroundResource(R.drawable.shape_circle_stroke_main_n);
        } else if (status == 2) {
            holder.bgFog.setVisibility(View.VISIBLE);
            tvStatus.setText(R.string.com_offline);
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.com_yellow));
            tvStatus.setBackgroundResource(R.drawable.shape_circle_stroke_yellow);
        } else if (status == 3) {
            holder.bgFog.setVisibility(View.GONE);
            tvStatus.setText(R.string.com_device_dormancy);
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.com_yellow));
            tvStatus.setBackgroundResource(R.drawable.shape_circle_stroke_yellow);
        } else {
            holder.bgFog.setVisibility(View.GONE);
            // 连接中
            tvStatus.setText(R.string.device_connecting);
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.com_yellow));
            tvStatus.setBackgroundResource(R.drawable.shape_circle_stroke_yellow);
        }
    }

    /**
     * 显示摄像头设备在线状态
     */
    private void showCameraOnlineStatus(HomeHolder holder, int status) {
        // Same status mapping for the camera label. The connecting case leaves the fog as HideView
        // set it, which is hidden.
        if (status == 1) {
            holder.bgFog.setVisibility(View.GONE);
            holder.tvStatusOnline.setText(R.string.com_online);
            holder.tvStatusOnline.setTextColor(ContextCompat.getColor(context, R.color.color_main));
            holder.tvStatusOnline.setBackgroundResource(R.drawable.shape_circle_stroke_main_n);
        } else if (status == 2) {
            holder.bgFog.setVisibility(View.VISIBLE);
            holder.tvStatusOnline.setText(R.string.com_offline);
            holder.tvStatusOnline.setTextColor(ContextCompat.getColor(context, R.color.com_yellow));
            holder.tvStatusOnline.setBackgroundResource(R.drawable.shape_circle_stroke_yellow);
        } else if (status == 3) {
            holder.bgFog.setVisibility(View.GONE);
            holder.tvStatusOnline.setText(R.string.com_device_dormancy);
            holder.tvStatusOnline.setTextColor(ContextCompat.getColor(context, R.color.com_yellow));
            holder.tvStatusOnline.setBackgroundResource(R.drawable.shape_circle_stroke_yellow);
        } else {
            // 连接中
            holder.tvStatusOnline.setText(R.string.device_connecting);
            holder.tvStatusOnline.setTextColor(ContextCompat.getColor(context, R.color.com_yellow));
            holder.tvStatusOnline.setBackgroundResource(R.drawable.shape_circle_stroke_yellow);
        }
    }

    /**
     * 显示NVR 设备在线状态
     */
    private void showNvrOnlineStatus(HomeHolder holder, int status) {
        // Same mapping for the NVR label; called only for IoT NVRs, after the status is stored on
        // the CameraInfo.
        if (status == 1) {
            holder.bgFog.setVisibility(View.GONE);
            holder.tvNvrNeutralOnline.setText(R.string.com_online);
            holder.tvNvrNeutralOnline.setTextColor(ContextCompat.getColor(context, R.color.color_main));
            holder.tvNvrNeutralOnline.setBackgroundResource(R.drawable.shape_circle_stroke_main_n);
        } else if (status == 2) {
            holder.bgFog.setVisibility(View.VISIBLE);
            holder.tvNvrNeutralOnline.setText(R.string.com_offline);
            holder.tvNvrNeutralOnline.setTextColor(ContextCompat.getColor(context, R.color.com_yellow));
            holder.tvNvrNeutralOnline.setBackgroundResource(R.drawable.shape_circle_stroke_yellow);
        } else if (status == 3) {
            holder.bgFog.setVisibility(View.GONE);
            holder.tvNvrNeutralOnline.setText(R.string.com_device_dormancy);
            holder.tvNvrNeutralOnline.setTextColor(ContextCompat.getColor(context, R.color.com_yellow));
            holder.tvNvrNeutralOnline.setBackgroundResource(R.drawable.shape_circle_stroke_yellow);
        } else {
            // 连接中
            holder.bgFog.setVisibility(View.GONE);
            holder.tvNvrNeutralOnline.setText(R.string.device_connecting);
            holder.tvNvrNeutralOnline.setTextColor(ContextCompat.getColor(context, R.color.com_yellow));
            holder.tvNvrNeutralOnline.setBackgroundResource(R.drawable.shape_circle_stroke_yellow);
        }
    }

    /**
     * 显示NVR 通道在线状态
     */
    private void showChannelOnlineStatus(HomeHolder holder, int status) {
        // Only the values 1, 2 and 3 change the channel label; any other status leaves its text
        // and colors as they were.
        if (status == 1) {
            holder.bgFog.setVisibility(View.GONE);
            holder.tvNvrChannelOnline.setText(R.string.com_online);
            holder.tvNvrChannelOnline.setTextColor(ContextCompat.getColor(context, R.color.color_main));
            holder.tvNvrChannelOnline.setBackgroundResource(R.drawable.shape_circle_stroke_main_n);
        } else if (status == 2) {
            holder.bgFog.setVisibility(View.VISIBLE);
            holder.tvNvrChannelOnline.setText(R.string.com_offline);
            holder.tvNvrChannelOnline.setTextColor(ContextCompat.getColor(context, R.color.com_yellow));
            holder.tvNvrChannelOnline.setBackgroundResource(R.drawable.shape_circle_stroke_yellow);
        } else if (status == 3) {
            holder.bgFog.setVisibility(View.GONE);
            holder.tvNvrChannelOnline.setText(R.string.com_device_dormancy);
            holder.tvNvrChannelOnline.setTextColor(ContextCompat.getColor(context, R.color.com_yellow));
            holder.tvNvrChannelOnline.setBackgroundResource(R.drawable.shape_circle_stroke_yellow);
        }
    }

    /**
     * 请求设备参数
     */
    private void requestNvrParams(CameraInfo cameraInfo, ItemOperate itemOperate) {
        // Asks the NVR service for parameters and, on success, hands them to selectChannel with
        // the same operation; on failure it only shows a toast.
        ARouterUtil.getNvrService().requestNvrParams(cameraInfo, new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams deviceParams) {
                selectChannel(cameraInfo, deviceParams, itemOperate);
            }

            @Override
            public void onFailed(int error, String msg) {
                CommonUtils.showToast(R.string.com_device_msg_fail);
            }
        });
    }

    /**
     * 将channelId,token设置cameraInfo
     */
    private void updateCapability(CameraInfo cameraInfo, ItemOperate itemOperate) {
        // The channel ID is cleared before the request and set back to the clicked channel in both
        // callbacks, so the CameraInfo given to startSingleVideo carries the channel whether the
        // request succeeds or fails.
        cameraInfo.setNvrChannelId(0);
        ARouterUtil.getNvrService().requestNvrParams(cameraInfo, new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams deviceParams) {
                // The channel is restored before dealChannelList runs, so that call and the bps2
                // lookup below both see the clicked channel.
                cameraInfo.setNvrChannelId(itemOperate.channelId);
                // The returned channel list is scanned for the clicked channel; when its bps2 text
                // is non-empty it replaces the value on the CameraInfo being played.
                List<CameraInfo> offlineChannelList = ARouterUtil.getNvrService().dealChannelList(context, deviceParams, cameraInfo);
                if (offlineChannelList != null && offlineChannelList.size() > 0) {
                    for (CameraInfo channelInfo : offlineChannelList) {
                        if (itemOperate.channelId == channelInfo.getNvrChannelId()) {
                            if (!TextUtils.isEmpty(channelInfo.getBps2())) {
                                Logger.i("HomeAdapter", "bps2--数据--" + cameraInfo.getBps2());
                                Logger.i("HomeAdapter", "bps2--更新--" + channelInfo.getBps2());
                                cameraInfo.setBps2(channelInfo.getBps2());
                            }
                        }
                    }
                }
                // Playback starts on success and also on failure, the failure path adding a toast;
                // a failed fetch therefore plays with the fields the CameraInfo already had.
                if (homeListener != null) {
                    homeListener.startSingleVideo(cameraInfo, itemOperate.playModel);
                }
            }

            @Override
            public void onFailed(int error, String msg) {
                cameraInfo.setNvrChannelId(itemOperate.channelId);
                CommonUtils.showToast(R.string.com_device_msg_fail);
                if (homeListener != null) {
                    homeListener.startSingleVideo(cameraInfo, itemOperate.playModel);
                }
            }
        });
    }

    /**
     * 选择通道
     */
    private void selectChannel(CameraInfo cameraInfo, DeviceParams deviceParams, ItemOperate itemOperate) {
        // The channel list built from the fetched parameters is stored in expandMap under the
        // operation's position, replacing what was there.
        List<CameraInfo> channelList = ARouterUtil.getNvrService().dealChannelList(context, deviceParams, cameraInfo);
        expandMap.put(itemOperate.position, channelList);
        CameraInfo onlineCam = null;
        CameraInfo defCamera = null;
        // The first channel whose number text matches the requested one and whose status is above
        // 0 wins and ends the scan. Before that, the first online channel seen is kept as a
        // fallback. Example: channels 1 offline, 2 online, 3 online with request "1" leaves
        // defCamera at channel 2.
        for (CameraInfo channelInfo : channelList) {
            if (itemOperate.channel.equals(channelInfo.getNvrChannelId() + "") && channelInfo.getNvrChannelStatus() > 0) {
                defCamera = channelInfo;
                break;
            }
            if (onlineCam == null && channelInfo.getNvrChannelStatus() > 0) {
                onlineCam = channelInfo;
            }
        }
        // When the requested channel is not online, the fallback channel is used and the row title
        // is rewritten to its "-CH" name, for instance "Garage-CH2".
        if (defCamera == null) {
            defCamera = onlineCam;
            // 修改名称-CH通道号
            if (itemOperate.name != null) {
                itemOperate.name.setText(defCamera.getDeviceName() + "-CH" + defCamera.getNvrChannelId());
            }
        }
        // Operation id 1 opens the single-video route directly, id 2 passes the channel and
        // parameters to onSetAll, and id 3 inserts the whole channel list after the clicked row.
        if (itemOperate.id == 1) {
            // 直接进入设备
            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", defCamera);
            bundle.putInt("type", 0);
            bundle.putBoolean("IS_DELAY_INIT", false);
            // The bundle carries the chosen channel under "cameraInfo", type 0 and IS_DELAY_INIT
            // false for the single-video screen.
            ARouterUtil.goActivity("/app/device/single/video/activity", bundle);
        } else if (itemOperate.id == 2) {
            // 全部设置
            if (homeListener != null) {
                homeListener.onSetAll(defCamera, deviceParams);
            }
        } else if (itemOperate.id == 3) {
            // 展开 在点击位置之后插入通道
            itemList.addAll(itemOperate.position + 1, channelList);
            notifyDataSetChanged();
        }
    }

    /**
     * 普通摄像头
     */
    private void bindCamera(HomeHolder holder, int position) {
        // Plain camera rows show name, icon, an optional room name, an online label for IoT
        // devices and a battery icon for low-power devices.
        HideView(holder);
        holder.layoutCamera.setVisibility(View.VISIBLE);
        CameraInfo cameraInfo = itemList.get(position);
        holder.tvCameraName.setText(cameraInfo.getDeviceName());
        Logger.i("HomeSimplifyAdapter","bindCamera--");
        ImageUtil.showDevIcon(holder.ivCameraIcon, cameraInfo.getDeviceIcon());
        String roomName = cameraInfo.getRoomName();
        // An empty or null room name hides the room label so a recycled row does not keep another
        // device's room.
        if (TextUtils.isEmpty(roomName)){
            holder.tvRoomName.setVisibility(View.GONE);
        }else {
            holder.tvRoomName.setText(roomName);
            holder.tvRoomName.setVisibility(View.VISIBLE);
        }
        // 点击
        holder.itemView.setOnLongClickListener(v -> {
            // A long press asks the listener to delete this device and consumes the event.
            if (homeListener != null) {
                homeListener.onDelete(cameraInfo);
            }
            return true;
        });
        // A tap goes through dealSatus, which reads the status stored on the CameraInfo a few
        // lines below, so the tap sees the state of the latest bind.
        holder.itemView.setOnClickListener(v -> dealSatus(cameraInfo));
        if (cameraInfo.isShare()) {
            holder.ivStatusShared.setVisibility(View.GONE);
        } else {
            holder.ivStatusShared.setVisibility(View.GONE);
        }
        // 在线状态
        if (cameraInfo.getIotType() == 3) {
            // 这一步就是判断 设备在线状态的
            int status = 0;
            if (fenrofenDeviceStatus != null && fenrofenDeviceStatus.size() > 0) {
                Integer statusInt = fenrofenDeviceStatus.get(SdkUtils.formatSn(cameraInfo.getSnNum()));
                if (statusInt != null) {
                    status = statusInt;
                }
            }
            // Stored status 0, either from the map or from a missing serial, is what dealSatus
            // treats as not yet connected.
            cameraInfo.setStatus(status);
            // 更新UI
            holder.tvStatusOnline.setVisibility(View.VISIBLE);
            showCameraOnlineStatus(holder, status);
        }else {
            // Non-IoT cameras get no status label at all, and dealSatus starts them without a
            // status check.
            holder.tvStatusOnline.setVisibility(View.GONE);
        }
        // 低功耗
        if (FenrofenDeviceUtil.isLowPowerDevice(cameraInfo)) {
            // The battery icon starts hidden and appears only when params are found for the serial
            // and the reported percent is above 0.
            holder.ivStatusBattery.setVisibility(View.GONE);
            DeviceParams deviceParams = getDeviceParams(cameraInfo);
            if (deviceParams != null) {
                int percent = deviceParams.getBatteryPercent();
                // Charge status 1 selects the charging icon set; any other value uses the plain
                // set with the same thresholds.
                boolean charge = (deviceParams.getChargeStatus() == 1);
                if (percent > 0) {
                    holder.ivStatusBattery.setVisibility(View.VISIBLE);
                    if (charge) {
                        // Thresholds pick the icon by upper bounds: 9 gives 10, 44 gives 40, 45
                        // gives 60, 89 gives 80, and 90 or more gives 100.
                        if (percent < 10) {
                            holder.ivStatusBattery.setImageResource(R.drawable.battery_ico_charging_10);
                        } else if (percent < 20) {
                            holder.ivStatusBattery.setImageResource(R.drawable.battery_ico_charging_20);
                        } else if (percent < 45) {
                            holder.ivStatusBattery.setImageResource(R.drawable.battery_ico_charging_40);
                        } else if (percent < 70) {
                            holder.ivStatusBattery.setImageResource(R.drawable.battery_ico_charging_60);
                        } else if (percent < 90) {
                            holder.ivStatusBattery.setImageResource(R.drawable.battery_ico_charging_80);
                        } else {
                            holder.ivStatusBattery.setImageResource(R.drawable.battery_ico_charging_100);
                        }
                    } else {
                        if (percent < 10) {
                            holder.ivStatusBattery.setImageResource(R.drawable.battery_ico_10);
                        } else if (percent < 20) {
                            holder.ivStatusBattery.setImageResource(R.drawable.battery_ico_20);
                        } else if (percent < 45) {
                            holder.ivStatusBattery.setImageResource(R.drawable.battery_ico_40);
                        } else if (percent < 70) {
                            holder.ivStatusBattery.setImageResource(R.drawable.battery_ico_60);
                        } else if (percent < 90) {
                            holder.ivStatusBattery.setImageResource(R.drawable.battery_ico_80);
                        } else {
                            holder.ivStatusBattery.setImageResource(R.drawable.battery_ico_100);
                        }
                    }
                }
            }
        } else {
            holder.ivStatusBattery.setVisibility(View.GONE);
        }
    }

    /**
     * Starts single-video playback in play mode 0 through the listener. IoT devices (type 3) with
     * stored status 0 only get the connecting toast, while every other device starts playback
     * without a check.
     */
    private void dealSatus(CameraInfo cameraInfo) {
        if (cameraInfo.getIotType() == 3) {
            // IoT设备
            if (cameraInfo.getStatus() != 0) {
                if (homeListener != null) {
                    homeListener.startSingleVideo(cameraInfo, 0);
                }
            } else {
                // 未连接
                CommonUtils.showToast(R.string.device_connecting);
            }
        } else {
            // 非IoT
            if (homeListener != null) {
                homeListener.startSingleVideo(cameraInfo, 0);
            }
        }
    }

    /**
     * Linear search by serial number, returning the first matching DeviceParams, or null when the
     * list is empty or no serial matches.
     */
    private DeviceParams getDeviceParams(CameraInfo cameraInfo) {
        if (paramsList.size() > 0) {
            for (DeviceParams deviceParams : paramsList) {
                if (cameraInfo.getSnNum().equals(deviceParams.getSnNum())) {
                    return deviceParams;
                }
            }
        }
        return null;
    }

    /********************************** 铃铛摄像头相关 ******************************************/

    /**
     * 绑定铃铛数据
     */
    private void bindChime(HomeHolder holder, int position) {
        // Chime rows show name and icon; a tap opens ChimeMainActivity with the device, and the
        // settings icon opens ChimeSettingActivity.
        HideView(holder);
        holder.layoutChime.setVisibility(View.VISIBLE);
        CameraInfo cameraInfo = itemList.get(position);
        holder.tvChimeName.setText(cameraInfo.getDeviceName());
        ImageUtil.showDevIcon(holder.ivChimeIcon,cameraInfo.getDeviceIcon());
        holder.layoutChime.setOnClickListener(v -> ChimeMainActivity.start(context, cameraInfo));
        holder.ivChimeSetting.setOnClickListener(v -> {
            FenrofenUser.getInstance().setCameraInfo(cameraInfo);// 设置给sdk缓存
            // This intent has no extras, so the settings screen depends on the singleton having
            // been set on the line above.
            Intent intent = new Intent(context, ChimeSettingActivity.class);
            context.startActivity(intent);
        });
    }

    /********************************** 静心摄像头相关 ******************************************/

    /**
     * 绑定静心摄像头数据
     */
    private void bindJingle(HomeHolder holder, int position) {
        // Jingle rows guard every action on the status stored on the CameraInfo: a status of 0 or
        // less shows a wait toast instead of opening anything.
        HideView(holder);
        holder.layoutJingle.setVisibility(View.VISIBLE);
        CameraInfo cameraInfo = itemList.get(position);
        holder.jingleNameTv.setText(cameraInfo.getDeviceName());
        ImageUtil.showDevIcon(holder.jingleIconIv, cameraInfo.getDeviceIcon());
        // The setting, bind and body listeners read the status when clicked, not when bound, so
        // the map update at the end of this method is already applied by the time a user taps.
        holder.jingleSettingV.setOnClickListener(v -> {
            if (cameraInfo.getStatus() <= 0) {
                Toast.makeText(context, R.string.toast_wait, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(context, CameraSettingActivity.class);
            intent.putExtra("cameraInfo", cameraInfo);
            context.startActivity(intent);
        });

        // Every type 12, 13 or 14 item is a NewIoTDeviceInfo: the family list is read so
        // (FenrofenFamily.readIoTDevices).
        NewIoTDeviceInfo newIoTDeviceInfo = (NewIoTDeviceInfo) cameraInfo;
        // The bind icon appears only while the device has no bound device ID; tapping it routes to
        // the common bind screen with the device ID and type ID.
        if (TextUtils.isEmpty(newIoTDeviceInfo.getBindDeviceID())) {
            holder.jingleBindV.setVisibility(View.VISIBLE);
            holder.jingleBindV.setOnClickListener(v -> {
                if (cameraInfo.getStatus() <= 0) {
                    Toast.makeText(context, R.string.toast_wait, Toast.LENGTH_SHORT).show();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("deviceID", cameraInfo.getDeviceID());
                bundle.putInt("deviceTypeID", cameraInfo.getDevTypeID());
                ARouterUtil.goActivity("/module_device/common/bind", bundle);
            });
        } else {
            holder.jingleBindV.setVisibility(View.GONE);
        }

        // A tap on the body routes to the jingle main screen with the whole CameraInfo as a
        // serializable extra.
        holder.layoutJingle.setOnClickListener(v -> {
            if (cameraInfo.getStatus() <= 0) {
                Toast.makeText(context, R.string.toast_wait, Toast.LENGTH_SHORT).show();
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", cameraInfo);
            ARouterUtil.goActivity("/module_device/jingle/main", bundle);
        });

        holder.layoutJingle.setOnLongClickListener(v -> {
            if (homeListener != null) {
                homeListener.onDelete(cameraInfo);
            }
            return true;
        });
        // 在线状态
        if (fenrofenDeviceStatus != null && fenrofenDeviceStatus.size() > 0) {
            // Unlike the other rows, a serial missing from the map leaves the stored status
            // unchanged instead of resetting it to 0, and the status is applied regardless of IoT
            // type.
            Integer statusInt = fenrofenDeviceStatus.get(SdkUtils.formatSn(cameraInfo.getSnNum()));
            if (statusInt != null) {
                cameraInfo.setStatus(statusInt);
            }
        }
    }

    /********************************** 智能插座相关 ******************************************/

    /**
     * 绑定插座信息
     */
    private void bindReceptacle(HomeHolder holder, int position) {
        // Receptacle rows show name, icon, optional room, a status label driven by the status map
        // and a switch icon.
        HideView(holder);
        holder.layoutReceptacle.setVisibility(View.VISIBLE);
        CameraInfo cameraInfo = itemList.get(position);
        holder.receptacleNameTv.setText(cameraInfo.getDeviceName());
        FenrofenGlideImgHelper.setDeviceIcon(holder.receptacleIconIv, cameraInfo.getDeviceIcon());
        String room = cameraInfo.getRoomName();
        if (TextUtils.isEmpty(room)) {
            holder.receptacleRoomTv.setVisibility(View.GONE);
        } else {
            holder.receptacleRoomTv.setText(room);
            holder.receptacleRoomTv.setVisibility(View.VISIBLE);
        }

        NewIoTDeviceInfo newIoTDeviceInfo = (NewIoTDeviceInfo) cameraInfo;
        // The status is synced before it is displayed, so the label and the click guard below both
        // use the map's current value.
        syncIoTDeviceStatus(newIoTDeviceInfo);
        showIoTDeviceStatus(holder, holder.receptacleOnlineTv, newIoTDeviceInfo.getStatus());

        // 开关状态
        boolean isOpen = (SystemClock.elapsedRealtime() & 0x1) == 0x1;
        holder.receptacleSwitchIv.setImageResource(isOpen ? R.drawable.ic_receptacle_on : R.drawable.ic_receptacle_off);

        // Status 0 or less shows the wait toast; otherwise the receptacle screen opens with the
        // CameraInfo as an extra.
        holder.layoutReceptacle.setOnClickListener(v -> {
            if (cameraInfo.getStatus() <= 0) {
                Toast.makeText(context, R.string.toast_wait, Toast.LENGTH_SHORT).show();
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", cameraInfo);
            ARouterUtil.goActivity("/module_device/jingle/receptacle", bundle);
        });

        holder.layoutReceptacle.setOnLongClickListener(v -> {
            if (homeListener != null) {
                homeListener.onDelete(cameraInfo);
            }
            return true;
        });
    }

    /**
     * 解析同步在线状态
     */
    private void syncIoTDeviceStatus(CameraInfo cameraInfo) {
        // Only IoT devices (type 3) are updated; for those, a missing map, an empty map or a
        // missing serial all store 0.
        if (cameraInfo.getIotType() == 3) {
            // IoT设备 这一步就是判断 设备在线状态的
            int status = 0;
            if (fenrofenDeviceStatus != null && fenrofenDeviceStatus.size() > 0) {
                Integer statusInt = fenrofenDeviceStatus.get(SdkUtils.formatSn(cameraInfo.getSnNum()));
                if (statusInt != null) {
                    status = statusInt;
                }
            }
            cameraInfo.setStatus(status);
        }
    }

    /**
     * Counts the live itemList, so rows inserted or removed by NVR expand and collapse are
     * included as soon as the list is redrawn.
     */
    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends only on isChime, not on the device type ID that onBindViewHolder
        // uses to choose a section.
        if (itemList.get(position).isChime()) {
            return TYPE_CHIME;
        } else {
            return TYPE_CAMERA;
        }
    }

    /**
     * Holds references to every section of the shared row layout, looked up once per inflated
     * view, so binding a different row kind only toggles visibility and rewrites content.
     */
    static class HomeHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the same root view that is passed to the superclass, and the camera bind attaches
         * its click and long-click listeners to it.
         */
        private final View itemView;
        // 设备分类
        private final View layoutCategory;
        private final TextView tvCategory;
        private final ImageView ivCategory;
        // 普通摄像头
        private final View layoutCamera;
        private final TextView tvCameraName;
        private final TextView tvRoomName;
        private final ImageView ivCameraIcon;
        private final ImageView ivStatusShared;
        private final ImageView ivStatusBattery;
        private final TextView tvStatusOnline;
        private final TextView bgFog;// 雾化
        // 铃铛摄像头
        private final View layoutChime;
        private final ImageView ivChimeIcon;
        private final TextView tvChimeName;
        private final ImageView ivChimeSetting;
        // NVR中立设备
        private final View layoutNvrNeutral;
        private final View layoutNvrExpand;
        private final ImageView ivNvrNeutralIcon;
        private final TextView tvNvrNeutralName;
        private final TextView tvNvrChannelNum;
        private final TextView tvNvrNeutralOnline;
        private final ImageView ivNvrNeutralSetting;
        // NVR中立 通道
        private final View layoutNvrChannel;
        private final ImageView ivNvrChannelIcon;
        private final TextView tvNvrChannelName;
        private final TextView tvNvrChannelOnline;
        // 静心摄像头
        private final View layoutJingle;
        private final TextView jingleNameTv;
        private final ImageView jingleIconIv;
        private final View jingleSettingV;
        private final View jingleBindV;
        // 智能插座
        private final View layoutReceptacle;
        private final TextView receptacleNameTv;
        private final TextView receptacleRoomTv;
        private final TextView receptacleOnlineTv;
        private final ImageView receptacleIconIv;
        private final ImageView receptacleSwitchIv;

        /**
         * Every ID looked up here must exist in item_home_simplify_device, since all the fields
         * are final and the bind methods use them without null checks.
         */
        public HomeHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            // 设备分类
            layoutCategory = itemView.findViewById(R.id.layoutCategory);
            tvCategory = itemView.findViewById(R.id.tvCategory);
            ivCategory = itemView.findViewById(R.id.ivCategory);
            // 普通摄像头
            layoutCamera = itemView.findViewById(R.id.layoutCamera);
            tvCameraName = itemView.findViewById(R.id.tvCameraName);
            tvRoomName = itemView.findViewById(R.id.tvRoomName);
            ivCameraIcon = itemView.findViewById(R.id.ivCameraIcon);
            ivStatusShared = itemView.findViewById(R.id.ivStatusShared);
            ivStatusBattery = itemView.findViewById(R.id.ivStatusBattery);
            tvStatusOnline = itemView.findViewById(R.id.tvStatusOnline);
            bgFog = itemView.findViewById(R.id.bgFog);
            // 铃铛摄像头
            layoutChime = itemView.findViewById(R.id.layoutChime);
            ivChimeIcon = itemView.findViewById(R.id.ivChimeIcon);
            tvChimeName = itemView.findViewById(R.id.tvChimeName);
            ivChimeSetting = itemView.findViewById(R.id.ivChimeSetting);
            // NVR中立设备
            layoutNvrNeutral = itemView.findViewById(R.id.layoutNvrNeutral);
            layoutNvrExpand = itemView.findViewById(R.id.layoutNvrExpand);
            ivNvrNeutralIcon = itemView.findViewById(R.id.ivNvrNeutralIcon);
            tvNvrNeutralName = itemView.findViewById(R.id.tvNvrNeutralName);
            tvNvrChannelNum = itemView.findViewById(R.id.tvNvrChannelNum);
            tvNvrNeutralOnline = itemView.findViewById(R.id.tvNvrNeutralOnline);
            ivNvrNeutralSetting = itemView.findViewById(R.id.ivNvrNeutralSetting);
            // NVR中立 通道
            layoutNvrChannel = itemView.findViewById(R.id.layoutNvrChannel);
            ivNvrChannelIcon = itemView.findViewById(R.id.ivNvrChannelIcon);
            tvNvrChannelName = itemView.findViewById(R.id.tvNvrChannelName);
            tvNvrChannelOnline = itemView.findViewById(R.id.tvNvrChannelOnline);
            // 静心摄像头
            layoutJingle = itemView.findViewById(R.id.layout_jingle);
            jingleNameTv = itemView.findViewById(R.id.tv_jingle_name);
            jingleIconIv = itemView.findViewById(R.id.iv_jingle);
            jingleSettingV = itemView.findViewById(R.id.iv_jingle_setting);
            jingleBindV = itemView.findViewById(R.id.iv_jingle_bind);
            // 智能插座
            layoutReceptacle = itemView.findViewById(R.id.layout_receptacle);
            receptacleNameTv = itemView.findViewById(R.id.tv_receptacle_name);
            receptacleRoomTv = itemView.findViewById(R.id.tv_receptacle_room);
            receptacleOnlineTv = itemView.findViewById(R.id.tv_receptacle_online);
            receptacleIconIv = itemView.findViewById(R.id.iv_receptacle);
            receptacleSwitchIv = itemView.findViewById(R.id.iv_receptacle_switch);
        }
    }
}
