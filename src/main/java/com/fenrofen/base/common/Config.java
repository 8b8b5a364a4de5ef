package com.fenrofen.base.common;

/**
 * Fixed settings of the outside sign-in services.
 */
public class Config {
    /**
     * WeChat sign-in: the app id registered with WeChat, the scope asked for and the state echoed back.
     */
    public static final String WECHART_APPID = "YOUR_WECHAT_APP_ID";
    public static final String WECHART_SCOPE = "snsapi_userinfo";
    public static final String WECHART_STATE = "fenrofen_wechat_login";
    /** The app secret WeChat issued with WECHART_APPID, for trading a sign-in code for a token. */
    public static final String WECHART_SECRET = "YOUR_WECHAT_APP_SECRET";
}
