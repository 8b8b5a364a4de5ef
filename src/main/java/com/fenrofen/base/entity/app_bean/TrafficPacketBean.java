package com.fenrofen.base.entity.app_bean;

import java.util.List;

/** The 4G data packages a device's SIM card can buy, as the cloud lists them. */
public class TrafficPacketBean {
    private String simID;
    private int maxMonthQuantity;
    private List<PackageListDTO> packageList;

    public String getSimID() {
        return simID;
    }

    /** The most months of data one SIM may hold at once; 0 or less for no limit. */
    public int getMaxMonthQuantity() {
        return maxMonthQuantity;
    }

    public List<PackageListDTO> getPackageList() {
        return packageList;
    }

    /** One package: its data (quantity in trafficPackage units), span (mealType s/x/y) and price. */
    public static class PackageListDTO {
        private String id;
        private String money;
        private String currencySymbol;
        private String currencyCode;
        private String mealType;
        private String quantity;
        private String trafficPackage;

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getMealType() {
            return mealType;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getTrafficPackage() {
            return trafficPackage;
        }
    }
}
