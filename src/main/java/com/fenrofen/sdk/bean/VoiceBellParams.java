/*
 * Carries a voice bell's volume as one int; the fixed serialVersionUID keeps serialized copies
 * compatible.
 */
package com.fenrofen.sdk.bean;

/** Settings of a voice bell. */
public class VoiceBellParams implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private int volume;

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

}
