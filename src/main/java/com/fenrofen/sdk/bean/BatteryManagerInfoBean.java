/*
 * Binds a JSON object whose key "204" holds an array of entries, each with a long "t" and a string
 * "value"; a Java name can't start with a digit, so the field is named $204.
 */
package com.fenrofen.sdk.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BatteryManagerInfoBean {

    @SerializedName("204")
    private List<_$204DTO> $204;

    public List<_$204DTO> get$204() {
        return $204;
    }

    public void set$204(List<_$204DTO> $204) {
        this.$204 = $204;
    }

    /**
     * One array element; value stays as text, and any parsing of it is left to the caller.
     */
    public static class _$204DTO {

        @SerializedName("t")
        private long t;
        @SerializedName("value")
        private String value;

        public long getT() {
            return t;
        }

        public void setT(long t) {
            this.t = t;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
