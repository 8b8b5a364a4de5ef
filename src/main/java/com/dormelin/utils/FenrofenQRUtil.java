/*
 * Declares native methods that take and return raw byte arrays, implemented in the PPSPlayer
 * library that the static initializer loads.
 */
package com.dormelin.utils;

/**
 * 二维码相关 api
 */
public class FenrofenQRUtil {

    static{
        try {
            System.loadLibrary("PPSPlayer");
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 生成二维码
     * @param DidString 需要生成二维码的String
     */
    public static native byte[] encryptQR(String DidString);


    public static native byte[] decodeQR(byte[] QRPic);
}
