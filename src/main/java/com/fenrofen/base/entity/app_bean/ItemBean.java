package com.fenrofen.base.entity.app_bean;

/**
 * One choice of a single-select list.
 */
public class ItemBean {
    public String name;
    public boolean selected;
    /** What the item stands for (e.g. an NVR channel id) and a number shown beside it. */
    public String tag;
    public int value;

    public ItemBean() {
    }

    public ItemBean(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }
}
