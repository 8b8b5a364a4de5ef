/*
 * Keeps at most one connectivity receiver per Context. start first drops any earlier receiver for
 * that Context, then registers a new one for CONNECTIVITY_ACTION. On each broadcast the receiver
 * reads the active network again and hands the listener a new NetInfo. stop must get the same
 * Context to unregister it, and the map holds its Context keys weakly.
 */
package com.dormelin.weeye.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Watches the phone's network for a screen: each change of connection reaches its listener.
 */
public class NetObserver {
    /**
     * Lets stop find the receiver that start registered on a given Context.
     */
    private static final Map<Context, BroadcastReceiver> receivers = new WeakHashMap<>();

    /** The network after a change. */
    public static class NetInfo {
        public final boolean connected;
        public final String type;

        NetInfo(boolean connected, String type) {
            this.connected = connected;
            this.type = type;
        }

        @Override
        public String toString() {
            return "NetInfo{connected=" + connected + ", type=" + type + "}";
        }
    }

    public interface onNetChangedListener {
        void onNetChanged(NetInfo netInfo);
    }

    public static void start(Context context, onNetChangedListener listener) {
        // Without this, a second start on one Context would leave the first receiver registered,
        // and each change would reach two listeners.
        stop(context);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
                // No ConnectivityManager and no active network both end as connected=false with
                // type "none". A connected Wi-Fi network gives connected=true and the platform's
                // type name, such as "WIFI".
                NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                listener.onNetChanged(new NetInfo(info != null && info.isConnected(),
                        info == null ? "none" : info.getTypeName()));
            }
        };
        receivers.put(context, receiver);
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void stop(Context context) {
        // remove gives null when nothing was started for this Context, so stop is then a no-op and
        // never unregisters twice.
        BroadcastReceiver receiver = receivers.remove(context);
        if (receiver != null) context.unregisterReceiver(receiver);
    }
}
