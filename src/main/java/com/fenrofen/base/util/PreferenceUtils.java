package com.fenrofen.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings, kept in one SharedPreferences file. init must have run once (the
 * application does it at start) before the getters and setters are used.
 */
public class PreferenceUtils {

    private static final String PREFERENCE_NAME = "fenrofen_preference";

    private static final String KEY_HARD_DECODING = "hard_decoding";
    private static final String KEY_POP_MESSAGE_SWITCH = "pop_message_switch";
    private static final String KEY_HAS_ALARM_MSG = "has_alarm_msg";
    private static final String KEY_SHOW_ANNOUNCEMENT = "show_announcement_";
    private static final String KEY_CONSENT_POLICY = "consent_policy";
    private static final String KEY_REMEMBER_PWD = "remember_pwd";

    private static final PreferenceUtils instance = new PreferenceUtils();

    private SharedPreferences sp;

    public static PreferenceUtils getInstance() {
        return instance;
    }

    public PreferenceUtils init(Context context) {
        if (sp == null) {
            sp = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        }
        return this;
    }

    public boolean getHardDecoding(boolean defValue) {
        return sp.getBoolean(KEY_HARD_DECODING, defValue);
    }

    /**
     * In-app pop-up of pushed messages, on unless switched off.
     */
    public boolean getPopMessageSwitch() {
        return sp.getBoolean(KEY_POP_MESSAGE_SWITCH, true);
    }

    /**
     * Marks an unread alarm message (the red dot on the settings entry).
     */
    public void setHasAlarmMsg(boolean hasAlarmMsg) {
        sp.edit().putBoolean(KEY_HAS_ALARM_MSG, hasAlarmMsg).apply();
    }

    /**
     * Whether the announcement with this ID has been shown already.
     */
    public boolean getShowAnnouncementDialog(String announcementId) {
        return sp.getBoolean(KEY_SHOW_ANNOUNCEMENT + announcementId, false);
    }

    public void setShowAnnouncementDialog(String announcementId, boolean shown) {
        sp.edit().putBoolean(KEY_SHOW_ANNOUNCEMENT + announcementId, shown).apply();
    }

    /**
     * The user agreed to the user agreement and privacy policy.
     */
    public void setConsentPolicy(boolean consent) {
        sp.edit().putBoolean(KEY_CONSENT_POLICY, consent).apply();
    }

    /**
     * Whether the login screen remembers account and password.
     */
    public boolean getRememberPwd(boolean defValue) {
        return sp.getBoolean(KEY_REMEMBER_PWD, defValue);
    }

    public void setRememberPwd(boolean rememberPwd) {
        sp.edit().putBoolean(KEY_REMEMBER_PWD, rememberPwd).apply();
    }

    // ---- part D ----
    private static final String KEY_OPEN_12_HOUR_FORMAT = "open_12_hour_format";

    /** The device clock's 12-hour format as last chosen (1) or not (0). */
    public int getOpen12HourFormat() {
        return sp.getInt(KEY_OPEN_12_HOUR_FORMAT, 0);
    }

    public void setOpen12HourFormat(int open) {
        sp.edit().putInt(KEY_OPEN_12_HOUR_FORMAT, open).apply();
    }
    // ---- end part D ----
}
