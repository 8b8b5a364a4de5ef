package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * One pet of the user as the cloud keeps it: its type (1 cat, 2 dog), breed (name, weight unit and range), nickname,
 * avatar, gender (1 male, 2 female), neutered (0 no), birthday and weight.
 */
public class PetInfo implements Serializable {
    public String id;
    public String breedId;
    public int type;
    public String breedName;
    public String nickName;
    public String avatar;
    public int gender;
    public int isNeutered;
    public int year;
    public int month;
    public int day;
    public String weight;
    public String unit;
    public double min;
    public double max;
    public String weightRange_unit;
}
