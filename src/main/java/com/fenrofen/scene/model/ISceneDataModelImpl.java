package com.fenrofen.scene.model;

import com.fenrofen.base.common.Preference;
import com.fenrofen.base.entity.app_bean.HomeDevice;
import com.fenrofen.scene.callback.ISceneEmptyResultCallback;
import com.fenrofen.scene.callback.ISceneResultCallback;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.scene.bean.PreCondition;
import com.fenrofen.sdk.scene.bean.SceneAppearance;
import com.fenrofen.sdk.scene.bean.SceneBean;
import com.fenrofen.sdk.scene.bean.SceneCondition;
import com.fenrofen.sdk.scene.bean.SceneLogResBean;
import com.fenrofen.sdk.scene.bean.SceneTask;
import com.fenrofen.sdk.scene.bean.TaskListBean;
import com.fenrofen.sdk.scene.bean.condition.rule.Rule;
import com.fenrofen.sdk.utils.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The scenes of the current family, kept in the cloud: list, create, change, delete, their runs
 * and looks; the devices and data points a scene can use; and the tasks and conditions the scene
 * screens build.
 */
public class ISceneDataModelImpl {

    private static String familyId() {
        FenrofenFamily family = Preference.getPreference().getCurrentFamily();
        return family == null ? "" : family.getFamilyId();
    }

    /** Hands the reply's result, read as type, to the callback. */
    private static <T> IStringResultCallback reply(Type type, ISceneResultCallback<T> callback) {
        return new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(GsonUtil.fromJson(result, type));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onError(String.valueOf(errorCode), errorMsg);
            }
        };
    }

    public static void getSceneList(ISceneResultCallback<List<SceneBean>> callback) {
        FenrofenUser.getInstance().getSceneList(familyId(),
                reply(new TypeToken<List<SceneBean>>() {
                }.getType(), callback));
    }

    /** Creates a scene; enabled is whether an automatic scene starts switched on. */
    public static void createScene(String name, boolean enabled, String background, String displayColor,
                                   String coverIcon, List<SceneCondition> conditions, List<SceneTask> tasks,
                                   List<PreCondition> preConditions, int matchType,
                                   ISceneResultCallback<SceneBean> callback) {
        SceneBean scene = new SceneBean();
        scene.setName(name);
        scene.setEnabled(enabled);
        scene.setBackground(background);
        scene.setDisplayColor(displayColor);
        scene.setConditions(conditions);
        scene.setActions(tasks);
        scene.setPreConditions(preConditions);
        scene.setMatchType(matchType);
        modifyScene(scene, callback);
    }

    /** Saves a scene (a new one when it has no id yet). */
    public static void modifyScene(SceneBean scene, ISceneResultCallback<SceneBean> callback) {
        FenrofenUser.getInstance().saveScene(familyId(), GsonUtil.toJson(scene), reply(SceneBean.class, callback));
    }

    public static void deleteScene(String sceneId, ISceneEmptyResultCallback callback, boolean isTuyaScene) {
        FenrofenUser.getInstance().deleteScene(familyId(), sceneId, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onError(String.valueOf(errorCode), errorMsg);
            }
        });
    }

    public static void getSceneLogs(int pageNum, int pageSize, ISceneResultCallback<SceneLogResBean> callback) {
        FenrofenUser.getInstance().getSceneLogs(familyId(), pageNum, pageSize, reply(SceneLogResBean.class, callback));
    }

    public static void getSceneAppearances(ISceneResultCallback<SceneAppearance> callback) {
        FenrofenUser.getInstance().getSceneAppearances(reply(SceneAppearance.class, callback));
    }

    /** The current family's devices, which scenes can watch. */
    public static void getConditionDevList(ISceneResultCallback<List<HomeDevice>> callback) {
        callback.onSuccess(familyDevices());
    }

    /** The current family's devices, which scenes can set. */
    public static void getTaskDevList(ISceneResultCallback<List<HomeDevice>> callback) {
        callback.onSuccess(familyDevices());
    }

    private static List<HomeDevice> familyDevices() {
        List<HomeDevice> devices = new ArrayList<>();
        FenrofenFamily family = Preference.getPreference().getCurrentFamily();
        if (family != null && family.getFamilyDeviceList() != null) {
            for (CameraInfo cameraInfo : family.getFamilyDeviceList()) {
                HomeDevice device = new HomeDevice();
                device.setCameraInfo(cameraInfo);
                devices.add(device);
            }
        }
        return devices;
    }

    public static void getDeviceConditionOperationList(String deviceID, ISceneResultCallback<List<TaskListBean>> callback) {
        FenrofenUser.getInstance().getSceneDeviceFunctions(deviceID, true,
                reply(new TypeToken<List<TaskListBean>>() {
                }.getType(), callback));
    }

    public static void getDeviceTaskOperationList(String deviceID, ISceneResultCallback<List<TaskListBean>> callback) {
        FenrofenUser.getInstance().getSceneDeviceFunctions(deviceID, false,
                reply(new TypeToken<List<TaskListBean>>() {
                }.getType(), callback));
    }

    /** A condition on one data point of a device. */
    public static SceneCondition createDevCondition(HomeDevice device, String dpId, Rule rule) {
        return SceneCondition.createDevCondition(device.getDeviceID(), device.getDeviceName(), dpId, rule);
    }

    /** A task setting data points (dp id to value) of a device. */
    public static SceneTask createDpTask(String deviceID, Map<String, Object> dps) {
        SceneTask task = new SceneTask();
        task.setActionExecutor("dpIssue");
        task.setEntityId(deviceID);
        task.setExecutorProperty(new HashMap<>(dps));
        return task;
    }

    /** A task waiting minutes and seconds before the next one. */
    public static SceneTask createDelayTask(int minutes, int seconds) {
        SceneTask task = new SceneTask();
        task.setActionExecutor("delay");
        task.setEntityId("delay");
        task.getExecutorProperty().put("minutes", String.valueOf(minutes));
        task.getExecutorProperty().put("seconds", String.valueOf(seconds));
        return task;
    }

    /** A task sending a message to the message centre. */
    public static SceneTask createPushMessage() {
        SceneTask task = new SceneTask();
        task.setActionExecutor("appPushTrigger");
        task.setEntityId("appPushTrigger");
        return task;
    }

    /** A task acting on another scene; the caller says how (run, enable, disable). */
    public static SceneTask createSceneTask(SceneBean scene) {
        SceneTask task = new SceneTask();
        task.setEntityId(scene.getId());
        task.setEntityName(scene.getName());
        return task;
    }
}
