/*
 * Routes JSON encoding and decoding through one static Gson with default settings, so every caller
 * gets the same field mapping.
 */
package com.fenrofen.sdk.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/** One shared Gson for the SDK's JSON (de)serialisation. */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    /**
     * Passes the token's full Type so generic targets such as lists keep their element type.
     */
    public static <T> T fromJson(String json, com.google.gson.reflect.TypeToken<T> typeToken) {
        return GSON.fromJson(json, typeToken.getType());
    }
}
