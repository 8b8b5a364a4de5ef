// The camera stand-in's side of com.dormelin.ppsplayer.CameraPlayer: its native methods (the P2P
// player library, which the host can't load) answered from CameraStandIn. Login checks the
// password; a started stream sends generated frames (a moving colour gradient) into the player's
// renderer as a software decoder would; playback plays the SD recordings; snapshots and
// recordings come from the same frames. The voice recorder's files: PCM as recorded,
// G.711u (mu-law) beside it, and WAV made from the G.711u.
package com.fenrofen.stub.device;

import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.ppsplayer.PPSMediaCodec;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.TreeSet;

@Implements(CameraPlayer.class)
public class ShadowCameraPlayer {
    static final int WIDTH = 64, HEIGHT = 36;
    private static final int SOFT_DECODE = 1;
    private static int nextHandle = 1;

    @RealObject
    CameraPlayer real;
    private CameraStandIn.Device device;
    private int handle;
    private final Stream[] streams = new Stream[2];
    private volatile FileOutputStream[] records = new FileOutputStream[2];

    /** One running stream (live or playback) sending frames to a surface. */
    private class Stream extends Thread {
        final int mode;
        final PPSGLSurfaceView view;
        volatile boolean running = true, paused;
        volatile long position;
        int frame;

        Stream(int mode, PPSGLSurfaceView view, long position) {
            this.mode = mode;
            this.view = view;
            this.position = position;
            setDaemon(true);
        }

        @Override
        public void run() {
            real.changedecodemode(mode, SOFT_DECODE, WIDTH, HEIGHT);
            sendFrame();
            real.firstrender(mode);
            if (mode == CameraPlayer.PLAY_MODE) real.startPlaySuccessCallback();
            else real.startPlaybackSuccessCallback();
            while (running) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
                if (!running || paused) continue;
                sendFrame();
                if (mode == CameraPlayer.PLAYBACK_MODE && ++frame % 10 == 0) position++;
            }
        }

