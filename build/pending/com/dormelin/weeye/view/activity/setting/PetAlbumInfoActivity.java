package com.dormelin.weeye.view.activity.setting;

/** Placeholder until part H2's screen lands (the feeder page only opens it). */
public class PetAlbumInfoActivity extends android.app.Activity {
}
