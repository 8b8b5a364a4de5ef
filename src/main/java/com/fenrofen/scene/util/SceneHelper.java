package com.fenrofen.scene.util;

import com.fenrofen.base.entity.app_bean.HomeDevice;
import com.fenrofen.sdk.scene.bean.SceneBean;
import com.fenrofen.sdk.scene.bean.SceneCondition;
import com.fenrofen.sdk.scene.bean.SceneTask;
import com.fenrofen.sdk.scene.bean.TaskListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The scene being built or edited, shared by the scene screens: its conditions and tasks, the
 * scene being edited, the device and data point picked, what kind of condition or task is being
 * added, and the last lists of tap-to-run and automatic scenes.
 */
public class SceneHelper {
    public static List<SceneCondition> sceneConditions = new ArrayList<>();
    public static List<SceneTask> sceneTasks = new ArrayList<>();
    public static SceneBean sceneBean;
    public static List<SceneBean> tapSceneList;
    public static List<SceneBean> autoSceneList;
    public static HomeDevice homeDevice;
    public static TaskListBean taskListBean;
    /** The scene runs when tapped (no conditions). */
    public static boolean isTapExecution;
    /** A device-status condition (not a task) is being added. */
    public static boolean isDeviceStatus;
    /** The condition is added from the editor rather than while creating. */
    public static boolean isFromEditAdd;
    /** The smart task picks a tap-to-run scene to run (else an automatic one to switch). */
    private static boolean isRunTapExecution;
    /** The last timer's time ("HH:mm") and its repeat text. */
    public static String timing;
    public static String loop;

    public static List<SceneCondition> getSceneConditions() {
        return sceneConditions;
    }

    public static List<SceneTask> getSceneTasks() {
        return sceneTasks;
    }

    public static SceneBean getSceneBean() {
        return sceneBean;
    }

    public static HomeDevice getHomeDevice() {
        return homeDevice;
    }

    public static void setHomeDevice(HomeDevice device) {
        homeDevice = device;
    }

    public static void setTaskListBean(TaskListBean bean) {
        taskListBean = bean;
    }

    public static boolean isTapExecution() {
        return isTapExecution;
    }

    public static void setTapExecution(boolean tapExecution) {
        isTapExecution = tapExecution;
    }

    public static void setDeviceStatus(boolean deviceStatus) {
        isDeviceStatus = deviceStatus;
    }

    public static void setFromEditAdd(boolean fromEditAdd) {
        isFromEditAdd = fromEditAdd;
    }

    public static boolean isRunTapExecution() {
        return isRunTapExecution;
    }

    public static void setRunTapExecution(boolean runTapExecution) {
        isRunTapExecution = runTapExecution;
    }

    /** Whether the device picked for the scene is a Tuya device (its scenes are kept apart). */
    public static boolean hasTuyaDevice() {
        return homeDevice != null && homeDevice.isTuyaDevice();
    }

    /** Forgets the scene being built or edited. */
    public static void clearSceneCache() {
        sceneConditions.clear();
        sceneTasks.clear();
        sceneBean = null;
        homeDevice = null;
        taskListBean = null;
        isTapExecution = false;
        isDeviceStatus = false;
        isFromEditAdd = false;
        timing = null;
        loop = null;
    }
}
