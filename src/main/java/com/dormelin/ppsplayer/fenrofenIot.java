/*
 * Exposes the native IoT functions of the loaded libraries through one shared instance, and turns
 * result events into listener calls and log lines. iotResultCallback first passes every event,
 * known or not, to the general FenrofenIotListener. It then logs the event through fenrofenLog
 * and, for login, logout, disconnect and start-login events, also reports that event code to the
 * login-status listener. The login-status listener sits in a static field shared by all callers,
 * while the general listener belongs to the instance from getInstance. toErrorStr turns the five
 * ConnectCode values into short English text.
 */
package com.dormelin.ppsplayer;

import com.dormelin.listener.FenrofenIotListener;

public class fenrofenIot {

    /**
     * Private, so outside this class getInstance is the only way to obtain an object.
     */
    private fenrofenIot() {
    }

    /**
     * Codes that iotResultCallback compares against eCmdId to choose how an event is logged and
     * forwarded.
     */
    public static final int RES_IOT_LOGIN = 1;
    public static final int RES_IOT_LOGOUT = 2;
    public static final int RES_DEVICE_SUBSCRIBE = 3;
    public static final int RES_DATA_RECV = 4;
    public static final int RES_ERROR_RECV = 5;
    public static final int RES_NOTIFY_RECV = 6;
    public static final int RES_DEVICE_P2P_CONNECT = 7;
    public static final int RES_DEVICE_P2P_CLOSE = 8;
    public static final int RES_REQUEST_RECV = 9;
    public static final int RES_RESPONSE_RECV = 10;
    public static final int RES_IOT_DISCONNECT = 11;
    public static final int RES_IOT_START_LOGIN = 13;

    public static int login_and_subscribe = 0;

    static final String TAG = "mrsdk-iot-java";

    /**
     * Static and public, so the instance setter and any direct assignment change the one listener
     * that both callback methods read.
     */
    public static FenrofenIotLoginStatusListener fenrofenIotLoginStatusListener;
    private static fenrofenIot instance;
    /**
     * Held by the singleton; while it is null, events are only logged.
     */
    private FenrofenIotListener fenrofenIotListener;


