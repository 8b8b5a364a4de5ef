package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * A member of a family as the cloud lists it: isMaster 1 is the owner; joinStatus 2 means invited
 * and not joined yet.
 */
public class FamilyMember implements Serializable {
    private String userId;
    private String nickName;
    private String userAccount;
    private String imageUrl;
    private int isMaster;
    private int joinStatus;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsMaster() {
        return isMaster;
    }

    public int getJoinStatus() {
        return joinStatus;
    }
}
