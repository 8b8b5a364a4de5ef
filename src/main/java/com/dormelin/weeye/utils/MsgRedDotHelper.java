package com.dormelin.weeye.utils;

import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.Logger;

import org.json.JSONException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The red dots of the message tab: asks the cloud whether unread alarm, device-share and
 * family-share messages are waiting and tells every listener.
 */
public class MsgRedDotHelper {
    private static final String TAG = "MsgRedDotHelper";
    private static final List<RedDotListener> listeners = new CopyOnWriteArrayList<>();

    /** Which kinds of unread messages are waiting. */
    public static class MsgRedDot {
        public boolean hasAlert;
        public boolean hasShare;
        public boolean hasHomeShare;
    }

    public interface RedDotListener {
        void onNewRedDotReceived(MsgRedDot msgRedDot);
    }

    public static void addListener(RedDotListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public static void removeListener(RedDotListener listener) {
        listeners.remove(listener);
    }

    /** Asks the cloud for the unread state; the listeners hear it when it is back. */
    public static void getMsgRedDot() {
        if (!FenrofenUser.getInstance().isLogin()) return;
        FenrofenUser.getInstance().getMessageHas(new IStringResultCallback() {
            @Override
            public void onSuccess(String data) {
                MsgRedDot redDot = new MsgRedDot();
                try {
                    BaseJSONObject result = new BaseJSONObject(data);
                    redDot.hasAlert = result.optBoolean("alert");
                    redDot.hasShare = result.optBoolean("share");
                    redDot.hasHomeShare = result.optBoolean("homeShare");
                } catch (JSONException e) {
                    Logger.e(TAG, "getMsgRedDot: " + e.getMessage());
                    return;
                }
                for (RedDotListener listener : listeners) listener.onNewRedDotReceived(redDot);
            }

            @Override
            public void onError(int errorNo, String errorMsg) {
                Logger.i(TAG, "getMsgRedDot failed: " + errorNo + " " + errorMsg);
            }
        });
    }
}
