// Stand-in for the voice-processing audio SDK (com.vc.audio) that the camera SDK talks through;
// its native library can't be loaded on the host. It keeps the talk volume level in steps.
package com.vc.audio;

public class MwAudioSdk {
    private static final int MAX_LEVEL = 10;
    private static int level = MAX_LEVEL / 2;

    public static void initphone() {
    }

    public static void resumeAudioConfig() {
    }

    public static int getVolumePower() {
        return level * 100 / MAX_LEVEL;
    }

    public static void addAudioVolume(MwAudioListener listener) {
        step(1, listener);
    }

    public static void downAudioVolume(MwAudioListener listener) {
        step(-1, listener);
    }

    private static void step(int by, MwAudioListener listener) {
        int next = level + by;
        if (next < 0 || next > MAX_LEVEL) {
            listener.PPFailureError(-1, "volume at its limit");
            return;
        }
        level = next;
        listener.PPSuccessHandler(String.valueOf(level));
    }
}
