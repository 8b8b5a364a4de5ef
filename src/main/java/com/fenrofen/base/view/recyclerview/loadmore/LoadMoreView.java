package com.fenrofen.base.view.recyclerview.loadmore;

/** The states of a list's loading of further pages. */
public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;
}