        void sendFrame() {
            byte[][] yuv = picture(frame++);
            if (view != null && view.renderer != null) view.renderer.update(yuv[0], yuv[1], yuv[2]);
            FileOutputStream out = records[mode];
            if (out != null) {
                try {
                    out.write(yuv[0]);
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** A moving diagonal gradient in I420. */
    static byte[][] picture(int frame) {
        byte[] y = new byte[WIDTH * HEIGHT], u = new byte[WIDTH * HEIGHT / 4], v = new byte[WIDTH * HEIGHT / 4];
        for (int row = 0; row < HEIGHT; row++) {
            for (int col = 0; col < WIDTH; col++) y[row * WIDTH + col] = (byte) ((row + col + frame) * 3);
        }
        for (int i = 0; i < u.length; i++) {
            u[i] = (byte) (128 + (i % (WIDTH / 2)));
            v[i] = (byte) (128 - (i % (WIDTH / 2)));
        }
        return new byte[][]{y, u, v};
    }

    private boolean logged(int h) {
        return device != null && h == handle && device.online;
    }

    @Implementation
    protected int login2(String loginData) {
        try {
            JSONObject login = new JSONObject(loginData);
            CameraStandIn.Device d = CameraStandIn.device(login.getString("did"));
            if (!d.online) return -4;
            if (!d.password.equals(login.optString("pwd"))) return -18;
            device = d;
            synchronized (ShadowCameraPlayer.class) {
                handle = nextHandle++;
            }
            return handle;
        } catch (JSONException e) {
            return -1;
        }
    }

    @Implementation
    protected int checkconnectstatus(int h) {
        return logged(h) ? 1 : 0;
    }

    @Implementation
    protected void loginOut(int h) {
        stop(CameraPlayer.PLAY_MODE);
        stop(CameraPlayer.PLAYBACK_MODE);
        device = null;
        handle = 0;
    }

    @Implementation
    protected int ppstartPlay(PPSGLSurfaceView view, PPSMediaCodec codec, int h, int port, int videoId) {
        if (logged(h)) device.streamId = videoId;
        return start(CameraPlayer.PLAY_MODE, view, h, 0);
    }

    @Implementation
    protected int ppstartPlay1(PPSGLSurfaceView view, PPSMediaCodec codec, int h, int port, int videoId, int channel) {
        return start(CameraPlayer.PLAY_MODE, view, h, 0);
    }

    @Implementation
    protected int ppstopPlay(int h) {
        if (device != null) device.streamId = -1;
        return stop(CameraPlayer.PLAY_MODE);
    }

    @Implementation
    protected int ppstartPlayback(PPSGLSurfaceView view, PPSMediaCodec codec, int h, String time, int videoId) {
        long second = seconds(time);
        if (!logged(h) || second < 0 || device.recordingAt(second) == null) return -1;
        return start(CameraPlayer.PLAYBACK_MODE, view, h, second);
    }

    @Implementation
    protected int ppstopPlayback(int h) {
        return stop(CameraPlayer.PLAYBACK_MODE);
    }

    @Implementation
    protected int ppspausePlayback(int h) {
        Stream s = streams[CameraPlayer.PLAYBACK_MODE];
        if (s == null) return -1;
        s.paused = true;
        return 0;
    }

    @Implementation
    protected int ppscontinuePlayback(int h) {
        Stream s = streams[CameraPlayer.PLAYBACK_MODE];
        if (s == null) return -1;
        s.paused = false;
        return 0;
    }

    @Implementation
    protected int ppseekPlayback(int h, String time) {
        Stream s = streams[CameraPlayer.PLAYBACK_MODE];
        long second = seconds(time);
        if (s == null || second < 0 || device.recordingAt(second) == null) return -1;
        s.position = second;
        real.videoSeekCallback();
        return 0;
    }

    @Implementation
    protected int getCurrnetPlayTime(int h) {
        Stream s = streams[CameraPlayer.PLAYBACK_MODE];
        return s == null ? 0 : (int) s.position;
    }

    @Implementation
    protected int getVideoWidth(int h, int mode) {
        return streams[mode] == null ? 0 : WIDTH;
    }

    @Implementation
    protected int getVideoHeight(int h, int mode) {
        return streams[mode] == null ? 0 : HEIGHT;
    }

    /** Days of the month (1..31) that have recordings. */
    @Implementation
    protected int[] SearchVideoByMonth(int h, int year, int month, int videoId) {
        if (!logged(h)) return null;
        TreeSet<Integer> days = new TreeSet<>();
        synchronized (device) {
            for (long[] r : device.recordings) {
                Calendar c = utc(r[0]);
                if (c.get(Calendar.YEAR) == year && c.get(Calendar.MONTH) + 1 == month) days.add(c.get(Calendar.DAY_OF_MONTH));
            }
        }
        int[] result = new int[days.size()];
        int i = 0;
        for (int day : days) result[i++] = day;
        return result;
    }

    /** The day's recordings as "yyyyMMddHHmmss-yyyyMMddHHmmss". */
    @Implementation
    protected String[] SearchVideoByDay(int h, int year, int month, int day, int videoId) {
        if (!logged(h)) return null;
        List<String> list = new ArrayList<>();
        SimpleDateFormat f = format();
        synchronized (device) {
            for (long[] r : device.recordings) {
                Calendar c = utc(r[0]);
                if (c.get(Calendar.YEAR) == year && c.get(Calendar.MONTH) + 1 == month && c.get(Calendar.DAY_OF_MONTH) == day) {
                    list.add(f.format(r[0] * 1000) + "-" + f.format(r[1] * 1000));
                }
            }
        }
        return list.toArray(new String[0]);
    }

    @Implementation
    protected int PTZMove(int h, int pan, int tilt, int zoom) {
        if (!logged(h)) return -1;
        device.pan += pan;
        device.tilt += tilt;
        return 0;
    }

    @Implementation
    protected int PTZStop(int h) {
        return logged(h) ? 0 : -1;
    }

    @Implementation
    protected int startVoice(int h, String manufacturer, String model) {
        if (!logged(h)) return -1;
        device.talking = true;
        return 0;
    }

    @Implementation
    protected int startVoiceForVQE(int h, String manufacturer, String model) {
        return startVoice(h, manufacturer, model);
    }

    @Implementation
    protected int startVoiceForVoicebell(int h, String manufacturer, String model) {
        return startVoice(h, manufacturer, model);
    }

    @Implementation
    protected int stopVoice(int h) {
        if (device == null) return -1;
        device.talking = false;
        return 0;
    }

    @Implementation
    protected int setVoiceType(int h, int type) {
        if (!logged(h)) return -1;
        device.voiceType = type;
        return 0;
    }

    /** Sends the frame on screen, in ARGB, to the player's snapshot callback. */
    @Implementation
    protected int snapShot(int h, int mode) {
        if (!logged(h) || streams[mode] == null) return -1;
        byte[] y = picture(streams[mode].frame)[0];
        int[] argb = new int[y.length];
        for (int i = 0; i < y.length; i++) {
            int l = y[i] & 0xff;
            argb[i] = 0xff000000 | l << 16 | l << 8 | l;
        }
        if (mode == CameraPlayer.PLAY_MODE) real.PlaysnapShotCallback(argb);
        else real.PlaybacksnapShotCallback(argb);
        return 0;
    }

    @Implementation
    protected int startRecord(int h, String path, int mode) {
        if (!logged(h) || streams[mode] == null) return -1;
        try {
            records[mode] = new FileOutputStream(path);
            return 1;
        } catch (IOException e) {
            return -8;
        }
    }

    @Implementation
    protected int stopRecord(int h, int mode) {
        FileOutputStream out = records[mode];
        records[mode] = null;
        if (out == null) return 0;
        try {
            out.close();
            return 1;
        } catch (IOException e) {
            return -13;
        }
    }

    /** {"cmd":"get_params"} reads the device's parameters, {"cmd":"set_params","params":{..}} sets some. */
    @Implementation
    protected String commomrequest(int h, String request) {
        if (!logged(h)) return null;
        try {
            JSONObject r = new JSONObject(request);
            switch (r.optString("cmd")) {
                case "get_params":
                    return device.params();
                case "set_params":
                    device.setParams(r.getJSONObject("params"));
                    return "{\"code\":0}";
                case "music_list":
                    return new org.json.JSONArray(device.musics).toString();
                case "music_play":
                    int index = r.getInt("index");
                    if (index < 0 || index >= device.musics.size()) return "{\"code\":-1}";
                    device.playingMusic = index;
                    device.musicMode = r.optInt("mode");
                    return "{\"code\":0}";
                case "music_stop":
                    device.playingMusic = -1;
                    return "{\"code\":0}";
                case "reboot":
                    device.rebooted = true;
                    return "{\"code\":0}";
                default:
                    return null;
            }
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The request of CameraStandIn's methods by name, answered in the player's HTTP envelope:
     * {"http_code": 200, "http_result": reply}, 404 for a request the device does not know, 400
     * for one it refuses.
     */
    @Implementation
    protected String commomrequest2(int h, String request) {
        if (!logged(h)) return null;
        try {
            JSONObject r = new JSONObject(request);
            CameraStandIn.Method method = CameraStandIn.method(r.optString("method"));
            JSONObject reply = new JSONObject();
            String answer = method == null ? null : method.answer(device, r);
            reply.put("http_code", method == null ? 404 : answer == null ? 400 : 200);
            if (answer != null) reply.put("http_result", answer);
            return reply.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    // ---- setting a camera up: the cameras of SetupCamera ----

    /** A LAN search: the cameras waiting on the LAN answer through the player's search callback. */
    @Implementation
    protected void searchDevice2(int mode, String url) {
        real.searchDeviceCallback(SetupCamera.lanAnswer());
    }

    @Implementation
    protected int setlanwiredevice(String ip, String token) {
        return SetupCamera.takeWired(ip, token);
    }

    @Implementation
    protected int inittoken(String token) {
        return SetupCamera.keepToken(token);
    }

    /** The camera whose hotspot (STRN_ and its serial) the phone is on takes the Wi-Fi. */
    @Implementation
    protected int setApwifi(String ssid, String password) {
        android.net.wifi.WifiManager wifi = org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.net.wifi.WifiManager.class);
        String hotspot = wifi.getConnectionInfo().getSSID().replace("\"", "");
        return SetupCamera.takeApWifi(hotspot.replaceFirst("^STRN_", ""), ssid, password);
    }

    private int start(int mode, PPSGLSurfaceView view, int h, long position) {
        if (!logged(h)) return -1;
        stop(mode);
        Stream s = new Stream(mode, view, position);
        streams[mode] = s;
        s.start();
        return 0;
    }

    private int stop(int mode) {
        Stream s = streams[mode];
        streams[mode] = null;
        if (s == null) return 0;
        s.running = false;
        s.interrupt();
        return 0;
    }

    private static SimpleDateFormat format() {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    private static long seconds(String time) {
        try {
            return format().parse(time).getTime() / 1000;
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    private static Calendar utc(long second) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.setTimeInMillis(second * 1000);
        return c;
    }
    @Implementation
    protected int ppsrecordVoice(String path, short[] buffer, int size) {
        java.nio.ByteBuffer pcm = java.nio.ByteBuffer.allocate(size * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < size; i++) pcm.putShort(buffer[i]);
        return append(path, pcm.array());
    }

    @Implementation
    protected int pcm2G711u(String path, short[] buffer, int size) {
        byte[] out = new byte[size];
        for (int i = 0; i < size; i++) {
            int sign = buffer[i] < 0 ? 0x80 : 0;
            int s = Math.min(Math.abs((int) buffer[i]), 32635) + 0x84;
            int exponent = 7;
            for (int mask = 0x4000; (s & mask) == 0 && exponent > 0; mask >>= 1) exponent--;
            out[i] = (byte) ~(sign | (exponent << 4) | ((s >> (exponent + 3)) & 0x0F));
        }
        return append(path, out);
    }

    @Implementation
    protected int g711u2WAV(String g711uPath, String wavPath) {
        try {
            byte[] in = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(g711uPath));
            java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + in.length * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            wav.put("RIFF".getBytes()).putInt(36 + in.length * 2).put("WAVEfmt ".getBytes()).putInt(16)
                    .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2)
                    .putShort((short) 16).put("data".getBytes()).putInt(in.length * 2);
            for (byte u : in) {
                int v = ~u & 0xFF;
                int t = (((v & 0x0F) << 3) + 0x84) << ((v & 0x70) >> 4);
                wav.putShort((short) ((v & 0x80) != 0 ? 0x84 - t : t - 0x84));
            }
            java.nio.file.Files.write(java.nio.file.Paths.get(wavPath), wav.array());
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    private static int append(String path, byte[] bytes) {
        try (FileOutputStream out = new FileOutputStream(path, true)) {
            out.write(bytes);
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }
}
