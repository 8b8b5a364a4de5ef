package com.fenrofen.sdk.bean;

import java.io.Serializable;

/** A breed of cat (type 1) or dog (type 2) with its picture and usual weight range (min..max in unit). */
public class PetBreed implements Serializable {
    public String id;
    public int type;
    public String name;
    public String avatar;
    public String unit;
    public double min;
    public double max;
}
