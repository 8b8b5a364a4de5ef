package com.fenrofen.base.util;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.fenrofen.sdk.FenrofenSmartSdk;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.http.ResponseData;

import java.io.File;
import java.util.UUID;

/** Uploads of the user's files (customer-service media) to the cloud's object storage. */
public class OssUtils {
    /** Which cloud keeps the user's files (the account's cloud type 1: ALI, otherwise AWS). */
    public enum OssType {ALI, AWS}

    /** What an upload is for; it names the folder. */
    public enum OssInterfaceType {CustomerService}

    private static final String BUCKET = "storage";

    /** The object name of a file: customer/<userID>/<random>.<extension of path>. */
    public static String getCustomerOssObjectName(OssInterfaceType type, String path) {
        int dot = path.lastIndexOf('.');
        return "customer/" + FenrofenUser.getInstance().getUserInfo().getUserID() + "/"
                + UUID.randomUUID().toString().substring(0, 10) + (dot < 0 ? "" : path.substring(dot));
    }

    /**
     * Uploads the file under objName with the user's token; the callback hears the object name on the
     * main thread. Both clouds are reached at the app's server (its storage path).
     */
    public static void upLoadCustomerOss(OssType type, File file, String objName, IBaseModelCallback<String> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new OSSClient(FenrofenSmartSdk.getContext(), FenrofenSmartSdk.apiServer,
                new OSSStsTokenCredentialProvider("", "", FenrofenUser.getInstance().getUserInfo().getUserToken()), null)
                .asyncPutObject(new PutObjectRequest(BUCKET, objName, file.getPath()),
                        new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                main.post(() -> callback.onSuccess(objName));
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                main.post(() -> callback.onFailed(ResponseData.ERROR_NETWORK,
                                        String.valueOf(clientException != null ? clientException : serviceException)));
                            }
                        });
    }

    /**
     * Fetches the picture stored under key (as upLoadCustomerOss keeps it) into the app's cache; the
     * callback hears the local path, or why it failed, on the main thread.
     */
    public static void downloadOssImage(OssType type, String key, com.fenrofen.sdk.callback.IDownloadCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        File file = new File(FenrofenSmartSdk.getContext().getCacheDir(), key.replace('/', '_'));
        okhttp3.Request request = new okhttp3.Request.Builder().url(FenrofenSmartSdk.apiServer + "/" + BUCKET + "/" + key)
                .header("x-oss-security-token", FenrofenUser.getInstance().getUserInfo().getUserToken()).build();
        new Thread(() -> {
            try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    main.post(() -> callback.onFailed(response.code(), response.message()));
                    return;
                }
                try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                    out.write(response.body().bytes());
                }
                main.post(() -> {
                    callback.onProgress(100);
                    callback.onFinish(file.getPath());
                });
            } catch (java.io.IOException e) {
                main.post(() -> callback.onFailed(ResponseData.ERROR_NETWORK, e.getMessage()));
            }
        }).start();
    }
}
