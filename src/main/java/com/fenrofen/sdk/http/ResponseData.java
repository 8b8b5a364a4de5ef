package com.fenrofen.sdk.http;

import com.fenrofen.sdk.json.BaseJSONObject;

import org.json.JSONException;

/**
 * One server reply: {"resultCode":1001,"result":...} on success, any other resultCode with
 * "errorMsg" on refusal. Codes below 0 are transport failures (no reply, unreadable reply).
 */
public class ResponseData {
    public static final int SUCCESS = 1001;
    public static final int ERROR_NETWORK = -1;
    public static final int ERROR_PARSE = -2;

    private int resultCode;
    private String result;
    private String errorMessage;
    private BaseJSONObject jsonResult;

    public static ResponseData parse(String body) {
        ResponseData data = new ResponseData();
        try {
            BaseJSONObject json = new BaseJSONObject(body);
            data.jsonResult = json;
            data.resultCode = json.optInt("resultCode", ERROR_PARSE);
            data.result = json.getString("result");
            data.errorMessage = json.optString("errorMsg", "");
        } catch (JSONException e) {
            data.resultCode = ERROR_PARSE;
            data.errorMessage = e.getMessage();
        }
        return data;
    }

    public static ResponseData error(int code, String message) {
        ResponseData data = new ResponseData();
        data.resultCode = code;
        data.errorMessage = message;
        return data;
    }

    public int getResultCode() {
        return resultCode;
    }

    /** The "result" member as text (a JSON object/array in text form, or a plain value). */
    public String getResult() {
        return result;
    }

    /** The whole reply as JSON. */
    public BaseJSONObject getJsonResult() {
        return jsonResult;
    }

    /** The "result" member as an object, or null. */
    public BaseJSONObject getResultObject() {
        return jsonResult == null ? null : jsonResult.optBaseJSONObject("result");
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
