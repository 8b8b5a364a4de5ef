/*
 * Holds the strings for one set of AWS-style OSS credentials, including the region.
 */
package com.fenrofen.base.entity.app_bean;

public class AwsOssObject {
    public String ak;
    public String sk;
    public String bucket;
    public String region;
    public String endpoint;
    public String token;
}
