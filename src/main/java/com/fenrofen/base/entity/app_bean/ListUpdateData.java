/*
 * Bundles device params and cloud info lists. Both start as empty ArrayLists, so a fresh object
 * never returns null. The getters return the live lists, and the setters replace them, which can
 * put null back in.
 */
package com.fenrofen.base.entity.app_bean;

import com.fenrofen.sdk.bean.CloudInfoBean;
import com.fenrofen.sdk.bean.DeviceParams;

import java.util.ArrayList;
import java.util.List;

public class ListUpdateData {
    private List<DeviceParams> deviceParamsList = new ArrayList<>();
    private List<CloudInfoBean> cloudInfoBeanList = new ArrayList<>();

    public List<DeviceParams> getDeviceParamsList() {
        return deviceParamsList;
    }

    public void setDeviceParamsList(List<DeviceParams> deviceParamsList) {
        this.deviceParamsList = deviceParamsList;
    }

    public List<CloudInfoBean> getCloudInfoBeanList() {
        return cloudInfoBeanList;
    }

    public void setCloudInfoBeanList(List<CloudInfoBean> cloudInfoBeanList) {
        this.cloudInfoBeanList = cloudInfoBeanList;
    }
}
