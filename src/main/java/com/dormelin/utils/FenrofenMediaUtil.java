/*
 * Declares two native media methods from the ffplayer library, which loads once when the class
 * initializes.
 */
package com.dormelin.utils;

/**
 * 媒体相关 api
 */
public class FenrofenMediaUtil {
    static {
        System.loadLibrary("ffplayer");
    }

    public static native int checkVideoPwd(String videoPath,String DidString);

    public static native int decodePic(String imgPath,String DidString, byte[] pwd);
}
