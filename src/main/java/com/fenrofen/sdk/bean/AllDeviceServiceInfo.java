package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The account's paid services of one kind: one-device orders, multi-device orders, and the
 * devices bound to the multi-device orders (each with its order number).
 */
public class AllDeviceServiceInfo implements Serializable {
    private List<SingleDeviceServiceInfo> singleDeviceServiceInfoList;
    private List<SingleDeviceServiceInfo> moreDeviceServiceInfoList;
    private List<SingleDeviceServiceInfo> serviceDeviceList;

    public List<SingleDeviceServiceInfo> getSingleDeviceServiceInfoList() {
        return singleDeviceServiceInfoList;
    }

    public List<SingleDeviceServiceInfo> getMoreDeviceServiceInfoList() {
        return moreDeviceServiceInfoList;
    }

    public List<SingleDeviceServiceInfo> getServiceDeviceList() {
        return serviceDeviceList;
    }
}
