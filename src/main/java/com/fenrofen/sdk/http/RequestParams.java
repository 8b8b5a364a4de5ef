/*
 * Collects form fields in insertion order; putting a key again replaces its value but keeps its
 * first position, and int values are stored as decimal text.
 */
package com.fenrofen.sdk.http;

import java.util.LinkedHashMap;
import java.util.Map;

/** The form fields of one request. */
public class RequestParams {
    private final Map<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        params.put(key, value);
    }

    public void put(String key, int value) {
        params.put(key, String.valueOf(value));
    }

    /**
     * Returns the live map itself, not a copy.
     */
    public Map<String, String> getParams() {
        return params;
    }
}
