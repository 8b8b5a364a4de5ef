/*
 * Extends the base device bean with NVR data: the owning user ID, a type string, a version ID, two
 * type names and an update-version flag. Each accessor reads or writes one field with no checks.
 */
package com.fenrofen.sdk.bean;

public class NVRInfo extends BaseDeviceInfo {
    private int userID;
    private String tp;
    /**
     * Only the field is deprecated; getNvrFlag and setNvrFlag still read and write it without a
     * warning.
     */
    @Deprecated
    private int nvrFlag;
    private String nvrVersionID;
    private String nvrTypeName;
    private String nvrTypeNameGray;
    /**
     * Starts false until setUpdateVersion is called.
     */
    private boolean updateVersion = false;

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    /**
     * Overrides BaseDeviceInfo's accessor and binds tp to this class's own field, so values go
     * through NVRInfo's copy rather than whatever the base accessor used.
     */
    @Override
    public String getTp() {
        return tp;
    }

    @Override
    public void setTp(String tp) {
        this.tp = tp;
    }

    public int getNvrFlag() {
        return nvrFlag;
    }

    public void setNvrFlag(int nvrFlag) {
        this.nvrFlag = nvrFlag;
    }

    public String getNvrVersionID() {
        return nvrVersionID;
    }

    public void setNvrVersionID(String nvrVersionID) {
        this.nvrVersionID = nvrVersionID;
    }

    public String getNvrTypeName() {
        return nvrTypeName;
    }

    public void setNvrTypeName(String nvrTypeName) {
        this.nvrTypeName = nvrTypeName;
    }

    public String getNvrTypeNameGray() {
        return nvrTypeNameGray;
    }

    public void setNvrTypeNameGray(String nvrTypeNameGray) {
        this.nvrTypeNameGray = nvrTypeNameGray;
    }

    /**
     * @return 是否更新版本
     */
    public boolean isUpdateVersion() {
        return updateVersion;
    }

    /**
     * 设置是否是更新版本
     *
     * @param updateVersion true 更新版本
     */
    public void setUpdateVersion(boolean updateVersion) {
        this.updateVersion = updateVersion;
    }
}
