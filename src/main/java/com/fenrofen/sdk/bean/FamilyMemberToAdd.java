package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An account found to invite into a family: who it is, whether it is invited already, and the
 * family's devices with the permission the new member would get on each.
 */
public class FamilyMemberToAdd implements Serializable {
    private String userId;
    private String userName;
    private String userAccount;
    private String imageUrl;
    private boolean hasInvited;
    private List<CameraInfo> familyDevices = new ArrayList<>();

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isHasInvited() {
        return hasInvited;
    }

    public List<CameraInfo> getFamilyDevices() {
        return familyDevices;
    }
}
