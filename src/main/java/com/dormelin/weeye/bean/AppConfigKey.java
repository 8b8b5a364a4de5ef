/*
 * Identifies a configuration by language, country and phone code. It serves both as a combined
 * string key and as a value object for equality and hashing.
 */
package com.dormelin.weeye.bean;

import android.text.TextUtils;

import java.util.Objects;

public class AppConfigKey {
    public String languageCode;
    public String countryCode;
    public String phoneCode;

    public AppConfigKey() {

    }

    public AppConfigKey(String languageCode, String countryCode, String phoneCode) {
        this.languageCode = languageCode;
        this.countryCode = countryCode;
        this.phoneCode = phoneCode;
    }

    /**
     * Returns null when any part is null or empty, so a partial key never forms a string. For
     * example, country US, phone 1 and language en give US-1-en.
     */
    public String getKey() {
        //countryCode-phoneCode-languageCode
        if (TextUtils.isEmpty(countryCode) || TextUtils.isEmpty(phoneCode) || TextUtils.isEmpty(languageCode)) {
            return null;
        }
        return countryCode + "-" + phoneCode + "-" + languageCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares the exact class, so an instance of a subclass never equals an AppConfigKey.
        // Null fields match each other through Objects.equals.
        if (o == null || getClass() != o.getClass()) return false;
        AppConfigKey that = (AppConfigKey) o;
        return Objects.equals(languageCode, that.languageCode) && Objects.equals(countryCode, that.countryCode) && Objects.equals(phoneCode, that.phoneCode);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal keys give equal hashes even
        // when fields are null.
        return Objects.hash(languageCode, countryCode, phoneCode);
    }
}
