package com.fenrofen.base.entity.app_bean;

import java.util.List;

/** A device's SIM card and its data: the current quota, daily use and packages not started. */
public class TrafficNumberBean {
    private String simID;
    private ResultDataDTO resultData;

    public String getSimID() {
        return simID;
    }

    public ResultDataDTO getResultData() {
        return resultData;
    }

    public static class ResultDataDTO {
        private SubscriberQuotaDTO subscriberQuota;
        private List<HistoryQuotaDTO> historyQuota;
        private List<PreActivePackageListDTO> preActivePackageList;

        public SubscriberQuotaDTO getSubscriberQuota() {
            return subscriberQuota;
        }

        public List<HistoryQuotaDTO> getHistoryQuota() {
            return historyQuota;
        }

        public List<PreActivePackageListDTO> getPreActivePackageList() {
            return preActivePackageList;
        }

        /** The quota in use, in MB: total, left and used; its span and end (epoch ms). */
        public static class SubscriberQuotaDTO {
            private String qtavalue;
            private String qtabalance;
            private String qtaconsumption;
            private String mearlType;
            private String expireTime;

            public String getQtavalue() {
                return qtavalue;
            }

            public String getQtabalance() {
                return qtabalance;
            }

            public String getQtaconsumption() {
                return qtaconsumption;
            }

            public String getMearlType() {
                return mearlType;
            }

            public String getExpireTime() {
                return expireTime;
            }
        }

        /** The data used on one day (time as yyyy-MM-dd). */
        public static class HistoryQuotaDTO {
            private String time;
            private String qtaconsumption;

            public String getTime() {
                return time;
            }

            public String getQtaconsumption() {
                return qtaconsumption;
            }
        }

        /** A bought package that starts when the current one ends. */
        public static class PreActivePackageListDTO {
            private String mealType;
            private String quantity;
            private String trafficPackage;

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
}
