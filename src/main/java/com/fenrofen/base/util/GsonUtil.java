package com.fenrofen.base.util;

/**
 * The app's name for the SDK's shared Gson helpers (one thing, kept in com.fenrofen.sdk.utils).
 */
public class GsonUtil extends com.fenrofen.sdk.utils.GsonUtil {
}
