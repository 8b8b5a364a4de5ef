package com.fenrofen.base.entity.app_bean;

import java.util.List;

/** The 4G data orders of a device. */
public class TrafficOrderBean {
    private List<OrderListDTO> orderList;

    public List<OrderListDTO> getOrderList() {
        return orderList;
    }

    /** One order: its number, the data bought, its span (mealType m/s/x/y), when and what was paid. */
    public static class OrderListDTO {
        private String orderNum;
        private String trafficQuantity;
        private String trafficPackage;
        private String mealType;
        private String payDate;
        private String payMoney;
        private String currencySymbol;

        public String getOrderNum() {
            return orderNum;
        }

        public String getTrafficQuantity() {
            return trafficQuantity;
        }

        public String getTrafficPackage() {
            return trafficPackage;
        }

        public String getMealType() {
            return mealType;
        }

        public String getPayDate() {
            return payDate;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }
    }
}
