package com.fenrofen.base.entity.app_bean;

/**
 * One choice of a single-select list.
 */
public class ItemBean {
    public String name;
    public boolean selected;

    public ItemBean(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }
}
