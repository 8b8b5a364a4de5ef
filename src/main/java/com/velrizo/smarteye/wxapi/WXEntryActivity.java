/*
 * Completes a WeChat sign-in: the WeChat SDK hands the authorization result to this activity,
 * which exchanges the returned code for an access token, fetches the user's profile, and
 * broadcasts openid, access_token, nickname and headimgurl locally under the action
 * fenrofen.user.wechart.login. Control runs from onResp to getWeChartToken to getWeChartUserInfo,
 * each step started from the previous step's success callback. The access_token and openid fields
 * carry state between these steps. Failures along the way finish the activity, some after a
 * login-failed toast.
 */
package com.velrizo.smarteye.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenrofen.base.R;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.common.Config;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.Logger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;

/**
 * @Description 微信登录回调页面
 */

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /**
     * Created and registered in onCreate, then reused in onActivityResult to route returned
     * intents to this handler.
     */
    private IWXAPI api;
    /**
     * Set from the token response, then replaced by the user-info response's value when that
     * response parses.
     */
    private String openid;
    private String nickname;
    private String headimgurl;
    /**
     * Set from the token response and reused to build the user-info URL.
     */
    private String access_token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // registerApp runs before handleIntent, using the same app ID.
        api = WXAPIFactory.createWXAPI(this, Config.WECHART_APPID, true);
        api.registerApp(Config.WECHART_APPID);
        try {
            // handleIntent dispatches the launching intent to onReq or onResp; false means it held
            // nothing to handle, so the activity closes at once.
            boolean result = api.handleIntent(getIntent(), this);
            if (!result) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returned results go through the same handler, so onResp can run from here as well.
        api.handleIntent(data, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Logger.i("tag","--->WeChart-ErrCode: "+baseResp.errCode);
        // Every code other than ERR_OK, including unknown ones through default, closes the
        // activity without a toast.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED://用户拒绝授权
                finish();
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                finish();
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                finish();
                break;
            case BaseResp.ErrCode.ERR_COMM:
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                //获得唯一ID(获取授权码code)
                JSONObject obj = JSONObject.parseObject(JSON.toJSONString(baseResp));
                String code = obj.getString("code");
                Logger.i("tag","--->WeChart-code received");
                getWeChartToken(code);
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * 获取微信登录Token
     */
    private void getWeChartToken(String code) {
        // Builds the code-for-token request from the app ID, app secret and code, with grant_type
        // authorization_code.
        final String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + Config
                .WECHART_APPID + "&secret=" + Config.WECHART_SECRET + "&code=" + code
                + "&grant_type=authorization_code";
        // The result arrives asynchronously, and the activity stays open until one of the
        // callback's branches calls finish.
        FenrofenUser.getInstance().getWeChartToken(url, new IStringResultCallback() {
            @Override
            public void onSuccess(String data) {
                Logger.i("tag","--->WeChart-access_token received");
                BaseJSONObject obj = null;
                try {
                    obj = new BaseJSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // If parsing failed, obj is still null and the else branch closes the activity
                // without a toast.
                if(obj!=null) {
                    // Missing fields become empty strings, and the login is then reported as
                    // failed.
                    access_token = obj.optString("access_token", "");
                    openid = obj.optString("openid", "");
                    if (access_token.isEmpty() || openid.isEmpty()) {
                        Toast.makeText(WXEntryActivity.this, getString(R.string.toast_login_fail),
                                Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }
                    // Only reached with both values non-empty, since the user-info URL is built
                    // from them.
                    getWeChartUserInfo();
                }else{
                    finish();
                }

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Logger.i("tag","--->WeChart-access_token: "+errorCode + "; "+errorMsg);
                Toast.makeText(WXEntryActivity.this, getString(R.string.toast_login_fail),
                        Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * 获取微信登录用户信息
     */
    private void getWeChartUserInfo() {
        // Uses the access_token and openid fields stored by the token step, so it must run after
        // that step succeeds.
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token="
                + access_token + "&openid=" + openid;
        FenrofenUser.getInstance().getWeChartUserInfo(url, new IStringResultCallback() {
            @Override
            public void onSuccess(String data) {
                Logger.i("tag","--->WeChart-userInfo: "+data);
                BaseJSONObject obj = null;
                try {
                    obj = new BaseJSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // On a parse failure the fields keep their earlier values: openid and access_token
                // from the token step, and nickname and headimgurl still null, and the broadcast
                // is still sent.
                if(obj!=null) {
                    // Overwrites the token step's openid; if the field is missing, openid becomes
                    // an empty string.
                    openid = obj.optString("openid", "");
                    nickname = obj.optString("nickname", "");
                    headimgurl = obj.optString("headimgurl", "");
                }
                // 微信账号信息
                Bundle bundle = new Bundle();
                bundle.putString("openid", openid);
                bundle.putString("access_token", access_token);
                bundle.putString("nickname", nickname);
                bundle.putString("headimgurl", headimgurl);

                Intent intent = new Intent();
                intent.setAction("fenrofen.user.wechart.login");
                intent.putExtras(bundle);
                // Only receivers registered with LocalBroadcastManager for this action in the same
                // process get the bundle; the manager is taken from the application instance, not
                // this activity.
                LocalBroadcastManager.getInstance(FenrofenApplication.getInstance())
                        .sendBroadcast(intent);
                // The activity closes once the account data has been broadcast.
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // A user-info failure reports that login failed and sends no broadcast.
                Toast.makeText(WXEntryActivity.this, getString(R.string.toast_login_fail),
                        Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
