package com.fenrofen.base.entity.app_bean;

/**
 * One entry of a device's tool menu, by tag: 0 sleep, 1 push, 2 share, 3 messages, 4 settings,
 * 5 cloud playback, 6 feedback, 7 more.
 */
public class ToolItem {
    private final int tag;

    public ToolItem(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }
}
