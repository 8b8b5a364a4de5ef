/*
 * Describes a room: its ID, name, a check flag, an int target, and the devices in it as an ID
 * list, a part-info list and a camera list, plus two maps keyed by device ID. Every collection
 * starts empty, and the getters hand back the live collections, so callers that add to them change
 * the room itself. Setters replace the whole reference and accept null.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FenrofenRoom implements Serializable {

    private String roomId;
    private String roomName;
    /**
     * Stays false unless it is set through the two-argument constructor or setCheck.
     */
    private boolean isCheck;
    private int roomTarget;
    private List<String> roomDeviceIdList = new ArrayList<>();
    private List<DevicePartInfo> devicePartInfoList = new ArrayList<>();
    private List<CameraInfo> roomDeviceList = new ArrayList<>();
    /**
     * Values are per-device Integers, so a missing key gives null from get, not 0.
     */
    private Map<String, Integer> devicePermissionMap = new HashMap<String, Integer>();//存储deviceId和具体权限的数组
    /**
     * Uses the same device-ID keys as devicePermissionMap. Its accessors spell the name with a
     * lowercase c (getDeviceclosePushMap).
     */
    private Map<String, Integer> deviceClosePushMap = new HashMap<String, Integer>();

    public FenrofenRoom(String roomName, boolean isCheck) {
        this.roomName = roomName;
        this.isCheck = isCheck;
    }

    public FenrofenRoom(String roomName) {
        this.roomName = roomName;
    }

    /**
     * Leaves roomName and roomId null, but the field initializers still give every collection an
     * empty instance.
     */
    public FenrofenRoom() {

    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public boolean isCheck() {
        return isCheck;
    }


    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getRoomTarget() {
        return roomTarget;
    }

    public void setRoomTarget(int roomTarget) {
        this.roomTarget = roomTarget;
    }

    public List<String> getRoomDeviceIdList() {
        return roomDeviceIdList;
    }

    public void setRoomDeviceIdList(List<String> roomDeviceIdList) {
        // Replaces the list instead of copying into it, so passing null makes later
        // getRoomDeviceIdList calls return null.
        this.roomDeviceIdList = roomDeviceIdList;
    }

    public List<DevicePartInfo> getDevicePartInfoList() {
        return devicePartInfoList;
    }

    public void setDevicePartInfoList(List<DevicePartInfo> devicePartInfoList) {
        this.devicePartInfoList = devicePartInfoList;
    }

    public List<CameraInfo> getRoomDeviceList() {
        return roomDeviceList;
    }

    public void setRoomDeviceList(List<CameraInfo> roomDeviceList) {
        this.roomDeviceList = roomDeviceList;
    }

    public Map<String, Integer> getDevicePermissionMap() {
        return devicePermissionMap;
    }

    public void setDevicePermissionMap(Map<String, Integer> devicePermissionMap) {
        this.devicePermissionMap = devicePermissionMap;
    }

    public Map<String, Integer> getDeviceclosePushMap() {
        return deviceClosePushMap;
    }

    public void setDeviceclosePushMap(Map<String, Integer> deviceclosePushMap) {
        this.deviceClosePushMap = deviceclosePushMap;
    }


}
