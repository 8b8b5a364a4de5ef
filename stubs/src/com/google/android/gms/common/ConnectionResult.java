// Stand-in for Play services' com.google.android.gms.common.ConnectionResult (the status codes used).
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
