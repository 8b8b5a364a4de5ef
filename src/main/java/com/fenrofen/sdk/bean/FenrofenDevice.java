/*
 * Groups a user's devices into per-category lists of CameraInfo and offers merged views over them.
 * getAllList concatenates nine of the ten lists into a fresh list, leaving out nvrs, and
 * getAllListSn maps that merged list to serial numbers. getAllListSn2 ignores these fields and
 * reads the device list from the SdkCacheUtil singleton instead. getNoChimeSubDeviceList merges
 * eight lists, leaving out nvrs and newIoTDeviceList, then drops relay-licensed entries that are
 * not held as a friend. No method here changes the stored lists.
 */
package com.fenrofen.sdk.bean;

import android.text.TextUtils;

import com.fenrofen.sdk.utils.SdkCacheUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FenrofenDevice implements Serializable {
    /**
     * Each list stays null until its setter runs; every merge method checks for null before
     * copying, so a missing category just adds nothing.
     */
    private List<CameraInfo> voiceBells;
    private List<CameraInfo> doorBells;
    private List<CameraInfo> fourthGenerations;
    private List<CameraInfo> batteryCameras;
    private List<CameraInfo> ipcs;
    private List<CameraInfo> flightCameras;
    /**
     * Reached only through its getter and setter; neither getAllList nor getNoChimeSubDeviceList
     * copies its entries.
     */
    private List<CameraInfo> nvrs;
    private List<CameraInfo> chimes;
    /**
     * getAllList adds this list as its last group, but getNoChimeSubDeviceList does not add it.
     */
    private List<CameraInfo> newIoTDeviceList;
    private List<CameraInfo> nvrNeutrals;

    /**
     * Getters hand back the stored list itself, not a copy, so adding to a returned list changes
     * this object.
     */
    public List<CameraInfo> getNewIoTDeviceList() {
        return newIoTDeviceList;
    }

    public void setNewIoTDeviceList(List<CameraInfo> newIoTDeviceList) {
        this.newIoTDeviceList = newIoTDeviceList;
    }

    public List<CameraInfo> getNvrs() {
        return nvrs;
    }

    public void setNvrs(List<CameraInfo> nvrs) {
        this.nvrs = nvrs;
    }

    public List<CameraInfo> getIpcs() {
        return ipcs;
    }

    public void setIpcs(List<CameraInfo> ipcs) {
        this.ipcs = ipcs;
    }

    public List<CameraInfo> getDoorBells() {
        return doorBells;
    }

    public void setDoorBells(List<CameraInfo> doorBells) {
        this.doorBells = doorBells;
    }

    public List<CameraInfo> getBatteryCameras() {
        return batteryCameras;
    }

    public void setBatteryCameras(List<CameraInfo> batteryCameras) {
        this.batteryCameras = batteryCameras;
    }

    public List<CameraInfo> getVoiceBells() {
        return voiceBells;
    }

    public void setVoiceBells(List<CameraInfo> voiceBells) {
        this.voiceBells = voiceBells;
    }

    public List<CameraInfo> getFourthGenerations() {
        return fourthGenerations;
    }

    public void setFourthGenerations(List<CameraInfo> fourthGenerations) {
        this.fourthGenerations = fourthGenerations;
    }

    public List<CameraInfo> getFlightCameras() {
        return flightCameras;
    }

    public void setFlightCameras(List<CameraInfo> flightCameras) {
        this.flightCameras = flightCameras;
    }

    public List<CameraInfo> getChimes() {
        return chimes;
    }

    public void setChimes(List<CameraInfo> chimes) {
        this.chimes = chimes;
    }

    public List<CameraInfo> getNvrNeutrals() {
        return nvrNeutrals;
    }

    public void setNvrNeutrals(List<CameraInfo> nvrNeutrals) {
        this.nvrNeutrals = nvrNeutrals;
    }

    /**
     * Copies the lists into a new ArrayList in a fixed order: ipcs, doorBells, batteryCameras,
     * voiceBells, fourthGenerations, flightCameras, chimes, nvrNeutrals, newIoTDeviceList. Nothing
     * is deduplicated: two ipcs, a null doorBells and one chime give three entries with the ipcs
     * first, and a device held in two lists appears twice.
     */
    public List<CameraInfo> getAllList() {
        List<CameraInfo> cameraInfos = new ArrayList<>();
        if(ipcs != null){
            cameraInfos.addAll(ipcs);
        }
        if(doorBells != null){
            cameraInfos.addAll(doorBells);
        }
        if(batteryCameras != null){
            cameraInfos.addAll(batteryCameras);
        }
        if(voiceBells != null){
            cameraInfos.addAll(voiceBells);
        }
        if(fourthGenerations != null){
            cameraInfos.addAll(fourthGenerations);
        }
        if(flightCameras != null){
            cameraInfos.addAll(flightCameras);
        }
        if(chimes != null){
            cameraInfos.addAll(chimes);
        }
        if(nvrNeutrals != null){
            cameraInfos.addAll(nvrNeutrals);
        }
        if(newIoTDeviceList != null){
            cameraInfos.addAll(newIoTDeviceList);
        }


        return  cameraInfos;
    }
    /**
     * Gives one serial per merged device in getAllList order; duplicates are kept, and a device
     * without a serial adds a null entry.
     */
    public ArrayList<String> getAllListSn(){
        List<CameraInfo> cameraInfos = getAllList();
        ArrayList<String> sns = new ArrayList<>();
        for (CameraInfo cameraInfo : cameraInfos) {
            sns.add(cameraInfo.getSnNum());
        }
        return  sns;
    }
    /**
     * Takes its devices from the shared cache rather than from this object, so the result can
     * differ from getAllListSn; the for-each loop needs getMyDevices to return a non-null list.
     */
    public ArrayList<String> getAllListSn2(){
        List<CameraInfo> myDevices = SdkCacheUtil.getInstance().getMyDevices();
        ArrayList<String> sns = new ArrayList<>();
        for (CameraInfo cameraInfo : myDevices) {
            sns.add(cameraInfo.getSnNum());
        }
        return  sns;
    }

    /**
     * Uses the same order as getAllList up to nvrNeutrals; chimes are included here, but
     * newIoTDeviceList is never added.
     */
    public List<CameraInfo> getNoChimeSubDeviceList(){
        List<CameraInfo> allDeviceList = new ArrayList<>();
        if(ipcs != null){
            allDeviceList.addAll(ipcs);
        }
        if(doorBells != null){
            allDeviceList.addAll(doorBells);
        }
        if(batteryCameras != null){
            allDeviceList.addAll(batteryCameras);
        }
        if(voiceBells != null){
            allDeviceList.addAll(voiceBells);
        }
        if(fourthGenerations != null){
            allDeviceList.addAll(fourthGenerations);
        }
        if(flightCameras != null){
            allDeviceList.addAll(flightCameras);
        }
        if(chimes != null){
            allDeviceList.addAll(chimes);
        }
        if(nvrNeutrals != null){
            allDeviceList.addAll(nvrNeutrals);
        }
        // Skip devices bound to a relay license unless they are shared as a friend
        List<CameraInfo> itList = new ArrayList<>();
        for (CameraInfo it : allDeviceList) {
            // TextUtils.isEmpty treats both null and the empty string as empty. A device with
            // relay license ID "R1" and isAsFriend false is skipped; the same device with
            // isAsFriend true is kept, as is any device whose ID is null or empty.
            if(!TextUtils.isEmpty(it.getRelayLicenseID()) && !it.isAsFriend()){
                continue;
            }
            itList.add(it);
        }

        return itList;
    }

}
