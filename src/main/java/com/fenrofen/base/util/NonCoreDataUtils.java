package com.fenrofen.base.util;

import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.AddValueBean;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the app keeps of a device beside its core data: whether its questionnaire tab and dialog
 * were dealt with, and the value-added services its 4G hunting plan has (read from the cloud the
 * first time they are asked for). A claimed offer clears it all, as the services change.
 */
public class NonCoreDataUtils {
    /** Value-added services of a 4G hunting plan (AddValueBean.capsType). */
    public static final int TYPE_MAP = 14;
    public static final int TYPE_WEATHER = 15;

    private static final Set<String> hiddenQuestionnaireTabs = ConcurrentHashMap.newKeySet();
    private static final Set<String> hiddenQuestionnaireDialogs = ConcurrentHashMap.newKeySet();
    private static final Map<String, Set<Integer>> hunting4gServices = new ConcurrentHashMap<>();

    public static void clearNonCoreCache() {
        hiddenQuestionnaireTabs.clear();
        hiddenQuestionnaireDialogs.clear();
        hunting4gServices.clear();
    }

    public static void hideQuestionnaireTab(CameraInfo camera) {
        hiddenQuestionnaireTabs.add(camera.getDeviceID());
    }

    public static void hideQuestionnaireDialog(CameraInfo camera) {
        hiddenQuestionnaireDialogs.add(camera.getDeviceID());
    }

    /** Whether the device's plan has that service; not known yet: no, and it is asked for. */
    public static boolean buyHunting4gService(String deviceId, int type) {
        Set<Integer> services = hunting4gServices.get(deviceId);
        if (services == null) {
            FenrofenUser.getInstance().getHunting4gAddValueInfo(deviceId, new IStringResultCallback() {
                @Override
                public void onSuccess(String result) {
                    Set<Integer> bought = new HashSet<>();
                    try {
                        AddValueBean[] values = GsonUtil.fromJson(new BaseJSONObject(result).optString("addValueList"),
                                AddValueBean[].class);
                        if (values != null) for (AddValueBean value : values) bought.add(value.getCapsType());
                    } catch (Exception ignored) {
                    }
                    hunting4gServices.put(deviceId, bought);
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                }
            });
            return false;
        }
        return services.contains(type);
    }
}
