// Stand-in for Aliyun OSS Android SDK, not served by the registry: temporary (STS) credentials.
package com.alibaba.sdk.android.oss.common.auth;

public class OSSStsTokenCredentialProvider {
    final String accessKeyId;
    final String secretKeyId;
    final String securityToken;

    public OSSStsTokenCredentialProvider(String accessKeyId, String secretKeyId, String securityToken) {
        this.accessKeyId = accessKeyId;
        this.secretKeyId = secretKeyId;
        this.securityToken = securityToken;
    }

    public String getSecurityToken() { return securityToken; }

    public String getAccessKeyId() { return accessKeyId; }
}
