package com.dormelin.weeye;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.anran.arcloud";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ui5";
  public static final int VERSION_CODE = 20;
  public static final String VERSION_NAME = "4.5.4";
  // Field from product flavor: ui5
  public static final int UI_TYPE = 5;
}
