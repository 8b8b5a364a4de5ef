package com.dormelin.weeye.view.activity.debug;

/** The debug screens' model; DebugViewModel reads its values from the app and the SDK itself. */
public class DebugModel {
}
