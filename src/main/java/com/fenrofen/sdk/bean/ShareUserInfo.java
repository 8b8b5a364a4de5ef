package com.fenrofen.sdk.bean;

/** A user a device is shared with. */
public class ShareUserInfo {
    private String userAccount;
    private String nickName;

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

}
