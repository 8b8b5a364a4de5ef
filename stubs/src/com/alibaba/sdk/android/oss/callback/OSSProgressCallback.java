// Stand-in for Aliyun OSS Android SDK, not served by the registry: upload progress callback.
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<Request> {
    void onProgress(Request request, long currentSize, long totalSize);
}
