package com.dormelin.weeye.bean;

/** The cloud config kept for one AppConfigKey; no part of the app reads its fields yet. */
public class AppConfigData {
}
