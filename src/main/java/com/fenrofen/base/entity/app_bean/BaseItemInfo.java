package com.fenrofen.base.entity.app_bean;

/**
 * One row of a simple list: an icon and a name, a flag (a row that opens more, or a row that is
 * checked), and for a payment way its type (payType) and tag.
 */
public class BaseItemInfo {
    private int iconRes;
    private String name;
    private boolean check;
    private int type;
    private String tag;

    public BaseItemInfo() {
    }

    public BaseItemInfo(int iconRes, String name, boolean check) {
        this.iconRes = iconRes;
        this.name = name;
        this.check = check;
    }

    public BaseItemInfo(String name, String tag) {
        this.name = name;
        this.tag = tag;
    }

    public BaseItemInfo(int iconRes, String name, int type, String tag) {
        this.iconRes = iconRes;
        this.name = name;
        this.type = type;
        this.tag = tag;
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

    public int getType() {
        return type;
    }

    public String getTag() {
        return tag;
    }

    /** A choice's value (an interval's code, a start way). */
    private int intValue;

    public BaseItemInfo(String name, int intValue, boolean check) {
        this.name = name;
        this.intValue = intValue;
        this.check = check;
    }

    public int getIntValue() {
        return intValue;
    }
}
