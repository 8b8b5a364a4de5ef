package com.fenrofen.sdk.bean;

/** A YooMoney payment way (bank card, wallet, SberPay...): its name, icon and its tag for orders. */
public class YooItemInfo {
    private String name;
    private int iconRes;
    private String tag;

    public YooItemInfo(String name, int iconRes, String tag) {
        this.name = name;
        this.iconRes = iconRes;
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTag() {
        return tag;
    }
}
