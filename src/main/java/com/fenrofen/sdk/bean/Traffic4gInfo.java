package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A 4G camera's SIM card: its number, the data package running now and the packages bought ahead
 * (a package of unlimited data waits there until the current one ends).
 */
public class Traffic4gInfo implements Serializable {
    private String simID;
    private PackageInfo currentPackageInfo;
    private List<PackageInfo> prePackageInfoList = new ArrayList<>();

    public String getSimID() {
        return simID;
    }

    public PackageInfo getCurrentPackageInfo() {
        return currentPackageInfo;
    }

    public List<PackageInfo> getPrePackageInfoList() {
        return prePackageInfoList;
    }

    public static class PackageInfo implements Serializable {
        private int unlimited;// 1: unlimited data
        private long expireTime;// 0 while the package waits to be activated
        private int cloudType;// 1: event cloud storage comes with it
        private int aiType;// 1: AI detection comes with it
        private int trialType;// 1: a free trial package
        private long qtavalue;// a limited package's data, its balance and its use, in MB
        private long qtabalance;
        private long qtaconsumption;

        public int getTrialType() {
            return trialType;
        }

        public long getQtavalue() {
            return qtavalue;
        }

        public long getQtabalance() {
            return qtabalance;
        }

        public long getQtaconsumption() {
            return qtaconsumption;
        }

        public int getUnlimited() {
            return unlimited;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public int getCloudType() {
            return cloudType;
        }

        public int getAiType() {
            return aiType;
        }
    }
}
