/*
 * Collects a URL, headers, form parameters and an optional tag through chained setters that each
 * return the same object, then execute turns them into an OkHttp form POST and enqueues it on the
 * client held by OkGo, with the callback hearing the result.
 */
package com.fenrofen.sdk.http.request;

import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/** A form POST built step by step and sent with execute. */
public class PostRequest {
    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    /**
     * Kept in insertion order, so form fields go out in the order they were added; adding a key
     * again replaces its value in place.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    private Object tag;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest headers(Map<String, String> headers) {
        if (headers != null) this.headers.putAll(headers);
        return this;
    }

    public PostRequest params(Map<String, String> params) {
        if (params != null) this.params.putAll(params);
        return this;
    }

    public PostRequest params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public PostRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** Sends the request on OkHttp's threads; the callback hears the answer on the main thread. */
    public void execute(StringCallback callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Entries with a null value are dropped rather than sent as empty fields.
            if (e.getValue() != null) body.add(e.getKey(), e.getValue());
        }
        Request.Builder builder;
        try {
            builder = new Request.Builder().url(url).post(body.build());
        } catch (IllegalArgumentException e) {
            callback.deliverError(e);
            return;
        }
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getValue() != null) builder.header(e.getKey(), e.getValue());
        }
        if (tag != null) builder.tag(tag);
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(callback);
    }
}
