package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A family (home) of the account: its rooms and all of its devices. The lists start empty, as in
 * FenrofenRoom, and the getters hand out the live lists.
 */
public class FenrofenFamily implements Serializable {
    private String familyId;
    private String familyName;
    /** The owner's name, for the default family name. */
    private String userName;
    /** The account owns this family (a member's family is shared with it). */
    private boolean owner;
    private boolean isCheck;
    private String location = "";
    /** The account's own first family, which can't be deleted. */
    private boolean isDefault;
    /** For a family found to ask to join: 0 not joined, 1 joined, 2 asked. */
    private int joinStatus;
    private List<FenrofenRoom> roomList = new ArrayList<>();
    private List<CameraInfo> familyDeviceList = new ArrayList<>();

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public String getLocation() {
        return location;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public List<FenrofenRoom> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<FenrofenRoom> roomList) {
        this.roomList = roomList;
    }

    public List<CameraInfo> getFamilyDeviceList() {
        return familyDeviceList;
    }

    public void setFamilyDeviceList(List<CameraInfo> familyDeviceList) {
        this.familyDeviceList = familyDeviceList;
    }

    /**
     * Reads the jingles and plugs (device types 12-14) of the families' device and room lists again
     * from the JSON they were parsed from, as NewIoTDeviceInfo: their home cards cast them to it.
     */
    public static void readIoTDevices(List<FenrofenFamily> families, String json) {
        com.google.gson.JsonArray array = com.google.gson.JsonParser.parseString(json).getAsJsonArray();
        for (int i = 0; i < families.size(); i++) {
            com.google.gson.JsonObject family = array.get(i).getAsJsonObject();
            readIoTDevices(families.get(i).familyDeviceList, family.getAsJsonArray("familyDeviceList"));
            com.google.gson.JsonArray rooms = family.getAsJsonArray("roomList");
            for (int j = 0; rooms != null && j < rooms.size(); j++) {
                readIoTDevices(families.get(i).roomList.get(j).getRoomDeviceList(),
                        rooms.get(j).getAsJsonObject().getAsJsonArray("roomDeviceList"));
            }
        }
    }

    private static void readIoTDevices(List<CameraInfo> list, com.google.gson.JsonArray json) {
        for (int k = 0; json != null && list != null && k < list.size(); k++) {
            int type = list.get(k).getDevTypeID();
            if (type >= 12 && type <= 14) {
                list.set(k, new com.google.gson.Gson().fromJson(json.get(k), com.fenrofen.sdk.bean.iot.NewIoTDeviceInfo.class));
            }
        }
    }
}
