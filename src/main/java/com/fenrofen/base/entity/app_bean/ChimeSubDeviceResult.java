/*
 * Response listing the sub-devices linked to a chime, on top of the fields BaseResult supplies.
 * Each SubDevice holds identity fields (ID, name, type name, serial), the ring type and the ring
 * and motion checkbox states. It also holds a low-power flag, an rng int and an SdRecord mode.
 * SdRecord maps the recording mode between int codes and enum constants through getRecord.
 */
package com.fenrofen.base.entity.app_bean;

import java.util.List;

public class ChimeSubDeviceResult extends BaseResult {

    /**
     * A static nested class, so it can be created without an enclosing result. The getters and
     * setters do no validation.
     */
    public static class SubDevice{
        private Long deviceID;
        private String deviceName;
        private int ringType;
        private boolean ringChecked;
        private boolean motionChecked;
        private SdRecord sdRecord;
        private boolean isLowPowerDevice;
        private String deviceTypeName;
        private String snNum;
        private int rng;

        public String getDeviceTypeName() {
            return deviceTypeName;
        }

        public void setDeviceTypeName(String deviceTypeName) {
            this.deviceTypeName = deviceTypeName;
        }

        public String getSnNum() {
            return snNum;
        }

        public void setSnNum(String snNum) {
            this.snNum = snNum;
        }

        public Long getDeviceID() {
            return deviceID;
        }

        public void setDeviceID(Long deviceID) {
            this.deviceID = deviceID;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public int getRingType() {
            return ringType;
        }

        public void setRingType(int ringType) {
            this.ringType = ringType;
        }

        public boolean isRingChecked() {
            return ringChecked;
        }

        public void setRingChecked(boolean ringChecked) {
            this.ringChecked = ringChecked;
        }

        public boolean isMotionChecked() {
            return motionChecked;
        }

        public void setMotionChecked(boolean motionChecked) {
            this.motionChecked = motionChecked;
        }

        public SdRecord getSdRecord() {
            return sdRecord;
        }

        public void setSdRecord(SdRecord sdRecord) {
            this.sdRecord = sdRecord;
        }

        public boolean isLowPowerDevice() {
            return isLowPowerDevice;
        }

        /**
         * The setter drops the is prefix from the field name, so the property reads as
         * lowPowerDevice while the getter stays isLowPowerDevice.
         */
        public void setLowPowerDevice(boolean lowPowerDevice) {
            isLowPowerDevice = lowPowerDevice;
        }

        public int getRng() {
            return rng;
        }

        public void setRng(int rng) {
            this.rng = rng;
        }
    }

    /**
     * Each constant carries the int code passed to its constructor. ERROR uses -1, outside the 0
     * to 2 range of the real modes.
     */
    public enum  SdRecord{
        EVENT_RECORD(0),
        ALL_DAY_RECORD(1),
        NO_RECORD(2),
        ERROR(-1);
        public int value;
        SdRecord(int value) {
            this.value = value;
        }

        /**
         * Compares the input against each known code in turn and returns the first match. Any
         * other value falls through to ERROR. For example, 1 returns ALL_DAY_RECORD, while 7 or -1
         * returns ERROR, so it never returns null.
         */
        public static SdRecord getRecord(int value) {
            if (value == EVENT_RECORD.value)
                return EVENT_RECORD;
            if (value == ALL_DAY_RECORD.value)
                return ALL_DAY_RECORD;
            if (value == NO_RECORD.value)
                return NO_RECORD;
            return ERROR;
        }
    }

    private List<SubDevice> result;

    public List<SubDevice> getResult() {
        return result;
    }

    public void setResult(List<SubDevice> result) {
        this.result = result;
    }
}
