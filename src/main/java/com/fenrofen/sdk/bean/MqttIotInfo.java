/*
 * Bundles the settings for one MQTT/IoT connection as plain mutable state. Each field has a getter
 * that returns it as stored and a setter that replaces it, with no checks, defaults or ties
 * between fields. No call order is required, so unset strings read as null and unset ints as 0.
 */
package com.fenrofen.sdk.bean;

/** The MQTT/IoT connection data the cloud hands out after login. */
public class MqttIotInfo {
    /**
     * All strings start as null. No field is final, so any code holding the object can change a
     * value after another part has read it.
     */
    private String accessId;
    private String accessKey;
    /**
     * endpoint with awsPort and host with port are two independent address pairs. Setting one pair
     * leaves the other as it was.
     */
    private String endpoint;
    private int awsPort;
    /**
     * awsClientId and awsSubTopic are kept apart from clientId and subTopic, so each pair must be
     * set on its own.
     */
    private String awsClientId;
    private String awsSubTopic;
    private String cognitoPoolId;
    private String iotPolicyName;
    private String iotId;
    private String host;
    private int port;
    private String iotToken;
    private String productKey;
    private String deviceName;
    private String clientId;
    private String deviceSecret;
    /**
     * Held as one String; nothing here splits or parses it.
     */
    private String crtUrls;
    /**
     * Like awsPort and port, this is an int with no unit or range enforced here, so a 0 cannot be
     * told apart from a value never set.
     */
    private int keepalive;
    private String protocol;
    private String subTopic;
    /**
     * A free String; no list of allowed values is checked.
     */
    private String region;
    private String iotVersion;

    public String getAccessId() {
        return accessId;
    }

    /**
     * Each setter stores exactly what it is given, null or empty included, without trimming or
     * validating.
     */
    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public int getAwsPort() {
        return awsPort;
    }

    public void setAwsPort(int awsPort) {
        this.awsPort = awsPort;
    }

    public String getAwsClientId() {
        return awsClientId;
    }

    public void setAwsClientId(String awsClientId) {
        this.awsClientId = awsClientId;
    }

    public String getAwsSubTopic() {
        return awsSubTopic;
    }

    public void setAwsSubTopic(String awsSubTopic) {
        this.awsSubTopic = awsSubTopic;
    }

    public String getCognitoPoolId() {
        return cognitoPoolId;
    }

    public void setCognitoPoolId(String cognitoPoolId) {
        this.cognitoPoolId = cognitoPoolId;
    }

    public String getIotPolicyName() {
        return iotPolicyName;
    }

    public void setIotPolicyName(String iotPolicyName) {
        this.iotPolicyName = iotPolicyName;
    }

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getIotToken() {
        return iotToken;
    }

    public void setIotToken(String iotToken) {
        this.iotToken = iotToken;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getDeviceSecret() {
        return deviceSecret;
    }

    public void setDeviceSecret(String deviceSecret) {
        this.deviceSecret = deviceSecret;
    }

    public String getCrtUrls() {
        return crtUrls;
    }

    public void setCrtUrls(String crtUrls) {
        this.crtUrls = crtUrls;
    }

    public int getKeepalive() {
        return keepalive;
    }

    public void setKeepalive(int keepalive) {
        this.keepalive = keepalive;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getSubTopic() {
        return subTopic;
    }

    public void setSubTopic(String subTopic) {
        this.subTopic = subTopic;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getIotVersion() {
        return iotVersion;
    }

    /**
     * Stored as text rather than a number, so any format passes through unchanged.
     */
    public void setIotVersion(String iotVersion) {
        this.iotVersion = iotVersion;
    }

}
