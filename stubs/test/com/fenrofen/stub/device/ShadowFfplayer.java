// The cloud-recording player's side of com.fenrofen.ffplayer.ffplayer: its native methods (the
// ffmpeg library, which the host can't load). Open fetches the recording's address over HTTP (the
// cloud stand-in serves it) and, when it answers, reports "playing" the way the library calls back,
// and keeps the position it is sent to; pause, resume and recording act on that state.
package com.fenrofen.stub.device;

import com.fenrofen.ffplayer.ffplayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

@Implements(ffplayer.class)
public class ShadowFfplayer {
    private static final int OPEN_FAILED = -1;
    @RealObject
    ffplayer real;
    private ffplayer callbackTarget;
    private volatile boolean paused;
    private volatile long position;
    private String opened;
    /** The address a player opened last (null: none yet), and whether it is paused. */
    public static volatile String lastOpened;
    public static volatile boolean lastPaused;

    @Implementation
    protected int nativeSetCallback(ffplayer target) {
        callbackTarget = target;
        return 0;
    }

    @Implementation
    protected int Open2(String uri, Object surface, int decMode, String startTime, String[] keyList) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(uri).openConnection();
            String body = new String(c.getInputStream().readAllBytes());
            c.disconnect();
            if (!body.contains("\"resultCode\":1001")) return OPEN_FAILED;
        } catch (IOException | IllegalArgumentException e) {
            return OPEN_FAILED;
        }
        opened = uri;
        lastOpened = uri;
        position = 0;
        paused = false;
        lastPaused = false;
        ffplayer target = callbackTarget == null ? real : callbackTarget;
        Thread t = new Thread(() -> ReflectionHelpers.callInstanceMethod(target, "nativeCallback",
                ReflectionHelpers.ClassParameter.from(int.class, 1), ReflectionHelpers.ClassParameter.from(int.class, 0)));
        t.setDaemon(true);
        t.start();
        return 0;
    }

    @Implementation
    protected void Close() {
        opened = null;
    }

    @Implementation
    protected void Pause() {
        paused = true;
        lastPaused = true;
    }

    @Implementation
    protected void Resume() {
        paused = false;
        lastPaused = false;
    }

    @Implementation
    protected void Seek(long pos) {
        position = pos;
    }

    @Implementation
    protected long _getPosition() {
        return position;
    }

    @Implementation
    protected int StartRecord(String path) {
        if (opened == null) return OPEN_FAILED;
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(opened.getBytes());
        } catch (IOException e) {
            return OPEN_FAILED;
        }
        return 0;
    }
}
