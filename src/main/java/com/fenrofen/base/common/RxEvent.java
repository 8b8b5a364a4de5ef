package com.fenrofen.base.common;

/**
 * Event types carried over RxBus.
 */
public class RxEvent {

    /**
     * A door-bell call; bellInfo is the raw JSON of the call.
     */
    public static class DoorEvent {
        public String bellInfo;

        public DoorEvent(String bellInfo) {
            this.bellInfo = bellInfo;
        }
    }

    /**
     * Asks the device list to refresh; isNeedPullServer also fetches the families from the server.
     */
    public static class RefreshDevices {
        public boolean isNeedPullServer;

        public RefreshDevices(boolean isNeedPullServer) {
            this.isNeedPullServer = isNeedPullServer;
        }
    }

    /**
     * A device-share request kept until the app comes back to the foreground.
     */
    public static class ShareDialog {
        public boolean isShare;
        public String name;
        public String deviceName;
        public String deviceIcon;
        public String msgID;

        public ShareDialog(boolean isShare, String name, String deviceName, String deviceIcon, String msgID) {
            this.isShare = isShare;
            this.name = name;
            this.deviceName = deviceName;
            this.deviceIcon = deviceIcon;
            this.msgID = msgID;
        }
    }

    /** Firmware upgrade progress: style 1 download, 2 install, 3 reboot, 4 done, 5 low power, 6 failed. */
    public static class UpgradeEvent {
        public int style;
        public int progress;

        public UpgradeEvent(int style, int progress) {
            this.style = style;
            this.progress = progress;
        }
    }
    /** Opens a tab of the message centre; extra picks the sub-page of tab 3 (feedback). */
    public static class SelectTab {
        public int index;
        public int extra;

        public SelectTab(int index) {
            this.index = index;
        }

        public SelectTab(int index, int extra) {
            this.index = index;
            this.extra = extra;
        }
    }

    /** Opens the feedback page (0) or the customer-service page (1) of the message centre. */
    public static class ShowFeedbackMsg {
        public int index;

        public ShowFeedbackMsg(int index) {
            this.index = index;
        }
    }

    /** Shows the newest customer-service messages. */
    public static class ShowCustomer {
    }

    /** Opens the side menu of the drawer layout. */
    public static class OpenMenu {
    }

    /** The family screens refresh their family. */
    public static class RefreshFamilyManager {
    }

    /** The member screens refresh their members. */
    public static class RefreshFamilyMember {
        public boolean refresh;

        public RefreshFamilyMember(boolean refresh) {
            this.refresh = refresh;
        }

        public boolean isNeedRefresh() {
            return refresh;
        }
    }

    /** A device card is laid out: the home guide may point at its preview and settings views. */
    public static class ShowHomeGuide {
        public android.view.View playView;
        public android.view.View setView;

        public ShowHomeGuide(android.view.View playView, android.view.View setView) {
            this.playView = playView;
            this.setView = setView;
        }
    }

    /** The cloud-service offers changed: the home screen shows them again. */
    public static class CloudServiceDiscount {
    }

    /** The home screen's first layout is done: delayed views may inflate now. */
    public static class DelayInflateEvent {
    }
    /** A message list entered (isShow) or left edit mode; tag names the list. */
    public static class EditState {
        public boolean isShow;
        public int tag;

        public EditState(boolean isShow, int tag) {
            this.isShow = isShow;
            this.tag = tag;
        }
    }

    /** The system-message list should load again. */
    public static class RefreshSystemMsg {
    }

    /** The alarm-message lists should load again. */
    public static class RefreshMsgList {
    }

    /** A system message was pushed: its type and the device it is about. */
    public static class SystemMsgNotification {
        public String msgType;
        public long deviceId;

        public SystemMsgNotification(String msgType, long deviceId) {
            this.msgType = msgType;
            this.deviceId = deviceId;
        }
    }

    /** The alarm messages the snapshot pager pages through. */
    public static class AlertImageData {
        public java.util.ArrayList<com.fenrofen.sdk.bean.DeviceAlarmMessage> deviceAlarmMessages;

