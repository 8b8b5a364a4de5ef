package com.fenrofen.base.util;

/**
 * The app's name for the SDK's shared Gson helpers (one thing, kept in com.fenrofen.sdk.utils).
 */
public class GsonUtil extends com.fenrofen.sdk.utils.GsonUtil {
    /** fromJson with a Kotlin object-expression TypeToken. */
    public static <T> T fromJsonKotlin(String json, com.google.gson.reflect.TypeToken<T> typeToken) {
        return fromJson(json, typeToken);
    }
}
