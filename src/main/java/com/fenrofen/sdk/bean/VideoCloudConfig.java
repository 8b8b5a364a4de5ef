/*
 * Pairs an int type with an int awsCompat value for video cloud settings. The no-arg constructor
 * leaves both at 0, and the two-argument one sets both.
 */
package com.fenrofen.sdk.bean;

public class VideoCloudConfig {

    private int type;
    private int awsCompat;

    public VideoCloudConfig() {

    }

    public VideoCloudConfig(int type, int awsCompat) {
        this.type = type;
        this.awsCompat = awsCompat;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAwsCompat() {
        return awsCompat;
    }

    public void setAwsCompat(int awsCompat) {
        this.awsCompat = awsCompat;
    }
}