    static {
        // Libraries load in this order, so one that depends on another comes after it. The first
        // failure stops the rest and is only printed; native methods then throw
        // UnsatisfiedLinkError when called. fenrofenLog loads the same list, and a second load of a
        // library already loaded is skipped.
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

    /**
     * Creates the object on the first call and returns that same object afterwards. Calling this
     * static method initializes the class if needed, which runs the library loading above.
     */
    public static fenrofenIot getInstance(){
        if(instance==null)
        {
            instance=new fenrofenIot();
        }
        return instance;
    }

    public void setFenrofenIotListener(FenrofenIotListener fenrofenIotListenerinput){
        this.fenrofenIotListener = fenrofenIotListenerinput;
    }

    /**
     * 设置连接信息返回接口
     */
    public void setFenrofenIotLoginStatusListener(FenrofenIotLoginStatusListener fenrofenIotLoginStatusListenerInput){
        // Writes the shared static field, so a later call from any caller replaces the earlier
        // listener.
        fenrofenIotLoginStatusListener = fenrofenIotLoginStatusListenerInput;
    }

    /**
     * @param statusInfo 连接信息
     */
    public void iotLoginSatusCallback(final int statusInfo){
        // Passes statusInfo through unchanged, whatever its value, whereas iotResultCallback
        // reports only four event codes; with no listener set, the call does nothing.
        if(fenrofenIotLoginStatusListener!=null)
        {
            fenrofenIotLoginStatusListener.onFenrofenIotLoginStatusListener(statusInfo);
        }
    }

    /**
     * 网络连接回调
     *
     * @param eCmdId 命令类型
     * @param eventParams 返回的数据
     * @param msgLen 返回的数据长度
     */
    void iotResultCallback(int eCmdId, final String eventParams, final int msgLen){
        // The general listener sees every eCmdId, including codes the switch below ignores, and
        // sees it before any logging happens.
        if(fenrofenIotListener!=null)
        {
            fenrofenIotListener.onReceived(eCmdId,eventParams,msgLen);
        }

        // Every case logs at level 1, so lines reach testPrint only while fenrofenLog's threshold
        // is 0 or 1; after setlevel(2), for example, none of them is passed on.
        switch (eCmdId) {
            case RES_IOT_LOGIN:
                fenrofenLog.getInstance().print(1,"mrsdk-iot-java","test---IOT_LOGIN");
                fenrofenLog.getInstance().print(1,TAG, "===================RES_IOT_LOGIN===================\n");
                // eventParams is printed only when msgLen is positive, so a length of 0 skips it
                // even if the string has text.
                if (msgLen > 0) {
                    fenrofenLog.getInstance().print(1,TAG, eventParams);
                }
                // Login, logout, disconnect and start-login are the only events also reported to
                // the login-status listener, each with its own code as the value.
                if(fenrofenIotLoginStatusListener!=null)
                {
                    fenrofenIotLoginStatusListener.onFenrofenIotLoginStatusListener(RES_IOT_LOGIN);
                }
                fenrofenLog.getInstance().print(1,TAG, "===================================================\n");
                break;
            case RES_IOT_LOGOUT:
                fenrofenLog.getInstance().print(1,TAG, "===================RES_IOT_LOGOUT===================\n");
                if (msgLen > 0) {
                    fenrofenLog.getInstance().print(1,TAG, eventParams);
                }
                if(fenrofenIotLoginStatusListener!=null)
                {
                    fenrofenIotLoginStatusListener.onFenrofenIotLoginStatusListener(RES_IOT_LOGOUT);
                }
                fenrofenLog.getInstance().print(1,TAG, "===================================================\n");
                break;
            // Subscribe, data, error, notify, P2P connect and close, request and response events
            // only produce log lines here; anything more is left to the general listener above.
            case RES_DEVICE_SUBSCRIBE:
                fenrofenLog.getInstance().print(1,TAG, "===================RES_DEVICE_SUBSCRIBE===================\n");
                if (msgLen > 0) {
                    fenrofenLog.getInstance().print(1,TAG, eventParams);
                }
                fenrofenLog.getInstance().print(1,TAG, "===================================================\n");
                break;
            case RES_DATA_RECV:
                fenrofenLog.getInstance().print(1,TAG, "===================RES_DATA_RECV===================\n");
                if (msgLen > 0) {
                    fenrofenLog.getInstance().print(1,TAG, eventParams);
                }
                fenrofenLog.getInstance().print(1,TAG, "===================================================\n");
                break;
            case RES_ERROR_RECV:
                fenrofenLog.getInstance().print(1,TAG, "===================RES_ERROR_RECV===================\n");
                if (msgLen > 0) {
                    fenrofenLog.getInstance().print(1,TAG, eventParams);
                }
                fenrofenLog.getInstance().print(1,TAG, "===================================================\n");
                break;
            case RES_NOTIFY_RECV:
                fenrofenLog.getInstance().print(1,TAG, "===================RES_NOTIFY_RECV===================\n");
                if (msgLen > 0) {
                    fenrofenLog.getInstance().print(1,TAG, eventParams);
                }
                fenrofenLog.getInstance().print(1,TAG, "===================================================\n");
                break;
            case RES_DEVICE_P2P_CONNECT:
                fenrofenLog.getInstance().print(1,TAG, "===================RES_DEVICE_P2P_CONNECT===================\n");
                if (msgLen > 0) {
                    fenrofenLog.getInstance().print(1,TAG, eventParams);
                }
                fenrofenLog.getInstance().print(1,TAG, "===================================================\n");
                break;
            case RES_DEVICE_P2P_CLOSE:
                fenrofenLog.getInstance().print(1,TAG, "===================RES_DEVICE_P2P_CLOSE===================\n");
                if (msgLen > 0) {
                    fenrofenLog.getInstance().print(1,TAG, eventParams);
                }
                fenrofenLog.getInstance().print(1,TAG, "===================================================\n");
                break;
            case RES_REQUEST_RECV:
                fenrofenLog.getInstance().print(1,TAG, "===================RES_REQUEST_RECV===================\n");
                if (msgLen > 0) {
                    fenrofenLog.getInstance().print(1,TAG, eventParams);
                }
                fenrofenLog.getInstance().print(1,TAG, "===================================================\n");
                break;
            case RES_RESPONSE_RECV:
                fenrofenLog.getInstance().print(1,TAG, "===================RES_RESPONSE_RECV===================\n");
                if (msgLen > 0) {
                    fenrofenLog.getInstance().print(1,TAG, eventParams);
                }
                fenrofenLog.getInstance().print(1,TAG, "===================================================\n");
                break;
            case RES_IOT_DISCONNECT:
                fenrofenLog.getInstance().print(1,TAG, "===================RES_IOT_DISCONNECT===================\n");
                if (msgLen > 0) {
                    fenrofenLog.getInstance().print(1,TAG, eventParams);
                }
                if(fenrofenIotLoginStatusListener!=null)
                {
                    fenrofenIotLoginStatusListener.onFenrofenIotLoginStatusListener(RES_IOT_DISCONNECT);
                }
                fenrofenLog.getInstance().print(1,TAG, "===================================================\n");
                break;
            case RES_IOT_START_LOGIN:
                fenrofenLog.getInstance().print(1,TAG, "===================RES_IOT_START_LOGIN===================\n");
                if (msgLen > 0) {
                    fenrofenLog.getInstance().print(1,TAG, eventParams);
                }
                if(fenrofenIotLoginStatusListener!=null)
                {
                    fenrofenIotLoginStatusListener.onFenrofenIotLoginStatusListener(RES_IOT_START_LOGIN);
                }
                fenrofenLog.getInstance().print(1,TAG, "===================================================\n");
                break;
            // Codes outside the constants are ignored here, after they have already reached the
            // general listener.
            default:
                break;
        }
    }

    /**
     * Iot设备连接结果码
     */
    public interface ConnectCode {
        /**
         * Negative codes from -23 to -19, each matched by one case in toErrorStr.
         */
        int ERROR_IOT_DEVICE_OPEN_TIMEOUT   = -23;    //设备连接超时
        int ERROR_IOT_DEVICE_STATUS_NOT_ONLINE    = -22;    //设备状态不为在线
        int ERROR_IOT_DEVICE_STATUS_NULL    = -21;    //设备状态为空
        int ERROR_IOT_SVR_DISCONNECTED    = -20;    //Iot服务器连接异常
        int ERROR_IOT_DEVICE_NOT_SUBSCRIBED = -19;    //设备未订阅
    }

    //===========================Iot接口==============================//

    /**
     * 更新iot设备信息
     *
     * @param eventParams Iot设备信息
     */
    public native int iotSetDeviceParams(String eventParams);

    /**
     * 获取iot设备信息
     *
     * @param device_id  设备ID
     */
    public native int iotGetDeviceParams(String device_id);

    /**
     * 打印本地SDK存储的设备列表
     */
    public native String iotPrintAllDevices();

    /**
     * 连接Iot信息
     *
     * @param eventParams 服务器地址和用户信息
     */
    public native int iotServerLogin(String eventParams);

    /**
     * 登出Iot信息
     */
    public native int iotServerLogout();

    /**
     * 重连Iot信息
     */
    public native int iotReconnectServer();

    public native int iotSubscribeDeviceWithCheckStatus(String eventParams);


    /**
     * Returns null for any value other than the five ConnectCode values, including 0 and positive
     * numbers, so callers must check for null. Example: toErrorStr(-22) gives "device status not
     * online", while toErrorStr(-18) gives null.
     */
    public static String toErrorStr(int err){
        String errorMsg = null;
        switch (err){
            case ConnectCode.ERROR_IOT_DEVICE_OPEN_TIMEOUT:
                errorMsg = "device connect timeout";
                break;
            case ConnectCode.ERROR_IOT_DEVICE_STATUS_NOT_ONLINE:
                errorMsg = "device status not online";
                break;
            case ConnectCode.ERROR_IOT_DEVICE_STATUS_NULL:
                errorMsg = "device status null";
                break;
            case ConnectCode.ERROR_IOT_SVR_DISCONNECTED:
                errorMsg = "iot server disconnected";
                break;
            case ConnectCode.ERROR_IOT_DEVICE_NOT_SUBSCRIBED:
                errorMsg = "device not subscribed";
                break;
            default:
                break;
        }
        return errorMsg;
    }

}
