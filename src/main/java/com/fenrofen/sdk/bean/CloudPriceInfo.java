/*
 * Serializable holder for one set of cloud prices: one BigDecimal for each pairing of the three,
 * seven and thirty prefixes with the M, S and Y suffixes, nine in all, plus two deprecated integer
 * fields. Values go in and out through matching getter and setter pairs with no checks or
 * conversions.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class CloudPriceInfo implements Serializable {

    /**
     * Each price stays null until its setter runs, so readers must null-check before using
     * BigDecimal arithmetic. BigDecimal keeps the exact decimal amount rather than a binary
     * approximation.
     */
    private BigDecimal threeM;
    private BigDecimal threeS;
    private BigDecimal threeY;
    private BigDecimal sevenM;
    private BigDecimal sevenS;
    private BigDecimal sevenY;
    private BigDecimal thirtyM;
    private BigDecimal thirtyS;
    private BigDecimal thirtyY;
    /**
     * The deprecated ints default to 0 when never set and remain readable and writable through
     * their accessors.
     */
    @Deprecated
    private int trialCloud;
    @Deprecated
    private int cloudStatus;

    public BigDecimal getThreeM() {
        return threeM;
    }

    public void setThreeM(BigDecimal threeM) {
        this.threeM = threeM;
    }

    public BigDecimal getThreeS() {
        return threeS;
    }

    public void setThreeS(BigDecimal threeS) {
        this.threeS = threeS;
    }

    public BigDecimal getThreeY() {
        return threeY;
    }

    public void setThreeY(BigDecimal threeY) {
        this.threeY = threeY;
    }

    public BigDecimal getSevenY() {
        return sevenY;
    }

    public void setSevenY(BigDecimal sevenY) {
        this.sevenY = sevenY;
    }

    public BigDecimal getSevenM() {
        return sevenM;
    }

    public void setSevenM(BigDecimal sevenM) {
        this.sevenM = sevenM;
    }

    public BigDecimal getSevenS() {
        return sevenS;
    }

    public void setSevenS(BigDecimal sevenS) {
        this.sevenS = sevenS;
    }

    public BigDecimal getThirtyM() {
        return thirtyM;
    }

    public void setThirtyM(BigDecimal thirtyM) {
        this.thirtyM = thirtyM;
    }

    public BigDecimal getThirtyS() {
        return thirtyS;
    }

    public void setThirtyS(BigDecimal thirtyS) {
        this.thirtyS = thirtyS;
    }

    public BigDecimal getThirtyY() {
        return thirtyY;
    }

    public void setThirtyY(BigDecimal thirtyY) {
        this.thirtyY = thirtyY;
    }

    public int getTrialCloud() {
        return trialCloud;
    }

    public void setTrialCloud(int trialCloud) {
        this.trialCloud = trialCloud;
    }

    public int getCloudStatus() {
        return cloudStatus;
    }

    public void setCloudStatus(int cloudStatus) {
        this.cloudStatus = cloudStatus;
    }
}
