package com.fenrofen.base.util;

import android.os.Handler;
import android.os.Looper;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IDownloadCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The app's object storage (Aliyun OSS or AWS S3): pictures kept there by key. */
public class OssUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public enum OssType {
        ALI, AWS
    }

    /**
     * Fetches the picture stored under key into the app's cache: the cloud hands out the storage's
     * endpoint, bucket and token, the object is read from <endpoint>/<bucket>/<key>. The callback
     * hears the local path, or why it failed, on the main thread.
     */
    public static void downloadOssImage(OssType type, String key, IDownloadCallback callback) {
        FenrofenUser.getInstance().getCloudResourceOssToken(new IStringResultCallback() {
            @Override
            public void onSuccess(String reply) {
                BaseJSONObject result;
                try {
                    result = new BaseJSONObject(reply).optBaseJSONObject("result");
                } catch (org.json.JSONException e) {
                    callback.onFailed(-1, e.getMessage());
                    return;
                }
                String url = result.optString("endpoint") + "/" + result.optString("bucket") + "/" + key;
                new Thread(() -> fetch(url, result.optString("token"), key, callback)).start();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    private static void fetch(String url, String token, String key, IDownloadCallback callback) {
        File file = new File(FenrofenApplication.getInstance().getCacheDir(), key.replace('/', '_'));
        Request request = new Request.Builder().url(url).header("x-oss-security-token", token).build();
        try (Response response = new OkHttpClient().newCall(request).execute();
             FileOutputStream out = new FileOutputStream(file)) {
            if (!response.isSuccessful() || response.body() == null) {
                MAIN.post(() -> callback.onFailed(response.code(), response.message()));
                return;
            }
            out.write(response.body().bytes());
            MAIN.post(() -> {
                callback.onProgress(100);
                callback.onFinish(file.getPath());
            });
        } catch (IOException e) {
            MAIN.post(() -> callback.onFailed(-1, e.getMessage()));
        }
    }
}
