package com.fenrofen.base.util;

import com.fenrofen.sdk.bean.ServicePackageBean;

/** The discount packages that the plan pages offer beside the original packages. */
public class DiscountsUtils {

    /** A discount (the price multiplier, "0.8") as the percent taken off ("20"). */
    public static String formatDiscounts(String discount) {
        java.math.BigDecimal off = java.math.BigDecimal.ONE.subtract(new java.math.BigDecimal(discount))
                .multiply(java.math.BigDecimal.valueOf(100));
        return off.setScale(0, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** A discount as Chinese shops write it: "0.8" is 8折, "0.85" 8.5折. */
    public static String formatCNDiscounts(String discount) {
        return new java.math.BigDecimal(discount).multiply(java.math.BigDecimal.TEN).stripTrailingZeros().toPlainString() + "折";
    }

    /**
     * A discount package counts while it has a discount set (not "0"); the plan page asks for one
     * of the service type it shows (servicePackageType) from the list of that service's packages.
     */
    public static boolean isDiscountsActive(ServicePackageBean bean, int servicePackageType) {
        return bean != null && StringUtil.isNotNull(bean.getDiscount()) && !"0".equals(bean.getDiscount())
                && !"0.00".equals(bean.getDiscount());
    }

    /** An offer the account holds: its code and when it ends. */
    public static class DiscountsInfo {
        public String code = "";
        public long endTime;
    }

    /** The offers the plan pages show first, by service (0 cloud, 1 AI, 2 4G). */
    public static final java.util.Map<Integer, DiscountsInfo> priorityDiscounts = new java.util.HashMap<>();

    /** The offer of a service that the plan pages show first; an empty one when there is none. */
    public static DiscountsInfo getPriorityDiscountsInfo(int servicePackageType) {
        DiscountsInfo info = priorityDiscounts.get(servicePackageType);
        return info == null ? new DiscountsInfo() : info;
    }

    /** A discount as the account's region writes it: "8折" in China, else the percent taken off ("20%"). */
    public static String getDiscountStr2(android.content.Context context, String discount) {
        return CommonUtils.isChinaAccount() ? formatCNDiscounts(discount) : formatDiscounts(discount) + "%";
    }
}
