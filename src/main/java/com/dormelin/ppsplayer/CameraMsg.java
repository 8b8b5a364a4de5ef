package com.dormelin.ppsplayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The message the player hands its listeners: a JSON object {"code":..,"msg":..}, code 0 for
 * success and one of the CameraPlayer.PPSPLAYER_* codes otherwise.
 */
public class CameraMsg {
    public static String createMsg(String msg, int code) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", code);
            jsonObject.put("msg", msg);
            return jsonObject.toString();
        } catch (JSONException e) {
            return e.toString();
        }
    }
}
