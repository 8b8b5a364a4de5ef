package com.fenrofen.base.entity.app_bean;

/** One AI detection switch of a device (person, car, pet, package...): its key, look and state. */
public class SettingAiItemBean extends BaseItemInfo {
    private final String key;
    private boolean enable;

    public SettingAiItemBean(String key, int iconRes, String name, boolean check, boolean enable) {
        super(iconRes, name, check);
        this.key = key;
        this.enable = enable;
    }

    public String getKey() {
        return key;
    }

    public boolean isEnable() {
        return enable;
    }
}
