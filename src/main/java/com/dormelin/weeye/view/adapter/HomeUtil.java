/*
 * Static helpers for the device home list. They find a device's parameters by matching serial
 * numbers, and read a cloud-experience flag by matching device type. They rebuild a device list in
 * place so that each NVR flagged as expanded in preferences is followed by its active channels.
 * They also run a slide-and-fade animation on a layout and a two-stage flip between two images.
 * dealNvrChannel depends on getNvrPosition to locate each parent NVR and on filterHasDeviceChannel
 * to choose which channels to insert.
 */
package com.dormelin.weeye.view.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CloudInfoBean;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;

public class HomeUtil {

    /**
     * Scans in order and returns the first entry whose serial number equals the camera's, or null
     * when nothing matches or the list is empty. The list must not be null, and the camera's
     * serial number must not be null, because equals is called on it.
     */
    public static DeviceParams getDeviceParams(CameraInfo cameraInfo, List<DeviceParams> list) {
        if (list.size() > 0) {
            for (DeviceParams deviceParams : list) {
                if (cameraInfo.getSnNum().equals(deviceParams.getSnNum())) {
                    return deviceParams;
                }
            }
        }
        return null;
    }

    /**
     * Same first-match scan, keyed on getTp instead of serial number. Only the first matching
     * bean's cloud-open flag counts, and false is returned when nothing matches.
     */
    public static boolean isSupportCloudExperience(CameraInfo cameraInfo, List<CloudInfoBean> list) {
        if (list.size() > 0) {
            for (CloudInfoBean bean : list) {
                if (cameraInfo.getTp().equals(bean.getTp())) {
                    return bean.getCloudOpen();
                }
            }
        }
        return false;
    }



