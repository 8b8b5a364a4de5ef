/*
 * Enumerates the AI detection categories and turns each into a string tag through three separate
 * switch lookups. Each lookup starts from "person" and overwrites it only when the constant has a
 * case, so a category without a case reports as "person". The three tables disagree for some
 * categories, so a tag from one method cannot be compared with a tag from another. For example,
 * WILD_ANIMAL gives "animal", "wildlife" and "wild_animal" in getStringType, getLocalTag and
 * getCloudTag.
 */
package com.fenrofen.sdk.bean;

public enum AiModel {
    /** 人形 */
    PERSON,
    /** 宠物 */
    PET,
    /**
     * All three lookups map CAR to "car".
     */
    CAR,
    /** 快递 */
    PACKAGE,
    /** 火焰 */
    FIRE,
    /** 哭声 */
    CRY,
    /** 狗吠 */
    BARK,
    /** 野生动物 */
    WILD_ANIMAL,
    /** 鸟叫 */
    BIRDS,
    /** 枪声 */
    SHOT,
    /** 玻璃破碎 */
    GLASS_BROKEN,
    /** 躺着 */
    BABY_LIE_DOWN,
    /** 遮面 */
    BABY_COVER_FACE,
    /** 笑脸 */
    BABY_SMILE,
    /** baby */
    BABY,
    /** 自行车（bicycle） */
    BICYCLE,
    /** 动物（animal） */
    ANIMAL,
    /** deer */
    DEER,
    /** turkey */
    TURKEY,
    /** 狼 */
    WOLF,
    /** 熊 */
    BEAR,
    /** 野猫 */
    WILD_CAT,
    /** 野猪 */
    WILD_BOAR,
    /** 摔倒 */
    FALL;

    /**
     * Covers only eleven categories. SHOT, GLASS_BROKEN, the baby categories, DEER, TURKEY, WOLF,
     * BEAR, WILD_CAT, WILD_BOAR and FALL have no case, so DEER.getStringType() returns "person".
     * ANIMAL maps to "animalintelligence" here, while WILD_ANIMAL takes "animal".
     */
    public String getStringType() {
        // Fallback for any constant without a case below; a constant added to the enum lands here
        // unless a case is added too.
        String type = "person";
        switch (this) {
            case PERSON:
                type = "person";
                break;
            case PET:
                type = "pet";
                break;
            case CAR:
                type = "car";
                break;
            case PACKAGE:
                type = "package";
                break;
            case FIRE:
                type = "fire";
                break;
            case CRY:
                type = "cry";
                break;
            case BARK:
                type = "bark";
                break;
            case WILD_ANIMAL:
                // The same constant becomes "wildlife" in getLocalTag and "wild_animal" in
                // getCloudTag.
                type = "animal";
                break;
            case BIRDS:
                type = "bird";
                break;
            case BICYCLE:
                type = "bicycle";
                break;
            case ANIMAL:
                type = "animalintelligence";
                break;
        }
        return type;
    }

    /**
     * Has a case for every constant now declared, so the "person" default is reached only by a
     * constant added without a matching case. Unlike the other tables, BIRDS gives the plural
     * "birds" and ANIMAL gives "animal".
     */
    public String getLocalTag() {
        String type = "person";
        switch (this) {
            case PERSON:
                type = "person";
                break;
            case PET:
                type = "pet";
                break;
            case CAR:
                type = "car";
                break;
            case PACKAGE:
                type = "package";
                break;
            case FIRE:
                type = "fire";
                break;
            case CRY:
                type = "cry";
                break;
            case BARK:
                type = "bark";
                break;
            case WILD_ANIMAL:
                type = "wildlife";
                break;
            case BIRDS:
                type = "birds";
                break;
            case BICYCLE:
                type = "bicycle";
                break;
            case ANIMAL:
                type = "animal";
                break;
            case SHOT:
                type = "shot";
                break;
            case GLASS_BROKEN:
                type = "glassbroken";
                break;
            case BABY_COVER_FACE:
                type = "baby_cover_face";
                break;
            case BABY_LIE_DOWN:
                type = "baby_lie_down";
                break;
            case BABY_SMILE:
                type = "babysmile";
                break;
            case BABY:
                type = "baby";
                break;
            case DEER:
                type = "deer";
                break;
            case TURKEY:
                type = "turkey";
                break;
            case WOLF:
                type = "wolf";
                break;
            case BEAR:
                type = "bear";
                break;
            case WILD_CAT:
                type = "wild_cat";
                break;
            case WILD_BOAR:
                type = "wild_boar";
                break;
            case FALL:
                type = "fall";
                break;
        }
        return type;
    }

    /**
     * Lacks cases for BICYCLE and ANIMAL, so both return "person" here even though getLocalTag
     * gives each its own tag.
     */
    public String getCloudTag() {
        String type = "person";
        switch (this) {
            case PERSON:
                type = "person";
                break;
            case PET:
                type = "pet";
                break;
            case CAR:
                type = "car";
                break;
            case PACKAGE:
                // Cloud-only spelling; getLocalTag and getStringType both return "package" for
                // this constant.
                type = "packageAi";
                break;
            case FIRE:
                type = "fire";
                break;
            case CRY:
                type = "cry";
                break;
            case BARK:
                type = "bark";
                break;
            case WILD_ANIMAL:
                type = "wild_animal";
                break;
            case BIRDS:
                type = "bird";
                break;
            case SHOT:
                type = "shot";
                break;
            case GLASS_BROKEN:
                type = "glassbroken";
                break;
            case BABY_COVER_FACE:
                type = "baby_cover_face";
                break;
            case BABY_LIE_DOWN:
                type = "baby_lie_down";
                break;
            case BABY_SMILE:
                type = "babysmile";
                break;
            case BABY:
                type = "baby";
                break;
            case DEER:
                type = "deer";
                break;
            case TURKEY:
                type = "turkey";
                break;
            case WOLF:
                type = "wolf";
                break;
            case BEAR:
                type = "bear";
                break;
            case WILD_CAT:
                type = "wild_cat";
                break;
            case WILD_BOAR:
                type = "wild_boar";
                break;
            case FALL:
                type = "fall";
                break;
        }
        return type;
    }
}
