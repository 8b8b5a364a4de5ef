package com.fenrofen.base.common;

import android.view.View;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.FenrofenRoom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's in-memory cache of the account's families and devices (filled by the home screen's
 * family list), the family and room being managed, and views the first-run guides point at.
 */
public class Preference {
    /** A data migration to the new server is pending (not set by this build). */
    public static boolean MIGRATE = false;
    /** The country the data migrates to; empty keeps the user's own. */
    public static String MIGRATE_COUNTRY_CODE = "";

    private static final Preference preference = new Preference();

    private List<CameraInfo> cacheDeviceList = new ArrayList<>();
    private Map<String, CameraInfo> cacheDeviceMap = new HashMap<>();
    private List<FenrofenFamily> cacheFamilyList = new ArrayList<>();
    private List<CameraInfo> noRoomDeviceList = new ArrayList<>();
    private FenrofenFamily currentFamily;
    private FenrofenFamily operatingFamily;
    private FenrofenRoom operatingRoom;
    /** The devices of every room of the family being managed. */
    public List<CameraInfo> roomDeviceList = new ArrayList<>();
    /** Views of the first device card and of the first alarm message, for the guides. */
    public View playView;
    public View setView;
    public View msgDesView;
    public View msgImgView;

    public static Preference getPreference() {
        return preference;
    }

    public List<CameraInfo> getCacheDeviceList() {
        return cacheDeviceList;
    }

    public void setCacheDeviceList(List<CameraInfo> cacheDeviceList) {
        this.cacheDeviceList = cacheDeviceList == null ? new ArrayList<>() : cacheDeviceList;
    }

    /** The cached devices by device id. */
    public Map<String, CameraInfo> getCacheDeviceMap() {
        return cacheDeviceMap;
    }

    public void setCacheDeviceMap(Map<String, CameraInfo> cacheDeviceMap) {
        this.cacheDeviceMap = cacheDeviceMap == null ? new HashMap<>() : cacheDeviceMap;
    }

    public List<FenrofenFamily> getCacheFamilyList() {
        return cacheFamilyList;
    }

    public void setCacheFamilyList(List<FenrofenFamily> cacheFamilyList) {
        this.cacheFamilyList = cacheFamilyList;
    }

    public List<CameraInfo> getNoRoomDeviceList() {
        return noRoomDeviceList;
    }

    public void setNoRoomDeviceList(List<CameraInfo> noRoomDeviceList) {
        this.noRoomDeviceList = noRoomDeviceList;
    }

    /** The family the home screen shows. */
    public FenrofenFamily getCurrentFamily() {
        return currentFamily;
    }

    public void setCurrentFamily(FenrofenFamily currentFamily) {
        this.currentFamily = currentFamily;
    }

    /** The family being managed in the family screens. */
    public FenrofenFamily getOperatingFamily() {
        return operatingFamily;
    }

    public void setOperatingFamily(FenrofenFamily operatingFamily) {
        this.operatingFamily = operatingFamily;
    }

    public FenrofenRoom getOperatingRoom() {
        return operatingRoom;
    }

    public void setOperatingRoom(FenrofenRoom operatingRoom) {
        this.operatingRoom = operatingRoom;
    }

    /** The newest app version the store reported, null until one is known. */
    private com.fenrofen.base.entity.app_bean.AppVersionInfo mVersionInfo;

    public com.fenrofen.base.entity.app_bean.AppVersionInfo getmVersionInfo() {
        return mVersionInfo;
    }
    /** The distribution token of the device being added. */
    private String token;
    /** Whether the add-device steps speak their voice prompts. */
    private boolean play = true;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }
    /** Re-reads what this cache keeps from the phone's settings; it keeps all in memory, so none. */
    public void freshSharedPreferences() {
    }
}
