/*
 * Pairs an AppConfigKey with the AppConfigData it selects, as two public fields with no logic of
 * their own.
 */
package com.dormelin.weeye.bean;

public class AppConfig {
    public AppConfigKey key;
    public AppConfigData data;

    public AppConfig() {

    }

    public AppConfig(AppConfigKey key, AppConfigData data) {
        this.key = key;
        this.data = data;
    }
}
