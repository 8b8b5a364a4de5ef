/*
 * Hands out one lazily created OkGo whose OkHttpClient, with a 15-second connect and 30-second
 * read timeout, runs the calls; requests are built by post and can later be cancelled by tag or
 * all at once through that client's dispatcher.
 */
package com.fenrofen.sdk.http;

import com.fenrofen.sdk.http.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/** Entry of the SDK's fluent HTTP client over one shared OkHttpClient. */
public class OkGo {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile OkGo instance;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static OkGo getInstance() {
        if (instance == null) {
            synchronized (OkGo.class) {
                if (instance == null) {
                    instance = new OkGo();
                }
            }
        }
        return instance;
    }

    /**
     * Static, so building a request neither touches nor creates the singleton.
     */
    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Cancels the queued and running calls made with this tag. */
    public void cancelTag(Object tag) {
        // A null tag matches nothing and returns at once.
        if (tag == null) return;
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    public void cancelAll() {
        // Cancels every queued and running call of the shared client, whatever its tag.
        client.dispatcher().cancelAll();
    }
}
