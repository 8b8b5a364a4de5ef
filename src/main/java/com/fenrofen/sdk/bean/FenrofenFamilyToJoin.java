package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** An account found to ask to join its families: who it is and the families it owns. */
public class FenrofenFamilyToJoin implements Serializable {
    private String userName;
    private String userAccount;
    private String imageUrl;
    private List<FenrofenFamily> familyList = new ArrayList<>();

    public String getUserName() {
        return userName;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<FenrofenFamily> getFamilyList() {
        return familyList;
    }
}
