/*
 * Integer result codes from the native player: zero is success, negatives are errors.
 */
package com.fenrofen.ffplayer;

public interface FFPlayerCode {
    int SUCCESS = 0;

    int ERROR_UNKNOWN = -1;
    /**
     * 密钥不正确
     */
    int ERROR_DEC_KEY = -2;
    /**
     * 硬解码错误
     */
    int ERROR_VIDEO_HARD_DEC = -3;
}
