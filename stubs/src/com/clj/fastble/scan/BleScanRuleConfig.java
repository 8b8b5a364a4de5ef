// Stand-in for FastBle (com.clj.fastble, not served by the registry): scans by the rule's device
// name, connects GATT, enables notifications and writes characteristics over android.bluetooth, so
// the host's Bluetooth shadows serve it. Only what the app calls.
package com.clj.fastble.scan;

/** Which scanned devices count (by name) and how the GATT link is opened. */
public class BleScanRuleConfig {

    private String[] deviceNames = new String[0];
    private boolean fuzzy;
    private boolean autoConnect;

    /** True when no name is set, or the name equals one of them (contains it, when fuzzy). */
    public boolean matches(String name) {
        if (deviceNames.length == 0) {
            return true;
        }
        if (name == null) {
            return false;
        }
        for (String deviceName : deviceNames) {
            if (fuzzy ? name.contains(deviceName) : name.equals(deviceName)) {
                return true;
            }
        }
        return false;
    }

    public boolean isAutoConnect() {
        return autoConnect;
    }

    public static class Builder {
        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setDeviceName(boolean fuzzy, String... names) {
            config.fuzzy = fuzzy;
            config.deviceNames = names;
            return this;
        }

        public Builder setAutoConnect(boolean autoConnect) {
            config.autoConnect = autoConnect;
            return this;
        }

        public BleScanRuleConfig build() {
            return config;
        }
    }
}
