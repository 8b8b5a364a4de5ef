// Stand-in for the vivo push SDK (vendor push service), not served by the registry.
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}
