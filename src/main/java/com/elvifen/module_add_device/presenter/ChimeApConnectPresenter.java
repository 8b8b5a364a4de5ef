package com.elvifen.module_add_device.presenter;

import com.elvifen.module_add_device.contract.ApConnectContract;

/**
 * Hotspot set-up of a camera through its chime: the same hand-over as ApConnectPresenter.
 */
public class ChimeApConnectPresenter extends ApConnectPresenter {

    public ChimeApConnectPresenter(ApConnectContract.View view) {
        super(view);
    }
}
