// Stand-in for Aliyun OSS Android SDK, not served by the registry: a local (network, file) failure.
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
