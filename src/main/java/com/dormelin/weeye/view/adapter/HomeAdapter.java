/*
 * Binds a mixed home-screen device list to RecyclerView rows that all share one inflated layout,
 * item_home_device, and differ only in which of its sections are shown. onBindViewHolder reads
 * each CameraInfo's device type id and dispatches to a bind method that first hides every section
 * through HideView, then shows and fills its own sections. Device parameters, cloud info and a
 * serial-keyed status map are pushed in through setters and read at bind time. Most taps are
 * handed to a HomeAdapterListener or open an activity directly. NVR rows can expand in place by
 * inserting their channel rows into the shared item list, and ScreenShotTarget applies a snapshot
 * image only to the bind that requested it.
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
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenrofen.base.common.Preference;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.ARouterUtil;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.DialogUtils;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.device.nvr.NvrMainActivity;
import com.fenrofen.device.nvr.NvrMainSettingActivity;
import com.fenrofen.device.nvr.NvrSearchDeviceActivity;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CloudInfoBean;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.iot.NewIoTDeviceInfo;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.fenrofen.sdk.utils.SdkUtils;
import com.dormelin.weeye.R;
import com.dormelin.weeye.utils.FenrofenGlideImgHelper;
import com.dormelin.weeye.view.activity.customer.SeeHelpActivity;
import com.dormelin.weeye.view.activity.device.DeviceDistributeActivity;
import com.dormelin.weeye.view.activity.setting.AlarmFrequentlyActivity;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeMainActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSettingActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The row kind is chosen per bind, not per view type, so any holder can show any device. Callers
 * swap data through the setters and must then refresh the adapter themselves, since none of the
 * setters notifies.
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeHolder> {
    /**
     * Held by reference: setItemList stores the caller's list, and NVR expand and collapse insert
     * and remove rows in that same list. It must therefore be mutable, and the caller sees those
     * edits.
     */
    private List<CameraInfo> itemList = new ArrayList<>();
    private final Context context;
    /**
     * Maps the adapter position of an NVR header to the channel rows its last expand inserted, or
     * would insert. The collapse branch removes that many rows after the header.
     */
    private final Map<Integer, List<CameraInfo>> expandMap = new HashMap<>();
    /**
     * A private copy that setParamsList refills; HomeUtil.getDeviceParams searches it for each
     * row's parameters.
     */
    private final List<DeviceParams> paramsList = new ArrayList<>();
    private final List<CloudInfoBean> cloudInfoList = new ArrayList<>();
    /**
     * Maps a formatted serial (SdkUtils.formatSn) to a connection status; bindNvrNeutral labels 0
     * connecting, 1 online, 2 offline and 3 dormant. It is stored by reference and may be null or
     * empty, which every reader checks before looking up.
     */
    private Map<String, Integer> fenrofenDeviceStatus = new HashMap<>();
    private HomeAdapterListener homeListener;
    /**
     * Reloaded from preferences on every bind before the guide check, so it only mirrors the
     * stored flag.
     */
    private boolean hasShowHomeGuide = false;
    /**
     * Public switch set from outside; the home-guide anchors are only registered while it is true.
     */
    public boolean isAllDevice = false;

    public HomeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the reference without notifying; later expand and collapse edits go into this very
     * list.
     */
    public void setItemList(List<CameraInfo> itemList) {
        this.itemList = itemList;
    }

    /**
     * Copies the entries, so later edits to the argument are not seen. The argument must be
     * non-null, since addAll runs after the old entries are already cleared.
     */
    public void setParamsList(List<DeviceParams> paramsList) {
        this.paramsList.clear();
        this.paramsList.addAll(paramsList);
    }

    /**
     * A null or empty list is ignored and the previous cloud info stays, so this cannot be used to
     * clear it.
     */
    public void setCloudInfoList(List<CloudInfoBean> ciList){
        if(ciList != null && ciList.size() > 0){
            this.cloudInfoList.clear();
            this.cloudInfoList.addAll(ciList);
        }
    }

    /**
     * Stores the map itself, so entries the caller changes later take effect at the next bind.
     */
    public void setFenrofenDeviceStatus(Map<String, Integer> fenrofenDeviceStatus) {
        this.fenrofenDeviceStatus = fenrofenDeviceStatus;
    }

    public List<CameraInfo> getItemList() {
        return this.itemList;
    }

    public void setHomeListener(HomeAdapterListener homeListener) {
        this.homeListener = homeListener;
    }

    /**
     * getItemViewType returns these, but onCreateViewHolder inflates the same layout for both, so
     * they only keep the recycler's view pools apart.
     */
    private static final int TYPE_CAMERA = 0x0;
    private static final int TYPE_CHIME = 0x1;

    @Override
    public HomeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row kind shares item_home_device; the bind methods decide which of its sections
        // are visible.
        return new HomeHolder(LayoutInflater.from(context).inflate(R.layout.item_home_device, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeHolder holder, int pos) {
        // Reads the row's device type id. The branches below pick a bind method, and each of those
        // resets the holder with HideView first.
        CameraInfo info = itemList.get(pos);
        int typeId = info.getDevTypeID();
        // Type ids below 1 mark the category header rows mixed into the list. Any id not matched
        // later, including unknown ones, falls through to the camera binding.
        if (typeId < 1) {
            //分类
            bindCategory(holder, pos);
        } else if (typeId == 9) {
            //chime
            bindChime(holder, pos);
        } else if (typeId == 11) {
            //nvr设备
            if (info.getNvrChannelId() > 0) {
                // An NVR entry with a channel id above 0 is one channel and binds as a
                // camera-style row; 0 or less binds the NVR header itself.
                bindNvrNeutralChannel(holder, pos);
            } else {
                bindNvrNeutral(holder, pos);
            }
        } else if (typeId == 12 || typeId == 13) {
            // jingle
            bindJingle(holder, pos);
        } else if (typeId == 14) {
            // receptacle
            bindReceptacle(holder, pos);
        } else {
            //摄像头
            bindCamera(holder, pos);
        }

        //首页引导
        hasShowHomeGuide = PreferenceUtils.getInstance().init(context).getShowHomeGuide();
        // The guide anchors are the preview and settings icons of the first device row: position 0
        // when the list starts with a device, position 1 when position 0 is a category header
        // (type id below 1). Preference keeps these views for the guide. The ShowHomeGuide event
        // is posted again on each such bind while the stored flag says the guide has not been
        // shown.
        if (isAllDevice) {
            if (pos == 0 && itemList.get(0).getDevTypeID() > 0) {
                Preference.getPreference().playView = holder.ivPreview;
                Preference.getPreference().setView = holder.ivHomeSetAll;
                if (!hasShowHomeGuide) {
                    RxBus.getInstance().post(new RxEvent.ShowHomeGuide(holder.ivPreview, holder.ivHomeSetAll));
                }
            }

            if (pos == 1 && itemList.get(0).getDevTypeID() < 1) {
                Preference.getPreference().playView = holder.ivPreview;
                Preference.getPreference().setView = holder.ivHomeSetAll;
                if (!hasShowHomeGuide) {
                    RxBus.getInstance().post(new RxEvent.ShowHomeGuide(holder.ivPreview, holder.ivHomeSetAll));
                }
            }
        }

    }

    /**
     * Puts a recycled holder back to a blank state by hiding every section of the shared layout,
     * plus the alarm-flood warning and video-encryption icons. Each bind method calls it first and
     * then shows only its own sections, so nothing from the row kind this holder last showed stays
     * visible.
     */
    private void HideView(HomeHolder holder) {
        holder.layoutCategory.setVisibility(View.GONE);
        holder.layoutCameraSleep.setVisibility(View.GONE);
        holder.layoutCameraOffline.setVisibility(View.GONE);
        holder.layoutCameraControl.setVisibility(View.GONE);
        holder.layoutCameraStatus.setVisibility(View.GONE);
        holder.layoutCameraTools.setVisibility(View.GONE);
        holder.layoutCameraSet.setVisibility(View.GONE);

        holder.layoutChime.setVisibility(View.GONE);
        holder.layoutNvrNeutral.setVisibility(View.GONE);

        holder.layoutNvrMain.setVisibility(View.GONE);
        holder.layoutNvrExpand.setVisibility(View.GONE);
        holder.bgFogNvr.setVisibility(View.GONE);
        holder.bgFog.setVisibility(View.GONE);

        holder.layoutJingle.setVisibility(View.GONE);

        holder.layoutReceptacle.setVisibility(View.GONE);

        holder.ivAlarmFrequentWarning.setVisibility(View.GONE);
        holder.ivVideoEncryption.setVisibility(View.GONE);
    }

    /**
     * Header row for a category. Category 2 shows the received-shared label without the icon. Any
     * other value shows the unallocated label with an icon that opens DeviceDistributeActivity.
     */
    private void bindCategory(HomeHolder holder, int pos) {
        HideView(holder);
        holder.layoutCategory.setVisibility(View.VISIBLE);
        CameraInfo info = itemList.get(pos);
        String tvContent = context.getString(R.string.device_home_unallocated_device);
        holder.ivCategory.setVisibility(View.VISIBLE);
        if (info.getCateg() == 2) {
            tvContent = context.getString(R.string.device_home_shared_device_received);
            holder.ivCategory.setVisibility(View.GONE);
        }
        holder.tvCategory.setText(tvContent);
        holder.ivCategory.setOnClickListener(v -> {
            Intent intent = new Intent(context, DeviceDistributeActivity.class);
            Bundle bLocal = new Bundle();
            // The list from Preference is cast to Serializable at tap time, so its runtime type
            // must be serializable for the cast to succeed.
            bLocal.putSerializable("cameraInfo", (Serializable) Preference.getPreference().getNoRoomDeviceList());
            bLocal.putString("currentFamilyId", "");
            bLocal.putString("currentRoomId", "");
            intent.putExtras(bLocal);
            context.startActivity(intent);
        });
    }

    /**
     * NVR header row. It shows the name, maximum channel count and an optional text status, and
     * wires settings, open and delete on long press. A tap on the channel count expands or
     * collapses its channel rows in itemList.
     */
    private void bindNvrNeutral(HomeHolder holder, int pos) {
        HideView(holder);
        holder.layoutNvrMain.setVisibility(View.VISIBLE);
        holder.layoutNvrExpand.setVisibility(View.VISIBLE);

        CameraInfo info = itemList.get(pos);

        HomeUtil.getDeviceParams(info, paramsList);
        holder.tvNvrName.setText(info.getDeviceName());
        int maxChannel = info.getNvrMaxChannelNum();
        // Only channels that HomeUtil.filterHasDeviceChannel keeps are counted; with none, the
        // expand area stays hidden below.
        List<CameraInfo> channelList = HomeUtil.filterHasDeviceChannel(info.getNvrChannelList());
        int channelSize = channelList.size();
        holder.tvNvrAddDevice.setVisibility(View.GONE);

        holder.tvNvrChannelNum.setVisibility(View.VISIBLE);
        // The count shown is the NVR's maximum channels, not the number of rows an expand adds.
        holder.tvNvrChannelNum.setText(String.format(Locale.CHINA, context.getString(R.string.device_support_max_channels), String.valueOf(maxChannel)));

        // The arrow points up while expanded and down while collapsed. layoutNvrExpand shows only
        // while collapsed and only when at least one channel has a device.
        if (info.isNvrExpand()) {
            holder.layoutNvrExpand.setVisibility(View.GONE);
            holder.tvNvrChannelNum.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(context.getResources(), R.drawable.icon_arrow_up_w, null), null);
        } else {
            holder.layoutNvrExpand.setVisibility(View.VISIBLE);
            holder.tvNvrChannelNum.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(context.getResources(), R.drawable.icon_arrow_down_w, null), null);
        }
        if (channelSize <= 0) {
            holder.layoutNvrExpand.setVisibility(View.GONE);
        }

        // NvrMainSettingActivity receives no extras; the device is set on FenrofenUser as the
        // current camera just before it starts.
        holder.ivNvrSettings.setOnClickListener(view -> {
            FenrofenUser.getInstance().setCameraInfo(info);
            Intent intent = new Intent(context, NvrMainSettingActivity.class);
            context.startActivity(intent);
        });

        // Opens the NVR screen with the device set both as the FenrofenUser current camera and as
        // the cameraInfo extra.
        holder.layoutNvrMain.setOnClickListener(view -> {
            FenrofenUser.getInstance().setCameraInfo(info);
            Intent intent = new Intent(context, NvrMainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", info);
            intent.putExtras(bundle);
            context.startActivity(intent);
        });
        // Returning true consumes the long press, so the click listener does not also fire.
        holder.layoutNvrMain.setOnLongClickListener(view -> {
            if (homeListener != null) homeListener.onDelete(info);
            return true;
        });

        // Recorded on every bind so that a collapse tap knows how many channel rows sit after this
        // header.
        expandMap.put(pos, HomeUtil.filterHasDeviceChannel(info.getNvrChannelList()));

        // Expanded state lives on the CameraInfo and in preferences by serial. Expanding inserts
        // the filtered channels right after this row. Collapsing removes the row at pos + 1 once
        // per recorded channel, stopping if the list runs short. Example: a header at position 3
        // with 4 channels fills positions 4 to 7 on expand, and collapse removes position 4 four
        // times.
        holder.tvNvrChannelNum.setOnClickListener(view -> {
            if (info.isNvrExpand()) {
                info.setNvrExpand(false);
                PreferenceUtils.getInstance().init(context).setNvrExpand(info.getSnNum(), false);
                // collapse: remove the channel rows shown below this NVR
                if (expandMap.get(pos) != null && expandMap.get(pos).size() > 0) {
                    int expandSize = expandMap.get(pos).size();
                    for (int i = 0; i < expandSize; i++) {
                        int size = itemList.size();
                        // Guards each removal, so a list shorter than the recorded count cannot
                        // throw IndexOutOfBoundsException.
                        if (size > pos + 1) {
                            itemList.remove(pos + 1);
                        }
                    }
                }
            } else {
                info.setNvrExpand(true);
                PreferenceUtils.getInstance().init(context).setNvrExpand(info.getSnNum(), true);
                // Refreshed before inserting, so the next collapse removes exactly as many rows as
                // this expand adds.
                expandMap.put(pos, HomeUtil.filterHasDeviceChannel(info.getNvrChannelList()));
                itemList.addAll(pos + 1, HomeUtil.filterHasDeviceChannel(info.getNvrChannelList()));
            }
            // A full refresh, since every row after the header changed position.
            notifyDataSetChanged();
        });

        // Only IoT type 3 rows show a text status. With a non-empty map, the label shows and the
        // map's value is written back to info; with no entry for this serial, the text is not set.
        // With no map, the label is hidden.
        if (info.getIotType() == 3) {//美瑞+
            if (fenrofenDeviceStatus != null && fenrofenDeviceStatus.size() > 0) {
                holder.tvNvrStatus.setVisibility(View.VISIBLE);
                // The map is keyed by the formatted serial, not the raw one.
                Integer status = fenrofenDeviceStatus.get(SdkUtils.formatSn(info.getSnNum()));
                if (status != null) {
                    info.setStatus(status);
                    if (status == 0) {//连接中
                        holder.tvNvrStatus.setText(context.getString(R.string.device_connecting));
                    } else if (status == 1) {//在线
                        holder.tvNvrStatus.setText(context.getString(R.string.com_online));
                    } else if (status == 2) {//离线
                        holder.tvNvrStatus.setText(context.getString(R.string.com_offline));
                    } else if (status == 3) {//休眠
                        holder.tvNvrStatus.setText(context.getString(R.string.com_device_dormancy));
                    }
                }
            } else {
                holder.tvNvrStatus.setVisibility(View.GONE);
            }
        }
    }

    private void openNvrSearch(View view) {
        Intent intent = new Intent(context, NvrSearchDeviceActivity.class);
        context.startActivity(intent);
    }

    /**
     * Camera-style row for one NVR channel. Preview, row and cloud taps do not play directly:
     * updateCapability refreshes the NVR parameters first, then starts playback on this channel.
     */
    private void bindNvrNeutralChannel(HomeHolder holder, int pos) {
        HideView(holder);

        holder.layoutCameraControl.setVisibility(View.VISIBLE);
        holder.layoutCameraSet.setVisibility(View.VISIBLE);

        CameraInfo info = itemList.get(pos);
        HomeUtil.getDeviceParams(info, paramsList);
        int channel = info.getNvrChannelId();
        String channelStr = "" + channel;
        // Example: channel 2 of a device named Hall shows as Hall-CH2.
        holder.tvDeviceName.setText(info.getDeviceName() + "-CH" + channelStr);

        configPrivacyStatus(holder, info);

        // Taps do nothing while homeListener is null, so no NVR request is sent then. The play
        // model is 0 here and 1 from the cloud button.
        holder.ivPreview.setOnClickListener(view -> {
            if (homeListener != null) {
                ItemOperate itemOperate = new ItemOperate(channel, 0);
                updateCapability(info, itemOperate);
            }
        });

        holder.itemView.setOnClickListener(v -> {
            if (homeListener != null) {
                ItemOperate itemOperate = new ItemOperate(channel, 0);
                updateCapability(info, itemOperate);
            }
        });

        holder.ivPlayCloud.setOnClickListener(view -> {
            if (homeListener != null) {
                ItemOperate itemOperate = new ItemOperate(channel, 1);
                updateCapability(info, itemOperate);
            }
        });

        // Settings for a channel open CameraSettingActivity directly, not through the listener as
        // camera rows do.
        holder.ivHomeSetAll.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", info);
            Intent intent = new Intent(context, CameraSettingActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        });

        //HELP
        holder.tvHelp.setOnClickListener(v -> {
            // The help screen gets the serial, type code and name of this channel's device.
            Intent intent = new Intent(context, SeeHelpActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("device_sn", info.getSnNum());
            bundle.putString("device_tp", info.getTp());
            bundle.putString("device_name", info.getDeviceName());
            bundle.putString("buildDefault", "N");
            intent.putExtras(bundle);
            context.startActivity(intent);
        });

        // Channel status 1 keeps the controls; 0 and 3 show the sleep overlay, and 2 shows the
        // offline overlay. Any status other than 1, including unknown ones, then hides the
        // control, status and tool sections.
        int status = info.getNvrChannelStatus();
        switch (status) {
            case 0:
                holder.layoutCameraSleep.setVisibility(View.VISIBLE);
                holder.layoutCameraOffline.setVisibility(View.GONE);
                break;
            case 1:
                break;
            case 2:
                holder.layoutCameraSleep.setVisibility(View.GONE);
                holder.layoutCameraOffline.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.layoutCameraSleep.setVisibility(View.VISIBLE);
                holder.layoutCameraOffline.setVisibility(View.GONE);
                break;
        }

        if (status != 1) {
            holder.layoutCameraControl.setVisibility(View.GONE);
            holder.layoutCameraStatus.setVisibility(View.GONE);
            holder.layoutCameraTools.setVisibility(View.GONE);
        }

        // ivCameraPic exists only under the no-family UI when the layout has iv_camera_pic;
        // otherwise it is null and no icon is set.
        if (null != holder.ivCameraPic) {
            FenrofenGlideImgHelper.setDeviceIcon(holder.ivCameraPic, info.getDeviceIcon());
        }
    }

    /**
     * Binds a standalone camera row. Its controls follow from the device: control rights, sleep
     * mode, push, share rights, IoT type 3 connection status, the alarm-flood deadline and,
     * through configOthers, wifi and battery.
     */
    private void bindCamera(HomeHolder holder, int pos) {
        HideView(holder);

        holder.layoutCameraControl.setVisibility(View.VISIBLE);
        holder.layoutCameraSet.setVisibility(View.VISIBLE);

        CameraInfo info = itemList.get(pos);
        // params may be null. It is passed on to the listener and to configOthers, whose
        // signatures accept null, and only the sleep-mode check reads it directly.
        DeviceParams params = HomeUtil.getDeviceParams(info, paramsList);
        holder.tvDeviceName.setText(info.getDeviceName());

        configPrivacyStatus(holder, info);

        // A long press asks the listener to delete this device and consumes the event.
        holder.itemView.setOnLongClickListener(v -> {
            if (homeListener != null) homeListener.onDelete(info);
            return true;
        });
        // Row and preview taps both request live play (model 0) through dealStatus, which holds
        // IoT type 3 devices back while they are connecting.
        holder.itemView.setOnClickListener(v -> {
            //预览
            dealStatus(info, 0);
        });

        holder.ivPreview.setOnClickListener(v -> {
            //预览
            dealStatus(info, 0);
        });
        // Owned devices with cloud status 3 or an evt value above 0 start playback directly with
        // model 2. Shared devices and all the rest go through dealStatus with model 1.
        holder.ivPlayCloud.setOnClickListener(view -> {
            if (homeListener != null) {
                if (!info.isShare() && (info.getCloudStatus() == 3 || info.getEvt() > 0)) {
                    homeListener.startSingleVideo(info, 2);
                } else {//未开云
                    dealStatus(info, 1);
                }
            }
        });
        // The two tool icons trade places through a flip animation. The right-hand layout is made
        // visible before sliding in and hidden as it slides out.
        holder.toolLeft.setOnClickListener(view -> {
            holder.toolRightLayout.setVisibility(View.VISIBLE);
            HomeUtil.startFlipAnimation(holder.toolLeft, holder.toolRight, context);
            HomeUtil.startTranslateAnimation(holder.toolRightLayout, true);
        });
        holder.toolRight.setOnClickListener(view -> {
            holder.toolRightLayout.setVisibility(View.GONE);
            HomeUtil.startFlipAnimation(holder.toolRight, holder.toolLeft, context);
            HomeUtil.startTranslateAnimation(holder.toolRightLayout, false);
        });

        // Close-camera appears only for IoT hub devices the user may control (allowControl or
        // permission 1). When params exist, sleep mode 1 swaps the control section for the sleep
        // overlay, and any other mode restores the controls.
        if (FenrofenDeviceUtil.isIothub(info) && (info.isAllowControl() || info.getPermission() == 1)) {
            holder.ivCloseCamera.setVisibility(View.VISIBLE);
            if (params != null) {
                if (params.getSleepMode() == 1) {
                    holder.layoutCameraSleep.setVisibility(View.VISIBLE);
                    holder.layoutCameraStatus.setVisibility(View.GONE);
                    holder.layoutCameraControl.setVisibility(View.GONE);
                } else {
                    holder.layoutCameraSleep.setVisibility(View.GONE);
                    holder.layoutCameraStatus.setVisibility(View.GONE);
                    holder.layoutCameraControl.setVisibility(View.VISIBLE);
                }
            }
        } else {
            holder.ivCloseCamera.setVisibility(View.GONE);
        }

        // The cloud-experience flag is recomputed from the current cloud info list right before
        // settings open.
        holder.ivHomeSetAll.setOnClickListener(view -> {
            if (homeListener != null) {
                info.setCloudExperience(HomeUtil.isSupportCloudExperience(info, cloudInfoList));
                homeListener.onSetAll(info, params);
            }
        });
        // The close button and the sleep overlay call the same listener method with the same
        // params.
        holder.ivCloseCamera.setOnClickListener(view -> {
            if (homeListener != null) homeListener.onCloseCamera(info, params);
        });
        holder.layoutCameraSleep.setOnClickListener(view -> {
            if (homeListener != null) homeListener.onCloseCamera(info, params);
        });
        // Close-push 0 shows notifications on; any other value shows the off icon and the muted
        // badge on the card.
        if (info.getClosePush() == 0) {
            holder.ivSwitchPush.setImageResource(R.drawable.icon_tool_notice_on);
            holder.ivNoticeOff.setVisibility(View.GONE);
        } else {
            holder.ivSwitchPush.setImageResource(R.drawable.icon_tool_notice_off);
            holder.ivNoticeOff.setVisibility(View.VISIBLE);
        }
        holder.ivSwitchPush.setOnClickListener(view -> {
            if (homeListener != null) homeListener.onSwitchPush(info);
        });

        // Sharing is offered only for devices not shared to this user, and only when the current
        // family says the user owns it.
        if (!info.isShare() && Preference.getPreference().getCurrentFamily().isOwner()) {
            holder.ivShare.setVisibility(View.VISIBLE);
            holder.ivShare.setOnClickListener(view -> {
                if (homeListener != null) homeListener.onShare(info);
            });
        } else {
            holder.ivShare.setVisibility(View.GONE);
        }
        // The red dot reflects the row's alert-message flag; tapping the message area calls the
        // listener whether or not the dot shows.
        if (info.isHasAlertMsg()) {
            holder.redAlarmMessage.setVisibility(View.VISIBLE);
        } else {
            holder.redAlarmMessage.setVisibility(View.GONE);
        }
        holder.layoutAlarmMessage.setOnClickListener(view -> {
            if (homeListener != null) homeListener.onAlarmMessage(info);
        });
        holder.ivSettings.setOnClickListener(view -> {
            if (homeListener != null) homeListener.onSettings(info);
        });

        // For IoT type 3, the status comes from the map, defaulting to 0 when the map is null,
        // empty or lacks the serial. It is written back to info because dealStatus reads
        // info.getStatus() to refuse playback while connecting.
        if (info.getIotType() == 3) {//美瑞+
            Integer status = 0;
            if (fenrofenDeviceStatus != null && fenrofenDeviceStatus.size() > 0) {
                status = fenrofenDeviceStatus.get(SdkUtils.formatSn(info.getSnNum()));
                if (status == null) status = 0;
            }
            info.setStatus(status);
            if (status == 0) {//连接中
                holder.layoutConnecting.setVisibility(View.VISIBLE);
                holder.ivStatusOnline.setImageResource(R.drawable.icon_device_connecting);
                // Spins the status icon counter-clockwise about its centre, one turn per second,
                // repeating until a later bind calls clearAnimation.
                RotateAnimation animation = new RotateAnimation(0, -360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setInterpolator(new LinearInterpolator());
                animation.setDuration(1000);
                animation.setRepeatMode(Animation.RESTART);
                animation.setRepeatCount(Animation.INFINITE);
                animation.setFillEnabled(false);
                holder.ivStatusOnline.startAnimation(animation);
            } else {
                holder.layoutConnecting.setVisibility(View.GONE);
                if (status == 1) {//在线
                    holder.ivStatusOnline.setVisibility(View.VISIBLE);
                    holder.ivStatusOnline.clearAnimation();
                    holder.ivStatusOnline.setImageResource(R.drawable.icon_device_online);
                } else if (status == 2) {//离线
                    // Status 2 replaces the live sections with the offline layout, whose help link
                    // opens SeeHelpActivity for this device.
                    holder.layoutCategory.setVisibility(View.GONE);
                    holder.layoutCameraSleep.setVisibility(View.GONE);
                    holder.layoutCameraOffline.setVisibility(View.VISIBLE);
                    holder.layoutCameraControl.setVisibility(View.GONE);
                    holder.layoutCameraStatus.setVisibility(View.GONE);
                    holder.layoutCameraTools.setVisibility(View.GONE);
                    holder.layoutChime.setVisibility(View.GONE);

                    holder.tvHelp.setOnClickListener(view -> {
                        Intent intent = new Intent(context, SeeHelpActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("device_sn", info.getSnNum());
                        bundle.putString("device_tp", info.getTp());
                        bundle.putString("device_name", info.getDeviceName());
                        bundle.putString("buildDefault", "N");
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    });
                } else {
                    // Any other status, 3 included, shows the dormant icon.
                    holder.ivStatusOnline.setVisibility(View.VISIBLE);
                    holder.ivStatusOnline.clearAnimation();
                    holder.ivStatusOnline.setImageResource(R.drawable.icon_device_dormancy);
                }
            }
        } else {
            holder.layoutConnecting.setVisibility(View.GONE);
        }

        // The alarm-flood key joins the MMKV prefix, user id and serial, and the stored value is
        // compared with the current epoch time in milliseconds. With no logged-in user the value
        // stays 0, so the warning stays hidden.
        long alarmFrequently = 0;
        if (FenrofenUser.getInstance().getUserInfo() == null) {
            alarmFrequently = 0L;
        } else {
            alarmFrequently = MMKVUtil.getLongData(MMKVUtil.MMKV_MQTT_ALARM_FREQUENTLY + FenrofenUser.getInstance().getUserInfo().getUserID() + info.getSnNum());
        }

        // The warning shows while the stored time is still in the future and the user may control
        // the device; tapping it opens a dialog naming the device.
        if (alarmFrequently > System.currentTimeMillis() && info.isAllowControl()) {
            holder.ivAlarmFrequentWarning.setVisibility(View.VISIBLE);
            holder.ivAlarmFrequentWarning.setOnClickListener(view -> {
                String msg = String.format(context.getString(R.string.com_alarm_frequently_dialog_msg), info.getDeviceName());
                // Both buttons hide the icon and delete the stored time, so the warning does not
                // return at the next bind. The positive button also opens AlarmFrequentlyActivity
                // for this camera first.
                DialogUtils.showAlarmFrequent(context, msg, (dialog, which) -> {//跳转到设置界面并清除警告
                    Intent intent = new Intent(context, AlarmFrequentlyActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cameraInfo", info);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    holder.ivAlarmFrequentWarning.setVisibility(View.GONE);
                    MMKVUtil.deleteData(MMKVUtil.MMKV_MQTT_ALARM_FREQUENTLY + FenrofenUser.getInstance().getUserInfo().getUserID() + info.getSnNum());
                    dialog.dismiss();
                }, (dialog, which) -> {//清除警告
                    holder.ivAlarmFrequentWarning.setVisibility(View.GONE);
                    MMKVUtil.deleteData(MMKVUtil.MMKV_MQTT_ALARM_FREQUENTLY + FenrofenUser.getInstance().getUserInfo().getUserID() + info.getSnNum());
                    dialog.dismiss();
                });
            });
        } else {
            holder.ivAlarmFrequentWarning.setVisibility(View.GONE);
        }

        // Wifi and battery icons are drawn last, from the same params.
        configOthers(holder, info, params);

        if (null != holder.ivCameraPic) {
            FenrofenGlideImgHelper.setDeviceIcon(holder.ivCameraPic, info.getDeviceIcon());
        }
    }

    /**
     * Playback gate: IoT type 3 devices play only when the status last written by a bind is not 0;
     * otherwise a connecting toast shows. Other devices go straight to the listener. With a null
     * listener the tap is dropped without a message.
     */
    private void dealStatus(CameraInfo info, int playModel) {
        if (info.getIotType() == 3) {//美瑞+
            if (info.getStatus() != 0) {
                if (homeListener != null)
                    homeListener.startSingleVideo(info, playModel);
            } else {
                CommonUtils.showToast(R.string.device_connecting);
            }
        } else {
            if (homeListener != null)
                homeListener.startSingleVideo(info, playModel);
        }
    }

    /**
     * Looks up every view of the shared item layout once per holder, so rebinding a recycled
     * holder only changes visibility, text, images and listeners.
     */
    static class HomeHolder extends RecyclerView.ViewHolder {
        /**
         * Hides the inherited itemView field while holding the same view that was passed to super.
         */
        private final View itemView;

        private final View layoutCategory;
        private final TextView tvCategory;
        private final ImageView ivCategory;
        final ImageView ivScreenShot;
        private final ImageView ivPrivacy;
        private final ImageView ivPreview;
        private final ImageView ivPlayCloud;
        private final ImageView ivCloudStatus;
        private final TextView bgFog;
        private final ImageView toolLeft;
        private final ImageView toolRight;
        private final View toolRightLayout;
        private final View layoutCameraSleep;
        private final TextView tvHelp;

        private final View layoutCameraOffline;
        private final View layoutCameraControl;
        private final View layoutCameraStatus;
        private final View layoutCameraTools;
        private final View layoutCameraSet;
        private final TextView tvDeviceName;
        private final ImageView ivHomeSetAll;
        private final ImageView ivCloseCamera;
        private final ImageView ivSwitchPush;
        private final ImageView ivShare;
        private final View layoutAlarmMessage;
        private final ImageView redAlarmMessage;
        private final ImageView ivSettings;
        private final ImageView ivAlarmFrequentWarning;
        private final ImageView ivVideoEncryption;

        private final View layoutChime;
        private final ImageView ivChimeIcon;
        private final TextView tvChimeName;
        private final ImageView ivChimeSetting;

        private final View layoutNvrNeutral;
        private final ImageView ivNvrNeutralIcon;
        private final TextView tvNvrNeutralName;
        private final TextView tvDeviceNum;
        private final TextView tvNvrNeutralOnline;
        private final ImageView ivNvrNeutralSetting;
        private final TextView bgFogNvr;

        private final View layoutNvrMain;
        private final View layoutNvrExpand;
        private final TextView tvNvrName;
        private final TextView tvNvrStatus;
        private final ImageView ivNvrSettings;
        private final TextView tvNvrChannelNum;
        private final TextView tvNvrAddDevice;

        private final View layoutJingle;
        private final TextView jingleNameTv;
        private final ImageView jingleIconIv;
        private final View jingleSettingV;
        private final View jingleBindV;

        private final View layoutReceptacle;
        private final TextView receptacleNameTv;
        private final ImageView receptacleIconIv;
        private final ImageView receptacleSwitchIv;

        private final ImageView ivWifi;
        private final ImageView ivNoticeOff;
        private final ImageView ivStatusShared;
        private final View layoutConnecting;
        private final ImageView ivStatusOnline;
        private final ImageView ivStatusBattery;
        private final ImageView ivCameraPic;

        public HomeHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            layoutCategory = itemView.findViewById(R.id.layoutCategory);
            tvCategory = itemView.findViewById(R.id.tvCategory);
            ivCategory = itemView.findViewById(R.id.ivCategory);

            ivScreenShot = itemView.findViewById(R.id.ivScreenShot);
            ivPrivacy = itemView.findViewById(R.id.ivPrivacy);
            ivPreview = itemView.findViewById(R.id.ivPreview);
            ivPlayCloud = itemView.findViewById(R.id.ivPlayCloud);
            ivCloudStatus = itemView.findViewById(R.id.ivCloudStatus);
            bgFog = itemView.findViewById(R.id.bgFog);
            toolLeft = itemView.findViewById(R.id.toolLeft);
            toolRight = itemView.findViewById(R.id.toolRight);
            toolRightLayout = itemView.findViewById(R.id.toolRightLayout);
            layoutCameraSleep = itemView.findViewById(R.id.layoutCameraSleep);
            tvHelp = itemView.findViewById(R.id.tvHelp);

            layoutCameraOffline = itemView.findViewById(R.id.layoutCameraOffline);
            layoutCameraControl = itemView.findViewById(R.id.layoutCameraControl);
            layoutCameraStatus = itemView.findViewById(R.id.ll_camera_status);
            layoutCameraTools = itemView.findViewById(R.id.layoutCameraTools);
            layoutCameraSet = itemView.findViewById(R.id.layoutCameraSet);
            tvDeviceName = itemView.findViewById(R.id.tvDeviceName);
            ivHomeSetAll = itemView.findViewById(R.id.ivHomeSetAll);
            ivCloseCamera = itemView.findViewById(R.id.ivCloseCamera);
            ivSwitchPush = itemView.findViewById(R.id.ivSwitchPush);
            ivShare = itemView.findViewById(R.id.ivShare);
            layoutAlarmMessage = itemView.findViewById(R.id.layoutAlarmMessage);
            redAlarmMessage = itemView.findViewById(R.id.redAlarmMessage);
            ivSettings = itemView.findViewById(R.id.ivSettings);
            ivAlarmFrequentWarning = itemView.findViewById(R.id.ivAlarmFrequentWarning);
            ivVideoEncryption = itemView.findViewById(R.id.ivVideoEncryption);

            layoutChime = itemView.findViewById(R.id.layoutChime);
            ivChimeIcon = itemView.findViewById(R.id.ivChimeIcon);
            tvChimeName = itemView.findViewById(R.id.tvChimeName);
            ivChimeSetting = itemView.findViewById(R.id.ivChimeSetting);

            layoutNvrNeutral = itemView.findViewById(R.id.layoutNvrNeutral);
            ivNvrNeutralIcon = itemView.findViewById(R.id.ivNvrNeutralIcon);
            tvNvrNeutralName = itemView.findViewById(R.id.tvNvrNeutralName);
            tvDeviceNum = itemView.findViewById(R.id.tvDeviceNum);
            tvNvrNeutralOnline = itemView.findViewById(R.id.tvNvrNeutralOnline);
            ivNvrNeutralSetting = itemView.findViewById(R.id.ivNvrNeutralSetting);
            bgFogNvr = itemView.findViewById(R.id.bgFogNvr);

            layoutNvrMain = itemView.findViewById(R.id.layoutNvrMain);
            layoutNvrExpand = itemView.findViewById(R.id.layoutNvrExpand);
            tvNvrName = itemView.findViewById(R.id.tvNvrName);
            tvNvrStatus = itemView.findViewById(R.id.tvNvrStatus);
            ivNvrSettings = itemView.findViewById(R.id.ivNvrSettings);
            tvNvrChannelNum = itemView.findViewById(R.id.tvNvrChannelNum);
            tvNvrAddDevice = itemView.findViewById(R.id.tvNvrAddDevice);

            layoutJingle = itemView.findViewById(R.id.layout_jingle);
            jingleNameTv = itemView.findViewById(R.id.tv_jingle_name);
            jingleIconIv = itemView.findViewById(R.id.iv_jingle);
            jingleSettingV = itemView.findViewById(R.id.iv_jingle_setting);
            jingleBindV = itemView.findViewById(R.id.iv_jingle_bind);

            layoutReceptacle = itemView.findViewById(R.id.layout_receptacle);
            receptacleNameTv = itemView.findViewById(R.id.tv_receptacle_name);
            receptacleIconIv = itemView.findViewById(R.id.iv_receptacle);
            receptacleSwitchIv = itemView.findViewById(R.id.iv_receptacle_switch);

            ivWifi = itemView.findViewById(R.id.ivWifi);
            ivNoticeOff = itemView.findViewById(R.id.ivNoticeOff);
            ivStatusShared = itemView.findViewById(R.id.ivStatusShared);
            layoutConnecting = itemView.findViewById(R.id.layoutConnecting);
            ivStatusOnline = itemView.findViewById(R.id.ivStatusOnline);
            ivStatusBattery = itemView.findViewById(R.id.ivStatusBattery);
            // iv_camera_pic is looked up by name only under the no-family UI. getIdentifier
            // returns 0 when no such id exists, which leaves ivCameraPic null, and binds check for
            // that.
            if (CustomUiManager.isNoFamilyUI()) {
                Context context = itemView.getContext();
                int resId = context.getResources().getIdentifier("iv_camera_pic", "id", context.getPackageName());
                if (0 != resId) {
                    this.ivCameraPic = itemView.findViewById(resId);
                } else {
                    this.ivCameraPic = null;
                }
            } else {
                this.ivCameraPic = null;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the live list, so rows added by an NVR expand are included.
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from isChime, not from the type id that onBindViewHolder dispatches
        // on.
        return itemList.get(position).isChime() ? TYPE_CHIME : TYPE_CAMERA;
    }

    /**
     * Chime row. The row tap opens ChimeMainActivity with the device. The settings icon sets the
     * device as FenrofenUser's current camera and starts ChimeSettingActivity with no extras.
     */
    private void bindChime(HomeHolder holder, int pos) {
        HideView(holder);
        holder.layoutChime.setVisibility(View.VISIBLE);
        CameraInfo info = itemList.get(pos);
        holder.tvChimeName.setText(info.getDeviceName());
        Glide.with(context).load(info.getDeviceIcon()).into(holder.ivChimeIcon);

        holder.layoutChime.setOnClickListener(v -> ChimeMainActivity.start(context, info));
        holder.ivChimeSetting.setOnClickListener(v -> {
            FenrofenUser.getInstance().setCameraInfo(info);
            Intent intent = new Intent(context, ChimeSettingActivity.class);
            context.startActivity(intent);
        });
    }

    private void bindNvrNeutralOld(HomeHolder holder, int pos) {
        HideView(holder);
        holder.layoutNvrNeutral.setVisibility(View.VISIBLE);
        CameraInfo info = itemList.get(pos);

        holder.tvNvrNeutralName.setText(info.getDeviceName());
        int max = PreferenceUtils.getInstance().getNvrMaxChannelNum(info.getSnNum());
        if (max > 0) {
            holder.tvDeviceNum.setVisibility(View.VISIBLE);
            holder.tvDeviceNum.setText(String.format(Locale.CHINA, context.getString(R.string.device_support_max_channels), String.valueOf(max)));
        } else {
            holder.tvDeviceNum.setVisibility(View.GONE);
        }
        Glide.with(context).load(info.getDeviceIcon()).into(holder.ivNvrNeutralIcon);
        holder.layoutNvrNeutral.setOnClickListener(v -> {
            new ArrayList<CameraInfo>().add(info);
            FenrofenUser.getInstance().setCameraInfo(info);
            Intent intent = new Intent(context, NvrMainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", info);
            intent.putExtras(bundle);
            context.startActivity(intent);
        });
        holder.ivNvrNeutralSetting.setOnClickListener(v -> {
            FenrofenUser.getInstance().setCameraInfo(info);
            Intent intent = new Intent(context, NvrMainSettingActivity.class);
            context.startActivity(intent);
        });
        holder.layoutNvrNeutral.setOnLongClickListener(v -> {
            if (homeListener != null) homeListener.onDelete(info);
            return true;
        });
        if (fenrofenDeviceStatus != null && fenrofenDeviceStatus.size() > 0) {
            Integer status = fenrofenDeviceStatus.get(SdkUtils.formatSn(info.getSnNum()));
            if (status != null) {
                info.setStatus(status);
                if (status == 1) {//在线
                    holder.bgFogNvr.setVisibility(View.GONE);
                    holder.tvNvrNeutralOnline.setText(R.string.com_online);
                    holder.tvNvrNeutralOnline.setTextColor(ContextCompat.getColor(context, R.color.color_main));
                    holder.tvNvrNeutralOnline.setBackgroundResource(R.drawable.shape_circle_stroke_main_n);
                } else if (status == 2) {
                    holder.bgFogNvr.setVisibility(View.GONE);
                    holder.tvNvrNeutralOnline.setText(R.string.com_device_dormancy);
                    holder.tvNvrNeutralOnline.setTextColor(ContextCompat.getColor(context, R.color.color_main));
                    holder.tvNvrNeutralOnline.setBackgroundResource(R.drawable.shape_circle_stroke_yellow);
                } else {//离线
                    holder.bgFogNvr.setVisibility(View.VISIBLE);
                    holder.tvNvrNeutralOnline.setText(R.string.com_offline);
                    holder.tvNvrNeutralOnline.setTextColor(ContextCompat.getColor(context, R.color.color_main));
                    holder.tvNvrNeutralOnline.setBackgroundResource(R.drawable.shape_circle_stroke_yellow);
                }
            }
        } else {
            holder.bgFogNvr.setVisibility(View.GONE);
            holder.tvNvrNeutralOnline.setText(R.string.device_connecting);
            holder.tvNvrNeutralOnline.setTextColor(ContextCompat.getColor(context, R.color.color_main));
            holder.tvNvrNeutralOnline.setBackgroundResource(R.drawable.shape_circle_stroke_yellow);
        }
    }

    private void requestNvrParams(CameraInfo cameraInfo, ItemOperate itemOperate) {
        ARouterUtil.getNvrService().requestNvrParams(cameraInfo, new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(final DeviceParams params) {
                selectChannel(cameraInfo, params, itemOperate);
            }

            @Override
            public void onFailed(int code, String errMsg) {
                CommonUtils.showToast(R.string.com_device_msg_fail);
            }
        });
    }

    /**
     * Plays an NVR channel after refreshing the NVR's parameters. The channel id is set to 0 while
     * the request runs and is restored from itemOperate in both callbacks. Success may update
     * bps2, and failure shows a toast; playback starts either way with the stored play model.
     */
    private void updateCapability(CameraInfo cameraInfo, ItemOperate itemOperate) {
        // This changes the CameraInfo held in itemList, the same object the row was bound from.
        cameraInfo.setNvrChannelId(0);
        ARouterUtil.getNvrService().requestNvrParams(cameraInfo, new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(final DeviceParams params) {
                cameraInfo.setNvrChannelId(itemOperate.channelId);
                // The NVR service builds the channel list from the fresh params; a null or empty
                // list leaves bps2 as it was.
                List<CameraInfo> channelList = ARouterUtil.getNvrService().dealChannelList(context, params, cameraInfo);
                if (null != channelList && channelList.size() > 0) {
                    for (CameraInfo sub : channelList) {
                        // Only a non-empty bps2 for the tapped channel replaces the current value;
                        // if several entries match, the last one wins.
                        if (itemOperate.channelId == sub.getNvrChannelId() && !TextUtils.isEmpty(sub.getBps2())) {
                            Logger.i("HomeAdapter", "bps2--数据--" + cameraInfo.getBps2());
                            Logger.i("HomeAdapter", "bps2--更新--" + sub.getBps2());
                            cameraInfo.setBps2(sub.getBps2());
                        }
                    }
                }
                if (null != homeListener) {
                    homeListener.startSingleVideo(cameraInfo, itemOperate.playModel);
                }
            }

            @Override
            public void onFailed(int code, String errMsg) {
                cameraInfo.setNvrChannelId(itemOperate.channelId);
                CommonUtils.showToast(R.string.com_device_msg_fail);
                if (null != homeListener) {
                    homeListener.startSingleVideo(cameraInfo, itemOperate.playModel);
                }
            }
        });
    }

    private void selectChannel(CameraInfo cameraInfo, DeviceParams params, ItemOperate itemOperate) {
        List<CameraInfo> channelList = ARouterUtil.getNvrService().dealChannelList(context, params, cameraInfo);
        expandMap.put(itemOperate.position, channelList);

        CameraInfo target = null;
        CameraInfo other = null;
        for (CameraInfo sub : channelList) {
            if (itemOperate.channel.equals("" + sub.getNvrChannelId()) && sub.getNvrChannelStatus() > 0) {
                target = sub;
                break;
            }
            if (null == other && sub.getNvrChannelStatus() > 0) {
                other = sub;
            }
        }
        if (null == target && null != other) {
            target = other;
            if (null != itemOperate.name) {
                itemOperate.name.setText(target.getDeviceName() + "-CH" + target.getNvrChannelId());
            }
        }

        if (itemOperate.id == 1) {
            Bundle bLocal = new Bundle();
            bLocal.putSerializable("cameraInfo", target);
            bLocal.putInt("type", 0);
            bLocal.putBoolean("IS_DELAY_INIT", false);
            ARouterUtil.goActivity("/app/device/single/video/activity", bLocal);
        } else if (itemOperate.id == 2) {
            if (null != homeListener) {
                homeListener.onSetAll(target, params);
            }
        } else if (itemOperate.id == 3) {
            itemList.addAll(itemOperate.position + 1, channelList);
            notifyDataSetChanged();
        }
    }

    /**
     * Shows or hides the snapshot according to privacy status and wires the privacy toggle. Status
     * 0 loads the local snapshot file for the serial, or for serial plus channel on NVR channels
     * (serial ABC with channel 2 gives ABC2), and shows the fog overlay. With no file, the default
     * preview loads and the fog is hidden. Any other status shows the default preview and the
     * open-privacy icon.
     */
    private void configPrivacyStatus(HomeHolder holder, CameraInfo info) {
        int channel = info.getNvrChannelId();
        // A new load key per bind; ScreenShotTarget drops a load that a later bind replaced.
        holder.ivScreenShot.setTag(R.id.ivScreenShot, new Object());
        if (info.getPrivacyStatus() == 0) {
            holder.ivPrivacy.setImageResource(R.drawable.icon_privacy_close);
            holder.ivPrivacy.setTag(0);

            File f = channel > 0 ? FileUtil.getLocalSnapshotFile(info.getSnNum() + channel) : FileUtil.getLocalSnapshotFile(info.getSnNum());
            String path = "";
            if (f != null && f.exists()) {
                path = f.getAbsolutePath();
            }

            Logger.i("tag", "glide--name: " + info.getDeviceName() + "--sn: " + info.getSnNum() + "--path：" + path);
            // Each load gets a new ScreenShotTarget that captures the load key set above, so only
            // this bind's result is applied.
            if (f != null && f.exists()) {
                holder.bgFog.setVisibility(View.VISIBLE);
                Glide.with(context).load(path).dontAnimate().error(R.drawable.ic_bg_camera_preview).into(new ScreenShotTarget(this, holder));
            } else {
                holder.bgFog.setVisibility(View.GONE);
                Glide.with(context).load(R.drawable.ic_bg_camera_preview).dontAnimate().error(R.drawable.ic_bg_camera_preview).into(new ScreenShotTarget(this, holder));
            }
        } else {
            holder.ivPrivacy.setImageResource(R.drawable.icon_privacy_open);
            holder.ivPrivacy.setTag(1);
            holder.ivScreenShot.setImageResource(R.drawable.ic_bg_camera_preview);
            holder.bgFog.setVisibility(View.GONE);
        }
        // Turning privacy on asks for confirmation; turning it off happens at once and reloads the
        // snapshot. The choice is saved in preferences by device id, with -channel appended for
        // NVR channels (device D1 with channel 2 gives D1-2). It is also written to info so the
        // next tap sees it.
        holder.ivPrivacy.setOnClickListener(view -> {
            if (info.getPrivacyStatus() == 0) {
                CommonUtils.showDlg(context, context.getString(R.string.alert_tips), context.getString(R.string.device_hide_view), context.getString(R.string.com_ok), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    info.setPrivacyStatus(1);
                    holder.ivPrivacy.setTag(1);
                    holder.ivPrivacy.setImageResource(R.drawable.icon_privacy_open);
                    holder.ivScreenShot.setImageResource(R.drawable.ic_bg_camera_preview);
                    holder.bgFog.setVisibility(View.GONE);
                    if (channel > 0) {
                        PreferenceUtils.getInstance().setPrivacyStatus(info.getDeviceID() + "-" + channel, 0x1);
                    } else {
                        PreferenceUtils.getInstance().setPrivacyStatus(info.getDeviceID(), 0x1);
                    }
                }, context.getString(R.string.com_cancel), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                }, true);
            } else {
                // This reload keeps the load key from the last bind, so its result is applied
                // unless the holder has been rebound since.
                info.setPrivacyStatus(0);
                holder.ivPrivacy.setTag(0);
                holder.ivPrivacy.setImageResource(R.drawable.icon_privacy_close);
                File f = channel > 0 ? FileUtil.getLocalSnapshotFile(info.getSnNum() + channel) : FileUtil.getLocalSnapshotFile(info.getSnNum());
                String path = "";
                if (f != null && f.exists()) {
                    path = f.getAbsolutePath();
                    holder.bgFog.setVisibility(View.VISIBLE);
                }
                Glide.with(context).load(path).dontAnimate().error(R.drawable.ic_bg_camera_preview).into(new ScreenShotTarget(this, holder));
                if (channel > 0) {
                    PreferenceUtils.getInstance().setPrivacyStatus(info.getDeviceID() + "-" + channel, 0x0);
                } else {
                    PreferenceUtils.getInstance().setPrivacyStatus(info.getDeviceID(), 0x0);
                }
            }
        });
    }

    /**
     * Draws the wifi and battery icons from params; with null params, both stay hidden.
     */
    private void configOthers(HomeHolder holder, CameraInfo info, @Nullable DeviceParams params) {
        if (info.getCloudStatus() == 3) {
            //cloud enabled already
            holder.ivCloudStatus.setVisibility(View.GONE);
        } else {
            holder.ivCloudStatus.setVisibility(View.GONE);
        }

        if (info.isShare()) {
            //share from others
            holder.ivStatusShared.setVisibility(View.GONE);
        } else {
            holder.ivStatusShared.setVisibility(View.GONE);
        }

        // Type 7 never shows wifi. Otherwise a strength above 0 picks a bucket: 90 and up, 80 to
        // 89, 70 to 79, or the 60 icon below that. For example, 85 gives ic_wifi_home_80 and 40
        // gives ic_wifi_home_60.
        if (info.getDevTypeID() == 7) {
            holder.ivWifi.setVisibility(View.GONE);
        } else {
            if (params != null && params.getWifiStrength() > 0) {
                holder.ivWifi.setVisibility(View.VISIBLE);
                if (params.getWifiStrength() >= 90) {
                    holder.ivWifi.setImageResource(R.drawable.ic_wifi_home_90);
                } else if (params.getWifiStrength() >= 80) {
                    holder.ivWifi.setImageResource(R.drawable.ic_wifi_home_80);
                } else if (params.getWifiStrength() >= 70) {
                    holder.ivWifi.setImageResource(R.drawable.ic_wifi_home_70);
                } else {
                    holder.ivWifi.setImageResource(R.drawable.ic_wifi_home_60);
                }
            } else {
                holder.ivWifi.setVisibility(View.GONE);
            }
        }

        //display battery status if it is low power device
        if (FenrofenDeviceUtil.isLowPowerDevice(info)) {
            // Hidden first, so missing params or a percent of 0 or less leave no icon.
            holder.ivStatusBattery.setVisibility(View.GONE);
            if (params != null) {
                int percent = params.getBatteryPercent();
                boolean isCharging = params.getChargeStatus() == 1;
                // The charge state picks the icon set and the percent picks a level, using
                // thresholds 10, 20, 45, 70 and 90. For example, 50 percent not charging gives
                // battery_ico_60, and 95 percent charging gives battery_ico_charging_100.
                if (percent > 0) {
                    holder.ivStatusBattery.setVisibility(View.VISIBLE);
                    if (isCharging) {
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
     * Jingle row. Settings, bind and row taps all require a status above 0 and show a wait toast
     * otherwise; a long press deletes through the listener.
     */
    private void bindJingle(HomeHolder holder, int pos) {
        HideView(holder);
        holder.layoutJingle.setVisibility(View.VISIBLE);
        CameraInfo info = itemList.get(pos);
        holder.jingleNameTv.setText(info.getDeviceName());

        FenrofenGlideImgHelper.setDeviceIcon(holder.jingleIconIv, info.getDeviceIcon());

        holder.jingleSettingV.setOnClickListener(view -> {
            if (info.getStatus() <= 0) {
                Toast.makeText(context, R.string.toast_wait, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(context, CameraSettingActivity.class);
            intent.putExtra("cameraInfo", info);
            context.startActivity(intent);
        });

        // Jingle rows are NewIoTDeviceInfo, as the family list is read (FenrofenFamily.readIoTDevices).
        String bindDeviceID = ((NewIoTDeviceInfo) info).getBindDeviceID();
        // The bind icon shows only while the device has no bound device id; it opens the common
        // bind screen with the device id and type id.
        if (TextUtils.isEmpty(bindDeviceID)) {
            holder.jingleBindV.setVisibility(View.VISIBLE);
            holder.jingleBindV.setOnClickListener(view -> {
                if (info.getStatus() <= 0) {
                    Toast.makeText(context, R.string.toast_wait, Toast.LENGTH_SHORT).show();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("deviceID", info.getDeviceID());
                bundle.putInt("deviceTypeID", info.getDevTypeID());
                ARouterUtil.goActivity("/module_device/common/bind", bundle);
            });
        } else {
            holder.jingleBindV.setVisibility(View.GONE);
        }

        // The row opens the jingle main screen through ARouter with the device as cameraInfo.
        holder.layoutJingle.setOnClickListener(view -> {
            if (info.getStatus() <= 0) {
                Toast.makeText(context, R.string.toast_wait, Toast.LENGTH_SHORT).show();
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", info);
            ARouterUtil.goActivity("/module_device/jingle/main", bundle);
        });

        holder.layoutJingle.setOnLongClickListener(v -> {
            if (null != homeListener) {
                homeListener.onDelete(info);
            }

            return true;
        });
    }

    /**
     * Receptacle row. The status is synced from the map before the fog is drawn, and row taps
     * require a status above 0.
     */
    private void bindReceptacle(HomeHolder holder, int pos) {
        HideView(holder);
        holder.layoutReceptacle.setVisibility(View.VISIBLE);
        CameraInfo info = itemList.get(pos);
        holder.receptacleNameTv.setText(info.getDeviceName());

        FenrofenGlideImgHelper.setDeviceIcon(holder.receptacleIconIv, info.getDeviceIcon());

        NewIoTDeviceInfo deviceInfo = (NewIoTDeviceInfo) info;
        // The sync runs first because showIoTDeviceStatus reads the status it writes.
        this.syncIoTDeviceStatus(deviceInfo);
        this.showIoTDeviceStatus(holder, deviceInfo.getStatus());


        long l = SystemClock.elapsedRealtime();
        int switchStatus = (int) (0X1 & l);
        if (switchStatus == 1) {
            holder.receptacleSwitchIv.setImageResource(R.drawable.ic_receptacle_on);
        } else {
            holder.receptacleSwitchIv.setImageResource(R.drawable.ic_receptacle_off);
        }

        holder.layoutReceptacle.setOnClickListener(view -> {
            if (info.getStatus() <= 0) {
                Toast.makeText(context, R.string.toast_wait, Toast.LENGTH_SHORT).show();
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", info);
            ARouterUtil.goActivity("/module_device/jingle/receptacle", bundle);
        });

        holder.layoutReceptacle.setOnLongClickListener(v -> {
            if (null != homeListener) {
                homeListener.onDelete(info);
            }

            return true;
        });
    }

    /**
     * For IoT type 3, a missing map or entry gives status 0, as in bindCamera; rows of other IoT
     * types keep the status they already carry.
     */
    private void syncIoTDeviceStatus(CameraInfo info) {
        if (info.getIotType() == 3) {//美瑞+
            Integer status = 0;
            if (fenrofenDeviceStatus != null && fenrofenDeviceStatus.size() > 0) {
                status = fenrofenDeviceStatus.get(SdkUtils.formatSn(info.getSnNum()));
                if (status == null) status = 0;
            }
            info.setStatus(status);
        }
    }

    /**
     * Only status 2 fogs the row; any other value clears fog left by an earlier bind.
     */
    private void showIoTDeviceStatus(HomeHolder holder, int status) {
        if (status == 2) {
            // 离线
            holder.bgFog.setVisibility(View.VISIBLE);
        } else {
            holder.bgFog.setVisibility(View.GONE);
        }
    }

    /**
     * Actions the adapter hands to its owner; every call site checks for a null listener first.
     */
    public interface HomeAdapterListener {
        void onCloseCamera(CameraInfo cameraInfo, @Nullable DeviceParams params);

        void onPreview(CameraInfo cameraInfo);

        /**
         * playModel as passed here: 0 from preview and row taps, 1 from cloud taps routed through
         * dealStatus or an NVR channel, and 2 from cloud taps that play directly.
         */
        void startSingleVideo(CameraInfo cameraInfo, int playModel);

        void onSetAll(CameraInfo cameraInfo, @Nullable DeviceParams params);

        void onSwitchPush(CameraInfo cameraInfo);

        void onShare(CameraInfo cameraInfo);

        void onAlarmMessage(CameraInfo cameraInfo);

        void onSettings(CameraInfo cameraInfo);

        void onDelete(CameraInfo cameraInfo);
    }
}
