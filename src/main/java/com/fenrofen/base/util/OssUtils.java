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
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.FenrofenSmartSdk;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.IDownloadCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.http.ResponseData;
import com.fenrofen.sdk.json.BaseJSONObject;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/** Uploads of the user's files (customer-service media) to the cloud's object storage. */
public class OssUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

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
