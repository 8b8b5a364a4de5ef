/*
 * Backs the home screen's family and device lists. It shows the MMKV-cached family list for the
 * signed-in account first, then loads fresh families through FenrofenUser, fills in missing family
 * and room names, orders rooms, chooses the current family, writes the shared caches in Preference
 * and publishes LiveData for the views. After a server load it fetches per-device parameters and
 * promotion data in parallel and merges them into listUpdateData. While there is a device of IoT
 * type 3 it polls device status on a Handler. currentFenrofenFamily and allFenrofenFamilies are
 * shared by most methods, and FormatDeviceList reads currentFenrofenFamily, so it must be set
 * before any list is formatted.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.common.CommonData;
import com.fenrofen.base.common.Preference;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.entity.app_bean.DeviceIdAndHistoryEnable;
import com.fenrofen.base.entity.app_bean.ListUpdateData;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.sdk.FenrofenIotController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.common.DeviceType;
import com.fenrofen.sdk.bean.CloudInfoBean;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.FenrofenRoom;
import com.fenrofen.sdk.callback.IBatchIotInfoCallback;
import com.fenrofen.sdk.callback.IFamilyListCallback;
import com.fenrofen.sdk.callback.IPushStatusCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class HomeViewModel extends ViewModel {

    /**
     * Holds the zip subscription started by getExtraData. It is disposed before each new request,
     * so only the latest result reaches listUpdateData, and again in onCleared.
     */
    private Disposable disposable;

    public final MutableLiveData<List<FenrofenFamily>> allFamilies = new MutableLiveData<>();
    /**
     * Receives null together with requestFailedData when the family request fails.
     */
    public final MutableLiveData<FenrofenFamily> currentFamily = new MutableLiveData<>();
    /**
     * The formatted list from FormatDeviceList. For an owner it can hold placeholder CameraInfo
     * entries whose only field set is categ 1 or 2, which mark section headers.
     */
    public final MutableLiveData<List<CameraInfo>> allDevices = new MutableLiveData<>();
    /**
     * Carries the whole current family, not just a device list, so observers can read its rooms.
     */
    public final MutableLiveData<FenrofenFamily> roomDevices = new MutableLiveData<>();
    public final MutableLiveData<CameraInfo> previewCameraInfo = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isDeleteDeviceSuccess = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isDeleteDeviceBatchSuccess = new MutableLiveData<>();
    /**
     * On success it receives the CameraInfo that was passed in, and on failure null.
     */
    public final MutableLiveData<CameraInfo> switchAlarmPushStatus = new MutableLiveData<>();
    /**
     * Only the failure path writes here, with null. A successful toggle is reported through
     * listUpdateData instead.
     */
    public final MutableLiveData<CameraInfo> switchCameraStatus = new MutableLiveData<>();
    public final MutableLiveData<ListUpdateData> listUpdateData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> requestFailedData = new MutableLiveData<>();

    /**
     * Cleared and refilled by dealFamilyData. After a load, currentFenrofenFamily is one of these
     * same instances.
     */
    public final List<FenrofenFamily> allFenrofenFamilies = new ArrayList<>();

    /**
     * Set back to true, with isSwitchList reset to false, whenever updateCurrentFamily actually
     * changes the family. switchList sets isSwitchList to true.
     */
    public boolean isSwitchFamily = true;
    public boolean isSwitchList = false; // 是否切换列表类型
    public boolean isSimpleList = false; // 是否为简单列表类型
    /**
     * Bound to the looper of the thread that constructs the ViewModel. onCleared sets it to null,
     * and the posted runnables check for null so they stop publishing and rescheduling.
     */
    private Handler handler = new Handler(message -> false);
    /**
     * Last status map that was published. isFenrofenDeviceChanged compares new queries against it,
     * so unchanged results are not re-sent.
     */
    public MutableLiveData<Map<String, Integer>> fenrofenDeviceStatus = new MutableLiveData<>();
    public FenrofenFamily currentFenrofenFamily;

    /**
     * The cache is used only when the account stored under FALIDAU is the current account. A parse
     * failure is only logged and leaves familyList null, so the cache is skipped. readIoTDevices
     * is given the raw JSON as well as the parsed list.
     */
    public void getLocalData() {
        if (CommonUtils.isCurrentAccount(MMKVUtil.mmkv.decodeString("FALIDAU"))) {
            String familyData = MMKVUtil.mmkv.decodeString("FALIDA");
            List<FenrofenFamily> familyList = null;
            try {
                familyList = JSON.parseArray(familyData, FenrofenFamily.class);
                FenrofenFamily.readIoTDevices(familyList, familyData);
            } catch (Exception e) {
                Logger.i("HomeViewModel", "本地数据解析异常");
            }
            if (familyList != null && familyList.size() > 0) {
                dealFamilyData(familyList);
            }
        }
        // Runs whether or not the cache was used, so cached data is soon replaced by the server's.
        getFamilyList();
    }

    public void getFamilyList() {
        FenrofenUser.getInstance().getFamilyList(new IFamilyListCallback() {
            @Override
            public void onSuccess(List<FenrofenFamily> familyList) {
                if (familyList != null && familyList.size() > 0) {
                    // removeCallbacksAndMessages(null) also cancels a pending
                    // deviceStatusRunnable. Repeated loads therefore never stack polling loops;
                    // polling is restarted below only if it is still needed.
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                        // The cache write is delayed 5000 ms, and the removal above drops any
                        // write still waiting. When several loads succeed within five seconds,
                        // only the last list is stored.
                        handler.postDelayed(() -> {
                            String data = JSON.toJSONString(familyList);
                            MMKVUtil.mmkv.encode("FALIDAU", CommonUtils.getUserAccount());
                            MMKVUtil.mmkv.encode("FALIDA", data);
                        }, 5000);
                    }
                    // Must run before the next two lines: getExtraData reads the refreshed
                    // allFenrofenFamilies, and hasFenrofenDevice reads the device cache that
                    // dealFamilyData writes.
                    dealFamilyData(familyList);
                    getExtraData(allFenrofenFamilies);
                    if (hasFenrofenDevice() && handler != null) {
                        // Polling starts 1000 ms after the load and then reschedules itself every
                        // two seconds.
                        handler.postDelayed(deviceStatusRunnable, 1000);
                    }
                    // Other screens rebuild their family views from the same refreshed data.
                    RxBus.getInstance().post(new RxEvent.RefreshFamilyManager());
                    RxBus.getInstance().post(new RxEvent.RefreshFamilyMember(true));
                }
            }

            @Override
            public void onError(int code, String error) {
                // A successful response with an empty list changes nothing, while an error
                // publishes null and a failure flag.
                currentFamily.setValue(null);
                requestFailedData.setValue(true);
            }
        });
    }

    /**
     * Chooses the current family in this order: the already selected family matched by id, then
     * the id saved in PreferenceUtils, then the first family. For example, with B selected and a
     * new list [A, B], the new B instance is checked and becomes current; if B is gone, A is used.
     * The loops do not stop at a match, so with a duplicate id the last match wins.
     */
    private void dealFamilyData(List<FenrofenFamily> familyList) {
        // 处理家庭数据
        allFenrofenFamilies.clear();
        allFenrofenFamilies.addAll(checkName(familyList));
        if (currentFenrofenFamily == null) {
            String familyId = PreferenceUtils.getInstance().getCurrentFamilyId();
            if (TextUtils.isEmpty(familyId)) {
                allFenrofenFamilies.get(0).setCheck(true);
                currentFenrofenFamily = allFenrofenFamilies.get(0);
            } else {
                for (FenrofenFamily family : allFenrofenFamilies) {
                    if (family.getFamilyId().equals(familyId)) {
                        family.setCheck(true);
                        currentFenrofenFamily = family;
                    }
                }
                if (currentFenrofenFamily == null) {
                    allFenrofenFamilies.get(0).setCheck(true);
                    currentFenrofenFamily = allFenrofenFamilies.get(0);
                }
            }
        } else {
            boolean flag = false;
            for (FenrofenFamily family : allFenrofenFamilies) {
                if (family.getFamilyId().equals(currentFenrofenFamily.getFamilyId())) {
                    family.setCheck(true);
                    currentFenrofenFamily = family;
                    flag = true;
                }
            }

            if (!flag) {
                allFenrofenFamilies.get(0).setCheck(true);
                currentFenrofenFamily = allFenrofenFamilies.get(0);
            }
        }
        // Preference is written before any LiveData is posted, so observers that read Preference
        // see the new data.
        Preference.getPreference().setCacheFamilyList(allFenrofenFamilies);
        updateOperating(allFenrofenFamilies);
        Preference.getPreference().setCacheDeviceList(FenrofenDeviceUtil.getAllFamilyDeviceList(allFenrofenFamilies));
        // the settings show the call-ring row only to an account with a doorbell
        boolean haveBell = false;
        // The cache written two lines up spans all families, so a doorbell in any family sets the
        // flag.
        for (CameraInfo info : Preference.getPreference().getCacheDeviceList()) {
            haveBell |= info.getDevTypeID() == DeviceType.DOORBELL;
        }
        PreferenceUtils.getInstance().setHaveBell(haveBell);
        Preference.getPreference().setCacheDeviceMap(FenrofenDeviceUtil.getAllFamilyDeviceMap(allFenrofenFamilies));
        Preference.getPreference().setCurrentFamily(currentFenrofenFamily);
        // postValue can be called from any thread, but it delivers later on the main thread.
        // Several posts made before delivery coalesce to the last value for each LiveData.
        currentFamily.postValue(currentFenrofenFamily);
        allFamilies.postValue(allFenrofenFamilies);
        // Depends on currentFenrofenFamily having been assigned above.
        allDevices.postValue(FormatDeviceList(currentFenrofenFamily.getFamilyDeviceList()));
        roomDevices.postValue(currentFenrofenFamily);
    }

    /**
     * Republishes the current family's devices without reloading; does nothing before a family is
     * selected.
     */
    public void postData(){
        if (currentFenrofenFamily != null){
            allDevices.postValue(FormatDeviceList(currentFenrofenFamily.getFamilyDeviceList()));
            roomDevices.postValue(currentFenrofenFamily);
        }
    }

    /**
     * Replaces the stored operating family with the freshly loaded instance that has the same id,
     * so later reads see its new rooms and devices. Nothing changes when no operating family is
     * stored or its id is absent.
     */
    private void updateOperating(List<FenrofenFamily> newFamilyList) {
        if (Preference.getPreference().getOperatingFamily() != null) {
            for (FenrofenFamily family : newFamilyList) {
                if (Preference.getPreference().getOperatingFamily().getFamilyId().equals(family.getFamilyId())) {
                    Preference.getPreference().setOperatingFamily(family);
                }
            }
        }
    }

    /**
     * Selecting the family that is already current does nothing. Otherwise the id is saved, so
     * dealFamilyData picks it after the next cold start. setValue requires the main thread.
     */
    public void updateCurrentFamily(FenrofenFamily fenrofenFamily) {
        if (currentFenrofenFamily == null || currentFenrofenFamily.getFamilyId() == null || !currentFenrofenFamily.getFamilyId().equals(fenrofenFamily.getFamilyId())) {
            isSwitchFamily = true;
            isSwitchList = false;
            currentFenrofenFamily = fenrofenFamily;
            Preference.getPreference().setCurrentFamily(currentFenrofenFamily);
            PreferenceUtils.getInstance().setCurrentFamilyId(currentFenrofenFamily.getFamilyId());
            currentFamily.setValue(currentFenrofenFamily);
            allDevices.setValue(FormatDeviceList(currentFenrofenFamily.getFamilyDeviceList()));
            roomDevices.setValue(currentFenrofenFamily);
        }
    }

    public void updateFamilyDeviceList() {
        // Reloads the current family from Preference and reorders its rooms before republishing
        // it to every tab (the room tabs sort their devices as they take it). Assumes a current
        // family has already been stored.
        currentFenrofenFamily = Preference.getPreference().getCurrentFamily();
        List<FenrofenRoom> roomList = currentFenrofenFamily.getRoomList();
        CommonUtils.getRoomListOrder(roomList, currentFenrofenFamily.getFamilyId());
        currentFamily.setValue(currentFenrofenFamily);
        allDevices.setValue(FormatDeviceList(currentFenrofenFamily.getFamilyDeviceList()));
        roomDevices.setValue(currentFenrofenFamily);
    }

    /**
     * Returns true at the first cached device, across all families, whose IoT type is 3. An empty
     * cache gives false, and then no polling starts.
     */
    private boolean hasFenrofenDevice() {
        if (Preference.getPreference().getCacheDeviceList().size() > 0) {
            for (CameraInfo cameraInfo : Preference.getPreference().getCacheDeviceList()) {
                if (cameraInfo.getIotType() == 3) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Nulling the handler is what ends deviceStatusRunnable's self-rescheduling, since it
        // checks the field before posting again.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        // 释放Disposable
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * A single status query, run on the handler's thread. It is skipped while the app runs in the
     * background, and a result is published only if it differs from the last one.
     */
    public void refreshDeviceSt() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!FenrofenApplication.getInstance().isRunBackground()) {
                    Map<String, Integer> deviceStatus = FenrofenIotController.getInstance().queryDeviceStatus();
                    Logger.i("tag", "HomeViewModel--refresh--queryDeviceStatus now: " + deviceStatus);
                    if (deviceStatus != null) {
                        if (isFenrofenDeviceChanged(deviceStatus) && handler != null) {
                            fenrofenDeviceStatus.setValue(deviceStatus);
                        }
                    }
                }
            }
        });
    }

    /**
     * Runs on the handler. While the app is in the background it skips the query but keeps
     * rescheduling, so polling resumes on return. It stops only once onCleared has nulled the
     * handler.
     */
    private final Runnable deviceStatusRunnable = new Runnable() {
        @Override
        public void run() {
            if (!FenrofenApplication.getInstance().isRunBackground()) {
                Map<String, Integer> deviceStatus = FenrofenIotController.getInstance().queryDeviceStatus();
                if (isFenrofenDeviceChanged(deviceStatus)) {
                    if (handler != null) {
                        fenrofenDeviceStatus.setValue(deviceStatus);
                    }
                }
            }
            if (handler != null) {
                handler.postDelayed(deviceStatusRunnable, 2 * 1000);
            }
        }
    };

    /**
     * Null input counts as no change, and the first non-null map counts as a change. Otherwise a
     * different size or any key whose value differs counts. For example, {a:1, b:0} after {a:1,
     * b:1} has the same size, but b differs, so the result is true. Objects.equals tolerates null
     * values.
     */
    private boolean isFenrofenDeviceChanged(Map<String, Integer> deviceStatus) {
        if (deviceStatus == null) {
            return false;
        }
        if (fenrofenDeviceStatus.getValue() == null) {
            return true;
        }
        if (deviceStatus.size() != fenrofenDeviceStatus.getValue().size()) {
            return true;
        }

        for (String key : deviceStatus.keySet()) {
            if (!Objects.equals(deviceStatus.get(key),fenrofenDeviceStatus.getValue().get(key))) {
                return true;
            }
        }
        return false;
    }

    private List<CameraInfo> FormatDeviceList(List<CameraInfo> originList) {
        // The per-device history flags are stored before the owner check, so they are saved for
        // shared families too.
        MMKVUtil.setData("IS_PULL_HIOSTROY_INTERFACE",
                JSON.toJSON(dealHistoryEventEnable(originList)).toString());
        // A non-owner gets the list unchanged, with no grouping or header placeholders.
        if (!currentFenrofenFamily.isOwner()) {
            return originList;
        }
        // Three groups: devices with a room id, then devices with no room that are not shared,
        // then shared devices with no room.
        List<CameraInfo> deviceList = new ArrayList<>();
        List<CameraInfo> shareList = new ArrayList<>();
        List<CameraInfo> noRoomList = new ArrayList<>();
        if (originList != null && originList.size() > 0) {
            for (CameraInfo cameraInfo : originList) {
                // 设置房间下的设备
                if (!TextUtils.isEmpty(cameraInfo.getRoomId())) {
                    deviceList.add(cameraInfo);
                } else {
                    // 设置分享下的设备
                    if (cameraInfo.isShare()) {
                        shareList.add(cameraInfo);
                    } else {
                        // 设置未添加的设备
                        noRoomList.add(cameraInfo);
                    }
                }
            }
        }
        CommonUtils.getDeviceTypeListOrder(deviceList, "0");
        CommonUtils.getDeviceTypeListOrder(noRoomList, "1");
        CommonUtils.getDeviceTypeListOrder(shareList, "2");
        // Stores the devices only; the header placeholder is added to deviceList, not to
        // noRoomList.
        Preference.getPreference().setNoRoomDeviceList(noRoomList);
        // Example: [cam1 in room r1, cam2 shared with no room, cam3 with no room] becomes [cam1,
        // header categ 1, cam3, header categ 2, cam2]. Under the no-family UI the categ 1 header
        // is left out.
        if (noRoomList.size() > 0) {
            // 无家庭UI时不添加“未添加到房间”的分类标题
            if (!CustomUiManager.isNoFamilyUI()) {
                CameraInfo cameraInfo = new CameraInfo();
                cameraInfo.setCateg(1);
                deviceList.add(cameraInfo);
            }
            deviceList.addAll(noRoomList);
        }
        if (shareList.size() > 0) {
            CameraInfo cameraInfo = new CameraInfo();
            cameraInfo.setCateg(2);
            deviceList.add(cameraInfo);
            deviceList.addAll(shareList);
        }
        return deviceList;
    }

    /**
     * Pairs each device id with its evt value, logs each device, and returns the pairs as a
     * fastjson string.
     */
    private String dealHistoryEventEnable(List<CameraInfo> originList) {
        List<DeviceIdAndHistoryEnable> deviceList = new ArrayList<>();
        for (int i = 0; i < originList.size(); i++) {
            Logger.i("deviceAbility", originList.get(i).getDeviceID() + "   " + originList.get(i).getDeviceName() + "   " + originList.get(i).getEvt());
            DeviceIdAndHistoryEnable deviceIdAndHistoryEnablearam = new DeviceIdAndHistoryEnable();
            deviceIdAndHistoryEnablearam.setDeviceId(originList.get(i).getDeviceID());
            deviceIdAndHistoryEnablearam.setEvt(originList.get(i).getEvt());
            deviceList.add(deviceIdAndHistoryEnablearam);
        }
        return JSON.toJSON(deviceList).toString();
    }

    /**
     * 数据的检查处理
     * <p/>
     * 家庭名字和房间名字为空时使用默认名字
     */
    private List<FenrofenFamily> checkName(List<FenrofenFamily> familyList) {
        // Mutates the families in place and returns the same list; a null or empty list is
        // returned untouched.
        String familyName;
        String roomName;
        if (familyList != null && familyList.size() > 0) {
            for (FenrofenFamily family : familyList) {
                // 家庭名字的处理
                familyName = family.getFamilyName();
                if (TextUtils.isEmpty(familyName)) {
                    // 没有家庭名字时用用户名拼接默认名字
                    if (TextUtils.isEmpty(family.getUserName())) {
                        // With no family or user name, the signed-in user's nickname fills the
                        // localized default family name.
                        familyName = String.format(Locale.CHINA,
                                CommonData.mNowContext
                                        .getString(R.string.device_home_default_name_android),
                                FenrofenUser.getInstance().getUserInfo()
                                        .getNickName());
                    } else {
                        familyName = String
                                .format(Locale.CHINA, CommonData.mNowContext.getString(
                                        R.string.device_home_default_name_android),
                                        family.getUserName());
                    }

                }
                family.setFamilyName(familyName);
                // 房间名字的处理
                if (family.getRoomList() != null && family.getRoomList().size() > 0) {
                    for (FenrofenRoom room : family.getRoomList()) {
                        roomName = room.getRoomName();
                        if (TextUtils.isEmpty(roomName)) {
                            // A target outside 1 to 4 leaves roomName empty, and that empty name
                            // is still written back.
                            switch (room.getRoomTarget()) {
                                case 1:
                                    // 客厅
                                    roomName = CommonData.mNowContext.getString(R.string.com_device_living_room);
                                    break;
                                case 2:
                                    // 卧室
                                    roomName = CommonData.mNowContext.getString(R.string.device_home_bedroom);
                                    break;
                                case 3:
                                    // 门口
                                    roomName = CommonData.mNowContext.getString(R.string.device_home_door);
                                    break;
                                case 4:
                                    // 后院
                                    roomName = CommonData.mNowContext.getString(R.string.device_home_backyard);
                                    break;
                            }
                            room.setRoomName(roomName);
                            List<CameraInfo> list = room.getRoomDeviceList();
                            // Each device in the room is given the same name, so device rows match
                            // the room.
                            for (CameraInfo cameraInfo : list) {
                                cameraInfo.setRoomName(roomName);
                            }
                        }

                    }

                }
                // Rooms are ordered for every family, not only for those that needed a default
                // name.
                List<FenrofenRoom> roomList = family.getRoomList();
                CommonUtils.getRoomListOrder(roomList, family.getFamilyId());
            }
        }
        return familyList;
    }


    /**
     * Collects serial numbers, skipping device type 11, and tp values from iothub devices in every
     * family. Each source below emits one value even when its request fails, as an empty list or
     * empty string. zip pairs those first values, so one ListUpdateData is built once both
     * requests have answered.
     */
    private void getExtraData(List<FenrofenFamily> allFamilies) {
        List<String> snNumList = new ArrayList<>();
        List<String> tpList = new ArrayList<>();
        if (allFamilies.size() > 0) {
            for (FenrofenFamily family : allFamilies) {
                List<CameraInfo> deviceList = family.getFamilyDeviceList();
                if (deviceList.size() > 0) {
                    for (CameraInfo cameraInfo : deviceList) {
                        if (FenrofenDeviceUtil.isIothub(cameraInfo)) {
                            if (11 != cameraInfo.getDevTypeID()) {
                                snNumList.add(cameraInfo.getSnNum());
                            }
                            tpList.add(cameraInfo.getTp());
                        }
                    }
                }
            }
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // subscribeOn(io) makes the two create blocks start their requests on an io thread; the
        // merged result is delivered on the main thread.
        disposable = Observable.zip(getIotInfo(snNumList), getPromotion(tpList), (deviceParamsList, cloudInfoBeanList) -> {
            ListUpdateData listUpdateData = new ListUpdateData();
            listUpdateData.setDeviceParamsList(deviceParamsList);
            // A blank promotion result leaves cloudInfoBeanList unset instead of parsing an empty
            // string.
            if (!TextUtils.isEmpty(cloudInfoBeanList)) {
                listUpdateData.setCloudInfoBeanList(GsonUtil.fromJson(cloudInfoBeanList, new TypeToken<List<CloudInfoBean>>() {}));
            }
            return listUpdateData;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listUpdateData -> {
                    this.listUpdateData.postValue(listUpdateData);
                });
    }

    /**
     * Receives the tp values despite the parameter name. An empty or null list emits an empty
     * string without making any request.
     */
    private Observable<String> getPromotion(List<String> snList) {
        if (snList != null && snList.size() > 0) {
            return Observable.create(emitter -> {
                FenrofenUser.getInstance().getPromotion(snList, new IStringResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        emitter.onNext(result);
                    }

                    @Override
                    public void onError(int code, String error) {
                        emitter.onNext("");
                    }
                });
            });
        } else {
            return Observable.create(emitter -> {
                emitter.onNext("");
            });
        }
    }

    /**
     * Requests a fixed set of parameter type codes for the given serial numbers. An error emits an
     * empty list, so zip still fires.
     */
    private Observable<List<DeviceParams>> getIotInfo(List<String> snNumList) {
        return Observable.create(emitter -> {
            List<String> typeList = new ArrayList<>();
            typeList.add("118");
            typeList.add("154");
            typeList.add("156");
            typeList.add("1007");
            FenrofenUser.getInstance().getIotInfoBatch(snNumList, typeList, new IBatchIotInfoCallback() {

                @Override
                public void onSuccess(List<DeviceParams> deviceParamsList) {
                    emitter.onNext(deviceParamsList);
                }

                @Override
                public void onError(int code, String error) {
                    List<DeviceParams> deviceParamsList = new ArrayList<>();
                    emitter.onNext(deviceParamsList);
                }
            });
        });
    }

    /**
     * Marks a list-type switch and republishes the current family with the same formatting.
     * Nothing happens before a family is selected.
     */
    public void switchList(int type) {
        if (currentFenrofenFamily != null) {
            isSwitchList = true;
            allDevices.setValue(FormatDeviceList(currentFenrofenFamily.getFamilyDeviceList()));
            roomDevices.setValue(currentFenrofenFamily);
        }
    }

    public void onPreview(CameraInfo cameraInfo) {
        previewCameraInfo.setValue(cameraInfo);
    }


    // 当前正在删除的设备 deviceId
    public String deleteDeviceId = "";

    /**
     * deleteDeviceId is recorded before the request. On success, setValue runs active observers at
     * once, before the two SharedPreferences entries keyed by the serial number are removed.
     */
    public void deleteDevice(CameraInfo cameraInfo) {
        deleteDeviceId = cameraInfo.getDeviceID();
        FenrofenUser.getInstance().deleteDevice(cameraInfo.getDeviceID(), cameraInfo.getDevTypeID(), new IResultCallback() {
            @Override
            public void onSuccess() {
                isDeleteDeviceSuccess.setValue(true);
                CommonData.mNowContext.getSharedPreferences("videoType_Preference", Context.MODE_PRIVATE).edit().remove(cameraInfo.getSnNum() + "extend").apply();
                CommonData.mNowContext.getSharedPreferences("SOUNDINFOS", Context.MODE_PRIVATE).edit().remove(cameraInfo.getSnNum()).apply();
            }

            @Override
            public void onError(int code, String error) {
                isDeleteDeviceSuccess.setValue(false);
            }
        });
    }

    /**
     * Sends the device's current closePush value. The returned status is not used.
     */
    public void switchAlarmPush(CameraInfo cameraInfo) {
        FenrofenUser.getInstance().closeDeviceAlarmPush(cameraInfo.getDeviceID(), cameraInfo.getClosePush(), new IPushStatusCallback() {
            @Override
            public void onSuccess(int status) {
                switchAlarmPushStatus.setValue(cameraInfo);
            }

            @Override
            public void onError(int code, String error) {
                switchAlarmPushStatus.setValue(null);
            }
        });
    }

    /**
     * Toggles sleep mode: 0 becomes 1, and any other value becomes 0, so 2 also becomes 0. The
     * camera is registered on FenrofenUser first because setSleepMode takes no device id. On
     * success, the matching DeviceParams in the cached listUpdateData is updated in place and
     * reposted.
     */
    public void switchCamera(CameraInfo cameraInfo, DeviceParams deviceParams) {
        if (deviceParams == null) {
            return;
        }
        FenrofenUser.getInstance().setCameraInfo(cameraInfo);
        int mode = deviceParams.getSleepMode() == 0 ? 1 : 0;
        FenrofenUser.getInstance().setSleepMode(mode, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                ListUpdateData updateData = listUpdateData.getValue();
                if (updateData != null) {
                    for (DeviceParams params : updateData.getDeviceParamsList()) {
                        if (deviceParams.getSnNum().equals(params.getSnNum())) {
                            params.setSleepMode(mode);
                        }
                    }
                    listUpdateData.postValue(updateData);
                }
            }

            @Override
            public void onFailed(int code, String error) {
                switchCameraStatus.setValue(null);
            }
        });
    }

    public void release() {
    }

    /**
     * A null or empty input still sends the request, with an empty id list. On success, other
     * screens are told through RxBus to refresh their devices.
     */
    public void deleteDeviceBatch(List<CameraInfo> deviceInfoList) {
        List<String> deviceIdList = new ArrayList<>();
        if (deviceInfoList != null && deviceInfoList.size() > 0) {
            for (CameraInfo cameraInfo : deviceInfoList) {
                deviceIdList.add(cameraInfo.getDeviceID());
            }
        }
        FenrofenUser.getInstance().deleteDeviceBatch(deviceIdList, new IResultCallback() {
            @Override
            public void onSuccess() {
                isDeleteDeviceBatchSuccess.setValue(true);
                RxBus.getInstance().post(new RxEvent.RefreshDevices(true));
            }

            @Override
            public void onError(int code, String error) {
                isDeleteDeviceBatchSuccess.setValue(false);
            }
        });
    }
}
