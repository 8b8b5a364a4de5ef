package com.fenrofen.sdk.utils;

import com.fenrofen.sdk.FenrofenSmartSdk;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Helpers the SDK's requests share. */
public class SdkUtils {

    /** The headers of a request to path: partner, language and, once logged in, the user's token. */
    public static Map<String, String> getOKHttpHeader(String path) {
        Map<String, String> headers = new HashMap<>();
        headers.put("partnerId", FenrofenSmartSdk.partnerId);
        headers.put("language", Locale.getDefault().getLanguage());
        headers.put("path", path);
        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        if (userInfo != null && userInfo.getUserToken() != null) {
            headers.put("token", userInfo.getUserToken());
            headers.put("userID", String.valueOf(userInfo.getUserID()));
        }
        return headers;
    }

    /** The licence id in the form used as a device key: letters and digits only, upper case. */
    public static String formatLicenceId(String licenceId) {
        if (licenceId == null) {
            return null;
        }
        return licenceId.replaceAll("[^A-Za-z0-9]", "").toUpperCase(Locale.ROOT);
    }

    /** A serial number as the IoT device states are keyed: letters and digits, upper case. */
    public static String formatSn(String sn) {
        return formatLicenceId(sn);
    }
    /** The language of the app's current locale, e.g. "zh" or "en". */
    public static String getLangType(android.content.Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }
}
