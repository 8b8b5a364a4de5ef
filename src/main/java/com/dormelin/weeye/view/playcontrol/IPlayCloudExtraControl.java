package com.dormelin.weeye.view.playcontrol;

/** A cloud playback control whose state the player sets (e.g. recording or not). */
public interface IPlayCloudExtraControl {
    Object control(Object obj);
}