        public AlertImageData(java.util.ArrayList<com.fenrofen.sdk.bean.DeviceAlarmMessage> deviceAlarmMessages) {
            this.deviceAlarmMessages = deviceAlarmMessages;
        }
    }
    /** A contact was searched for: the share screens reload their recent contacts. */
    public static class RefreshRecentContacts {
    }
    /**
     * The cloud storage of a device changed; sn names the device.
     */
    public static class RefreshCloudStatus {
        public String sn;

        public RefreshCloudStatus(String sn) {
            this.sn = sn;
        }
    }
    /** A device's snapshot changed; isRefreshImage asks the lists to redraw it. */
    public static class RefreshScreenshot {
        public com.fenrofen.sdk.bean.CameraInfo cameraInfo;
        public boolean isRefreshImage;

        public RefreshScreenshot(com.fenrofen.sdk.bean.CameraInfo cameraInfo, boolean isRefreshImage) {
            this.cameraInfo = cameraInfo;
            this.isRefreshImage = isRefreshImage;
        }
    }
    /** The scene page became visible: its lists load for the first time. */
    public static class FirstLoadSceneEvent {
    }

    /** The saved order of tap-to-run (type 0) or automatic (1) scenes changed. */
    public static class RefreshSceneSort {
        public int type;

        public RefreshSceneSort(int type) {
            this.type = type;
        }
    }

    /** Scenes of a type (0 tap-to-run, 1 automatic, 2 both) changed; isGetNewData reloads them. */
    public static class RefreshScene {
        public boolean isGetNewData;
        public int type;

        public RefreshScene(boolean isGetNewData, int type) {
            this.isGetNewData = isGetNewData;
            this.type = type;
        }
    }

    /** The tap-to-run scenes shown on the home page changed. */
    public static class RefreshHomeScene {
        public boolean isGetNewData;

        public RefreshHomeScene(boolean isGetNewData) {
            this.isGetNewData = isGetNewData;
        }
    }

    /** A scene's valid time was picked. */
    public static class SceneValidTimeEvent {
        public com.fenrofen.sdk.scene.bean.PreCondition preCondition;

        public SceneValidTimeEvent(com.fenrofen.sdk.scene.bean.PreCondition preCondition) {
            this.preCondition = preCondition;
        }
    }

    /** Repeat days were picked: seven '0'/'1', Sunday first. */
    public static class Loops {
        public String loops;

        public Loops(String loops) {
            this.loops = loops;
        }
    }

    /** Asks the live view to drop its device connection (it connects again when resumed). */
    public static class ReSetConnect {
    }


    /** A cloud video password was entered or changed: cloud clips can be decrypted again. */
    public static class CloudDecKeyChanged {
    }

    /** The doorbell's call notifications are to go (isClear) once the call is taken. */
    public static class ClearDoorNotification {
        public boolean isClear;

        public ClearDoorNotification(boolean isClear) {
            this.isClear = isClear;
        }
    }

    /** The call screen closed: the ring's vibration stops. */
    public static class CancelNotifyEvent {
    }

    /** Leaves the edit (multi-select) state of message and cloud lists; tag is the sender's tag. */
    public static class EditCancel {
        public int tag;

        public EditCancel(int type) {
            this.tag = type;
        }
    }
    /** A device reported how its network set-up went; distributionInfo names the device. */
    public static class Distribution {
        public boolean isSuccess;
        public DistributionInfo distributionInfo;

        public Distribution(boolean isSuccess, DistributionInfo distributionInfo) {
            this.isSuccess = isSuccess;
            this.distributionInfo = distributionInfo;
        }
    }

    /** The device of a Distribution event. */
    public static class DistributionInfo {
        private final com.fenrofen.sdk.bean.CameraInfo data;

        public DistributionInfo(com.fenrofen.sdk.bean.CameraInfo data) {
            this.data = data;
        }

        public com.fenrofen.sdk.bean.CameraInfo getData() {
            return data;
        }
    }
    /** The feeder's plans or meals changed: its page reloads the day's records when needUpdate. */
    public static class FeedUpdateData {
        public boolean needUpdate;

        public FeedUpdateData(boolean needUpdate) {
            this.needUpdate = needUpdate;
        }
    }
}
