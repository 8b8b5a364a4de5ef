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

    // ---- part D ----
    /** Firmware upgrade progress: style 1 download, 2 install, 3 reboot, 4 done, 5 low power, 6 failed. */
    public static class UpgradeEvent {
        public int style;
        public int progress;

        public UpgradeEvent(int style, int progress) {
            this.style = style;
            this.progress = progress;
        }
    }
    // ---- end part D ----
}
