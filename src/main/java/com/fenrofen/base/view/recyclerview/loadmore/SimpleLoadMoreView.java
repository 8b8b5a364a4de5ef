package com.fenrofen.base.view.recyclerview.loadmore;

/** The plain load-more row. */
public final class SimpleLoadMoreView extends LoadMoreView {
}
