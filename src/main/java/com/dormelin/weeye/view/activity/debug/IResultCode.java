package com.dormelin.weeye.view.activity.debug;

/** Codes of ResultData. */
public interface IResultCode {
    int ERR_SUCCESS = 0;
}
