/*
 * Assigns fixed integer IDs, numbered 0 to 3, to four names.
 */
package com.chad.library;

public class BR {
    public static final int _all = 0;
    public static final int cameraInfo = 1;
    public static final int params = 2;
    public static final int status = 3;
}
