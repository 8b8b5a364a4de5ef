/*
 * Declares native ffmpeg and ffprobe command entry points, plus thread-handle and interrupt calls,
 * all backed by the ffplayer library that the static block loads.
 */
package com.dormelin.utils;

public class FenrofenFFmpeg {

    static {
        System.loadLibrary("ffplayer");
    }

    public static native int ffmpegCmd(int argc, String[] argv);

    /**
     * 获取pthraed_t
     */
    public static native long getPthreadt();

    /**
     * 发送退出中断
     */
    public static native int sendSignalInterrupt(long thraedID);


    public static native int ffprobeCmd(int argc, String[] argv);
}
