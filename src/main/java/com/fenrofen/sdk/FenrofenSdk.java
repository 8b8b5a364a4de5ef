package com.fenrofen.sdk;

import android.content.Context;

import com.dormelin.DeviceSdkContext;
import android.os.Handler;

import com.fenrofen.sdk.http.OkGo;

/**
 * The app's entry to the SDK: set up once at start, then points every request at the cloud
 * set with setPrivateCloudUrl.
 */
public class FenrofenSdk {
    private static volatile FenrofenSdk instance;
    private Handler messageHandler;
    private int loginType;
    private String configApiServer = "";
    private String configLogServer = "";
    private FenrofenIotLoginStatusListener iotLoginStatusListener;

    /** Hears the state of the IoT login. */
    public interface FenrofenIotLoginStatusListener {
        void onStatus(int state);
    }

    public static FenrofenSdk getInstance() {
        if (instance == null) {
            synchronized (FenrofenSdk.class) {
                if (instance == null) {
                    instance = new FenrofenSdk();
                }
            }
        }
        return instance;
    }

    /** Keeps the context and partner id; the handler hears the SDK's messages. */
    public static void init(Context context, int holderId, Handler handler) {
        FenrofenSmartSdk.init(context.getApplicationContext(), holderId);
        DeviceSdkContext.getInstance().setContext(context);
        FenrofenUser.getInstance().clearCache();
        getInstance().messageHandler = handler;
    }

    public Handler getMessageHandler() {
        return messageHandler;
    }

    /** The cloud's base URL; every request path is appended to it. */
    public void setPrivateCloudUrl(String url) {
        FenrofenSmartSdk.apiServer = url == null ? "" : url;
        UserRequestManager.apiUrl = FenrofenSmartSdk.apiServer;
    }

    public String getPrivateCloudUrl() {
        return FenrofenSmartSdk.apiServer;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setConfigApiServer(String server) {
        this.configApiServer = server;
    }

    public void setConfigLogServer(String server) {
        this.configLogServer = server;
    }

    public void setDebug(boolean debug) {
        FenrofenSmartSdk.setDebugMode(debug);
    }

    public void setFenrofenIotLoginStatusListener(FenrofenIotLoginStatusListener listener) {
        this.iotLoginStatusListener = listener;
    }

    public FenrofenIotLoginStatusListener getFenrofenIotLoginStatusListener() {
        return iotLoginStatusListener;
    }

    /** Cancels the requests started with this tag. */
    public void cancelRequestByTag(Object tag) {
        OkGo.getInstance().cancelTag(tag);
    }
}
