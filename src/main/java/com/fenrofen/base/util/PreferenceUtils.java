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

    /** Size step of the floating preview window (PreviewService). */
    public int getScale() {
        return sp.getInt(KEY_FLOAT_WINDOW_SCALE, 0);
    }

    public void setScale(int scale) {
        sp.edit().putInt(KEY_FLOAT_WINDOW_SCALE, scale).apply();
    }

    private static final String KEY_FLOAT_WINDOW_SCALE = "float_window_scale";

    /** Whether the four-camera view's guide is still to be shown. */
    public boolean getOpenMultiViewGuide() {
        return sp.getBoolean("open_multi_view_guide", true);
    }

    public void setOpenMultiViewGuide(boolean open) {
        sp.edit().putBoolean("open_multi_view_guide", open).apply();
    }

    /** Whether the live-view guide (tap, then swipe) is still to be shown. */
    public boolean getOpenPreviewGuide() {
        return sp.getBoolean("open_preview_guide", true);
    }

    public void setOpenPreviewGuide(boolean open) {
        sp.edit().putBoolean("open_preview_guide", open).apply();
    }

    public boolean getOpenPreviewGuideSliding() {
        return sp.getBoolean("open_preview_guide_sliding", true);
    }

    public void setOpenPreviewGuideSliding(boolean open) {
        sp.edit().putBoolean("open_preview_guide_sliding", open).apply();
    }

    /** Whether the player was opened before (reading marks it opened). */
    public boolean getFirstPreview() {
        boolean first = sp.getBoolean("first_preview", true);
        sp.edit().putBoolean("first_preview", false).apply();
        return first;
    }

    /** Serial numbers (",sn," each) of devices whose setup hint is still to be shown. */
    public String getFirstShowSetupHint() {
        return sp.getString("first_show_setup_hint", "");
    }

    public void setFirstShowSetupHint(String deviceUuids) {
        sp.edit().putString("first_show_setup_hint", deviceUuids).apply();
    }

    /** The floating window after leaving the player is switched on. */
    public boolean getOpenWindow() {
        return sp.getBoolean("open_window", false);
    }

    private static final String KEY_OPEN_12_HOUR_FORMAT = "open_12_hour_format";

    /** The device clock's 12-hour format as last chosen (1) or not (0). */
    public int getOpen12HourFormat() {
        return sp.getInt(KEY_OPEN_12_HOUR_FORMAT, 0);
    }

    public void setOpen12HourFormat(int open) {
        sp.edit().putInt(KEY_OPEN_12_HOUR_FORMAT, open).apply();
    }

    /** The name the user gave a recorded voice file; null when none. */
    public String getVoiceRename(String fileName) {
        return sp.getString("voice_rename_" + fileName, null);
    }
    private static final String KEY_OPEN_NOTIFICATION = "open_notification";
    private static final String KEY_OPEN_NOTIFICATION_OPPO = "open_notification_oppo";
    private static final String KEY_SCORE_COUNT = "score_count";
    private static final String KEY_PREVIEW_COUNT = "preview_count";

    /** The notification prompt (vivo) has been shown. */
    public boolean getOpenNotification() {
        return sp.getBoolean(KEY_OPEN_NOTIFICATION, false);
    }

    public void setOpenNotification(boolean shown) {
        sp.edit().putBoolean(KEY_OPEN_NOTIFICATION, shown).apply();
    }

    /** The notification prompt (OPPO) has been shown. */
    public boolean getOpenNotificationOppo() {
        return sp.getBoolean(KEY_OPEN_NOTIFICATION_OPPO, false);
    }

    public void setOpenNotificationOppo(boolean shown) {
        sp.edit().putBoolean(KEY_OPEN_NOTIFICATION_OPPO, shown).apply();
    }

    public boolean getHasAlarmMsg() {
        return sp.getBoolean(KEY_HAS_ALARM_MSG, false);
    }

    /** How often the rating prompt was answered. */
    public int getScoreCount() {
        return sp.getInt(KEY_SCORE_COUNT, 0);
    }

    public void addScoreCount() {
        sp.edit().putInt(KEY_SCORE_COUNT, getScoreCount() + 1).apply();
    }

    /** How many live previews the user has watched. */
    public int getPreViewCount() {
        return sp.getInt(KEY_PREVIEW_COUNT, 0);
    }

    /** The keep-alive switch of the app settings. */
    public boolean getForceKeepAlive() {
        return sp.getBoolean("force_keep_alive", false);
    }

    /** The family the home screen showed last. */
    public String getCurrentFamilyId() {
        return sp.getString("current_family_id", "");
    }

    public void setCurrentFamilyId(String familyId) {
        sp.edit().putString("current_family_id", familyId).apply();
    }

    /** The NVR channel a device's home card shows, by serial number; "" when none was picked. */
    public String getNvrDefaultChannel(String snNum) {
        return sp.getString("nvr_default_channel_" + snNum, "");
    }

    public void setNvrDefaultChannel(String snNum, String channel) {
        sp.edit().putString("nvr_default_channel_" + snNum, channel).apply();
    }

    public int getNvrMaxChannelNum(String snNum) {
        return sp.getInt("nvr_max_channel_" + snNum, 0);
    }

    public void setNvrMaxChannelNum(String snNum, int max) {
        sp.edit().putInt("nvr_max_channel_" + snNum, max).apply();
    }

    /** The name the user gave an NVR channel, keyed "deviceID-channelId"; null when none. */
    public String getNvrChannelName(String nameId) {
        return sp.getString("nvr_channel_name_" + nameId, null);
    }

    public void setNvrChannelName(String nameId, String name) {
        sp.edit().putString("nvr_channel_name_" + nameId, name).apply();
    }

    /** Privacy mode of a device or channel (1 on), by its key. */
    public int getPrivacyStatus(String key) {
        return sp.getInt("privacy_status_" + key, 0);
    }

    public void setPrivacyStatus(String key, int status) {
        sp.edit().putInt("privacy_status_" + key, status).apply();
    }

    /** Whether an NVR's channel rows are open on the home list, by serial number. */
    public boolean getNvrExpand(String snNum) {
        return sp.getBoolean("nvr_expand_" + snNum, false);
    }

    public void setNvrExpand(String snNum, boolean expand) {
        sp.edit().putBoolean("nvr_expand_" + snNum, expand).apply();
    }

    /** The home screen's first-run guide has been shown. */
    public boolean getShowHomeGuide() {
        return sp.getBoolean("show_home_guide", false);
    }

    public void setShowHomeGuide(boolean shown) {
        sp.edit().putBoolean("show_home_guide", shown).apply();
    }

    /** Whether the doorbell lock-screen guide is still to be shown. */
    public void setShowDoorBellLockScreenGuide(boolean show) {
        sp.edit().putBoolean("show_doorbell_lock_screen_guide", show).apply();
    }

    /** Whether the user's home list is the simple list, by user id. */
    public boolean getIsSimpleList(String userId) {
        return sp.getBoolean("is_simple_list_" + userId, false);
    }

    public void setIsSimpleList(String userId, boolean isSimpleList) {
        sp.edit().putBoolean("is_simple_list_" + userId, isSimpleList).apply();
    }

    /** The "Me" tab's first-run guide has been shown. */
    public boolean getShowMineGuide() {
        return sp.getBoolean("show_mine_guide", false);
    }

    public void setShowMineGuide(boolean shown) {
        sp.edit().putBoolean("show_mine_guide", shown).apply();
    }

    /** Whether the "alarms too often" prompt was shown for a device, and when. */
    public boolean getShowAlarmDialog(String deviceId) {
        return sp.getBoolean("show_alarm_dialog_" + deviceId, false);
    }

    public void setShowAlarmDialog(String deviceId, boolean shown) {
        sp.edit().putBoolean("show_alarm_dialog_" + deviceId, shown).apply();
    }

    public long getShowAlarmDialogTime(String deviceId) {
        return sp.getLong("show_alarm_dialog_time_" + deviceId, 0L);
    }

    public void setShowAlarmDialogTime(String deviceId, long time) {
        sp.edit().putLong("show_alarm_dialog_time_" + deviceId, time).apply();
    }
    /** The alarm list's first-run guide has been shown. */
    public void setShowMsgGuide(boolean shown) {
        sp.edit().putBoolean("show_msg_guide", shown).apply();
    }
    /** The room names typed on the add-room screen before, as a JSON array. */
    public String getAddRoomList() {
        return sp.getString("add_room_list", "[]");
    }

    public void setAddRoomList(String json) {
        sp.edit().putString("add_room_list", json).apply();
    }

    private static final String KEY_OPEN_CALL_RING = "open_call_ring";
    private static final String KEY_FINGERPRINT_LOCK = "fingerprint_lock";
    private static final String KEY_OPEN_WINDOW = "open_window";
    private static final String KEY_HAVE_BELL = "have_bell";

    public void setHardDecoding(boolean hardDecoding) {
        sp.edit().putBoolean(KEY_HARD_DECODING, hardDecoding).apply();
    }

    public void setForceKeepAlive(boolean keepAlive) {
        sp.edit().putBoolean("force_keep_alive", keepAlive).apply();
    }

    public void setPopMessageSwitch(boolean pop) {
        sp.edit().putBoolean(KEY_POP_MESSAGE_SWITCH, pop).apply();
    }

    /** A doorbell call rings on the phone. */
    public boolean getOpenCallRing() {
        return sp.getBoolean(KEY_OPEN_CALL_RING, true);
    }

    public void setOpenCallRing(boolean ring) {
        sp.edit().putBoolean(KEY_OPEN_CALL_RING, ring).apply();
    }

    public boolean getFingerprintLock() {
        return sp.getBoolean(KEY_FINGERPRINT_LOCK, false);
    }

    public void setFingerprintLock(boolean lock) {
        sp.edit().putBoolean(KEY_FINGERPRINT_LOCK, lock).apply();
    }


    public void setOpenWindow(boolean open) {
        sp.edit().putBoolean(KEY_OPEN_WINDOW, open).apply();
    }

    /** The account has a doorbell (the call-ring row only shows then). */
    public boolean getHaveBell() {
        return sp.getBoolean(KEY_HAVE_BELL, false);
    }

    public void setHaveBell(boolean haveBell) {
        sp.edit().putBoolean(KEY_HAVE_BELL, haveBell).apply();
    }

    /** The first-run guide is still to be shown. */
    public void setFirstEnterGuide(boolean show) {
        sp.edit().putBoolean("first_enter_guide", show).apply();
    }
    /** Whether the wireless chime's page opens for the first time (it then offers pairing). */
    public boolean getIsFirstEnterWirelessChime() {
        return sp.getBoolean("first_enter_wireless_chime", true);
    }

    public void setIsFirstEnterWirelessChime(boolean first) {
        sp.edit().putBoolean("first_enter_wireless_chime", first).apply();
    }
    /** Whether the 4G card's guide (to the user's services) has been shown. */
    public boolean getShowCardGuide() {
        return sp.getBoolean("show_card_guide", false);
    }

    public void setShowCardGuide(boolean shown) {
        sp.edit().putBoolean("show_card_guide", shown).apply();
    }
}
