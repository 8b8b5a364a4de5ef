package com.dormelin.weeye.view.activity.setting.map;

/**
 * Adding a sign to the hunting camera's map (extra "cameraInfo"), in its plainest form: the place
 * the sign would go (the camera's own, shown as on the location screen), or that the camera has no
 * location.
 */
public class MapSignAddActivity extends MapLocationActivity {
}
