/*
 * Wraps another OnLayoutClickListener and forwards each click value to it unchanged; it also holds
 * two static listener slots that are shared across the process.
 */
package com.dormelin.weeye;

/**
 * call method or set value to callback
 *
 */

public class CommonClickForClickIntentLayout implements OnLayoutClickListener {

    private final OnLayoutClickListener inner;

    /**
     * inner must be non-null, since onClick dereferences it without a check.
     */
    public CommonClickForClickIntentLayout(OnLayoutClickListener inner) {
        this.inner = inner;
    }

    @Override
    public void onClick(String value) {
        inner.onClick(value);
    }

    public static OnLayoutClickListener msgBackClickListener;
    public static OnLayoutClickListener mainDrawerClickListener;
}
