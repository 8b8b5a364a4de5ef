package com.dormelin.weeye.presenter;

import android.content.Context;
import android.os.Bundle;

import com.fenrofen.sdk.FenrofenUser;

import org.json.JSONObject;

import javax.inject.Inject;

/**
 * Presenter for the start screen. It turns the extras of a tapped push message (the keys
 * FenrofenPushManager and the push services put there) into the screen to open.
 */
public class SplashPresenter implements SplashContract.Presenter {
    private final SplashContract.View view;
    private Context context;

    @Inject
    public SplashPresenter(SplashContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        this.context = context;
    }

    @Override
    public boolean dealPushMessage(Bundle bundle) {
        if (!FenrofenUser.getInstance().isLogin()) {
            view.goLoginActivity();
            return false;
        }
        // A doorbell call carries its whole payload to the call screen as JSON.
        if (bundle.containsKey("bellVoice")) {
            JSONObject json = new JSONObject();
            try {
                for (String key : bundle.keySet()) {
                    json.put(key, String.valueOf(bundle.get(key)));
                }
            } catch (Exception e) {
                return true;
            }
            view.goBellCallActivity(json.toString());
            return false;
        }
        String msgType = String.valueOf(bundle.get("msgType"));
        switch (msgType) {
            case "0":
                long deviceID;
                try {
                    deviceID = Long.parseLong(String.valueOf(bundle.get("deviceID")));
                } catch (NumberFormatException e) {
                    return true;
                }
                String evt = bundle.containsKey("evt") ? String.valueOf(bundle.get("evt")) : "-1";
                String channel = bundle.containsKey("channel") ? String.valueOf(bundle.get("channel")) : "";
                view.goMessageDevice(bundle.getString("deviceName", ""), deviceID, bundle.getString("uuid", ""),
                        channel, evt, new Bundle());
                return false;
            case "1":
            case "3":
                // system messages and announcements: MainActivity opens the system message tab
                view.goMainActivity(13);
                return false;
            case "8":
                view.goMainActivity(8);
                return false;
            case "30":
                view.goMainActivity(30);
                return false;
            default:
                return true;
        }
    }

    @Override
    public void onDestroy() {
        context = null;
    }
}
