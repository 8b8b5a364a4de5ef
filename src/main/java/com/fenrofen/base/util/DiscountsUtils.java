package com.fenrofen.base.util;

import com.fenrofen.sdk.bean.ServicePackageBean;

/** The discount packages that the plan pages offer beside the original packages. */
public class DiscountsUtils {

    /**
     * A discount package counts while it has a discount set (not "0"); the plan page asks for one
     * of the service type it shows (servicePackageType) from the list of that service's packages.
     */
    public static boolean isDiscountsActive(ServicePackageBean bean, int servicePackageType) {
        return bean != null && StringUtil.isNotNull(bean.getDiscount()) && !"0".equals(bean.getDiscount())
                && !"0.00".equals(bean.getDiscount());
    }
}
