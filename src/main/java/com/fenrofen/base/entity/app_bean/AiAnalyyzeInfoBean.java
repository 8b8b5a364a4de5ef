/*
 * Carries AI analysis status data, with each field bound to a JSON key of the same name through
 * Gson's SerializedName.
 */
package com.fenrofen.base.entity.app_bean;

import com.google.gson.annotations.SerializedName;

public class AiAnalyyzeInfoBean {
    /**
     * Fields use boxed types, so a key missing from the JSON leaves the field null rather than
     * zero. Callers must null-check before unboxing aiStatus, dueDate or trialAI.
     */
    @SerializedName("aiStatus")
    private Integer aiStatus;
    @SerializedName("dueDate")
    private Long dueDate;
    @SerializedName("trialAI")
    private Integer trialAI;
    @SerializedName("tryUnit")
    private String tryUnit;
    @SerializedName("tryTime")
    private String tryTime;

    public Integer getAiStatus() {
        return aiStatus;
    }

    public void setAiStatus(Integer aiStatus) {
        this.aiStatus = aiStatus;
    }

    public Long getDueDate() {
        return dueDate;
    }

    public void setDueDate(Long dueDate) {
        this.dueDate = dueDate;
    }

    public Integer getTrialAI() {
        return trialAI;
    }

    public void setTrialAI(Integer trialAI) {
        this.trialAI = trialAI;
    }

    public String getTryUnit() {
        return tryUnit;
    }

    public void setTryUnit(String tryUnit) {
        this.tryUnit = tryUnit;
    }

    public String getTryTime() {
        return tryTime;
    }

    public void setTryTime(String tryTime) {
        this.tryTime = tryTime;
    }
}
