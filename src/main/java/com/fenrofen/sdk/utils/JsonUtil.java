package com.fenrofen.sdk.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenrofen.sdk.bean.AiInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.json.BaseJSONObject;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/** Turns the cloud's JSON into the SDK's beans. */
public class JsonUtil {

    /** The device lists under "result" of a device-list reply. */
    public static FenrofenDevice getFenrofenDevice(BaseJSONObject reply) {
        BaseJSONObject result = reply == null ? null : reply.optBaseJSONObject("result");
        if (result == null) {
            return new FenrofenDevice();
        }
        return JSON.parseObject(result.toString(), FenrofenDevice.class);
    }

    /** Fills the message's AI list and type list from its AI text (a JSON array of {type, rect, imgUrl, rectInfoList}). */
    public static void initAiInfo(String aiInfo, DeviceAlarmMessage message) {
        if (TextUtils.isEmpty(aiInfo) || message == null) {
            return;
        }
        try {
            BaseJSONArray array = new BaseJSONArray(aiInfo);
            List<AiInfo> infos = new ArrayList<>();
            List<String> types = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                BaseJSONObject item = array.optBaseJSONObject(i);
                if (item == null) continue;
                AiInfo info = new AiInfo();
                info.setType(item.optString("type"));
                info.setRect(item.optString("rect"));
                info.imgUrl = item.optString("imgUrl");
                info.rectInfoList = GsonUtil.fromJson(item.optString("rectInfoList"), new com.google.gson.reflect.TypeToken<List<AiInfo.RectInfo>>() {
                });
                infos.add(info);
                if (!types.contains(info.getType())) types.add(info.getType());
            }
            message.setAiInfoList(infos);
            message.setAiInfoTypeList(types);
        } catch (JSONException e) {
            Logger.e("JsonUtil", "initAiInfo: " + e.getMessage());
        }
    }

    /**
     * The device a doorbell call ({"uuid": serial, "deviceID", "deviceName", "msgType", "msgID"...})
     * comes from: the account's own device of that serial with the call's message fields, or,
     * for a device not in the list, one made from the call.
     */
    public static com.fenrofen.sdk.bean.CameraInfo getCameraInfo(BaseJSONObject bell) {
        String sn = bell.optString("uuid");
        com.fenrofen.sdk.bean.CameraInfo info = null;
        FenrofenDevice devices = com.fenrofen.sdk.FenrofenUser.getInstance().getFenrofenDevice();
        if (devices != null) {
            for (com.fenrofen.sdk.bean.CameraInfo device : FenrofenDeviceUtil.ParsingDevice(devices)) {
                if (sn.equals(device.getSnNum())) info = device;
            }
        }
        if (info == null) {
            info = new com.fenrofen.sdk.bean.CameraInfo();
            info.setSnNum(sn);
            info.setDeviceID(bell.optString("deviceID"));
            info.setDeviceName(bell.optString("deviceName"));
        }
        info.setMsgType(bell.optInt("msgType"));
        info.setMsgID(bell.optLong("msgID"));
        return info;
    }

    /** All devices of the account as one list (CameraInfo entries). */
    public static ArrayList<com.fenrofen.sdk.bean.CameraInfo> FenrofenDeviceToCameraInfo(FenrofenDevice fenrofenDevice) {
        return new ArrayList<>(FenrofenDeviceUtil.ParsingDevice(fenrofenDevice));
    }
    /**
     * Gives an NVR channel the abilities its camera reports: cap is a JSON object naming the
     * ability fields it sets (spp, pwm, evt, hnt); fields it leaves out keep the NVR's values.
     */
    public static void getCameraCapability(com.fenrofen.sdk.bean.CameraInfo info, String cap) {
        if (TextUtils.isEmpty(cap)) {
            return;
        }
        com.alibaba.fastjson.JSONObject caps = JSON.parseObject(cap);
        if (caps.containsKey("spp")) info.setSpp(caps.getIntValue("spp"));
        if (caps.containsKey("pwm")) info.setPwm(caps.getIntValue("pwm"));
        if (caps.containsKey("evt")) info.setEvt(caps.getIntValue("evt"));
        if (caps.containsKey("hnt")) info.setHnt(caps.getIntValue("hnt"));
    }

    /** The entries of a sleep (do-not-disturb) plan list; none for a missing list. */
    public static List<BaseJSONObject> getSleepTimeInfos(BaseJSONArray plans) {
        List<BaseJSONObject> list = new ArrayList<>();
        for (int i = 0; plans != null && i < plans.length(); i++) {
            BaseJSONObject plan = plans.optBaseJSONObject(i);
            if (plan != null) list.add(plan);
        }
        return list;
    }

    /** The pets of a pet list; none for a missing list. */
    public static List<com.fenrofen.sdk.bean.PetInfo> getPetInfos(BaseJSONArray pets) {
        return pets == null ? new ArrayList<>() : GsonUtil.fromJson(pets.toString(),
                new com.google.gson.reflect.TypeToken<List<com.fenrofen.sdk.bean.PetInfo>>() {
                });
    }

    /** The medical cases of a case list; none for a missing list. */
    public static List<com.fenrofen.sdk.bean.PetCase> getPetCases(BaseJSONArray cases) {
        return cases == null ? new ArrayList<>() : GsonUtil.fromJson(cases.toString(),
                new com.google.gson.reflect.TypeToken<List<com.fenrofen.sdk.bean.PetCase>>() {
                });
    }

    /** Today's meals of a feeder's plan (device parameter newTodayFeedPlan); none for a missing list. */
    public static List<com.fenrofen.sdk.bean.PetTodayFeedPlanData> getPetTodayFeedPlanDatas(BaseJSONArray plans) {
        return plans == null ? new ArrayList<>() : GsonUtil.fromJson(plans.toString(),
                new com.google.gson.reflect.TypeToken<List<com.fenrofen.sdk.bean.PetTodayFeedPlanData>>() {
                });
    }

    /** Today's meals as the feeder takes them (a JSON array). */
    public static String getPetTodayFeedPlanDatas(List<com.fenrofen.sdk.bean.PetTodayFeedPlanData> plans) {
        return new com.google.gson.Gson().toJson(plans);
    }
    /** The timed patrols of a patrol list ({t, enable} each); none for a missing list. */
    public static ArrayList<com.fenrofen.sdk.bean.PatrolBean> getPatrolTimingInfos(BaseJSONArray patrols) {
        ArrayList<com.fenrofen.sdk.bean.PatrolBean> list = new ArrayList<>();
        for (int i = 0; patrols != null && i < patrols.length(); i++) {
            BaseJSONObject patrol = patrols.optBaseJSONObject(i);
            if (patrol == null) continue;
            com.fenrofen.sdk.bean.PatrolBean bean = new com.fenrofen.sdk.bean.PatrolBean();
            bean.setT(patrol.optString("t"));
            bean.setEnable(patrol.optInt("enable"));
            list.add(bean);
        }
        return list;
    }
    /** The seven days of a feeder's weekly plan (device parameter newFeedPlan); null for none. */
    public static List<com.fenrofen.sdk.bean.PetNewFeedPlanList> getPetNewFeedPlanList(String newFeedPlan) {
        return TextUtils.isEmpty(newFeedPlan) ? null : JSON.parseArray(newFeedPlan, com.fenrofen.sdk.bean.PetNewFeedPlanList.class);
    }

    /** The weekly plan as the feeder takes it (a JSON array of the days). */
    public static String getPetNewFeedPlanList(List<com.fenrofen.sdk.bean.PetNewFeedPlanList> list) {
        return JSON.toJSONString(list);
    }
}
