/*
 * Keeps process-wide SDK configuration in static fields: the context, credentials, server
 * endpoints and feature flags, plus a lazily created shared instance that holds the init type. The
 * server URL map is keyed by "holderId:tag". The holderId init overload sets init type 1 on the
 * shared instance. The key-based overload leaves the type as it was. getServerUrl reads the same
 * map that getServerHash hands out for filling.
 */
package com.fenrofen.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Locale;

public class FenrofenSmartSdk {
    private static FenrofenSmartSdk mInstance = null;
    public static boolean DEBUG = true;
    private static Context mContext;
    public static String mAppKey;
    public static String mAppSecret;
    public static final String ttid = "a";
    private static HashMap<String, String> mUrlServerHash =  new HashMap<>();
    public static String partnerId = "-1";
    public static String apiServer = "";
    public static String logServer = "";
    public static String logConfig = "";
    public static String audioServer = "";
    public static int supportClient = 0;
    public static int pushPriority = 0;
    public static String fenrofenPlatOpenApiServer = "";
    public static String fenrofenPlatDomain = "platform.example";
    public static String fenrofenPlatSignature = "UHk4V0M5OGdoMzFzakFHa3J3bGtxb1VrTUxMdk5jY0Q";
    public static boolean isOffsiteLogin = false;
    public static boolean isSupportFenrofenIot = true;

    static {
        // Runs once at class load, before any init call, so these Netty settings take effect
        // before Netty reads them.
        System.setProperty("io.netty.allocator.type", "pooled");
        System.setProperty("io.netty.noUnsafe", "true");
    }

    //类型，有App Key和holderId
    private int mInitType = 0;

    public static void init(Context context, String appKey, String appSecret) {
        mContext = context;
        mAppKey = appKey;
        mAppSecret = appSecret;
    }

    public static void init(Context context, int holderId) {
        mContext = context;
        // For example, holderId 42 is stored as "42", replacing the default "-1".
        partnerId = String.valueOf(holderId);
        getInstance().setInitType(1);
    }

    public static void setDebugMode(boolean isDEBUG) {
        DEBUG = isDEBUG;
    }

    public static void destroy() {

    }

    public static void addUserServerUrl(String holderId, String tag, String url) {

    }

    /**
     * The lock is taken only while no instance exists, so later calls return the same object
     * without locking.
     */
    public static FenrofenSmartSdk getInstance() {
        if (mInstance == null) {
            synchronized (FenrofenSmartSdk.class) {
                if (mInstance == null) {
                    mInstance = new FenrofenSmartSdk();
                }
            }
        }
        return mInstance;
    }


    public static Context getContext() {
        return mContext;
    }


    public String getServerUrl(String holderId, String tag) {
        if (mUrlServerHash != null) {
            // For example, holderId "7" and tag "log" look up key "7:log". A missing entry yields
            // null.
            return mUrlServerHash.get(String.format(Locale.CHINA, "%s:%s", holderId, tag));
        }
        return null;
    }

    /**
     * This is the live shared map, so entries put here are what getServerUrl later finds.
     */
    public HashMap<String, String> getServerHash() {
        if (mUrlServerHash == null) {
            mUrlServerHash = new HashMap<>();
        }
        return mUrlServerHash;
    }

    public int getInitType() {
        return mInitType;
    }

    public void setInitType(int mInitType) {
        this.mInitType = mInitType;
    }
}
