/*
 * Holds one AI detection result as public mutable fields: a score, pts, frame and event strings,
 * integer top, left, width and height values, a name and a customer-tag flag. The constants list
 * event strings, several of which differ from AiModel's tags for the same category. For example,
 * "people" here matches "person" there, and "babycry" matches "cry".
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so adding or removing fields changes the
 * computed serial form, and older serialized instances no longer deserialize.
 */
public class AiVideoInfo implements Serializable {
    public static final String PERSON = "people";
    public static final String PET = "pet";
    public static final String CAR = "car";
    public static final String PACKAGE = "package";
    public static final String FIRE = "fire";
    public static final String CRY = "babycry";
    public static final String BARK = "dogbark";
    public static final String FALL = "fall";
    public static final String ANIMAL = "wild_animal";
    public static final String BIRD = "bird";
    public static final String GLASS_BROKEN = "glassbroken";
    public static final String SHOT = "shot";
    public static final String BABY_LIE_DOWN = "babyfacedown";
    public static final String BABY_COVER_FACE = "babyfaceocc";
    public static final String BABY_SMILE = "babysmile";
    public static final String BABY = "baby";
    public static final String DEER = "deer";
    public static final String TURKEY = "turkey";
    public static final String WOLF = "wolf";
    public static final String BEAR = "bear";
    public static final String WILD_CAT = "wild_cat";
    public static final String WILD_BOAR = "wild_boar";
    public double score;
    public String pts;
    public String frame;
    public String event;
    public int top;
    public int left;
    public int width;
    public int height;
    public String name;
    public boolean isAiCustomerTag;
}
