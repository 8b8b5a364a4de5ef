package com.fenrofen.base.util;

import com.fenrofen.base.common.CommonData;
import com.fenrofen.cloudconfig.ConfigUtils;

/**
 * The app's UI configuration (layout, menus, languages): loads it and tells the caller when it is
 * ready.
 */
public class AppConfigManager {
    private static final AppConfigManager instance = new AppConfigManager();

    public interface AppConfigCallback {
        void onSuccess();

        void onFailed();

        void downloadLanguageComplete();
    }

    public static AppConfigManager getInstance() {
        return instance;
    }

    public void getConfigurations(AppConfigCallback callback) {
        if (ConfigUtils.getInstance().getConfig(CommonData.applicationContext) == null) {
            callback.onFailed();
            return;
        }
        callback.onSuccess();
        callback.downloadLanguageComplete();
    }
}
