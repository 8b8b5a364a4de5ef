package com.fenrofen.sdk.bean;

/** A user a device is shared with. */
public class ShareUserInfo {
    private long shareUserID;
    private String userAccount;
    private String nickName;
    private String userName;
    private String userIcon;
    /** "0" not shared, "1" shared, "2" waiting for the user to accept. */
    private String shareStatus = "0";
    /** 0 view only, 1 view and control. */
    private int shareAccessSign;

    public long getShareUserID() {
        return shareUserID;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getShareStatus() {
        return shareStatus;
    }

    public int getShareAccessSign() {
        return shareAccessSign;
    }

}