    /**
     * Mutates the caller's list. It removes every type-11 row with a channel id above 0 and then
     * inserts active channels after each expanded parent NVR. A null or empty list is left
     * untouched.
     */
    public static void dealNvrChannel(List<CameraInfo> devList, Context context) {
        if (devList != null && devList.size() > 0) {
            // 将有通道的nvr过滤
            List<CameraInfo> tempDevList = new ArrayList<CameraInfo>(devList);
            devList.clear();
            for (CameraInfo cameraInfo : tempDevList) {
                if (11 == cameraInfo.getDevTypeID() && cameraInfo.getNvrChannelId() > 0) {

                } else {
                    devList.add(cameraInfo);
                }
            }

            // 保存含有通道的nvr
            List<CameraInfo> hasChannelNvr = new ArrayList<CameraInfo>();
            for (int i = 0; i < devList.size(); i++) {
                CameraInfo devices = devList.get(i);
                // A parent NVR is a type-11 row with channel id below 1 and a non-empty channel
                // list. Its expand state is loaded from preferences by serial number on every
                // call.
                if (11 == devices.getDevTypeID() && devices.getNvrChannelId() < 1 && devices.getNvrChannelList() != null && devices.getNvrChannelList().size() > 0) {
                    devices.setNvrExpand(PreferenceUtils.getInstance().init(context).getNvrExpand(devices.getSnNum()));
                    hasChannelNvr.add(devices);
                }
            }
            if (hasChannelNvr.size() > 0) {
                // 添加有通道的nvr
                for (CameraInfo cameraInfo : hasChannelNvr) {
                    if (cameraInfo.isNvrExpand()) {
                        // 找到当前有通道的nvr的位置
                        int nvrPosition = getNvrPosition(devList, cameraInfo);
                        // Channels are inserted only if the NVR is the last row or the next row is
                        // not a channel row (id above 0). For example, an NVR at index 2 of 5 rows
                        // with an ordinary camera at index 3 gets its channels inserted starting
                        // at index 3. Otherwise the break stops processing for every remaining
                        // NVR, not just this one.
                        if (!(devList.size() > nvrPosition + 1) || !(devList.get(nvrPosition + 1) != null && devList.get(nvrPosition + 1).getNvrChannelId() > 0)) {
                            // 过滤可用通道
                            List<CameraInfo> hasDeviceChannel = filterHasDeviceChannel(cameraInfo.getNvrChannelList());
                            if (hasDeviceChannel.size() > 0) {
                                devList.addAll(nvrPosition + 1, hasDeviceChannel);
                            }
                        } else {
                            // 如果该位置的设备为可用的通道，说明已经查询过通道并添加进列表，不需要重复添加，此方法会将所有可用通道都添加到对应位置
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the index of the parent NVR row with the same serial number. When no row matches it
     * returns size - 1, so the caller inserts at the end. On an empty list it returns -1, so the
     * caller inserts at index 0.
     */
    public static int getNvrPosition(List<CameraInfo> devList, CameraInfo cameraInfo) {
        for (int i = 0; i < devList.size(); i++) {
            CameraInfo tempDevices = devList.get(i);
            if (11 == tempDevices.getDevTypeID() && tempDevices.getNvrChannelId() < 1
                    && tempDevices.getNvrChannelList() != null
                    && tempDevices.getNvrChannelList().size() > 0 && cameraInfo != null
                    && cameraInfo.getSnNum().equals(tempDevices.getSnNum())) {
                return i;
            }
        }
        return devList.size() - 1;
    }

    /**
     * 过滤出可用的通道
     */
    public static List<CameraInfo> filterHasDeviceChannel(final List<CameraInfo> nvrChannelList) {
        // Always returns a new list, which is empty for a null or empty input, so callers can
        // check size without a null test.
        List<CameraInfo> hasDeviceChannelList = new ArrayList<CameraInfo>();
        if (nvrChannelList != null && nvrChannelList.size() > 0) {
            for (CameraInfo cameraInfo : nvrChannelList) {
                // Only channels with status above 0 are kept, in their original order.
                if (cameraInfo.getNvrChannelStatus() > 0) {
                    hasDeviceChannelList.add(cameraInfo);
                }
            }
        }
        return hasDeviceChannelList;
    }



    /**
     * 进入或退出动画
     */
    public static void startTranslateAnimation(View layout,boolean isStart) {
        TranslateAnimation translateAnimation ;
        AlphaAnimation alphaAnimation ;
        AnimationSet animationSet = new AnimationSet(false);
        if(isStart) {
            translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,1.0f,
                    Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,0.0f,
                    Animation.RELATIVE_TO_SELF,0.0f);
            alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setInterpolator(new AccelerateInterpolator());
        }else{
            translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0.0f,
                    Animation.RELATIVE_TO_SELF,1.0f, Animation.RELATIVE_TO_SELF,0.0f,
                    Animation.RELATIVE_TO_SELF,0.0f);
            alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setInterpolator(new DecelerateInterpolator());
        }
        translateAnimation.setInterpolator(new LinearInterpolator());
        animationSet.setFillAfter(true);
        animationSet.setDuration(500);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        layout.startAnimation(animationSet);
    }


    /**
     * Animators are loaded fresh on each call. The second set starts only from the first one's end
     * callback, so the two flips play one after the other and never overlap.
     */
    public static void startFlipAnimation(final ImageView imageView, final ImageView ivRight, Context context) {
        final AnimatorSet animatorSetOut = (AnimatorSet) AnimatorInflater.loadAnimator(context,
                R.animator.flip_left_out);
        final AnimatorSet animatorSetIn = (AnimatorSet) AnimatorInflater.loadAnimator(context,
                R.animator.flip_left_in);
        animatorSetOut.setTarget(imageView);
        animatorSetIn.setTarget(ivRight);

        animatorSetOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Visibility is swapped at the end of the out-flip, so only one of the two images
                // is visible at any time.
                imageView.setVisibility(View.GONE);
                ivRight.setVisibility(View.VISIBLE);
                animatorSetIn.start();
            }
        });

        animatorSetIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        animatorSetOut.start();
    }
}
