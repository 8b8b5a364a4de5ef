package com.fenrofen.base.entity.app_bean;

/** One AI detection switch of a device (person, car, pet, package...): its key, look and state. */
public class SettingAiItemBean {
    private final String key;
    private final int iconRes;
    private final String name;
    private boolean check;
    private boolean enable;

    public SettingAiItemBean(String key, int iconRes, String name, boolean check, boolean enable) {
        this.key = key;
        this.iconRes = iconRes;
        this.name = name;
        this.check = check;
        this.enable = enable;
    }

    public String getKey() {
        return key;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isEnable() {
        return enable;
    }
}
