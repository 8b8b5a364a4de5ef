package com.fenrofen.sdk.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A JSONArray that hands out its objects as BaseJSONObject. */
public class BaseJSONArray extends JSONArray {

    public BaseJSONArray() {
        super();
    }

    public BaseJSONArray(String json) throws JSONException {
        super(json);
    }

    /** The object at index as a BaseJSONObject, or null when there is none. */
    public BaseJSONObject optBaseJSONObject(int index) {
        JSONObject object = optJSONObject(index);
        if (object == null) {
            return null;
        }
        try {
            return new BaseJSONObject(object);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The object at index as a BaseJSONObject; throws when there is none. */
    @Override
    public BaseJSONObject getJSONObject(int index) throws JSONException {
        return new BaseJSONObject(super.getJSONObject(index));
    }
    /** Puts value at index without the checked exception, as BaseJSONObject's put does. */
    @Override
    public BaseJSONArray put(int index, int value) {
        try {
            super.put(index, value);
        } catch (JSONException ignored) {
        }
        return this;
    }
}
