// Stand-in for the voice-processing audio SDK (com.vc.audio) that the camera SDK talks through;
// its native library can't be loaded on the host.
package com.vc.audio;

public interface MwAudioListener {
    void PPSuccessHandler(String result);

    void PPFailureError(int code, String message);
}
