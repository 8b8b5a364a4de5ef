package com.fenrofen.base.base;

/**
 * What every screen's presenter (the P of a Contract) is.
 */
public interface BasePresenter {
    /** Takes the screen's context and start extras (the contracts' views implement it too). */
    default void initData(android.content.Context context, android.os.Bundle bundle) {
    }
}
