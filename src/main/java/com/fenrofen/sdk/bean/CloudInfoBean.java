/*
 * Holds the cloud and AI switch state plus after-sale contact details that Gson reads from JSON.
 * Each field is bound to its JSON key by @SerializedName, and the nested DTO carries the contact
 * fields.
 */
package com.fenrofen.sdk.bean;

import com.google.gson.annotations.SerializedName;

public class CloudInfoBean {
    @SerializedName("tp")
    private String tp;
    /**
     * Both switches start false, so a JSON reply that omits the key leaves the switch off.
     */
    @SerializedName(value = "aiOpen")
    private boolean aiOpen = false;
    @SerializedName(value = "cloudOpen")
    private boolean cloudOpen = false;
    /**
     * Stays null when the JSON has no afterSaleInfo object, so callers must null-check before
     * reading contacts.
     */
    @SerializedName("afterSaleInfo")
    private AfterSaleInfoDTO afterSaleInfo;

    public String getTp() {
        return tp;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public boolean getAiOpen() {
        return aiOpen;
    }

    public void setAiOpen(boolean aiOpen) {
        this.aiOpen = aiOpen;
    }


    public boolean getCloudOpen(){
        return cloudOpen;
    }

    public void setCloudOpen(boolean cloudOpen) {
        this.cloudOpen = cloudOpen;
    }

    public AfterSaleInfoDTO getAfterSaleInfo() {
        return afterSaleInfo;
    }

    public void setAfterSaleInfo(AfterSaleInfoDTO afterSaleInfo) {
        this.afterSaleInfo = afterSaleInfo;
    }

    /**
     * Static nested so Gson can build it without an outer instance; each contact field stays null
     * when its key is absent.
     */
    public static class AfterSaleInfoDTO {
        @SerializedName("facebook")
        private String facebook;
        @SerializedName("email")
        private String email;
        @SerializedName("phone")
        private String phone;

        public String getFacebook() {
            return facebook;
        }

        public void setFacebook(String facebook) {
            this.facebook = facebook;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
