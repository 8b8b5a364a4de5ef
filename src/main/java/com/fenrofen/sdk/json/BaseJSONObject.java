package com.fenrofen.sdk.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSONObject whose getters and puts do not throw: a missing or unreadable value reads as
 * null (objects) and a failed put is ignored.
 */
public class BaseJSONObject extends JSONObject {

    public BaseJSONObject() {
        super();
    }

    public BaseJSONObject(String json) throws JSONException {
        super(json);
    }

    public BaseJSONObject(JSONObject source) throws JSONException {
        super(source.toString());
    }

    /** The object under name as a BaseJSONObject, or null when there is none. */
    public BaseJSONObject optBaseJSONObject(String name) {
        JSONObject object = optJSONObject(name);
        if (object == null) {
            return null;
        }
        try {
            return object instanceof BaseJSONObject ? (BaseJSONObject) object : new BaseJSONObject(object);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The array under name as a BaseJSONArray, or null when there is none. */
    public BaseJSONArray optBaseJSONArray(String name) {
        org.json.JSONArray array = optJSONArray(name);
        if (array == null) {
            return null;
        }
        try {
            return new BaseJSONArray(array.toString());
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public String getString(String name) {
        Object value = opt(name);
        return value == null || value == NULL ? null : value.toString();
    }

    @Override
    public int getInt(String name) {
        return optInt(name);
    }

    @Override
    public long getLong(String name) {
        return optLong(name);
    }

    @Override
    public boolean getBoolean(String name) {
        return optBoolean(name);
    }

    @Override
    public BaseJSONObject put(String name, Object value) {
        try {
            super.put(name, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    @Override
    public BaseJSONObject put(String name, int value) {
        return put(name, (Object) value);
    }

    @Override
    public BaseJSONObject put(String name, long value) {
        return put(name, (Object) value);
    }

    @Override
    public BaseJSONObject put(String name, boolean value) {
        return put(name, (Object) value);
    }

    @Override
    public BaseJSONObject put(String name, double value) {
        return put(name, (Object) value);
    }
}
