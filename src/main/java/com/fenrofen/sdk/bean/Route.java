/*
 * Pairs an IP address string with a port as a serializable value; port reads 0 and ip null until
 * set, and neither is checked.
 */
package com.fenrofen.sdk.bean;

/** A device's network route. */
public class Route implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private String ip;
    private int port;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

}
