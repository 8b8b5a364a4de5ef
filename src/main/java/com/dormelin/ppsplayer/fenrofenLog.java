/*
 * Wraps the native logging functions in one shared object. print filters messages by a level held
 * in Java before passing them to the native testPrint, and setlevel changes that Java threshold
 * and the native level together. createlibrarylog sets up a log folder under the app's external
 * files directory and hands its path to the native side, guarded by the inited flag. The static
 * block loads the native libraries so these native methods can be bound.
 */
package com.dormelin.ppsplayer;

import android.util.Log;

import com.dormelin.DeviceSdkContext;

import java.io.File;

/**
 * 日志类
 */
public class fenrofenLog {
    private static fenrofenLog instance;
    /**
     * Starts at 0, so until setlevel is called every message with a level of 0 or more reaches
     * testPrint.
     */
    private static int printlevel;
    public static int inited = 0;
    private static String Tag = "mrsdk-java";
    private fenrofenLog() {
    }

    public static fenrofenLog getInstance() {
        if (instance == null) {
            instance = new fenrofenLog();
        }
        return instance;
    }

    public static void createlibrarylog() {
        // inited is set before the folder is made, so a failed attempt is not retried by later
        // calls. The path ends in "AndroidJNI/" under the external files directory; if mkdirs
        // fails, the error is logged and the path is still passed to setLogPath.
        if (inited == 0) {
            inited = 1;
            String dataPath = DeviceSdkContext.getInstance().getContext().getExternalFilesDir("").getAbsolutePath() + File.separator + "AndroidJNI/";
            File fp = new File(dataPath);
            if (!fp.exists()) {
                fp.mkdirs();
            }
            if (!fp.exists()) {
                Log.e(Tag, "create log failed:" + dataPath);
            }
            getInstance().setLogPath(dataPath);
        }
    }

    /**
     * 加载库
     */
    static {
        try {
            System.loadLibrary("hv");
            System.loadLibrary("ppr");
            System.loadLibrary("curl");
            System.loadLibrary("IOTCAPIs");
            System.loadLibrary("AVAPIs");
            System.loadLibrary("PPCS_API");
            System.loadLibrary("ppsdk");
            System.loadLibrary("webrtc_apms");
            System.loadLibrary("remix");
            System.loadLibrary("soundtouch");
            System.loadLibrary("ppsaudio");
            System.loadLibrary("gpac");
            System.loadLibrary("faac");
            System.loadLibrary("mp4wraper");
            System.loadLibrary("PPSPlayer");
        } catch (UnsatisfiedLinkError ule) {
            System.out.println("loadLibrary failed:" + ule.getMessage());
        }
    }

    public native int testPrint(int lev, String msgtag, String messageInfo); //测试用jni
    public native int disableBuriedPoints(String points);//关闭部分埋点log
    public native String getSupportedBuriedLogCaps();//获取sdk支持设置埋点的点
    public native int insertBuriedLog(String message);//插入单条埋点log
    public native int regExtraBuriedPoints(String point_id);//注册额外的埋点
    public native int setBuriedLogSwitch(int switch_number);//埋点log开关
    public native int setLogLevel(int level);//设置打印等级
    public native int setLogPath(String currentPath);//设置日志路径
    public native int setcallback();
    /**
     * synchronized, so calls from several threads reach testPrint one at a time on this instance.
     */
    public synchronized void print(int lev, String msgtag, String messageInfo)//根据等级打印信息
    {

        if (lev >= printlevel) {
            testPrint(lev, msgtag, messageInfo);
        }
    }
    /**
     * Unlike calling setLogLevel alone, this also moves the Java threshold; for example,
     * setlevel(3) drops print calls below level 3 before they reach native code.
     */
    public void setlevel(int iLevel)//设置打印等级
    {
        printlevel = iLevel;
        setLogLevel(iLevel);
    }
}
