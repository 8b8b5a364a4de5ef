/*
 * Runs on OkHttp's worker thread, builds a ResponseData from an HTTP error status, a parsed body
 * or a transport exception, and posts it through a static main-looper Handler so the listener runs
 * on the main thread.
 */
package com.fenrofen.sdk.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Turns an OkHttp answer into a ResponseData handed to the listener on the main thread. */
public class StringCallback implements Callback {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Listener {
        /**
         * errorCode is always equal to data.getResultCode().
         */
        void onResponse(ResponseData data, int errorCode);
    }

    private final Listener listener;

    public StringCallback(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Cancelled calls end silently: the listener never hears of them.
        if (call.isCanceled()) return;
        deliverError(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseData data;
        // try-with-resources closes the body on every path, including a failed read.
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful() || body == null) {
                // A non-2xx status becomes the resultCode itself, e.g. 404 with the HTTP message,
                // apart from SUCCESS 1001 and the negative transport codes.
                data = ResponseData.error(response.code(), response.message());
            } else {
                data = ResponseData.parse(body.string());
            }
        } catch (IOException e) {
            // A body that fails to read counts as a transport failure: ERROR_NETWORK, or nothing
            // if the call was cancelled.
            onFailure(call, e);
            return;
        }
        deliver(data);
    }

    public void deliverError(Exception e) {
        // String.valueOf turns a null exception message into the text "null" instead of passing
        // null on.
        deliver(ResponseData.error(ResponseData.ERROR_NETWORK, String.valueOf(e.getMessage())));
    }

    private void deliver(ResponseData data) {
        MAIN.post(() -> listener.onResponse(data, data.getResultCode()));
    }
}
