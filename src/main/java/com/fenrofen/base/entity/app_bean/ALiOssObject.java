/*
 * Holds the strings for one set of OSS credentials and storage location.
 */
package com.fenrofen.base.entity.app_bean;

public class ALiOssObject {
    public String ak;
    public String sk;
    public String bucket;
    public String endpoint;
    public String token;
}
