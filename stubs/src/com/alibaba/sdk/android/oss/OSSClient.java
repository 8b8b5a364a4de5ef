// Stand-in for Aliyun OSS Android SDK (OSSClient), not served by the registry. Uploads really happen:
// an HTTP PUT of the file to <endpoint>/<bucket>/<objectKey> (path style) over OkHttp, with the STS
// token in x-oss-security-token, on a small thread pool; the answer goes to the callback. A presigned
// link is the object's path-style URL with its expiry and the STS token in the query.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OSSClient {
    private final String endpoint;
    private final OSSStsTokenCredentialProvider credentials;
    private final ClientConfiguration conf;
    private final OkHttpClient http;
    private final ExecutorService executor;

    public OSSClient(Context context, String endpoint, OSSStsTokenCredentialProvider credentials, ClientConfiguration conf) {
        String e = endpoint == null ? "" : endpoint.trim();
        this.endpoint = (e.startsWith("http://") || e.startsWith("https://")) ? e : "https://" + e;
        this.credentials = credentials;
        this.conf = conf == null ? new ClientConfiguration() : conf;
        this.http = new OkHttpClient.Builder()
                .connectTimeout(this.conf.connectionTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(this.conf.socketTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(this.conf.socketTimeout, TimeUnit.MILLISECONDS)
                .build();
        this.executor = Executors.newFixedThreadPool(Math.max(1, this.conf.maxConcurrentRequest));
    }

    /**
     * Unlike the SDK's asyncPutObject, which returns an OSSAsyncTask that can be cancelled or
     * waited on, this returns nothing. Progress is reported only once, at full size, after the
     * upload has ended.
     */
    public void asyncPutObject(PutObjectRequest request, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        executor.execute(() -> {
            ClientException clientError = null;
            for (int attempt = 0; attempt <= conf.maxErrorRetry; attempt++) {
                try {
                    PutObjectResult result = putObject(request);
                    callback.onSuccess(request, result);
                    return;
                } catch (ServiceException e) {
                    callback.onFailure(request, null, e);
                    return;
                } catch (ClientException e) {
                    clientError = e;
                }
            }
            callback.onFailure(request, clientError, null);
        });
    }

    public String presignConstrainedObjectURL(String bucketName, String objectKey, long expiredTimeInSeconds) throws ClientException {
        if (bucketName == null || objectKey == null) {
            throw new ClientException("bucket and object key are required", null);
        }
        String base = endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
        long expires = System.currentTimeMillis() / 1000 + expiredTimeInSeconds;
        String token = credentials == null ? null : credentials.getSecurityToken();
        // The SDK's presigned link also carries OSSAccessKeyId and a Signature made with the
        // secret key; this one has only the expiry and the token.
        return base + "/" + bucketName + "/" + objectKey + "?Expires=" + expires
                + (token == null ? "" : "&security-token=" + android.net.Uri.encode(token));
    }

    private PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        File file = new File(request.getUploadFilePath());
        if (!file.isFile()) {
            throw new ClientException("file not found: " + file, null);
        }
        String base = endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
        Request.Builder builder = new Request.Builder()
                .url(base + "/" + request.getBucketName() + "/" + request.getObjectKey())
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), file));
        // Only the token header is sent, whereas the SDK signs every request with an Authorization
        // header built from the key pair.
        if (credentials != null && credentials.getSecurityToken() != null) {
            builder.header("x-oss-security-token", credentials.getSecurityToken());
        }
        try (Response response = http.newCall(builder.build()).execute()) {
            String requestId = response.header("x-oss-request-id");
            if (!response.isSuccessful()) {
                // The error code here is the HTTP status as text, not the code named in the
                // server's reply.
                throw new ServiceException(response.code(), response.message(), String.valueOf(response.code()));
            }
            if (request.getProgressCallback() != null) {
                request.getProgressCallback().onProgress(request, file.length(), file.length());
            }
            return new PutObjectResult(response.code(), requestId, response.header("ETag"));
        } catch (java.io.IOException | IllegalArgumentException e) {
            throw new ClientException(e.getMessage(), e);
        }
    }
}
