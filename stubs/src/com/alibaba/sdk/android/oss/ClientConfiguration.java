// Stand-in for Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk), not served by the registry:
// the client settings the callers set.
package com.alibaba.sdk.android.oss;

public class ClientConfiguration {
    int connectionTimeout = 15000;
    int socketTimeout = 15000;
    int maxConcurrentRequest = 5;
    int maxErrorRetry = 2;

    public void setConnectionTimeout(int ms) { connectionTimeout = ms; }

    public void setSocketTimeout(int ms) { socketTimeout = ms; }

    public void setMaxConcurrentRequest(int n) { maxConcurrentRequest = n; }

    public void setMaxErrorRetry(int n) { maxErrorRetry = n; }
}
