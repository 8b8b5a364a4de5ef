package com.fenrofen.base.entity.app_bean;

/**
 * A result handed to a screen: success, the data, and on failure the error code and message; tag
 * carries one more flag where the producer needs it (e.g. a search being finished).
 */
public class BaseData<T> {
    private boolean success;
    private T data;
    private int code;
    private String msg;
    private boolean tag;

    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean getTag() {
        return tag;
    }

    public void setTag(boolean tag) {
        this.tag = tag;
    }
}
