package com.dormelin.weeye.view.activity.debug;

/** One request's outcome for the debug screens: its code (IResultCode), error message and data. */
public class ResultData {
    public int code;
    public String msg;
    public Object data;

    public ResultData(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }
}
