package com.fenrofen.base.base;

/**
 * What every screen's presenter (the P of a Contract) is.
 */
public interface BasePresenter {
}
