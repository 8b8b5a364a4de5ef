package com.fenrofen.base.entity.app_bean;

/** A row of a multi-select list: the item and whether it is selected. */
public class BaseMultiSelectBean<E> {
    public E data;
    public boolean isSelected;

    public BaseMultiSelectBean(E data) {
        this.data = data;
    }

    public BaseMultiSelectBean(E data, boolean isSelected) {
        this.data = data;
        this.isSelected = isSelected;
    }
}
