package com.fenrofen.base.wechat;

import android.content.Context;

import com.fenrofen.base.common.Config;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Pays an order with WeChat Pay: the order's prepay data goes to the WeChat app, whose result
 * comes back by the local broadcast "fenrofen.user.wechart.pay".
 */
public class WechatPayManager {
    private static IWXAPI api;

    public static void init(Context context) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), Config.WECHART_APPID, true);
        api.registerApp(Config.WECHART_APPID);
    }

    public static boolean toWechatPay(String partnerId, String prepayId, String nonceStr, long timeStamp, String sign) {
        PayReq req = new PayReq();
        req.appId = Config.WECHART_APPID;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        req.timeStamp = String.valueOf(timeStamp);
        req.sign = sign;
        return api != null && api.sendReq(req);
    }
}
