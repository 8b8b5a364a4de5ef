package com.dormelin.ppsplayer;

import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.vc.audio.MwAudioSdk;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CameraPlayer {
    public final static String TAG = "mrsdk-ppsplayer-java";
    /**
     * Static, so it is shared by every CameraPlayer; getMediacodecstatus allows hardware decoding
     * only when this and the per-instance menablemediacodec flag are both true.
     */
    public static boolean golab_enable_mediacodec = true;

    /**
     * Mode values passed as the mode argument of native calls, enableMute, getVideoWidth and
     * similar methods; VOICE_MODE is used only when the voice bell path binds its audio track.
     */
    public final static int PLAY_MODE = 0;
    public final static int PLAYBACK_MODE = 1;
    public final static int VOICE_MODE = 2;
    public final static int PLAYBACK_NONE = -1;

    /**
     * Result codes placed in CameraMsg messages; many call sites pass the matching literal instead
     * of the constant, for example -6 for PPSPLAYER_CONNECT_IPC_FIRST, -3 for
     * PPSPLAYER_ALREADY_CALLED and -14 for PPSPLAYER_DISCONNECTED.
     */
    public final static int PPSPLAYER_OK = 0;
    public final static int PPSPLAYER_ERROR_PARAMS = -1;
    public final static int PPSPLAYER_ERROR_PASSWORD = -2;
    public final static int PPSPLAYER_ALREADY_CALLED = -3;
    public final static int PPSPLAYER_REQUEST_TIMEOUT = -4;
    public final static int PPSPLAYER_REQUEST_FAILED = -5;
    public final static int PPSPLAYER_CONNECT_IPC_FIRST = -6;
    public final static int PPSPLAYER_PREVIEW_OR_PLAYBACK_FIRST = -7;
    public final static int PPSPLAYER_PATH_INVALID = -8;
    public final static int PPSPLAYER_ALREADY_CONNECTED = -9;
    public final static int PPSPLAYER_ALREADY_PREVIEW = -10;
    public final static int PPSPLAYER_ALREADY_PLAYBACK = -11;
    public final static int PPSPLAYER_NOT_SUPPORT = -12;
    public final static int PPSPLAYER_IOException = -13;
    public final static int PPSPLAYER_DISCONNECTED = -14;
    public final static int PPSPLAYER_DEVICE_OFFLINE = -15;
    public final static int PPSPLAYER_DEVICE_ERROR_PASSWORD = -18;

    /**
     * Static voice talk parameters shared by all instances; setVoiceParams replaces each one only
     * when the new value is non-null.
     */
    public static String mmodel = "unkowned device";
    public static String mfirmware = "-c51-";
    public static String musrid = "1234";
    public static String mserverip = "https://audio.camera-vendor.example";
    public static String mSearchUrl = "https://www.camera-vendor.example/devices/";

    /**
     * Normal and Logined have the same value 2. The other constants here are single bits of
     * mstatus, each tested with (mstatus & X) == X, so several states such as Logined | Previewing
     * | PlayMuted (0x86) can hold at once.
     */
    public static final int Normal = 2;
    public static final int Logined = 0x02;
    public static final int Previewing = 0x04;
    public static final int Playbacking = 0x08;
    public static final int Voicing = 0x10;
    public static final int PlayRecord = 0x20;
    public static final int PlaybackRecord = 0x40;
    public static final int PlayMuted = 0x80;
    public static final int PlaybackMuted = 0x100;
    /**
     * These values are the cmd argument of sendPlaybackCmd: 0 seeks, 1 pauses and 2 resumes.
     */
    public static final int SD_PLAYBACK_SEEK = 0;
    public static final int SD_PLAYBACK_PASUE = 1;
    public static final int SD_PLAYBACK_RESUME = 2;
    /**
     * The SET_ values are the cmd cases of setdeviceparams and the GET_ values below are the cases
     * of getdeviceparams.
     */
    public static final int SET_PPS_DEVICE_MIRROR = 0;
    public static final int SET_PPS_DEVICE_ALARM = 1;
    public static final int SET_PPS_DEVICE_PASSWORD = 2;
    public static final int SET_PPS_DEVICE_FORAMT = 3;
    public static final int SET_PPS_DEVICE_UPGRADE = 4;
    public static final int SET_PPS_DEVICE_LOCAL_UPGRADE = 5;
    public static final int SET_PPS_DEVICE_REBOOT = 6;
    public static final int GET_PPS_DEVICE_INFO = 0;
    public static final int GET_PPS_DEVICE_MIRROR = 1;
    public static final int GET_PPS_DEVICE_ALARM = 2;
    public static final int GET_PPS_DEVICE_PIC = 3;
    public static final int GET_PPS_DEVICE_UPGRADE_PERCENT = 4;
    public static final int GET_PPS_DEVICE_FORMAT_PERCENT = 5;
    public static final int GET_PPS_DEVICE_SD_INFO = 6;
    public static final int SET_ALARM_SENSITIVY_CLOSE = 0;
    public static final int SET_ALARM_SENSITIVY_HIGH = 2;
    public static final int SET_ALARM_SENSITIVY_MIDDLE = 4;
    public static final int SET_ALARM_SENSITIVY_LOW = 6;

    public static final int online = 1;
    public static final int offline = 0;
    public static final int soundTouchNormal = 0;
    public static final int soundTouchMan = 1;
    public static final int soundTouchClown = 2;

    public static final String STORAGE_PERMISSION_DENIED = "storage permission denied";

    /**
     * Bit mask of the Logined, Previewing, Playbacking, Voicing, PlayRecord, PlaybackRecord,
     * PlayMuted and PlaybackMuted bits; disconnectIPC resets it to 0.
     */
    public int mstatus = 0;
    /**
     * Last value returned by checkconnectstatus; every caller treats a value below 1 as a lost
     * connection.
     */
    public int mconnectstatus = 0;
    /**
     * Set to 1 when the login thread enters its watch loop and to 0 when a connect starts or
     * disconnectIPC runs; the "expectionly disconnected" checks in other methods apply only while
     * it is 1.
     */
    public int mlistenconnectstatus = 0;
    /**
     * Channel of the last preview that started, used by the startPreview overload that takes no
     * channel.
     */
    public int mchannelid = 0;
    /**
     * Each of these flags guards one operation: it is set before the worker thread starts and
     * cleared when the thread ends, and a second call while it is set is rejected or ignored.
     */
    private boolean isMonitoring;
    private boolean isSetAPing;
    private boolean isSearching;
    private boolean isLogining;
    private boolean isQuiting;
    private boolean isPreviewing;
    private boolean isVoicing;
    private boolean isPlaybacking;
    private boolean ischangePreviewing;
    private boolean isSearchMonth;
    private boolean isSearchDay;
    private boolean isSeeking;
    private boolean isResuming;
    private boolean isPausing;
    private boolean isStopVoicing;
    private boolean isStopPlaybacking;
    private boolean isStopPreviewing;
    /**
     * When true, sendVoice returns -1 without passing the buffer on; set through
     * setStopSendRecordVoice.
     */
    private boolean isStopSendRecordVoice = false;
    private boolean isPlaySnapshoting;
    private boolean isPlaybackSnapshoting;
    private boolean isPlayRecordmp4;
    private boolean isPlaybackRecordmp4;
    private boolean issetMirror;
    private boolean isgetMirror;
    private boolean isgetAlarm;
    private boolean issetAlarm;
    private boolean isgetdeviceInfo;
    private boolean issetpassword;
    private boolean isgetformatpercent;
    private boolean issetformat;
    private boolean isgetupgradepercent;
    private boolean issetupgrade;
    private boolean isgetsdInfo;
    private boolean isstartPtz;
    private boolean isstopPtz;
    private boolean isCheckOnline;

    /**
     * Device id read from the "did" key of the connect data; stoplogin uses it to cancel a login
     * that has not finished.
     */
    private String uuid;

    /**
     * Microphone recorder shared by startRecordVoice and the voice talk path; disconnectIPC stops
     * it and sets it to null.
     */
    private UtilRecord record;

    /**
     * Audio stream type given to each AudioTrackPlayer created later; tracks that already exist
     * keep their type.
     */
    private int mStreamType = AudioManager.STREAM_MUSIC;

    /**
     * Set to 1 by disconnectIPC when it runs before the login finished, so the login thread logs
     * out instead of marking the player as logged in.
     */
    private int bstoplogin;

    /**
     * Native connection handle returned by login2; negative values are error codes, and
     * disconnectIPC sets it to -1.
     */
    public int lHandle;

    /**
     * Listeners saved by the start methods and read later by the public callback methods near the
     * end of the class.
     */
    private CameraPlayerVideoStopListener videoPlayStoplistener;
    private CameraPlayerVideoSeekListener videoseeklistener;
    private CameraPlayerListener videoPlaySuccessListener;
    private CameraPlayerVideoStopListener videoPlaybackStoplistener;
    private CameraPlayerListener videoPlaybackSuccessListener;
    private CameraPlayerSnapShotListener snapShotPlayListener;
    private CameraPlayerSnapShotListener snapShotPlaybackListener;
    private CameraPlayerRecordMp4Listener recordMp4Listener;
    private CameraPlayerListener searchdevice2listener;
    private CameraPlayerRecordVolumeListener recordVolumeListener;

    /**
     * Set to 1 by firstrender and changedecodemode for the preview (firstrender) and playback
     * (firstrender2) surfaces, and reset to 0 when a new start begins.
     */
    private int firstrender = 0;
    private int firstrender2 = 0;

    /**
     * Set to 1 by disconnectIPC; a login that succeeds afterwards sees it and logs out at once.
     */
    private int disconnected = 0;

    /**
     * Each field holds the most recent thread of one operation; some of them are also passed to
     * Memng.insert and Memng.remove.
     */
    private Thread startptzThread;
    private Thread stopptzThread;
    private Thread loginThread;
    private Thread quitThread;
    private Thread searchThread;
    private Thread VoiceThread;
    private Thread StopVoiceThread;
    private Thread PreviewThread;
    private Thread PlaybackThread;
    private Thread SearchMonthThread;
    private Thread SearchDayThread;
    private Thread SeekThread;
    private Thread ResumeThread;
    private Thread PauseThread;
    private Thread StopPlaybackThread;
    private Thread StopPreviewtread;
    private Thread PlaySnapShotThread;
    private Thread PlayRecordmp4Thread;
    private Thread PlaybackRecordmp4Thread;
    private Thread PlaybackSnapShotThread;
    private Thread setMirrorThread;
    private Thread getMirrorThread;
    private Thread setAlarmThread;
    private Thread getAlarmThread;
    private Thread getdeviceInfoThread;
    private Thread getsdInfoThread;
    private Thread setpasswordThread;
    private Thread getformatpercentThread;
    private Thread setformatThread;
    private Thread getupgradepercentThread;
    private Thread setupgradeThread;
    private Thread commonrequestThread;
    private Thread commonrequestThread2;
    private Thread ApSetThread;
    private Thread wifiSetThread;
    private Thread setVoiceTypeThread;

    /**
     * Format of every audio track created here: 8000 Hz, 16-bit PCM, mono.
     */
    private final int sampleRateInHz = 8000;
    private final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    private final int channelConfig = AudioFormat.CHANNEL_OUT_MONO;
    /**
     * Volume applied to new audio tracks and by setVolume; unmuting sets the track to 1.0 instead
     * of this value.
     */
    private float audioTrackVolume = 1.0f;

    /**
     * Preview (Play) and playback objects are kept apart so both streams can exist at once;
     * disconnectIPC releases all of them.
     */
    private AudioTrackPlayer PlayaudioTrack;
    private AudioTrackPlayer PlaybackaudioTrack;
    private PPSMediaCodec ppsMediaCodecPlay;
    private PPSMediaCodec ppsMediaCodecPlayback;
    private PPSGLSurfaceView ppsglSurfaceView;
    private PPSGLSurfaceView ppsglSurfaceView2;
    /**
     * Per-instance switch for hardware decoding, read at the next start through
     * getMediacodecstatus.
     */
    private boolean menablemediacodec = true;
    /**
     * Last mode passed to setPlayMode: -1 before any start, then PLAY_MODE or PLAYBACK_MODE;
     * disconnectIPC does not reset it.
     */
    private int playMode = -1;

    /**
     * True while a preview restart from videoPlayCloseCallback is between its stop and its start;
     * resetPlayRestart clears it, so a user call to startPreview or stopPreview cancels a pending
     * restart.
     */
    private volatile boolean isPlayRestarting = false;
    /**
     * Quality and channel of the last startPreview call, reused by the restart; -1 means nothing
     * is cached and no restart is tried.
     */
    private int curVideoId = -1;
    private int curChannelId = -1;

    /**
     * Same role as isPlayRestarting for playback; videoIdPlayback holds the video id reused by a
     * playback restart.
     */
    private volatile boolean isPlaybackRestarting = false;
    private int videoIdPlayback;

    /**
     * Recorder listener used by startvoicetalk: it forwards the volume level to
     * recordVolumeListener and sends each captured buffer to the device, but only while the
     * Voicing bit is set.
     */
    private UtilRecord.OnRecordListener onRecordListener =
        new UtilRecord.OnRecordListener() {
            @Override
            public void volume(int volume) {
                // recordVolumeListener is assigned in startvoicetalk before this listener is
                // attached, so it holds the listener of the latest voice talk call.
                recordVolumeListener.onCameraPlayerRecordvolume(volume);
            }

            @Override
            public void sound(short[] buf, int readBytes) {
                // Buffers recorded before startVoice succeeds arrive while the Voicing bit is
                // still clear and are dropped, not queued.
                if ((mstatus & Voicing) == Voicing) {
                    if (sendVoice(buf, readBytes) < 0) {
                        fenrofenLog.getInstance().print(3, TAG, "send voice failed");
                    }
                }
            }

            @Override
            public void showWarning() {}

            @Override
            public void error(String error) {
                if (error != null) {
                    CameraPlayerRecordVolumeListener listener = recordVolumeListener;
                }
            }
        };

    static {
        // Libraries are loaded in the listed order; the first UnsatisfiedLinkError skips all
        // remaining loads and is only printed, and any native method whose library did not load
        // throws when called.
        try {
            System.loadLibrary("hv");
            System.loadLibrary("ppr");
            System.loadLibrary("curl");
            System.loadLibrary("IOTCAPIs");
            System.loadLibrary("AVAPIs");
            System.loadLibrary("PPCS_API");
            System.loadLibrary("ppsdk");
            System.loadLibrary("webrtc_apms");
            System.loadLibrary("remix");
            System.loadLibrary("soundtouch");
            System.loadLibrary("ppsaudio");
            System.loadLibrary("gpac");
            System.loadLibrary("faac");
            System.loadLibrary("mp4wraper");
            System.loadLibrary("PPSPlayer");
        } catch (UnsatisfiedLinkError e) {
            System.out.println("loadLibrary failed:" + e.getMessage());
        }
    }

    public CameraPlayer() {}

    /**
     * Only audio tracks created after this call use the new stream type.
     */
    public void setStreamType(int streamType) {
        this.mStreamType = streamType;
    }

    /**
     * Converts on a new thread and reports both outcomes through PPSuccessHandler; only the
     * message text tells success (g711u2WAV returned 0) from failure.
     */
    public void changeG711u2WAV(
            final String ppsdata, final String audioPathStr, final CameraPlayerListener cameraPlayerListener) {
        new Thread(
            new Runnable() {
                @Override
                public void run() {
                    if (CameraPlayer.this
                            .g711u2WAV(ppsdata, audioPathStr)
                            == 0) {
                        cameraPlayerListener.PPSuccessHandler("changG711u2WAV success!");
                    } else {
                        cameraPlayerListener.PPSuccessHandler(
                                "G711u file does not exist, or wav file creation failed");
                    }
                }
            }).start();
    }

    /**
     * Same as changeG711u2WAV, but a non-zero result from g711u2Pcm goes to PPFailureError.
     */
    public void changeG711u2Pcm(
            final String g711uFilePath, final String pcmFilePath, final CameraPlayerListener callback) {
        new Thread(
            new Runnable() {
                @Override
                public void run() {
                    if (CameraPlayer.this
                            .g711u2Pcm(g711uFilePath, pcmFilePath)
                            == 0) {
                        callback.PPSuccessHandler("changeG711u2Pcm success!");
                    } else {
                        callback.PPFailureError("changeG711u2Pcm failed!");
                    }
                }
            }).start();
    }

    /**
     * Records from the microphone and writes each captured buffer twice: raw through
     * ppsrecordVoice into pcmPath and encoded through pcm2G711u into g711uPath.
     */
    public void startRecordVoice(final String pcmPath, final String g711uPath) {
        if (record == null) {
            record = new UtilRecord();
            record = new UtilRecord();
        }

        // The listener is replaced on every call, so the paths of the latest call win while the
        // same recorder keeps running.
        record.setOnRecordListener(
            new UtilRecord.OnRecordListener() {
                @Override
                public void volume(int volume) {}

                @Override
                public void sound(short[] buffer, int readBytes) {
                    CameraPlayer.this.ppsrecordVoice(pcmPath, buffer, readBytes);
                    CameraPlayer.this.pcm2G711u(g711uPath, buffer, readBytes);
                }

                @Override
                public void showWarning() {}

                @Override
                public void error(String error) {}
            });
        record.startRecord();
    }

    /**
     * Does nothing when no recorder was ever created; the recorder is kept, so a later start
     * reuses it.
     */
    public void stopRecordVoice() {
        if (record != null) {
            record.stopRecord();
        } else {
            return;
        }
    }

    /**
     * Passes the token to the native inittoken and returns its result unchanged.
     */
    public int updatetoken(String token) {
        return inittoken(token);
    }

    public String getToken() {
        return gettoken();
    }

    /**
     * Starts the native Wi-Fi setup once; further calls are ignored until stopmonitor clears the
     * flag.
     */
    public void monitor(final String ssid, final String password, final int authMode) {
        if (isMonitoring) {
            return;
        }
        isMonitoring = true;
        wifiSetThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The lengths are String.length() values, that is UTF-16 units, not encoded byte
                // counts.
                setDeviceWifi(ssid, ssid.length(), password, password.length(), authMode);
            }
        });
        wifiSetThread.start();
    }

    /**
     * Does nothing unless monitor was called; it stops the native setup before clearing the flag.
     */
    public void stopmonitor() {
        if (!isMonitoring) return;
        setDeviceWifiStop();
        isMonitoring = false;
    }

    /**
     * Configures the device access point on a worker thread: a null wifi name fails with -1 and an
     * overlapping call fails with -3.
     */
    public void setAP(
            final String wifi,
            final String password,
            final boolean isSecret,
            final CameraPlayerListener listener) {
        if (wifi == null) {
            listener.PPFailureError(
                    CameraMsg.createMsg("invalid wifi", -1));
            return;
        }
        if (isSetAPing) {
            listener.PPFailureError(
                    CameraMsg.createMsg("set Ap is already called", -3));
            return;
        }
        isSetAPing = true;
        ApSetThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // isSecret is turned into 1 or 0 for ApWifiConfig before the name and password are
                // sent.
                if (isSecret) {
                    ApWifiConfig(1);
                } else {
                    ApWifiConfig(0);
                }
                int ret = setApwifi(wifi, password);
                if (ret < 0) {
                    listener.PPFailureError(
                            CameraMsg.createMsg(
                                    "set Ap failed", -5));
                } else {
                    listener.PPSuccessHandler(
                            CameraMsg.createMsg("set Ap success", 0));
                }
                // The guard is cleared only after the listener returns, so a new setAP made inside
                // the callback is still rejected.
                isSetAPing = false;
            }
        });
        ApSetThread.start();
    }

    /**
     * Starts a native device search with the given mode and mSearchUrl; results are delivered by
     * searchDeviceCallback to the listener stored here, and a call while a search runs is ignored
     * with no callback.
     */
    public void searchIPC2(final CameraPlayerListener listener, final int mode) {
        if (isSearching) {
            return;
        }
        isSearching = true;
        searchdevice2listener = listener;
        searchThread = new Thread(new Runnable() {
            @Override
            public void run() {
                searchDevice2(mode, mSearchUrl);
            }
        });
        searchThread.start();
    }

    /**
     * Clears the flag first, then asks native code to stop; it does nothing when no search is
     * marked as running.
     */
    public void stopsearchIPC2() {
        if (isSearching) {
            isSearching = false;
            stopSearchDevice2();
        }
    }

    /**
     * Connects to one device described by the JSON ppsdata: if already logged in it only reports
     * the current connection state; otherwise a login thread runs login2, maps its error codes to
     * messages and, on success, stays alive watching the connection until the player logs out or
     * disconnectIPC runs.
     */
    public void connectIPC2(final String ppsdata, final CameraPlayerListener cameraPlayerListener) {
        // ppsInit runs on every connect attempt, including attempts rejected below.
        ppsInit();

        fenrofenLog.getInstance().print(1, TAG, "call connectIPC2:" + this);
        // Already logged in: no new login is made, and the listener gets -14 or success depending
        // on checkconnectstatus.
        if ((mstatus & Logined) == Logined) {
            mconnectstatus = checkconnectstatus(lHandle);
            Log.d("error---1", mconnectstatus + "");

            if (mconnectstatus < 1) {
                cameraPlayerListener.PPFailureError(CameraMsg.createMsg("error,expectionly disconnected,please call disconnectIPC", -14));
                return;
            } else {
                cameraPlayerListener.PPSuccessHandler(CameraMsg.createMsg("connectIPC success", 0));
                return;
            }
        }

        // A login in progress rejects the call with -3 rather than queuing it.
        if (isLogining) {
            cameraPlayerListener.PPFailureError(
                    CameraMsg.createMsg("connectIPC failed,you are already connecting IPC!", -3));
            return;
        }
        // Clears the stop and disconnect markers left by an earlier disconnectIPC so they do not
        // abort this login.
        bstoplogin = 0;
        isLogining = true;
        mlistenconnectstatus = 0;
        disconnected = 0;
        // A missing "did" key or invalid JSON is only logged; uuid then keeps its earlier value,
        // which stoplogin would use.
        try {
            JSONObject jsonObject = new JSONObject(ppsdata);
            uuid = jsonObject.getString("did");
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
        loginThread =
            new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        lHandle = login2(ppsdata);
                        Log.d("error---", lHandle + "");
                        // -18 from login2 is passed on as the password error -18.
                        if (lHandle == -18) {
                            cameraPlayerListener.PPFailureError(
                                    CameraMsg.createMsg("error password,connectIPC failed", -18));
                            isLogining = false;
                            return;
                        } else if (lHandle < 0 && lHandle != -13) {
                            String msg = null;
                            if (lHandle == -4) {
                                msg = CameraMsg.createMsg("device is offline,connectIPC failed", -15);
                            } else if (lHandle >= -23 && lHandle <= -19) {
                                msg = CameraMsg.createMsg(fenrofenIot.toErrorStr(lHandle),lHandle);
                            }
                            
                            if (null == msg){
                                msg = CameraMsg.createMsg("connectIPC failed", -5);
                            }

                            cameraPlayerListener.PPFailureError(msg);
                            isLogining = false;
                            return;
                        } else if (lHandle == -13) {
                            cameraPlayerListener.PPFailureError(CameraMsg.createMsg("error password,connectIPC failed", PPSPLAYER_ERROR_PASSWORD));
                            isLogining = false;
                            return;
                        } else {
                            // disconnectIPC ran during the login and set bstoplogin, so the new
                            // session is closed and reported as stopped with -5.
                            if (bstoplogin == 1) {
                                loginOut(lHandle);
                                cameraPlayerListener.PPFailureError(
                                        CameraMsg.createMsg("connectIPC stop", PPSPLAYER_REQUEST_FAILED));
                                isLogining = false;
                                return;
                            } else {
                                // The Logined bit is set before the disconnected check, so the
                                // check below still catches a disconnectIPC that started between
                                // login2 returning and this point.
                                mstatus |= Logined;
                                setquickdisconnecttag(lHandle, 0);
                                if (disconnected > 0) {
                                    loginOut(lHandle);
                                    cameraPlayerListener.PPFailureError(
                                            CameraMsg.createMsg("connectIPC stop", PPSPLAYER_REQUEST_FAILED));
                                    isLogining = false;
                                } else {
                                    // The listener gets success before the watch loop starts, and
                                    // mlistenconnectstatus becomes 1 only afterwards.
                                    Memng.insert("cameraplay", CameraPlayer.this, 0);
                                    cameraPlayerListener.PPSuccessHandler(
                                            CameraMsg.createMsg("connectIPC success", 0));
                                    isLogining = false;
                                    mlistenconnectstatus = 1;
                                    int i = 0;
                                    // The loop ends when disconnectIPC clears Logined or sets
                                    // mlistenconnectstatus to 0. i counts one-second sleeps, and
                                    // the status is checked when i is 4, 8, 12 and so on, so the
                                    // first check comes about 3 seconds after success and then
                                    // every 4 seconds.
                                    while ((mstatus & Logined) == Logined
                                            && mlistenconnectstatus == 1) {
                                        i += 1;
                                        // check the connection every fourth second
                                        if (i % 4 == 0) {
                                            mconnectstatus = checkconnectstatus(lHandle);
                                            if ((mstatus & Previewing) == Previewing) {
                                                // While previewing or playing back, each check also
                                                // writes the native stream statistics to the log.
                                                String string = ppsdevGetStreamstaticsInfo(lHandle);
                                                fenrofenLog.getInstance().print(1, TAG, "live:" + string);

                                            } else if ((mstatus & Playbacking) == Playbacking) {
                                                String string = ppsdevGetStreamstaticsInfo(lHandle);
                                                fenrofenLog.getInstance().print(1, TAG, "playback:" + string);

                                            }
                                            // A lost connection runs the full disconnectIPC with a
                                            // listener that ignores the result, then reports -14
                                            // to the connect listener and ends this thread.
                                            if (mconnectstatus < 1 && (mstatus & Logined) == Logined && mlistenconnectstatus == 1) {
                                                disconnectIPC(new CameraPlayerListener() {
                                                    @Override
                                                    public void PPSuccessHandler(String successMessage) {
                                                    }

                                                    @Override
                                                    public void PPFailureError(String failureError) {
                                                    }
                                                });
                                                cameraPlayerListener.PPFailureError(
                                                        CameraMsg.createMsg("error,expectionly disconnected", -14));
                                                return;
                                            }
                                        }
                                        // An interrupt is only logged; the loop goes on with the
                                        // next iteration.
                                        try {
                                            Thread.sleep(1000L);
                                        } catch (InterruptedException e) {
                                            Log.e(TAG, e.getMessage());
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
        loginThread.start();
    }

    /**
     * Tears down everything on a quit thread in a fixed order: mark the disconnect, stop audio,
     * recordings and voice, stop preview and playback, release tracks and codecs, then log out or
     * cancel the login. A second call while one runs fails with -3; otherwise the listener always
     * gets success.
     */
    public void disconnectIPC(final CameraPlayerListener cameraPlayerListener) {
        fenrofenLog.getInstance().print(1, TAG, "disconnectIPC:" + this);

        if (isQuiting) {
            String msg = CameraMsg.createMsg("disconnectIPC failed,you are already disconnecting IPC!", -3);
            cameraPlayerListener.PPFailureError(msg);
        } else {
            isQuiting = true;
            quitThread =
                    new Thread(
                            () -> {
                                // disconnected tells a login still in progress to log out, and
                                // mlistenconnectstatus 0 ends the watch loop in connectIPC2.
                                disconnected = 1;
                                mlistenconnectstatus = 0;
                                // Setting the quick disconnect tag to 1 before the stop calls
                                // mirrors connectIPC2, which sets it to 0 right after a login.
                                setquickdisconnecttag(lHandle, 1);

                                if (PlayaudioTrack != null) {
                                    PlayaudioTrack.pause();
                                    PlayaudioTrack.stop();
                                }

                                if (PlaybackaudioTrack != null) {
                                    PlaybackaudioTrack.pause();
                                    PlaybackaudioTrack.stop();
                                }

                                // If either recording bit is set, both recordings are stopped and
                                // both bits cleared.
                                if ((mstatus & PlaybackRecord) == PlaybackRecord
                                        || (mstatus & PlayRecord) == PlayRecord) {
                                    stopRecord(lHandle, PLAY_MODE);
                                    mstatus &= ~(PlayRecord);
                                    stopRecord(lHandle, PLAYBACK_MODE);
                                    mstatus &= ~(PlaybackRecord);
                                }
                                // Voice talk is stopped here only when no stopvoicetalk is already
                                // running; the recorder is dropped so the next talk creates a new
                                // one.
                                if ((mstatus & Voicing) == Voicing && !isStopVoicing) {
                                    stopVoice(lHandle);
                                    if (record != null) {
                                        record.stopRecord();
                                        record = null;
                                    }
                                    mstatus &= ~(Voicing);
                                }

                                // Preview teardown: the native stream is stopped only if a preview
                                // codec exists, and the codec buffer is set to null before the
                                // field is cleared.
                                if ((mstatus & Previewing) == Previewing) {
                                    if (PlayaudioTrack != null) {
                                        PlayaudioTrack.pause();
                                        PlayaudioTrack.stop();
                                    }

                                    if (ppsMediaCodecPlay != null) {
                                        ppstopPlay(lHandle);
                                        try {
                                            if (ppsMediaCodecPlay != null) {
                                                ppsMediaCodecPlay.stopstream2();
                                                Memng.remove(ppsMediaCodecPlay);
                                                ppsMediaCodecPlay.buffer = null;
                                                ppsMediaCodecPlay = null;
                                            }
                                        } catch (NullPointerException e) {
                                        }
                                    }
                                    mstatus &= ~(Previewing);
                                    Memng.remove(PreviewThread);
                                }

                                // Playback teardown stops the native stream but leaves the
                                // playback codec to the release step below.
                                if ((mstatus & Playbacking) == Playbacking) {
                                    if (PlaybackaudioTrack != null) {
                                        PlaybackaudioTrack.pause();
                                        PlaybackaudioTrack.stop();
                                    }

                                    ppstopPlayback(lHandle);
                                    mstatus &= ~(Playbacking);
                                    Memng.remove(PlaybackThread);
                                }

                                // After the streams stop, both audio tracks are released and set
                                // to null, so the next start creates new ones.
                                if (PlayaudioTrack != null) {
                                    PlayaudioTrack.pause();
                                    PlayaudioTrack.stop();
                                    PlayaudioTrack.release();
                                    Memng.remove(PlayaudioTrack);
                                    PlayaudioTrack = null;
                                }

                                if (PlaybackaudioTrack != null) {
                                    PlaybackaudioTrack.pause();
                                    PlaybackaudioTrack.stop();
                                    PlaybackaudioTrack.release();
                                    Memng.remove(PlaybackaudioTrack);
                                    PlaybackaudioTrack = null;
                                }

                                // Releases the preview codec if the Previewing branch above did
                                // not, for example when the bit was already clear; the
                                // NullPointerException catch keeps a failure here from skipping
                                // the steps that follow.
                                if (ppsMediaCodecPlay != null) {
                                    if (ppsMediaCodecPlay != null){
                                        try {
                                            ppsMediaCodecPlay.stopstream2();
                                            Memng.remove(ppsMediaCodecPlay);
                                            ppsMediaCodecPlay.buffer = null;
                                            ppsMediaCodecPlay = null;
                                        } catch (NullPointerException e) {
                                        }
                                    }
                                }
                                if (ppsMediaCodecPlayback != null) {
                                    try {
                                        ppsMediaCodecPlayback.stopstream2();
                                        Memng.remove(ppsMediaCodecPlayback);
                                        ppsMediaCodecPlayback.buffer = null;
                                        ppsMediaCodecPlayback = null;
                                    } catch (NullPointerException e) {}
                                }

                                // Logged in: log out. Still logging in: cancel through stoplogin
                                // and set bstoplogin so a login2 that returns later logs out.
                                if ((mstatus & Logined) == Logined) {
                                    loginOut(lHandle);
                                    mstatus &= ~(Logined);
                                } else {
                                    stoplogin();
                                    bstoplogin = 1;
                                    mstatus &= ~(Logined);
                                }

                                // All bits, including mute and recording, are cleared together.
                                lHandle = -1;
                                mstatus = 0;
                                // A 200 ms pause before isLogining is cleared and success is
                                // reported.
                                try {
                                    Thread.sleep(200L);
                                } catch (InterruptedException e) {
                                    Log.e(TAG, e.getMessage());
                                }
                                isLogining = false;
                                // Inside the lambda this is the enclosing CameraPlayer, matching
                                // the Memng.insert made in connectIPC2.
                                Memng.remove(this);
                                String msg = CameraMsg.createMsg("disconnectIPC success", 0);
                                cameraPlayerListener.PPSuccessHandler(msg);
                                isQuiting = false;
                                Memng.printMem();

                                fenrofenLog.getInstance().print(1, TAG, fenrofenIot.getInstance().iotPrintAllDevices());
                            });
            quitThread.start();
        }
    }

    /**
     * Read only when a preview or playback starts; a running stream keeps its decode mode.
     */
    public void enableMediacodec(boolean enable) {
        menablemediacodec = enable;
    }

    /**
     * Hardware decoding needs the global and the per-instance switch both on; for example,
     * setMediacodecGobal(false) makes this false for every instance.
     */
    public boolean getMediacodecstatus() {
        return golab_enable_mediacodec ? menablemediacodec : false;
    }

    public static void setMediacodecGobal(boolean enable) {
        golab_enable_mediacodec = enable;
    }

    /**
     * Uses mchannelid, the channel of the last preview that started, which is 0 until a preview
     * starts.
     */
    public void startPreview(
            PPSGLSurfaceView surfaceview,
            int isHighPix,
            CameraPlayerListener cameraPlayerListener,
            CameraPlayerVideoStopListener videoPlaypusangPlayerlistener) {
        startPreview(surfaceview, isHighPix, mchannelid, cameraPlayerListener, videoPlaypusangPlayerlistener);
    }

    /**
     * Starts live video on a worker thread. Precondition failures go to the listener at once, but
     * success is not reported here: the listener is kept in videoPlaySuccessListener and called by
     * startPlaySuccessCallback, while failures after the native start go to the listener directly.
     */
    public void startPreview(
            PPSGLSurfaceView surfaceview,
            int isHighPix,
            int channelid,
            CameraPlayerListener cameraPlayerListener,
            CameraPlayerVideoStopListener videoP2pusangPlayerlistener) {
        // A user start cancels any pending automatic restart; the restart path itself clears the
        // flag before it calls this method.
        resetPlayRestart();
        if ((mstatus & Logined) != Logined) {
            cameraPlayerListener.PPFailureError(
                    CameraMsg.createMsg("you need connectIPC first!", -6));
            return;
        }

        // Connection loss is reported only while the watch loop is active; before that the call
        // goes on even if the status is below 1.
        mconnectstatus = checkconnectstatus(lHandle);
        if (mconnectstatus < 1 && mlistenconnectstatus == 1) {
            cameraPlayerListener.PPFailureError(CameraMsg.createMsg("error,expectionly disconnected", -14));
            return;
        }
        // A running preview rejects the call with -10 unless a stopPreview is in progress, which
        // lets changePreview and the restart path start again after a stop.
        if ((mstatus & Previewing) == Previewing && !isStopPreviewing) {
            cameraPlayerListener.PPFailureError(
                    CameraMsg.createMsg("you are Previewing already", -10));
            return;
        }
        if (isPreviewing) {
            cameraPlayerListener.PPFailureError(
                    CameraMsg.createMsg("you are startPreview already!", -3));
            return;
        }
        // The quality and channel are cached so videoPlayCloseCallback can restart the same stream
        // later.
        isPreviewing = true;
        setPlayMode(PLAY_MODE);
        firstrender = 0;
        videoPlaySuccessListener = cameraPlayerListener;
        curVideoId = isHighPix;
        curChannelId = channelid;
        PreviewThread =
                new Thread(
                        new Runnable() {
                            // run is synchronized on this Runnable, a new object for each call, so
                            // it does not order separate startPreview calls against each other.
                            @Override
                            public synchronized void run() {
                                CameraPlayer.this.videoPlayStoplistener = videoP2pusangPlayerlistener;
                                // The preview codec is created once and reused; later calls only
                                // attach the new surface.
                                if (ppsMediaCodecPlay == null) {
                                    ppsMediaCodecPlay = new PPSMediaCodec();
                                    Memng.insert("ppsMediaCodecPlay", ppsMediaCodecPlay, 0);
                                    ppsglSurfaceView = surfaceview;
                                    ppsMediaCodecPlay.setGLsurfaceView(ppsglSurfaceView);
                                } else {
                                    ppsglSurfaceView = surfaceview;
                                    ppsMediaCodecPlay.setGLsurfaceView(ppsglSurfaceView);
                                }

                                // Needs a renderer on the surface; without one the call fails with
                                // -5 and nothing native is started.
                                if (ppsglSurfaceView.renderer != null) {
                                    // The decode mode is chosen at start: in hardware mode the
                                    // native side is told which of H.264 and HEVC the codec
                                    // supports, in software mode both are reported as 0.
                                    ppsglSurfaceView.renderer.decode_mode = getMediacodecstatus() ? ppsglSurfaceView.renderer.HARD_DECODE_MODE : ppsglSurfaceView.renderer.SOFT_DECODE_MODE;
                                    if (ppsglSurfaceView.renderer.decode_mode == ppsglSurfaceView.renderer.HARD_DECODE_MODE) {
                                        fenrofenLog.getInstance().print(1,
                                                TAG, "==========================enable hard decode h264[" + PPSMediaCodec.IsSupportH264() + "] h265[" + PPSMediaCodec.IsSupportHEVC() + "]");
                                        setMediacodecForamt(lHandle, PPSMediaCodec.IsSupportH264(), PPSMediaCodec.IsSupportHEVC(), PLAY_MODE);
                                    } else {
                                        fenrofenLog.getInstance().print(1, TAG,
                                                "==========================[force]enable software decode h264[0] h265[0]==========================");
                                        setMediacodecForamt(lHandle, 0, 0, PLAY_MODE);
                                    }
                                    int ret = -1;

                                    // A positive channel id uses the channel-aware ppstartPlay1; 0
                                    // or below uses ppstartPlay. Both get port 554 and the quality
                                    // value.
                                    if (channelid > 0) {
                                        ret = ppstartPlay1(ppsglSurfaceView, ppsMediaCodecPlay, lHandle, 554, isHighPix, channelid);
                                    } else {
                                        ret = ppstartPlay(ppsglSurfaceView, ppsMediaCodecPlay, lHandle, 554, isHighPix);
                                    }
                                    // A failed start is reported only when no stopPreview has
                                    // begun, so a stop made during the start does not produce an
                                    // error callback.
                                    if (ret < 0) {
                                        if (isStopPreviewing) {
                                            fenrofenLog.getInstance().print(2, TAG,"already call stop preview.");
                                        } else {
                                            cameraPlayerListener.PPFailureError(
                                                    CameraMsg.createMsg(
                                                            "startPreview failed,error code:%d" + ret, -5));
                                        }
                                        isPreviewing = false;
                                    } else if (ppsMediaCodecPlay != null && ppsMediaCodecPlay.buffer != null) {
                                        setVideoPlayer(lHandle, ppsMediaCodecPlay, ppsMediaCodecPlay.buffer, PLAY_MODE);
                                        mstatus |= Previewing;
                                        // A new track is made when none exists or the old one is
                                        // uninitialized, with twice the minimum buffer size; a
                                        // reused track is paused and stopped first, each step
                                        // wrapped so an exception does not end the start.
                                        if (PlayaudioTrack == null || PlayaudioTrack.getState() == AudioTrack.STATE_UNINITIALIZED) {
                                            int minBufferSize = AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
                                            PlayaudioTrack = new AudioTrackPlayer(mStreamType, sampleRateInHz, channelConfig, audioFormat, minBufferSize * 2, AudioTrack.MODE_STREAM);
                                            Memng.insert("PlayaudioTrack", PlayaudioTrack, 0);
                                            
                                            // AudioTrack.setVolume exists from API 21; older
                                            // systems use setStereoVolume with the same value for
                                            // both channels.
                                            if (Build.VERSION.SDK_INT >= 21) {
                                                PlayaudioTrack.setVolume(audioTrackVolume);
                                            } else {
                                                PlayaudioTrack.setStereoVolume(audioTrackVolume, audioTrackVolume);
                                            }

                                        } else {
                                            try {
                                                PlayaudioTrack.pause();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            try {
                                                PlayaudioTrack.stop();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                        // The track and its buffer are bound for PLAY_MODE before
                                        // play starts.
                                        setAudioPlayer(lHandle, PlayaudioTrack, PlayaudioTrack.buffer, PLAY_MODE);
                                        if (PlayaudioTrack != null) {
                                            PlayaudioTrack.play();
                                        }
                                        isPreviewing = false;
                                        // mchannelid changes only after a full success, so the
                                        // no-channel overload reuses the last working channel.
                                        mchannelid = channelid;
                                    } else {
                                        cameraPlayerListener.PPFailureError(
                                                    CameraMsg.createMsg(
                                                            "[状态异常]startPreview failed,error code:%d" + ret, -5));
                                        isPreviewing = false;
                                    }
                                } else {
                                    cameraPlayerListener.PPFailureError(
                                            CameraMsg.createMsg("startPreview failed,renderer not ready", -5));
                                    isPreviewing = false;
                                }
                            }
                        });
        PreviewThread.start();
    }

    /**
     * A user stop: it also cancels any pending automatic restart.
     */
    public void stopPreview(CameraPlayerListener cameraPlayerListener) {
        stopPreviewInternal(true, cameraPlayerListener);
    }

    /**
     * Stops the live stream. switchList true clears the restart flag; videoPlayCloseCallback
     * passes false so its own restart survives the stop. When no preview runs it reports success
     * without doing anything.
     */
    public void stopPreviewInternal(boolean switchList, final CameraPlayerListener cameraPlayerListener) {
        if (switchList) {
            resetPlayRestart();
        }
        fenrofenLog.getInstance().print(1, TAG, "[1]call stop preview");
        if ((mstatus & Logined) != Logined) {
            cameraPlayerListener.PPFailureError(
                    CameraMsg.createMsg("you need connectIPC first!", -6));
            return;
        }
        mconnectstatus = checkconnectstatus(lHandle);
        if (mconnectstatus < 1 && mlistenconnectstatus == 1) {
            cameraPlayerListener.PPFailureError(CameraMsg.createMsg("error,expectionly disconnected", -14));
            return;
        }
        // Audio is paused and stopped on the calling thread before the native stop runs on the
        // worker.
        if ((mstatus & Previewing) == Previewing) {
            if (isStopPreviewing) {
                cameraPlayerListener.PPFailureError(
                        CameraMsg.createMsg("stopPreview is already called", -3));
                return;
            }

            isStopPreviewing = true;
            if (PlayaudioTrack != null) {
                PlayaudioTrack.pause();
                PlayaudioTrack.stop();
            }

            StopPreviewtread =
                    new Thread(
                            new Runnable() {
                                @Override
                                public synchronized void run() {
                                    // A running preview recording is stopped first, but the
                                    // PlayRecord bit is left as it is.
                                    if ((mstatus & PlayRecord) == PlayRecord) {
                                        stopRecord(lHandle, PLAY_MODE);
                                    }

                                    ppstopPlay(lHandle);

                                    // The codec is dropped only when no startPreview is running,
                                    // so a start that began meanwhile keeps its codec.
                                    if (ppsMediaCodecPlay != null && !isPreviewing) {
                                        try {
                                            ppsMediaCodecPlay.stopstream2();
                                            Memng.remove(ppsMediaCodecPlay);
                                            ppsMediaCodecPlay = null;
                                        } catch (NullPointerException e) {
                                        }
                                    }
                                    // Previewing is cleared and success is reported whatever
                                    // ppstopPlay returned.
                                    mstatus &= ~(Previewing);
                                    Memng.remove(PreviewThread);
                                    cameraPlayerListener.PPSuccessHandler(
                                            CameraMsg.createMsg("stop Preview success", 0));
                                    isStopPreviewing = false;
                                    System.gc();
                                    fenrofenLog.getInstance().print(1, TAG, "stopPreview success");

                                }
                            });
            StopPreviewtread.start();
        } else {
            cameraPlayerListener.PPSuccessHandler(
                    CameraMsg.createMsg("no need to stop Preview", 0));
        }
    }

    /**
     * Switches the preview quality by stopping the stream and starting it again, reapplying the
     * earlier preview mute after the start. The change flag makes overlapping calls return without
     * any callback.
     */
    public void changePreview(
            final PPSGLSurfaceView surfaceview,
            final int isHighPix,
            final CameraPlayerListener listener,
            final CameraPlayerVideoStopListener videoStopListener) {
        
        if ((mstatus & Logined) != Logined) {
            listener.PPFailureError(
                    CameraMsg.createMsg("you need connectIPC first!", -6));
            return;
        }
        mconnectstatus = checkconnectstatus(lHandle);
        if (mconnectstatus < 1 && mlistenconnectstatus == 1) {
            listener.PPFailureError(CameraMsg.createMsg("error,expectionly disconnected", -14));
            return;
        }
        if (ischangePreviewing) {
            return;
        }
        ischangePreviewing = true;
        // The mute state is read before the stop, because the restarted stream does not carry it
        // over.
        final boolean mute = (mstatus & PlayMuted) == PlayMuted;
        stopPreview(
            new CameraPlayerListener() {

                @Override
                public void PPSuccessHandler(String result) {
                    // Uses the overload that takes no channel, so the channel from mchannelid is
                    // reused; this runs even when stopPreview reported that nothing was playing.
                    startPreview(
                            surfaceview,
                            isHighPix,
                            new CameraPlayerListener() {
                                @Override
                                public void PPSuccessHandler(String result) {
                                    if (result.length() == 0) {
                                        return;
                                    }
                                    // The final success comes from startPlaySuccessCallback, after
                                    // the new stream has started.
                                    enableMute(mute, PLAY_MODE);
                                    listener.PPSuccessHandler(result);
                                    ischangePreviewing = false;
                                }

                                @Override
                                public void PPFailureError(String error) {
                                    listener.PPFailureError(error);
                                    ischangePreviewing = false;
                                }
                            },
                            videoStopListener);
                }

                @Override
                public void PPFailureError(String error) {
                    listener.PPFailureError(error);
                    ischangePreviewing = false;
                }
            });
    }

    /**
     * Asks the device which days of a month have recordings. An overlapping call returns with no
     * callback, and a null native result also ends without any callback.
     */
    public void searchPlaybackListOnMonth(
            final int year,
            final int month,
            final CameraPlayerListener callback,
            final int video_id) {
        if ((mstatus & Logined) != Logined) {
            callback.PPFailureError(
                    CameraMsg.createMsg("you need connectIPC first!", -6));
            return;
        }
        mconnectstatus = checkconnectstatus(lHandle);
        if (mconnectstatus < 1 && mlistenconnectstatus == 1) {
            callback.PPFailureError(CameraMsg.createMsg("error,expectionly disconnected", -14));
            return;
        }
        if (isSearchMonth) {
            return;
        }
        isSearchMonth = true;
        SearchMonthThread =
                new Thread(
                        new Runnable() {
                            @Override
                            public void run() {

                                int[] ret =
                                        CameraPlayer.this.SearchVideoByMonth(
                                                year, month,video_id);
                                if (ret == null) {
                                    isSearchMonth = false;
                                    return;
                                }
                                // The int array is sent as a JSON array string, for example {3,
                                // 14} becomes "[3,14]".
                                JSONArray arrays = new JSONArray();

                                for (int i = 0; i < ret.length; i++) {
                                    arrays.put(ret[i]);
                                }
                                callback.PPSuccessHandler(arrays.toString());
                                isSearchMonth = false;
                            }
                        });
        SearchMonthThread.start();
    }
    
    /**
     * Asks for the recordings of one day; a null native result is a -5 failure, and the strings
     * are returned as a JSON array string.
     */
    public void searchPlaybackListOnday(
            final int year,
            final int month,
            final int day,
            final CameraPlayerListener callback,
            final int video_id) {
        if ((mstatus & Logined) != Logined) {
            callback.PPFailureError(
                    CameraMsg.createMsg("you need connectIPC first!", -6));
            return;
        }
        mconnectstatus = checkconnectstatus(lHandle);
        if (mconnectstatus < 1 && mlistenconnectstatus == 1) {
            callback.PPFailureError(CameraMsg.createMsg("error,expectionly disconnected", -14));
            return;
        }
        if (isSearchDay) {
            return;
        }
        isSearchDay = true;
        SearchDayThread =
                new Thread(
                        new Runnable() {
                            @Override
                            public void run() {
                                String[] result =
                                        CameraPlayer.this.getVideoRecordByDay(
                                                year, month, day, video_id);
                                if (result == null) {
                                    callback.PPFailureError(
                                            CameraMsg.createMsg("getVideoRecordByDay failed", -5));
                                    isSearchDay = false;
                                    return;
                                }
                                JSONArray arrays = new JSONArray();

                                for (int i = 0; i < result.length; i++) {
                                    arrays.put(result[i]);
                                }
                                callback.PPSuccessHandler(arrays.toString());
                                isSearchDay = false;
                            }
                        });
        SearchDayThread.start();
    }

    /**
     * Starts SD card playback from the time string on a worker thread. Success is reported later
     * by startPlaybackSuccessCallback; failures of the start itself come as a JSON object with
     * errorcode and errormsg, not as a CameraMsg.
     */
    public void startPlaybackSd(
            final PPSGLSurfaceView ppsglSurfaceView,
            final String time,
            final CameraPlayerListener callback,
            final CameraPlayerVideoStopListener videoStopListener,
            final int video_id) {
        // A user start cancels any pending automatic playback restart.
        resetPlaybackRestart();
        fenrofenLog.getInstance().print(1, TAG, "[1]start playback");
        if ((mstatus & Logined) != Logined) {
            callback.PPFailureError(
                    CameraMsg.createMsg("you need connectIPC first!", -6));
            return;
        }
        mconnectstatus = checkconnectstatus(lHandle);
        if (mconnectstatus < 1 && mlistenconnectstatus == 1) {
            callback.PPFailureError(CameraMsg.createMsg("error,expectionly disconnected", -14));
            return;
        }

        // A running playback without a pending stop returns with no callback, and so does an
        // overlapping start.
        if ((mstatus & Playbacking) == Playbacking && !isStopPlaybacking) {
            fenrofenLog.getInstance().print(2, TAG, "no need to stop playback.already called");
            return;

        }
        if (isPlaybacking) {
            return;
        }
        isPlaybacking = true;
        setPlayMode(PLAYBACK_MODE);
        // The surface, listener and video id are stored on the instance; snapshots, render changes
        // and the restart path read them later.
        this.ppsglSurfaceView2 = ppsglSurfaceView;
        videoPlaybackSuccessListener = callback;
        videoIdPlayback = video_id;
        PlaybackThread =
                new Thread(
                        new Runnable() {
                            @Override
                            public void run() {
                                int ret = -1;
                                firstrender2 = 0;
                                // The playback codec is created once and reused until
                                // stopPlaybackSd or disconnectIPC drops it.
                                if (ppsMediaCodecPlayback == null) {
                                    ppsMediaCodecPlayback = new PPSMediaCodec();
                                    ppsMediaCodecPlayback.setGLsurfaceView(ppsglSurfaceView2);
                                }

                                ret = playbacksd(ppsglSurfaceView2, ppsMediaCodecPlayback, time, videoStopListener, video_id);
                                if (ret < 0) {
                                    if (isStopPlaybacking) {
                                        fenrofenLog.getInstance().print(2, TAG, "no need call start playback,already called");
                                    } else {
                                        JSONObject jsonObject = new JSONObject();
                                        try {
                                            jsonObject.put("errorcode", ret);
                                            // -14 from the native start gets its own message;
                                            // every other negative code uses "playback failed".
                                            if (ret == -14) {
                                                jsonObject.put("errormsg", "somebody is looking history");
                                            } else {
                                                jsonObject.put("errormsg", "playback failed");
                                            }
                                            callback.PPFailureError(jsonObject.toString());
                                        } catch (JSONException e) {
                                            callback.PPFailureError(e.getMessage());
                                        }
                                    }
                                    isPlaybacking = false;
                                } else {
                                    // Only the Playbacking bit is set here; the success listener
                                    // is called later by startPlaybackSuccessCallback.
                                    mstatus |= Playbacking;
                                    isPlaybacking = false;
                                }
                            }
                        });
        PlaybackThread.start();
    }

    /**
     * Sends a seek (cmd 0), pause (1) or resume (2) to the running playback, each on its own
     * worker thread with its own guard. Any other cmd returns with no callback, and without a
     * running playback the call fails with -7.
     */
    public void sendPlaybackCmd(
            final int cmd,
            final String time,
            final CameraPlayerListener cameraPlayerListener,
            final CameraPlayerVideoSeekListener videoSeekListener,
            final boolean newversion) {

        if ((mstatus & Logined) != Logined) {
            cameraPlayerListener.PPFailureError(
                    CameraMsg.createMsg("you need connectIPC first!", -6));
            return;
        }
        mconnectstatus = checkconnectstatus(lHandle);
        if (mconnectstatus < 1 && mlistenconnectstatus == 1) {
            cameraPlayerListener.PPFailureError(CameraMsg.createMsg("error,expectionly disconnected", -14));
            return;
        }
        if ((mstatus & Playbacking) == Playbacking
                || (mstatus & Playbacking) == Playbacking) {
            // The labeled block lets each branch leave with break once its thread has started.
            dispatch:
            {
                if (cmd != 0) {
                    if (cmd != 1) {
                        // A resume while another resume runs returns with no callback, and so does
                        // a pause while another pause runs.
                        if (cmd == 2) {
                            if (isResuming) {
                                return;
                            }

                            isResuming = true;
                            ResumeThread =
                                    new Thread(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    int r = ppscontinuePlayback();
                                                    if (r < 0) {
                                                        cameraPlayerListener.PPFailureError(
                                                                CameraMsg.createMsg(
                                                                        "sendPlaybackCmd resume failed,error code:"
                                                                                + r,
                                                                        -5));
                                                    } else {
                                                        cameraPlayerListener.PPSuccessHandler(
                                                                CameraMsg.createMsg(
                                                                        "sendPlaybackCmd resume success", 0));
                                                    }
                                                    isResuming = false;
                                                }
                                            });
                            ResumeThread.start();
                            break dispatch;
                        }
                    } else {
                        if (isPausing) {
                            return;
                        }

                        isPausing = true;
                        PauseThread =
                                new Thread(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                int ret = CameraPlayer.this.ppspausePlayback();
                                                if (ret < 0) {
                                                    // Only the pause branch accepts a null listener; the
                                                    // seek and resume branches call it unconditionally.
                                                    if (cameraPlayerListener != null) {
                                                        cameraPlayerListener.PPFailureError(
                                                                CameraMsg.createMsg(
                                                                        "sendPlaybackCmd pause failed,error code:"
                                                                                + ret,
                                                                        -5));
                                                    }
                                                } else if (cameraPlayerListener != null) {
                                                    cameraPlayerListener.PPSuccessHandler(
                                                            CameraMsg.createMsg(
                                                                    "sendPlaybackCmd pause success", 0));
                                                }

                                                isPausing = false;
                                            }
                                        });
                        PauseThread.start();
                        break dispatch;
                    }
                } else {
                    // A seek while another seek runs is rejected with the plain text "is seeking!"
                    // rather than a CameraMsg.
                    if (isSeeking) {
                        cameraPlayerListener.PPFailureError("is seeking!");
                        return;
                    }

                    isSeeking = true;
                    SeekThread =
                            new Thread(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            // newversion is passed to seekVideo together with the
                                            // listener, which is stored for videoSeekCallback.
                                            int ret =
                                                    CameraPlayer.this.seekVideo(time, videoSeekListener, newversion);
                                            if (ret < 0) {
                                                cameraPlayerListener.PPFailureError(
                                                        CameraMsg.createMsg(
                                                                "sendPlaybackCmd seek failed,error code:"
                                                                        + ret,
                                                                -5));
                                            } else {
                                                cameraPlayerListener.PPSuccessHandler(
                                                        CameraMsg.createMsg("sendPlaybackCmd seek success", 0));
                                            }
                                            isSeeking = false;
                                        }
                                    });
                    SeekThread.start();
                    break dispatch;
                }
                return;
            }
            return;
        }
        cameraPlayerListener.PPFailureError(CameraMsg.createMsg(
                "please playback first!", PPSPLAYER_PREVIEW_OR_PLAYBACK_FIRST));
    }

    /**
     * A user stop: it also cancels any pending automatic playback restart.
     */
    public void stopPlaybackSd(CameraPlayerListener cameraPlayerListener) {
        stopPlaybackSdInternal(true, cameraPlayerListener);
    }

    /**
     * Stops playback on a worker thread. Unlike stopPreviewInternal it does not check the
     * Playbacking bit, so the native stop runs even when no playback is marked as running; an
     * overlapping stop fails with -3.
     */
    private void stopPlaybackSdInternal(boolean switchList, final CameraPlayerListener cameraPlayerListener) {
        if (switchList) {
            resetPlaybackRestart();
        }
        fenrofenLog.getInstance().print(1, TAG, "[1]stop playback");
        if ((mstatus & Logined) != Logined) {
            cameraPlayerListener.PPFailureError(CameraMsg.createMsg("you need connectIPC first!", -6));
            return;
        } else {
            mconnectstatus = checkconnectstatus(lHandle);
            if (mconnectstatus < 1 && mlistenconnectstatus == 1) {
                cameraPlayerListener.PPFailureError(CameraMsg.createMsg("error,expectionly disconnected", -14));
                return;
            }
            if (isStopPlaybacking) {
                cameraPlayerListener.PPFailureError(
                        CameraMsg.createMsg("stop Playback is already called", -3));
                return;
            }
            isStopPlaybacking = true;
            // Playback audio is paused and stopped on the calling thread before the worker starts.
            if (PlaybackaudioTrack != null) {
                PlaybackaudioTrack.pause();
                PlaybackaudioTrack.stop();
            }
            StopPlaybackThread =
                    new Thread(
                            () -> {
                                // A playback recording is stopped first, but the PlaybackRecord
                                // bit is left set.
                                if ((mstatus & PlaybackRecord) == PlaybackRecord) {
                                    stopRecord(lHandle, PLAYBACK_MODE);
                                }

                                int ret = CameraPlayer.this.ppstopPlayback(lHandle);
                                // The codec is stopped and dropped whatever ppstopPlayback
                                // returned, so the next start builds a new one.
                                if (ppsMediaCodecPlayback != null) {
                                    ppsMediaCodecPlayback.stopstream2();
                                    ppsMediaCodecPlayback = null;
                                }
                                // On a native failure the Playbacking bit stays set even though
                                // the codec is gone.
                                if (ret < 0) {
                                    cameraPlayerListener.PPFailureError(CameraMsg.createMsg("stopPlaybackSd failed,error code:" + ret, -5));
                                } else {
                                    mstatus &= ~Playbacking;
                                    Memng.remove(PlaybackThread);
                                    cameraPlayerListener.PPSuccessHandler(CameraMsg.createMsg("stopPlaybackSd success", 0));
                                }
                                isStopPlaybacking = false;
                            });
            StopPlaybackThread.start();
        }

    }

    /**
     * Returns the native playback position with no state check; videoPlaybackCloseCallback treats
     * the value as seconds since the epoch.
     */
    public int getPlaybackTime() {
        return getCurrnetPlayTime(lHandle);
    }
    
    /**
     * Starts playback for startPlaybackSd and returns the native result, or -1 when playback
     * already runs, the player is not logged in, the renderer is missing or the codec buffer was
     * not filled.
     */
    private int playbacksd(
            PPSGLSurfaceView surfaceview,
            PPSMediaCodec ppsMediaCodecPlayback,
            String time,
            CameraPlayerVideoStopListener videoP2pusangPlayerlistener,
            int video_id) {

        int ret = -1;
        // These checks return -1 without calling any listener; startPlaybackSd turns that into a
        // "playback failed" message.
        if ((mstatus & Playbacking) == Playbacking) {
            return ret;
        }

        if ((mstatus & Logined) != Logined) {
            return ret;
        }

        if (surfaceview.renderer != null) {
            videoPlaybackStoplistener = videoP2pusangPlayerlistener;
            // Decode mode is chosen as in startPreview, but registered for PLAYBACK_MODE.
            surfaceview.renderer.decode_mode = getMediacodecstatus() ? surfaceview.renderer.HARD_DECODE_MODE : surfaceview.renderer.SOFT_DECODE_MODE;
            if (surfaceview.renderer.decode_mode == surfaceview.renderer.HARD_DECODE_MODE) {
                setMediacodecForamt(lHandle, PPSMediaCodec.IsSupportH264(), PPSMediaCodec.IsSupportHEVC(), PLAYBACK_MODE);
            } else {
                setMediacodecForamt(lHandle, 0, 0, PLAYBACK_MODE);
            }

            ret = ppstartPlayback(surfaceview, ppsMediaCodecPlayback, lHandle, time, video_id);
            if (ret < 0) {
                return ret;
            } else if (this.ppsMediaCodecPlayback != null && this.ppsMediaCodecPlayback.buffer != null) {
                setVideoPlayer(lHandle, this.ppsMediaCodecPlayback, this.ppsMediaCodecPlayback.buffer, PLAYBACK_MODE);
                // The playback track uses the plain minimum buffer size, half of what the preview
                // track gets; an existing track is paused and stopped before it is bound again.
                if (PlaybackaudioTrack == null) {
                    int minBufferSize = AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
                    PlaybackaudioTrack = new AudioTrackPlayer(mStreamType, sampleRateInHz, channelConfig, audioFormat, minBufferSize, AudioTrack.MODE_STREAM);
                    Memng.insert("PlaybackaudioTrack", PlaybackaudioTrack, 0);

                    if (Build.VERSION.SDK_INT >= 21) {
                        PlaybackaudioTrack.setVolume(audioTrackVolume);
                    } else {
                        PlaybackaudioTrack.setStereoVolume(audioTrackVolume, audioTrackVolume);
                    }
                } else {
                    PlaybackaudioTrack.pause();
                    PlaybackaudioTrack.stop();
                }

                // Native code gets the track and its buffer before play starts, as in the preview
                // path.
                setAudioPlayer(lHandle, PlaybackaudioTrack, PlaybackaudioTrack.buffer, PLAYBACK_MODE);
                PlaybackaudioTrack.play();
                return ret;
            } else {
                return -1;
            }
        } else {
            return ret;
        }
    }

    /**
     * Returns -1 without calling native code unless playback is running.
     */
    public int ppspausePlayback() {
        if ((mstatus & Playbacking) != Playbacking) {
            return -1;
        } else {
            return ppspausePlayback(lHandle);
        }
    }

    public int ppscontinuePlayback() {
        if ((mstatus & Playbacking) != Playbacking) {
            return -1;
        } else {
            return ppscontinuePlayback(lHandle);
        }
    }

    /**
     * Returns the native day list, which may be null.
     */
    public String[] getVideoRecordByDay(int year, int month, int day, int videoid) {
        String[] list = SearchVideoByDay(lHandle, year, month, day, videoid);
        return list == null ? null : list;
    }

    public int[] SearchVideoByMonth(int year, int month, int videoid) {
        return SearchVideoByMonth(lHandle, year, month, videoid);
    }

    /**
     * Returns 0 in every case.
     */
    public int IsPlayingHD() {
        return 0;
    }

    /**
     * Chooses the stream to mute: preview when it runs, else playback, else -1 with no change.
     */
    public int enableMute(boolean istrue) {
        if ((mstatus & Previewing) == Previewing) {
            return enableMute(istrue, PLAY_MODE);
        } else {
            return (mstatus & Playbacking) == Playbacking ? enableMute(istrue, PLAYBACK_MODE) : -1;
        }
    }

    /**
     * Mutes or unmutes the given mode when a preview, a playback or voice talk runs, and returns 0
     * whether or not anything changed. Muting tells native code, sets PlayMuted for PLAY_MODE and
     * VOICE_MODE or PlaybackMuted otherwise, and on API 21 and later sets the matching track
     * volume to 0.
     */
    public int enableMute(boolean istrue, int type) {
        if ((mstatus & Previewing) == Previewing || (mstatus & Playbacking) == Playbacking || (mstatus & Voicing) == Voicing) {
            if (istrue) {
                setMuteEnable(lHandle, istrue ? 1 : 0, type);
                
                if (istrue) {
                    mstatus |= (type == PLAY_MODE || type == VOICE_MODE) ? PlayMuted : PlaybackMuted;
                    if (Build.VERSION.SDK_INT >= 21) {
                        if (type != PLAY_MODE && type != VOICE_MODE) {
                            if (PlaybackaudioTrack != null) {
                                PlaybackaudioTrack.setVolume(0.0F);
                            }
                        } else if (PlayaudioTrack != null) {
                            PlayaudioTrack.setVolume(0.0F);
                        }
                    }
                } else {
                    // Unmuting clears the same bit and sets the track to 1.0, not to
                    // audioTrackVolume; below API 21 only the native mute and the bit change.
                    mstatus &= ~((type == PLAY_MODE || type == VOICE_MODE) ? PlayMuted : PlaybackMuted);
                    if (Build.VERSION.SDK_INT >= 21) {
                        if (type != PLAY_MODE && type != VOICE_MODE) {
                            if (PlaybackaudioTrack != null) {
                                PlaybackaudioTrack.setVolume(1.0F);
                            }
                        } else if (PlayaudioTrack != null) {
                            PlayaudioTrack.setVolume(1.0F);
                        }
                    }
                }
            } else {
                setMuteEnable(lHandle, istrue ? 1 : 0, type);
                if (istrue) {
                    mstatus |= type == PLAY_MODE ? PlayMuted : PlaybackMuted;
                    if (Build.VERSION.SDK_INT >= 21) {
                        if (type == PLAY_MODE) {
                            if (PlayaudioTrack != null) {
                                PlayaudioTrack.setVolume(0.0F);
                            }
                        } else if (PlaybackaudioTrack != null) {
                            PlaybackaudioTrack.setVolume(0.0F);
                        }
                    }
                } else {
                    mstatus &= ~((type == PLAY_MODE || type == VOICE_MODE) ? PlayMuted : PlaybackMuted);
                    if (Build.VERSION.SDK_INT >= 21) {
                        if (type == PLAY_MODE || type == VOICE_MODE) {
                            if (PlayaudioTrack != null) {
                                PlayaudioTrack.setVolume(1.0F);
                            }
                        } else if (PlaybackaudioTrack != null) {
                            PlaybackaudioTrack.setVolume(1.0F);
                        }
                    }
                }
            }

            // Returns 0 whether the mute was applied or skipped because nothing was running, so
            // the result cannot tell them apart.
            return 0;
        } else {
            return 0;
        }
    }


    /**
     * Starts two-way talk: the microphone recorder starts first, then native startVoice; on
     * success the Voicing bit lets the recorder listener send audio. A call while talk runs or
     * starts returns with no callback.
     */
    public void startvoicetalk(
            final CameraPlayerListener callback,
            final CameraPlayerRecordVolumeListener listener) {

        if ((mstatus & Logined) != Logined) {
            callback.PPFailureError(
                    CameraMsg.createMsg("you need connectIPC first!", -6));
            return;
        }
        mconnectstatus = checkconnectstatus(lHandle);
        if (mconnectstatus < 1 && mlistenconnectstatus == 1) {
            callback.PPFailureError(CameraMsg.createMsg("error,expectionly disconnected", -14));
            return;
        }
        
        if ((!isVoicing) && (mstatus & Voicing) != Voicing) {
            isVoicing = true;
            VoiceThread =
                    new Thread(
                            () -> {
                                // A new recorder is created for each talk session, replacing any
                                // earlier one.
                                record = new UtilRecord();
                                recordVolumeListener = listener;
                                record.setOnRecordListener(onRecordListener);
                                record.startRecord();
                                // The phone manufacturer and model are passed to native code with
                                // the handle.
                                int ret = CameraPlayer.this.startVoice(lHandle, Build.MANUFACTURER, Build.MODEL);
                                if (ret >= 0) {
                                    mstatus |= Voicing;
                                    callback.PPSuccessHandler(CameraMsg.createMsg("startvoicetalk success", 0));
                                    isVoicing = false;
                                } else {
                                    // On failure the recorder is stopped, but the record field
                                    // still points to it.
                                    record.stopRecord();
                                    callback.PPFailureError(CameraMsg.createMsg("startvoicetalk failed,errorcode:" + ret, -5));
                                    isVoicing = false;
                                }

                            });
            VoiceThread.start();
        }
    }

    /**
     * Null arguments leave the current value, so a single field can be updated alone.
     */
    public void setVoiceParams(String serverip, String usrid, String model, String firmware) {

        if (serverip != null) {
            mserverip = serverip;
        }

        if (usrid != null) {
            musrid = usrid;
        }

        if (model != null) {
            mmodel = model;
        }

        if (firmware != null) {
            mfirmware = firmware;
        }
    }

    /**
     * Talk variant that does not use the Java recorder: MwAudioSdk.initphone runs first, then
     * native startVoiceForVQE. It stores the volume listener and has the same guard as
     * startvoicetalk.
     */
    public void startVoiceTalkForVQE(
            final CameraPlayerListener callback,
            final CameraPlayerRecordVolumeListener listener) {

        if ((mstatus & Logined) != Logined) {
            callback.PPFailureError(
                    CameraMsg.createMsg("you need connectIPC first!", -6));
            return;
        }

        mconnectstatus = checkconnectstatus(lHandle);
        if (mconnectstatus < 1 && mlistenconnectstatus == 1) {
            callback.PPFailureError(CameraMsg.createMsg("error,expectionly disconnected", -14));
            return;
        }

        if ((!isVoicing) && (mstatus & Voicing) != Voicing) {
            isVoicing = true;
            VoiceThread =
                    new Thread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    MwAudioSdk.initphone();
                                    recordVolumeListener = listener;
                                    int ret =
                                            CameraPlayer.this.startVoiceForVQE(
                                                    CameraPlayer.this.lHandle, Build.MANUFACTURER, Build.MODEL);

                                    if (ret >= 0) {
                                        mstatus |= Voicing;
                                        callback.PPSuccessHandler(
                                                CameraMsg.createMsg("startvoicetalk success", 0));
                                        isVoicing = false;
                                    } else {
                                        callback.PPFailureError(
                                                CameraMsg.createMsg("startvoicetalk failed,errorcode:" + ret, -5));
                                        isVoicing = false;
                                    }
                                }
                            });
            VoiceThread.start();
        }
    }

    /**
     * Talk variant that also plays device audio: it makes or stops the preview audio track, starts
     * voicebell talk natively and, on success, binds the track in VOICE_MODE and plays it.
     */
    public void startVoiceTalkForVoiceBell(
            final CameraPlayerListener callback,
            final CameraPlayerRecordVolumeListener listener) {

        if ((mstatus & Logined) != Logined) {
            callback.PPFailureError(
                    CameraMsg.createMsg("you need connectIPC first!", -6));
            return;
        }
        mconnectstatus = checkconnectstatus(lHandle);
        if (mconnectstatus < 1 && mlistenconnectstatus == 1) {
            callback.PPFailureError(CameraMsg.createMsg("error,expectionly disconnected", -14));
            return;
        }
        if ((!isVoicing) && (mstatus & Voicing) != Voicing) {
            isVoicing = true;
            VoiceThread =
                    new Thread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    recordVolumeListener = listener;
                                    // The track made here is sized like the preview track (twice
                                    // the minimum) and takes the current volume; an existing one
                                    // is only stopped before it is bound again.
                                    if (PlayaudioTrack == null) {
                                        int minBufferSize = AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
                                        PlayaudioTrack = new AudioTrackPlayer(mStreamType, sampleRateInHz, channelConfig, audioFormat, minBufferSize * 2, AudioTrack.MODE_STREAM);

                                        if (Build.VERSION.SDK_INT >= 21) {
                                            PlayaudioTrack.setVolume(audioTrackVolume);
                                        } else {
                                            PlayaudioTrack.setStereoVolume(audioTrackVolume, audioTrackVolume);
                                        }
                                    } else {
                                        PlayaudioTrack.stop();
                                    }

                                    MwAudioSdk.initphone();
                                    int ret = CameraPlayer.this.startVoiceForVoicebell(CameraPlayer.this.lHandle, Build.MANUFACTURER, Build.MODEL);

                                    if (ret >= 0) {
                                        mstatus |= Voicing;
                                        setAudioPlayer(lHandle, PlayaudioTrack, PlayaudioTrack.buffer, VOICE_MODE);
                                        PlayaudioTrack.play();
                                        callback.PPSuccessHandler(CameraMsg.createMsg("startvoicetalk success", 0));
                                        isVoicing = false;
                                    } else {
                                        callback.PPFailureError(CameraMsg.createMsg("startvoicetalk failed,errorcode:" + ret, -5));
                                        isVoicing = false;
                                    }
                                }
                            });
            VoiceThread.start();
        }
    }

    /**
     * Changes the talk voice type on a new thread; unlike the other voice calls it has no login
     * check and no guard, and its messages reuse the startvoicetalk texts.
     */
    public void setVoiceTalkType(final CameraPlayerListener callback, int voiceType) {
        mconnectstatus = checkconnectstatus(lHandle);
        if (mconnectstatus < 1 && mlistenconnectstatus == 1) {
            callback.PPFailureError(CameraMsg.createMsg("error,expectionly disconnected", -14));
            return;
        }
        setVoiceTypeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                int ret = setVoiceType(lHandle, voiceType);
                if (ret >= 0) {
                    callback.PPSuccessHandler(
                            CameraMsg.createMsg("startvoicetalk success", 0));
                } else {
                    callback.PPFailureError(
                            CameraMsg.createMsg("startvoicetalk failed,errorcode:" + ret, -5));
                }
            }
        });
        setVoiceTypeThread.start();
    }

    /**
     * Ends two-way talk. The two state rejections use plain text instead of CameraMsg, the
     * recorder stops on the calling thread, and native stopVoice runs on a worker.
     */
    public void stopvoicetalk(final CameraPlayerListener callback) {
        if ((mstatus & Logined) != Logined) {
            callback.PPFailureError(
                    CameraMsg.createMsg("you need connectIPC first!", -6));
            return;
        }
        mconnectstatus = checkconnectstatus(lHandle);
        if (mconnectstatus < 1 && mlistenconnectstatus == 1) {
            callback.PPFailureError(CameraMsg.createMsg("error,expectionly disconnected", -14));
            return;
        }
        if ((mstatus & Voicing) != Voicing) {
            callback.PPFailureError("no need to stop voicetalk");
            return;
        }
        if (isStopVoicing) {
            callback.PPFailureError("you are stop voicing now");
            return;
        }
        if (record != null) {
            record.stopRecord();
        }
        isStopVoicing = true;
        StopVoiceThread =
                new Thread(
                        new Runnable() {
                            @Override
                            public void run() {
                                int ret = CameraPlayer.this.stopVoice(CameraPlayer.this.lHandle);
                                if (ret >= 0) {
                                    // Voicing is cleared only when stopVoice succeeds;
                                    // MwAudioSdk.resumeAudioConfig runs after either result.
                                    mstatus &= ~(Voicing);
                                    callback.PPSuccessHandler(
                                            CameraMsg.createMsg("stopvoicetalk success", 0));
                                } else {
                                    callback.PPFailureError(
                                            CameraMsg.createMsg("stopvoicetalk failed,error code:" + ret, -5));
                                }
                                isStopVoicing = false;
                                MwAudioSdk.resumeAudioConfig();
                            }
                        });
        StopVoiceThread.start();
    }

    /**
     * Reports only whether voice talk runs: 0 when the Voicing bit is set, -1 otherwise.
     */
    public int startRecordWavFiles(String wavpath) {
        if ((mstatus & Voicing) != Voicing) {
            return -1;
        } else {
            return 0;
        }
    }

    public int stopRecordWavFiles() {
        return 0;
    }

    /**
     * Same rule as startRecordWavFiles: 0 during voice talk, -1 otherwise.
     */
    public int startSoundTouch(int mode) {
        if ((mstatus & Voicing) != Voicing) {
            return -1;
        } else {
            return 0;
        }
    }

    public int stopSoundTouch() {
        return 0;
    }

    /**
     * Returns 0 outside voice talk, otherwise the level from MwAudioSdk.
     */
    public int getVolumePower() {
        if ((mstatus & Voicing) != Voicing) {
            return 0;
        } else {
            return MwAudioSdk.getVolumePower();
        }
    }

    /**
     * Saves a preview frame to path. With hardware decoding the surface view takes the photo
     * itself; with software decoding a listener is installed and native snapShot is asked for the
     * frame, which PlaysnapShotCallback turns into a bitmap and this listener saves as a JPEG.
     */
    public void Playsnapshot(final String path, final CameraPlayerListener callback) {
        if ((mstatus & Previewing) != Previewing) {
            callback.PPFailureError(CameraMsg.createMsg("snapshot failed", -5));
            return;
        }

        if (isPlaySnapshoting) {
            callback.PPFailureError(CameraMsg.createMsg("Snapshot is already called", -3));
            return;
        }

        isPlaySnapshoting = true;
        if (ppsglSurfaceView != null && ppsglSurfaceView.renderer != null) {
            if (ppsglSurfaceView.renderer.decode_mode == ppsglSurfaceView.renderer.HARD_DECODE_MODE) {
                ppsglSurfaceView.takephoto(path, callback);
            } else {
                PlaySnapShotThread =
                        new Thread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        // The listener must be in place before snapShot is called,
                                        // because PlaysnapShotCallback returns without doing
                                        // anything while it is null.
                                        snapShotPlayListener =
                                                new CameraPlayerSnapShotListener() {
                                                    @Override
                                                    public void onCameraPlayerSnapShotSuccessed(final Bitmap bmp) {
                                                        saveBitmapToJPGE(bmp, path, callback);
                                                        bmp.recycle();
                                                    }
                                                };
                                        // A negative native result is reported with -5; otherwise
                                        // the outcome comes through the saved JPEG callback.
                                        int ret = CameraPlayer.this.snapShot(lHandle, PLAY_MODE);
                                        if (ret < 0) {
                                            callback.PPFailureError(
                                                    CameraMsg.createMsg("snapShot failed,error code:" + ret, -5));
                                        }
                                        isPlaySnapshoting = false;
                                    }
                                });
                PlaySnapShotThread.start();
            }

            isPlaySnapshoting = false;
        } else {
            callback.PPFailureError(CameraMsg.createMsg("snapshot failed", -5));
        }
    }

    /**
     * Playback version of Playsnapshot, using the playback surface, listener and PLAYBACK_MODE;
     * when no playback surface is stored, the listener is not called.
     */
    public void Playbacksnapshot(final String path, final CameraPlayerListener callback) {
        if ((mstatus & Playbacking) != Playbacking) {
            callback.PPFailureError(CameraMsg.createMsg("snapshot failed", -5));
            return;
        }

        if (isPlaybackSnapshoting) {
            callback.PPFailureError(CameraMsg.createMsg("Snapshot is already called", -3));
            return;
        }

        isPlaybackSnapshoting = true;
        if (ppsglSurfaceView2 != null) {
            if (ppsglSurfaceView2.renderer.decode_mode == ppsglSurfaceView2.renderer.HARD_DECODE_MODE) {
                ppsglSurfaceView2.takephoto(path, callback);
            } else {
                PlaybackSnapShotThread =
                        new Thread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        snapShotPlaybackListener =
                                                new CameraPlayerSnapShotListener() {
                                                    @Override
                                                    public void onCameraPlayerSnapShotSuccessed(final Bitmap bmp) {
                                                        saveBitmapToJPGE(bmp, path, callback);
                                                        bmp.recycle();
                                                    }
                                                };
                                        int ret = CameraPlayer.this.snapShot(lHandle, PLAYBACK_MODE);
                                        if (ret < 0) {
                                            callback.PPFailureError(CameraMsg.createMsg("snapShot failed,error code:" + ret, -5));
                                        }
                                        isPlaybackSnapshoting = false;
                                    }
                                });
                PlaybackSnapShotThread.start();
            }

            isPlaybackSnapshoting = false;
        }
    }

    @Deprecated
    public boolean IsRecording() {
        // True while either a preview or a playback recording bit is set; each call while
        // recording also writes to the log.
        if ((mstatus & PlayRecord) == PlayRecord || (mstatus & PlaybackRecord) == PlaybackRecord) {
            fenrofenLog.getInstance().print(1, TAG, "Recording now");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Records the running preview to an MP4 file on a worker thread and sets PlayRecord on
     * success. The listener is kept for interruptRecordMp4, and a native failure is reported as
     * the bare number, for example "-5".
     */
    public void startPlayRecordMp4(
            final String filename,
            final CameraPlayerListener callback,
            final CameraPlayerRecordMp4Listener listener) {

        if ((mstatus & Logined) != Logined) {
            callback.PPFailureError(
                    CameraMsg.createMsg("you need connectIPC first!", -6));
            return;
        }
        mconnectstatus = checkconnectstatus(lHandle);
        if (mconnectstatus < 1 && mlistenconnectstatus == 1) {
            callback.PPFailureError(CameraMsg.createMsg("error,expectionly disconnected", -14));
            return;
        }
        if ((mstatus & Previewing) != Previewing) {
            callback.PPFailureError(CameraMsg.createMsg("please start preview", -7));
            return;
        }
        if (isPlayRecordmp4) {
            callback.PPFailureError(
                    CameraMsg.createMsg("startPlayRecordMp4 is already called", -3));
            return;
        }

        isPlayRecordmp4 = true;
        recordMp4Listener = listener;
        PlayRecordmp4Thread =
                new Thread(
                        new Runnable() {
                            @Override
                            public void run() {
                                int ret = CameraPlayer.this.startRecord(CameraPlayer.this.lHandle, filename, PLAY_MODE);
                                if (ret < 0) {
                                    callback.PPFailureError(String.valueOf(ret));
                                } else {
                                    mstatus |= PlayRecord;
                                    callback.PPSuccessHandler(
                                            CameraMsg.createMsg("startPlayRecordMp4 success", 0));
                                }
                                isPlayRecordmp4 = false;
                            }
                        });
        PlayRecordmp4Thread.start();
    }

    /**
     * recordMp4Listener is shared by preview and playback recording, so the listener of the most
     * recent start gets the event.
     */
    public void interruptRecordMp4(final int eventcode) {
        if (recordMp4Listener != null) {
            recordMp4Listener.RecordMp4Interrupt(eventcode);
        }
    }

    /**
     * Stops the preview recording on the calling thread. A result of 0 or below counts as failure
     * and leaves PlayRecord set; only a positive result clears it.
     */
    public void stopPlayRecordMp4(CameraPlayerListener callback) {
        if ((mstatus & PlayRecord) != PlayRecord) {
            callback.PPSuccessHandler(CameraMsg.createMsg("no need to stopPlayRecordMp4", 0));
            return;
        }

        int ret = stopRecord(lHandle, PLAY_MODE);
        if (ret <= 0) {
            callback.PPFailureError(CameraMsg.createMsg("stoprecordmp4 failed,error code:" + ret, -5));
        } else {
            mstatus &= ~(PlayRecord);
            callback.PPSuccessHandler(CameraMsg.createMsg("stoprecordmp4 success", 0));
        }
    }

    /**
     * Playback version of startPlayRecordMp4; its native failures use a CameraMsg with -5 instead
     * of a bare number.
     */
    public void startPlaybackRecordMp4(
            final String filename,
            final CameraPlayerListener callback,
            final CameraPlayerRecordMp4Listener listener) {
        if ((mstatus & Logined) != Logined) {
            callback.PPFailureError(
                    CameraMsg.createMsg("you need connectIPC first!", -6));
            return;
        }
        mconnectstatus = checkconnectstatus(lHandle);
        if (mconnectstatus < 1 && mlistenconnectstatus == 1) {
            callback.PPFailureError(CameraMsg.createMsg("error,expectionly disconnected", -14));
            return;
        }
        if ((mstatus & Playbacking) != Playbacking) {
            callback.PPFailureError(CameraMsg.createMsg("please start playback", -7));
            return;
        }
        if (isPlaybackRecordmp4) {
            callback.PPFailureError(
                    CameraMsg.createMsg("startPlaybackRecordMp4 is already called", -3));
            return;
        }

        recordMp4Listener = listener;
        isPlaybackRecordmp4 = true;
        PlaybackRecordmp4Thread =
                new Thread(
                        new Runnable() {
                            @Override
                            public void run() {
                                int ret = CameraPlayer.this.startRecord(CameraPlayer.this.lHandle, filename, PLAYBACK_MODE);
                                if (ret < 0) {
                                    callback.PPFailureError(
                                            CameraMsg.createMsg("startPlaybackRecordMp4 failed,error code:" + ret, -5));
                                } else {
                                    mstatus |= PlaybackRecord;
                                    callback.PPSuccessHandler(
                                            CameraMsg.createMsg("startPlaybackRecordMp4 success", 0));
                                }
                                isPlaybackRecordmp4 = false;
                            }
                        });
        PlaybackRecordmp4Thread.start();
    }

    /**
     * Same rules as stopPlayRecordMp4 for the playback recording: only a positive native result
     * clears PlaybackRecord.
     */
    public void stopPlaybackRecordMp4(CameraPlayerListener callback) {
        if ((mstatus & PlaybackRecord) != PlaybackRecord) {
            callback.PPSuccessHandler(CameraMsg.createMsg("no need to stop Playback record", 0));
            return;
        }

        int ret = stopRecord(lHandle, PLAYBACK_MODE);
        if (ret <= 0) {
            callback.PPFailureError(CameraMsg.createMsg("stopPlaybackRecordMp4 failed,error code:" + ret, -5));
        } else {
            mstatus &= ~(PlaybackRecord);
            callback.PPSuccessHandler(CameraMsg.createMsg("stopPlaybackRecordMp4 success", 0));
        }
    }

    /**
     * Starts a pan, tilt and zoom move with the three values passed to PTZMove unchanged. A null
     * callback is allowed and every report is then skipped.
     */
    public void startptz(final int lParam, final int sParam, final int mParam, final CameraPlayerListener callback) {
        if ((mstatus & Logined) != Logined) {
            if (callback != null) {
                callback.PPFailureError(CameraMsg.createMsg("you need connectIPC first!", -6));
            }
            return;
        }
        mconnectstatus = checkconnectstatus(lHandle);
        if (mconnectstatus < 1 && mlistenconnectstatus == 1) {
            if (callback != null) {
                callback.PPFailureError(CameraMsg.createMsg("error,expectionly disconnected", -14));
            }
            return;
        }
        if (isstartPtz) {
            if (callback != null) {
                callback.PPFailureError(CameraMsg.createMsg("start ptz already called", -3));
            }
            return;
        }
        isstartPtz = true;
        startptzThread = new Thread(new Runnable() {
            @Override
            public void run() {
                int ret = CameraPlayer.this.PTZMove(lHandle, lParam, sParam, mParam);
                if (ret < 0) {
                    if (callback != null) {
                        callback.PPFailureError(CameraMsg.createMsg("startptz failed,error code:" + ret, -5));
                    }
                } else {
                    if (callback != null) {
                        callback.PPSuccessHandler(CameraMsg.createMsg("startptz success", 0));
                    }
                }
                isstartPtz = false;
            }
        });
        startptzThread.start();
    }

    /**
     * Stops PTZ movement; unlike startptz, the callback must not be null.
     */
    public void stopptz(final CameraPlayerListener callback) {
        if ((mstatus & Logined) != Logined) {
            callback.PPFailureError(
                    CameraMsg.createMsg("you need connectIPC first!", -6));
            return;
        }
        mconnectstatus = checkconnectstatus(lHandle);
        if (mconnectstatus < 1 && mlistenconnectstatus == 1) {
            callback.PPFailureError(CameraMsg.createMsg("error,expectionly disconnected", -14));
            return;
        }
        if (isstopPtz) {
            callback.PPFailureError(CameraMsg.createMsg("stop ptz already called", -3));
            return;
        }
        isstopPtz = true;
        stopptzThread =
                new Thread(
                        new Runnable() {
                            @Override
                            public void run() {
                                int ret = CameraPlayer.this.PTZStop(CameraPlayer.this.lHandle);
                                if (ret < 0) {
                                    callback.PPFailureError(
                                            CameraMsg.createMsg("stopptzThread failed,error code:" + ret, -5));
                                } else {
                                    callback.PPSuccessHandler(CameraMsg.createMsg("stopptzThread success", 0));
                                }
                                isstopPtz = false;
                            }
                        });
        stopptzThread.start();
    }

    /**
     * Reads one device setting chosen by cmd (the GET_PPS_DEVICE_ values) on its own worker thread
     * and reports it as JSON or as the native string. Unknown cmd values and 3 fail with -12.
     */
    public void getdeviceparams(final int cmd, final CameraPlayerListener callback) {
        if ((mstatus & Logined) != Logined) {
            callback.PPFailureError(
                    CameraMsg.createMsg("you need connectIPC first!", -6));
            return;
        }
        mconnectstatus = checkconnectstatus(lHandle);
        if (mconnectstatus < 1 && mlistenconnectstatus == 1) {
            callback.PPFailureError(CameraMsg.createMsg("error,expectionly disconnected", -14));
            return;
        }
        switch (cmd) {
            case 0:
                if (isgetdeviceInfo) {
                    callback.PPFailureError(CameraMsg.createMsg("get devinfo is already called", -3));
                    return;
                }
                isgetdeviceInfo = true;

                getdeviceInfoThread =
                        new Thread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        String result = CameraPlayer.this.ppsDevGetDevInfo(CameraPlayer.this.lHandle);
                                        if (result == null) {
                                            callback.PPFailureError(
                                                    CameraMsg.createMsg("get devinfo failed", -5));
                                        } else {
                                            callback.PPSuccessHandler(result);
                                        }
                                        isgetdeviceInfo = false;
                                    }
                                });
                getdeviceInfoThread.start();
                break;
            case 1:
                if (isgetMirror) {
                    callback.PPFailureError(
                            CameraMsg.createMsg("get mirror is already called", -3));
                    return;
                }

                isgetMirror = true;
                getMirrorThread =
                        new Thread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        // Channel 0 is always asked for; the value comes back as
                                        // {"mirror":value}.
                                        int ret = CameraPlayer.this.ppsdevGetMirror(CameraPlayer.this.lHandle, 0);
                                        if (ret < 0) {
                                            callback.PPFailureError(
                                                    CameraMsg.createMsg("getdeviceparams mirror failed", -5));
                                            isgetMirror = false;
                                            return;
                                        }
                                        try {
                                            JSONObject jsonObject = new JSONObject();
                                            jsonObject.put("mirror", ret);
                                            callback.PPSuccessHandler(jsonObject.toString());
                                        } catch (JSONException e) {
                                            callback.PPFailureError(e.getMessage());
                                        }

                                        isgetMirror = false;
                                    }
                                });
                getMirrorThread.start();
                break;
            case 2:
                if (isgetAlarm) {
                    callback.PPFailureError(
                            CameraMsg.createMsg(
                                    "get alarm is already called", -3));
                    return;
                }
                isgetAlarm = true;
                getAlarmThread =
                        new Thread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        // The native call fills the config object, whose three
                                        // fields are then copied into
                                        // {"enable":..,"alarmtype":..,"sensitivity":..}.
                                        PpsdevAlarmCfg ppsdevAlarmCfg = new PpsdevAlarmCfg();
                                        int ret = CameraPlayer.this.ppsdevGetAlarmCfg(CameraPlayer.this.lHandle, 0, ppsdevAlarmCfg);
                                        if (ret < 0) {
                                            callback.PPFailureError(
                                                    CameraMsg.createMsg("getdeviceparams alarm failed", -5));
                                            isgetAlarm = false;
                                            return;
                                        }
                                        try {
                                            JSONObject jsonObject = new JSONObject();
                                            jsonObject.put("enable", ppsdevAlarmCfg.enable);
                                            jsonObject.put("alarmtype", ppsdevAlarmCfg.alarmtype);
                                            jsonObject.put("sensitivity", ppsdevAlarmCfg.sensitivity);
                                            callback.PPSuccessHandler(jsonObject.toString());

                                        } catch (JSONException e) {
                                        }

                                        isgetAlarm = false;
                                    }
                                });
                getAlarmThread.start();
                break;
            case 3:
                callback.PPFailureError(
                        CameraMsg.createMsg(
                                "not support now", PPSPLAYER_NOT_SUPPORT));
                break;
            case 4:
                if (isgetupgradepercent) {
                    callback.PPFailureError(
                            CameraMsg.createMsg(
                                    "upgrade is already called", -3));
                    return;
                }
                isgetupgradepercent = true;
                getupgradepercentThread =
                        new Thread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        // The percent is passed on without a failure check, so a
                                        // negative native value reaches the success handler, for
                                        // example {"percent":-1}.
                                        int percent = CameraPlayer.this.ppsdevUpgradePercent(CameraPlayer.this.lHandle);
                                        try {
                                            JSONObject jsonObject = new JSONObject();
                                            jsonObject.put("percent", percent);
                                            callback.PPSuccessHandler(jsonObject.toString());
                                        } catch (JSONException e) {
                                            callback.PPFailureError(e.getMessage());
                                        }

                                        isgetupgradepercent = false;
                                    }
                                });
                getupgradepercentThread.start();
                break;
            case 5:
                // Unlike the cases above, overlapping format-percent and SD-info requests return
                // with no callback.
                if (isgetformatpercent) {
                    return;
                }
                isgetformatpercent = true;
                getformatpercentThread =
                        new Thread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        int percent = CameraPlayer.this.ppsdevFormatPercent(CameraPlayer.this.lHandle);
                                        try {
                                            JSONObject jsonObject = new JSONObject();
                                            jsonObject.put("percent", percent);
                                            callback.PPSuccessHandler(jsonObject.toString());
                                        } catch (JSONException e) {
                                            callback.PPFailureError(e.getMessage());
                                        }

                                        isgetformatpercent = false;
                                    }
                                });
                getformatpercentThread.start();
                break;
            case 6:
                if (isgetsdInfo) {
                    return;
                }
                isgetsdInfo = true;
                getsdInfoThread =
                        new Thread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        String result = CameraPlayer.this.ppsdevSdStorage(CameraPlayer.this.lHandle);
                                        if (result == null) {
                                            callback.PPFailureError(
                                                    CameraMsg.createMsg("sd storage get failed", -5));
                                            isgetsdInfo = false;
                                        } else {
                                            callback.PPSuccessHandler(result);
                                            isgetsdInfo = false;
                                        }

                                    }
                                });
                getsdInfoThread.start();
                break;
            default:
                callback.PPFailureError(
                        CameraMsg.createMsg(
                                "unknow cmd:" + cmd, PPSPLAYER_NOT_SUPPORT));
        }
    }

    /**
     * Changes one device setting chosen by cmd (the SET_PPS_DEVICE_ values) from the JSON string
     * property on a worker thread. Invalid JSON goes to PPFailureError with the parser message; 5
     * and 6 fail with -12, and any other cmd gets no callback because there is no default case.
     */
    public void setdeviceparams(final int cmd, final String property, final CameraPlayerListener callback) {
        if ((mstatus & Logined) != Logined) {
            callback.PPFailureError(
                    CameraMsg.createMsg("you need connectIPC first!", -6));
            return;
        }
        mconnectstatus = checkconnectstatus(lHandle);
        if (mconnectstatus < 1 && mlistenconnectstatus == 1) {
            callback.PPFailureError(CameraMsg.createMsg("error,expectionly disconnected", -14));
            return;
        }
        switch (cmd) {
            case 0:
                if (issetMirror) {
                    callback.PPFailureError(
                            CameraMsg.createMsg("set mirror already called", -3));
                    return;
                }
                issetMirror = true;
                setMirrorThread =
                        new Thread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Needs a "mirror" key, for example {"mirror":1}, sent
                                            // for channel 0; without it the call fails with -1.
                                            JSONObject jsonObject = new JSONObject(property);
                                            if (jsonObject.has("mirror")) {
                                                int rotate = jsonObject.getInt("mirror");
                                                int ret = CameraPlayer.this.ppsdevSetMirror(CameraPlayer.this.lHandle, 0, rotate);
                                                if (ret < 0) {
                                                    callback.PPFailureError(
                                                            CameraMsg.createMsg(
                                                                    "setdeviceparams SET_PPS_DEVICE_MIRROR failed,ret:"
                                                                            + ret,
                                                                    PPSPLAYER_REQUEST_FAILED));
                                                } else {
                                                    callback.PPSuccessHandler(
                                                            CameraMsg.createMsg(
                                                                    "setdeviceparams SET_PPS_DEVICE_MIRROR success", 0));
                                                }
                                            } else {
                                                callback.PPFailureError(
                                                        CameraMsg.createMsg("not find mirror", -1));
                                            }
                                            issetMirror = false;

                                        } catch (JSONException e) {
                                            callback.PPFailureError(e.getMessage());
                                            issetMirror = false;
                                        }
                                    }
                                });
                setMirrorThread.start();
                break;
            case 1:
                if (issetAlarm) {
                    callback.PPFailureError(
                            CameraMsg.createMsg("set alarm already called", -3));
                    return;
                }
                issetAlarm = true;
                setAlarmThread =
                        new Thread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            PpsdevAlarmCfg ppsdevAlarmCfg = new PpsdevAlarmCfg();
                                            JSONObject jsonObject = new JSONObject(property);
                                            // A missing "enable" reports a failure and returns
                                            // without sending the config.
                                            if (jsonObject.has("enable")) {
                                                ppsdevAlarmCfg.enable = jsonObject.getInt("enable");
                                            } else {
                                                callback.PPFailureError(
                                                        CameraMsg.createMsg("no enable,please input enable", -1));
                                                issetAlarm = false;
                                                return;
                                            }

                                            // alarmtype and sensitivity are optional and keep the
                                            // values of a new PpsdevAlarmCfg when absent, so
                                            // {"enable":1} alone is accepted.
                                            if (jsonObject.has("alarmtype")) {
                                                ppsdevAlarmCfg.alarmtype = jsonObject.getInt("alarmtype");
                                            }

                                            if (jsonObject.has("sensitivity")) {
                                                ppsdevAlarmCfg.sensitivity =
                                                        jsonObject.getInt("sensitivity");
                                            }

                                            int ret = CameraPlayer.this.ppsdevSetAlarmCfg(CameraPlayer.this.lHandle, 0, ppsdevAlarmCfg);
                                            if (ret < 0) {
                                                callback.PPFailureError(
                                                        CameraMsg.createMsg("SET_PPS_DEVICE_ALARM falied", -5));
                                            } else {
                                                callback.PPSuccessHandler(CameraMsg.createMsg("SET_PPS_DEVICE_ALARM success", 0));
                                            }

                                            issetAlarm = false;
                                        } catch (JSONException e) {
                                            callback.PPFailureError(e.getMessage());
                                            issetAlarm = false;
                                        }
                                    }
                                });
                setAlarmThread.start();
                break;
            case 2:
                if (issetpassword) {
                    callback.PPFailureError(CameraMsg.createMsg("set passwrod already called", -3));
                    return;
                }
                issetpassword = true;
                setpasswordThread =
                        new Thread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            JSONObject jsonObject = new JSONObject(property);
                                            // devip, password and resetpwd are required; uuid is
                                            // optional and passed as null when missing.
                                            String uuid = null;
                                            if (jsonObject.has("uuid")) {
                                                uuid = jsonObject.getString("uuid");
                                            }
                                            String devip = null;
                                            if (jsonObject.has("devip")) {
                                                devip = jsonObject.getString("devip");
                                            }
                                            String pwd = null;
                                            if (jsonObject.has("password")) {
                                                pwd = jsonObject.getString("password");
                                            }
                                            String newpwd = null;
                                            if (jsonObject.has("resetpwd")) {
                                                newpwd = jsonObject.getString("resetpwd");
                                            }

                                            if (devip != null && pwd != null && newpwd != null) {
                                                int ret = CameraPlayer.this.resetpwd(CameraPlayer.this.lHandle, uuid, devip, pwd, newpwd);
                                                if (ret < 0) {
                                                    callback.PPFailureError(
                                                            CameraMsg.createMsg("reset pwd failed", -5));
                                                } else {
                                                    callback.PPSuccessHandler(
                                                            CameraMsg.createMsg("reset pwd success", 0));
                                                }

                                                issetpassword = false;
                                            } else {
                                                callback.PPFailureError(
                                                        CameraMsg.createMsg(
                                                                "invalid params,please check ip,oldpwd,newpwd", -1));
                                                issetpassword = false;
                                            }
                                        } catch (JSONException e) {
                                            callback.PPFailureError(e.getMessage());
                                            issetpassword = false;
                                        }
                                    }
                                });
                setpasswordThread.start();
                break;
            case 3:
                if (issetformat) {
                    callback.PPFailureError("format is already called");
                    return;
                }
                issetformat = true;
                setformatThread =
                        new Thread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        int ret = CameraPlayer.this.ppsdevFormatSd(CameraPlayer.this.lHandle);
                                        if (ret < 0) {
                                            callback.PPFailureError(
                                                    CameraMsg.createMsg("format failed", -5));
                                        } else {
                                            callback.PPSuccessHandler(
                                                    CameraMsg.createMsg("format success", 0));
                                        }

                                        issetformat = false;
                                    }
                                });
                setformatThread.start();
                break;
            case 4:
                if (issetupgrade) {
                    callback.PPFailureError(
                            CameraMsg.createMsg(
                                    "upgrade is already called", -3));
                    return;
                }
                issetupgrade = true;
                setupgradeThread =
                        new Thread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            JSONObject jsonObject = new JSONObject(property);
                                            String upgradeUrl = null;
                                            if (jsonObject.has("upgradeurl")) {
                                                upgradeUrl = jsonObject.getString("upgradeurl");
                                            }

                                            String firmwareversion = null;
                                            if (jsonObject.has("firmwareversion")) {
                                                firmwareversion =
                                                        jsonObject.getString("firmwareversion");
                                            }

                                            // Both upgradeurl and firmwareversion are required; if
                                            // either is missing the failure is a JSON object with
                                            // errcode 10000. A negative native result is reported
                                            // as errcode with the native code.
                                            if (upgradeUrl != null && firmwareversion != null) {
                                                int ret =
                                                        CameraPlayer.this.ppsdevUpgradeIpc(
                                                                CameraPlayer.this.lHandle, upgradeUrl, firmwareversion);
                                                if (ret < 0) {
                                                    JSONObject obj = new JSONObject();
                                                    obj.put("errcode", ret);
                                                    obj.put("msg", "device upgrading now");
                                                    callback.PPFailureError(obj.toString());
                                                } else {
                                                    callback.PPSuccessHandler("upgrade success");
                                                }

                                                issetupgrade = false;
                                            } else {
                                                JSONObject obj = new JSONObject();
                                                obj.put("errcode", 10000);
                                                obj.put("msg", "please input upgradeurl and firmwareversion");
                                                callback.PPFailureError(obj.toString());
                                                issetupgrade = false;
                                            }
                                        } catch (JSONException e) {
                                            callback.PPFailureError(e.getMessage());
                                            issetupgrade = false;
                                        }
                                    }
                                });
                setupgradeThread.start();
                break;
            case 5:
                callback.PPFailureError(
                        CameraMsg.createMsg(
                                "not support now", PPSPLAYER_NOT_SUPPORT));
                break;
            // Cases 5 and 6 match local upgrade and reboot, which are reported as not supported.
            case 6:
                callback.PPFailureError(
                        CameraMsg.createMsg(
                                "not support now", PPSPLAYER_NOT_SUPPORT));
        }
    }

    /**
     * Sends a raw request string to native commomrequest and returns its reply unchanged; a null
     * reply fails with -5.
     */
    @Deprecated
    public void commondeviceparams(
            final String property, final CameraPlayerListener callback) {
        if ((mstatus & Logined) != Logined) {
            callback.PPFailureError(
                    CameraMsg.createMsg("you need connectIPC first!", -6));
            return;
        }
        mconnectstatus = checkconnectstatus(lHandle);
        if (mconnectstatus < 1 && mlistenconnectstatus == 1) {
            callback.PPFailureError(CameraMsg.createMsg("error,expectionly disconnected", -14));
            return;
        }
        commonrequestThread =
                new Thread(
                        new Runnable() {
                            @Override
                            public synchronized void run() {
                                String result =
                                        CameraPlayer.this.commomrequest(
                                                CameraPlayer.this.lHandle, property);
                                if (result == null) {
                                    callback.PPFailureError(
                                            CameraMsg.createMsg("commomrequest failed", -5));
                                } else {
                                    callback.PPSuccessHandler(result);
                                }
                            }
                        });
        commonrequestThread.start();
        // The field is cleared right after start, so it does not keep the thread; the thread keeps
        // running.
        commonrequestThread = null;
    }

    /**
     * Like commondeviceparams, but it unwraps the HTTP envelope. Only http_code 200 with an
     * http_result is a success. A reply with no http_code is reported as a failure.
     */
    public void commondeviceparams2(final String property, final CameraPlayerListener callback) {
        if ((mstatus & Logined) != Logined) {
            callback.PPFailureError(CameraMsg.createMsg("you need connectIPC first!", -6));
            return;
        } else {
            mconnectstatus = checkconnectstatus(lHandle);
            if (mconnectstatus < 1 && mlistenconnectstatus == 1) {
                callback.PPFailureError(
                        CameraMsg.createMsg("error,expectionly disconnected", -14));
                return;
            } else {
                commonrequestThread2 =
                        new Thread(
                                new Runnable() {
                                    @Override
                                    public synchronized void run() {
                                        String result =
                                                CameraPlayer.this.commomrequest2(
                                                        CameraPlayer.this.lHandle, property);
                                        if (result == null) {
                                            callback.PPFailureError(
                                                    CameraMsg.createMsg("commomrequest failed", -5));
                                        } else {
                                            try {
                                                JSONObject obj = new JSONObject(result);
                                                // For example,
                                                // {"http_code":200,"http_result":"{\"a\":1}"}
                                                // succeeds with the inner string {"a":1}, while
                                                // {"http_code":404} fails with the whole reply.
                                                if (obj.has("http_code")) {
                                                    int code = obj.optInt("http_code", 0);
                                                    if (code != 200) {
                                                        callback.PPFailureError(result);
                                                        return;
                                                    }

                                                    if (obj.has("http_result")) {
                                                        String json = obj.optString("http_result", "");
                                                        callback.PPSuccessHandler(json);
                                                    } else {
                                                        callback.PPFailureError(result);
                                                    }
                                                } else {
                                                    callback.PPFailureError(result);
                                                }
                                            } catch (JSONException e) {
                                                callback.PPFailureError(result);
                                            }
                                        }
                                    }
                                });
                commonrequestThread2.start();
            }
        }
    }

    /**
     * Sends image bytes to native faceDetect on a worker thread that is stored in the same field
     * as commondeviceparams2; a non-negative result is returned as a decimal string.
     */
    public void requestFaceDetect(final byte[] buff, final CameraPlayerListener callback) {
        if ((mstatus & Logined) != Logined) {
            callback.PPFailureError(
                    CameraMsg.createMsg("you need connectIPC first!", -6));
            return;
        }
        mconnectstatus = checkconnectstatus(lHandle);
        if (mconnectstatus < 1 && mlistenconnectstatus == 1) {
            callback.PPFailureError(CameraMsg.createMsg("error,expectionly disconnected", -14));
            return;
        }
        commonrequestThread2 =
                new Thread(
                        new Runnable() {
                            @Override
                            public synchronized void run() {
                                int result =
                                        CameraPlayer.this.faceDetect(CameraPlayer.this.lHandle, buff);
                                if (result < 0) {
                                    callback.PPFailureError(
                                            CameraMsg.createMsg("face detect failed", -5));
                                } else {
                                    callback.PPSuccessHandler(String.valueOf(result));
                                }
                            }
                        });
        commonrequestThread2.start();
    }

    /**
     * Asks the device for its weekly recording list through commondeviceparams; the result or
     * error only goes to the log, and callback is called only for the login and connection checks.
     */
    public void searchrecordsbyweek(final CameraPlayerListener callback) {
        if ((mstatus & Logined) != Logined) {
            callback.PPFailureError(
                    CameraMsg.createMsg("you need connectIPC first!", -6));
            return;
        }
        mconnectstatus = checkconnectstatus(lHandle);
        if (mconnectstatus < 1 && mlistenconnectstatus == 1) {
            callback.PPFailureError(CameraMsg.createMsg("error,expectionly disconnected", -14));
            return;
        }
        try {
            JSONObject param = new JSONObject();
            param.put("action", "GET");
            param.put("deviceurl", "http://127.0.0.1/devices/record/search_by_week");
            param.put("videoid", 0);
            param.put("rec_type", 0);
            commondeviceparams(param.toString(), new CameraPlayerListener() {
                @Override
                public void PPSuccessHandler(String result) {
                    fenrofenLog.getInstance().print(1, TAG, result);
                }

                @Override
                public void PPFailureError(String error) {
                    fenrofenLog.getInstance().print(1, TAG, error);
                }
            });
        } catch (JSONException e) {
            fenrofenLog.getInstance().print(3, TAG, e.getMessage());
        }
    }

    /**
     * Logs one line for each set bit and returns the raw mask; callers compare the result with the
     * bit constants.
     */
    public int getPlayStatus() {
        if ((mstatus & 1) == 1) {
            fenrofenLog.getInstance().print(1, TAG, "ipc is online");
        }
        if ((mstatus & Logined) == Logined) {
            fenrofenLog.getInstance().print(1, TAG, "ipc is logined");
        }
        if ((mstatus & Previewing) == Previewing) {
            fenrofenLog.getInstance().print(1, TAG, "previewing now");
        }
        if ((mstatus & Playbacking) == Playbacking) {
            fenrofenLog.getInstance().print(1, TAG, "Playbacking now");
        }
        if ((mstatus & Voicing) == Voicing) {
            fenrofenLog.getInstance().print(1, TAG, "Voicing now");
        }
        if ((mstatus & PlaybackRecord) == PlaybackRecord) {
            fenrofenLog.getInstance().print(1, TAG, "Playback Recording now");
        }
        if ((mstatus & PlayRecord) == PlayRecord) {
            fenrofenLog.getInstance().print(1, TAG, "Play Recording now");
        }
        if ((mstatus & PlayMuted) == PlayMuted) {
            fenrofenLog.getInstance().print(1, TAG, "Play Muted now");
        }
        if ((mstatus & PlaybackMuted) == PlaybackMuted) {
            fenrofenLog.getInstance().print(1, TAG, "Playback Muted now");
        }
        return mstatus;
    }

    /**
     * Each call also writes a log line with the instance.
     */
    public boolean IsLogined() {
        fenrofenLog.getInstance().print(1, TAG, "isLogined" + this);
        return (mstatus & Logined) == Logined;
    }

    public boolean IsPreviewing() {
        return (mstatus & Previewing) == Previewing;
    }

    public boolean IsPlaybacking() {
        return (mstatus & Playbacking) == Playbacking;
    }

    public boolean IsVoicing() {
        return (mstatus & Voicing) == Voicing;
    }

    public boolean IsPlayRecording() {
        return (mstatus & PlayRecord) == PlayRecord;
    }

    public boolean IsPlaybackRecording() {
        return (mstatus & PlaybackRecord) == PlaybackRecord;
    }

    public boolean IsPlayMuted() {
        return (mstatus & PlayMuted) == PlayMuted;
    }

    public boolean IsPlaybackMuted() {
        return (mstatus & PlaybackMuted) == PlaybackMuted;
    }

    /**
     * Returns -1 unless a preview or playback runs; the mode argument chooses which stream is
     * asked.
     */
    public int getVideoWidth(int mode) {
        if ((mstatus & Previewing) != Previewing && (mstatus & Playbacking) != Playbacking) {
            return -1;
        }
        return getVideoWidth(lHandle, mode);
    }

    public int getVideoHeight(int mode) {
        if ((mstatus & Previewing) != Previewing && (mstatus & Playbacking) != Playbacking) {
            return -1;
        }
        return getVideoHeight(lHandle, mode);
    }

    /**
     * getFPS and getBts return 0 rather than -1 when nothing is playing.
     */
    public int getFPS(int mode) {
        if ((mstatus & Previewing) != Previewing && (mstatus & Playbacking) != Playbacking) {
            return 0;
        }
        return getFPS(lHandle, mode);
    }

    public long getBts(int mode) {
        if ((mstatus & Previewing) != Previewing && (mstatus & Playbacking) != Playbacking) {
            return 0L;
        }
        return getBts(lHandle, mode);
    }

    /**
     * Returns 0 with a log line when no playback runs, otherwise the native position.
     */
    public int getCurrentTime() {
        if ((mstatus & Playbacking) != Playbacking) {
            fenrofenLog.getInstance().print(1, TAG, "current not Playbacking,then return 0");
            return 0;
        }
        return getCurrnetPlayTime(lHandle);
    }

    /**
     * Builds {"code":code,"msg":msg}; if JSON building fails, the exception text is returned
     * instead.
     */
    public String geterrorcode(int code, String msg) {
        String result;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", code);
            jsonObject.put("msg", msg);
            result = jsonObject.toString();
        } catch (JSONException e) {
            result = e.toString();
        }
        return result;
    }

    /**
     * Resizes the renderer of the given mode's surface to width by height, hands its y, u and v
     * plane buffers to native code and then tells the stop listener with code 10. Any mode other
     * than PLAY_MODE and PLAYBACK_MODE is ignored.
     */
    public void reInitRender2(int mode, int width, int height) {
        fenrofenLog.getInstance().print(1, TAG, "11reInitRender2 mode:" + mode + " width:" + width + " height" + height);
        if (mode == PLAY_MODE) {
            fenrofenLog.getInstance().print(1, TAG, "reInitRender2 mode:" + mode + " width:" + width + " height" + height);
            if (ppsglSurfaceView != null && ppsglSurfaceView.renderer != null) {
                ppsglSurfaceView.renderer.update(width, height);
                setRenderBuffer(lHandle, ppsglSurfaceView.renderer.y, ppsglSurfaceView.renderer.u,
                        ppsglSurfaceView.renderer.v, PLAY_MODE);
                if (videoPlayStoplistener != null) {
                    videoPlayStoplistener.onCameraPlayerVideoClosed(10);
                }
            }
        } else if (mode == PLAYBACK_MODE) {
            fenrofenLog.getInstance().print(1, TAG, "reInitRender2 mode:" + mode + " width:" + width + " height" + height);
            if (ppsglSurfaceView2 != null && ppsglSurfaceView2.renderer != null) {
                ppsglSurfaceView2.renderer.update(width, height);
                setRenderBuffer(lHandle, ppsglSurfaceView2.renderer.y, ppsglSurfaceView2.renderer.u,
                        ppsglSurfaceView2.renderer.v, PLAYBACK_MODE);
                if (videoPlaybackStoplistener != null) {
                    videoPlaybackStoplistener.onCameraPlayerVideoClosed(10);
                }
            }
        }
    }

    /**
     * Any mode other than PLAY_MODE counts as playback.
     */
    public void firstrender(int mode) {
        fenrofenLog.getInstance().print(1, TAG, "call firsterde");
        if (mode == PLAY_MODE) {
            firstrender = 1;
        } else {
            firstrender2 = 1;
        }
    }

    /**
     * Switches the decoder of a running stream: hardware mode starts the codec stream; software
     * mode stops it, resizes the renderer and passes its plane buffers to native code. It is
     * skipped while a stop of that stream is in progress.
     */
    public void changedecodemode(int mode, int decodeMode, int width, int height) {
        if (mode == PLAY_MODE && !isStopPreviewing) {
            if (ppsglSurfaceView == null || ppsglSurfaceView.renderer == null) {
                return;
            }
            if (decodeMode == ppsglSurfaceView.renderer.HARD_DECODE_MODE) {
                ppsMediaCodecPlay.startStream2();
                fenrofenLog.getInstance().print(1, TAG,
                        "==========================enable hard decode==========================");
            } else {
                if (ppsMediaCodecPlay != null) {
                    ppsMediaCodecPlay.stopstream2();
                }
                ppsglSurfaceView.renderer.update(width, height);
                fenrofenLog.getInstance().print(1, TAG,
                        "==========================enable software decode==========================");
                fenrofenLog.getInstance().print(1, TAG,
                        "changedecodemodePLAY_MODE call setRenderBuffer[" + width + "][" + height + "]");
                setRenderBuffer(lHandle, ppsglSurfaceView.renderer.y, ppsglSurfaceView.renderer.u,
                        ppsglSurfaceView.renderer.v, PLAY_MODE);
            }
            // The renderer switches mode after the buffers are ready, and the first-render flag is
            // set so rendering goes on.
            ppsglSurfaceView.renderer.switchmode(decodeMode);
            firstrender = 1;
        } else if (mode == PLAYBACK_MODE && !isStopPlaybacking) {
            if (ppsglSurfaceView2 != null && ppsglSurfaceView2.renderer != null) {
                if (decodeMode == ppsglSurfaceView2.renderer.HARD_DECODE_MODE) {
                    ppsMediaCodecPlayback.startStream2();
                    fenrofenLog.getInstance().print(1, TAG,
                            "==========================enable hard decode==========================");
                } else {
                    if (ppsMediaCodecPlayback != null) {
                        ppsMediaCodecPlayback.stopstream2();
                    }
                    fenrofenLog.getInstance().print(1, TAG,
                            "changedecodemodePLAYBACK_MODE call setRenderBuffer[" + width + "][" + height + "]");
                    ppsglSurfaceView2.renderer.update(width, height);
                    setRenderBuffer(lHandle, ppsglSurfaceView2.renderer.y, ppsglSurfaceView2.renderer.u,
                            ppsglSurfaceView2.renderer.v, PLAYBACK_MODE);
                    firstrender2 = 1;
                }
                ppsglSurfaceView2.renderer.switchmode(decodeMode);
                firstrender2 = 1;
            }
        }
    }

    /**
     * Delegates zoom to the stream's codec with the surface size; it returns 0 when the stream is
     * not running or no surface is stored.
     */
    public int zoom2(float scale, int mode) {
        if (mode == PLAY_MODE) {
            if ((mstatus & Previewing) == Previewing) {
                if (ppsglSurfaceView != null) {
                    return ppsMediaCodecPlay.zoom3(scale, ppsglSurfaceView.getWidth(), ppsglSurfaceView.getHeight());
                }
            }
        } else if (mode == PLAYBACK_MODE && (mstatus & Playbacking) == Playbacking) {
            if (ppsglSurfaceView2 != null) {
                return ppsMediaCodecPlayback.zoom3(scale, ppsglSurfaceView2.getWidth(), ppsglSurfaceView2.getHeight());
            }
        }
        return 0;
    }

    /**
     * Same pattern as zoom2, moving the picture by x and y.
     */
    public int move2(float x, float y, int mode) {
        if (mode == PLAY_MODE) {
            if ((mstatus & Previewing) == Previewing) {
                if (ppsglSurfaceView != null) {
                    return ppsMediaCodecPlay.move3(x, y, ppsglSurfaceView.getWidth(), ppsglSurfaceView.getHeight());
                }
            }
        } else if (mode == PLAYBACK_MODE && (mstatus & Playbacking) == Playbacking) {
            if (ppsglSurfaceView2 != null) {
                return ppsMediaCodecPlayback.move3(x, y, ppsglSurfaceView2.getWidth(), ppsglSurfaceView2.getHeight());
            }
        }
        return 0;
    }

    /**
     * Returns the native statistics of the running stream, or "" when none runs or native returns
     * null, so the result is never null.
     */
    public String getStreamInfo() {
        String json = null;
        if ((mstatus & Previewing) == Previewing) {
            json = ppsdevGetStreamstaticsInfo(lHandle);
        } else if ((mstatus & Playbacking) == Playbacking) {
            json = ppsdevGetStreamstaticsInfo(lHandle);
        }

        if (json == null) {
            json = "";
        }

        return json;
    }

    private native int PTZMove(int handle, int pan, int tilt, int zoom);

    private native int PTZStop(int handle);

    private native String[] SearchVideoByDay(int handle, int year, int month, int day, int video_id);

    private native int[] SearchVideoByMonth(int handle, int year, int month, int video_id);

    /**
     * Every caller treats a result below 1 as a lost connection.
     */
    private native int checkconnectstatus(int handle);

    private native long getBts(int handle, int mode);

    private native int getCurrnetPlayTime(int handle);

    private native int getFPS(int handle, int mode);

    private native int getSeekVersion(int handle, int mode);

    private native int getVideoHeight(int handle, int mode);

    private native int getVideoWidth(int handle, int mode);

    private native int getp2pmode(int handle);

    private native String gettoken();

    private native int inittoken(String token);

    /**
     * The result becomes lHandle; connectIPC2 interprets negative values as error codes.
     */
    private native int login2(String loginData);

    private native void loginOut(int handle);

    private native int ppscontinuePlayback(int handle);

    private native int ppseekPlayback(int handle, String time);

    private native int ppspausePlayback(int handle);

    /**
     * The port and quality arguments are passed as given; startPreview always uses 554 for the
     * port.
     */
    private native int ppstartPlay(PPSGLSurfaceView surfaceView, PPSMediaCodec codec, int handle, int port, int video_id);

    private native int ppstartPlay1(PPSGLSurfaceView surfaceView, PPSMediaCodec codec, int handle, int port, int video_id, int channel_id);

    private native int ppstartPlayback(PPSGLSurfaceView surfaceView, PPSMediaCodec codec, int handle, String time, int video_id);

    private native int ppstopPlay(int handle);

    private native int ppstopPlayback(int handle);

    private native int resetpwd(int handle, String uuid, String devip, String password, String newPassword);

    @Deprecated
    private static native String[] searchDevice();

    private native void searchDevice2(int mode, String url);

    private native int sendVoice(int handle, short[] buffer, int size);

    /**
     * Takes the track together with its buffer and the mode; the Java side calls play only after
     * this binding.
     */
    private native void setAudioPlayer(int handle, AudioTrackPlayer player, ByteBuffer buffer, int mode);

    private native int setCurrnetPlayTime(int handle, int time);

    private static native int setDeviceWifi(String ssid, int ssidlenght, String password, int passwordlenght, int authMode);

    public static native int setDeviceWifiStop();

    private native int setEnableVQEVoice(int handle, int enable);

    private native void setMediacodecForamt(int handle, int h264, int h265, int mode);

    private native void setMuteEnable(int handle, int enable, int mode);

    private native int setNoiseSuppression(int handle, int value);

    private native int setRaiseVolume(int handle, int value);

    private native void setRenderBuffer(int handle, ByteBuffer y, ByteBuffer u, ByteBuffer v, int mode);

    private native void setVideoPlayer(int handle, PPSMediaCodec codec, ByteBuffer buffer, int mode);

    private native int setVoiceType(int handle, int type);

    /**
     * Called with 0 after a login and with 1 at the start of disconnectIPC.
     */
    private native int setquickdisconnecttag(int handle, int tag);

    private native int snapShot(int handle, int mode);

    private native int startRecord(int handle, String path, int mode);

    private native int startVoice(int handle, String manufacturer, String model);

    private native int startVoiceForVQE(int handle, String manufacturer, String model);

    private native int startVoiceForVoicebell(int handle, String manufacturer, String model);

    private native int stopRecord(int handle, int mode);

    private native int stopVoice(int handle);

    /**
     * Called through the public stoplogin, which skips the call when no uuid is known.
     */
    private native void stoplogin(String uuid);

    /**
     * initP2P and freeP2P are logged wrappers around ppsInit and ppsFree; connectIPC2 also calls
     * ppsInit itself.
     */
    public void initP2P() {
        fenrofenLog.getInstance().print(1, TAG, "call initP2P");
        ppsInit();
    }

    public void freeP2P() {
        fenrofenLog.getInstance().print(1, TAG, "call freeP2P");
        ppsFree();
    }

    public native int ppsFree();

    public native int ppsInit();
    
    public native String commomrequest(int handle, String request);

    public native String commomrequest2(int handle, String request);

    public native String ppsDevGetDevInfo(int handle);

    public native String ppsdevGetStreamstaticsInfo(int handle);

    public native int faceDetect(int handle, byte[] buff);
    
    public native int ppsdevFormatPercent(int handle);

    public native int ppsdevFormatSd(int handle);

    public native int ppsdevGetAlarmCfg(int handle, int channel, PpsdevAlarmCfg cfg);

    public native int ppsdevGetMirror(int handle, int channel);

    public native int ppsdevGetStreamstaticsdifftime(int handle);

    public native int ppsdevGetStreamstaticsdelaytime(int handle);

    public native String ppsdevSdStorage(int handle);

    public native int ppsdevSetAlarmCfg(int handle, int channel, PpsdevAlarmCfg cfg);

    public native int ppsdevSetMirror(int handle, int channel, int mirror);

    public native int ppsdevUpgradeIpc(int handle, String url, String firmwareVersion);

    public native int ppsdevUpgradePercent(int handle);

    public native int ppsrecordVoice(String path, short[] buffer, int size);

    public native void testApWifiConfig(int secret);

    public native int setApwifi(String ssid, String password);

    public native int g711u2Pcm(String g711uPath, String pcmPath);

    public native int g711u2WAV(String g711uPath, String wavPath);

    public native int pcm2G711u(String g711Path, short[] buff, int size);

    public native int setlanwiredevice(String first, String second);

    public native void stopSearchDevice2();
    
    /**
     * Does nothing; videoSeekCallback, with a capital S, is the method that notifies the seek
     * listener.
     */
    public void videoseekCallback() {}

    /**
     * Turns a frame of packed pixel ints into an ARGB_4444 Bitmap and gives it to the preview
     * snapshot listener. A null or empty buffer, a missing listener or any exception ends the call
     * with no callback.
     */
    public void PlaysnapShotCallback(int[] buff) {
        if (buff != null && buff.length != 0) {
            if (snapShotPlayListener == null) {
                return;
            } else {
                Bitmap bitmap = null;

                try {
                    int width = getVideoWidth(PLAY_MODE);
                    int height = getVideoHeight(PLAY_MODE);

                    // When the stream size does not match the buffer length, a size is chosen from
                    // the length: for example 230400 = 640 x 360, 921600 = 1280 x 720 and 2073600
                    // = 1920 x 1080.
                    if (width * height != buff.length) {

                        if (buff.length == 230400) {
                            width = 640;
                            height = 360;
                        } else if (buff.length == 921600) {
                            width = 1280;
                            height = 720;
                        } else if (buff.length == 2073600) {
                            width = 1920;
                            height = 1080;
                        } else {
                            // Other lengths assume 16:9: width = sqrt(length x 16 / 9) and height
                            // = length / width, so 14400 gives width 160 and height 90.
                            width = (int) Math.sqrt(buff.length * 16.0 / 9.0);
                            height = buff.length / width;
                        }
                    }

                    // The stride equals the width, so the buffer must hold at least width x height
                    // values; a shorter buffer throws and the catch below returns.
                    bitmap = Bitmap.createBitmap(buff, 0, width, width, height, Bitmap.Config.ARGB_4444);
                    if (bitmap == null) {
                        return;
                    }
                } catch (Exception e) {
                    return;
                }

                snapShotPlayListener.onCameraPlayerSnapShotSuccessed(bitmap);
            }
        }
    }

    /**
     * Playback version of PlaysnapShotCallback, with the same size rules; it also catches
     * OutOfMemoryError and then skips the callback.
     */
    public void PlaybacksnapShotCallback(int[] buff) {
        if (buff != null && buff.length != 0) {
            if (snapShotPlaybackListener == null) {
                return;
            } else {
                Bitmap bitmap = null;

                try {
                    int width = getVideoWidth(PLAYBACK_MODE);
                    int height = getVideoHeight(PLAYBACK_MODE);

                    if (width * height != buff.length) {
                        if (buff.length == 230400) {
                            width = 640;
                            height = 360;
                        } else if (buff.length == 921600) {
                            width = 1280;
                            height = 720;
                        } else if (buff.length == 2073600) {
                            width = 1920;
                            height = 1080;
                        } else {
                            width = (int) Math.sqrt(buff.length * 16.0 / 9.0);
                            height = buff.length / width;
                        }
                    }

                    bitmap = Bitmap.createBitmap(buff, 0, width, width, height, Bitmap.Config.ARGB_4444);
                } catch (Exception e) {
                    return;
                } catch (OutOfMemoryError e) {
                    bitmap = null;
                }

                if (bitmap != null) {
                    snapShotPlaybackListener.onCameraPlayerSnapShotSuccessed(bitmap);
                }
            }
        }
    }

    /**
     * Cancels a pending preview restart; user calls of startPreview and stopPreview go through
     * here.
     */
    private void resetPlayRestart() {
        isPlayRestarting = false;
        Log.e(TAG, "videoPlayCloseCallback: restart.force to false");
    }
    
    /**
     * Handles the close event of the preview stream. 0xFFFF asks for an automatic restart with the
     * cached quality and channel; any other code is passed to the stop listener as it is.
     */
    public void videoPlayCloseCallback(int result) {
        if (result == 0xFFFF) {
            Log.e(TAG, "videoPlayCloseCallback: restart---stop-isRestarting=" + isPlayRestarting);
            // A second 0xFFFF during a restart, or a missing cache, is reported to the stop
            // listener as code 3 and no restart is tried.
            if (isPlayRestarting) {
                videoPlayStoplistener.onCameraPlayerVideoClosed(3);
                Log.e(TAG, "videoPlayCloseCallback: restart---stop-ignore");
                return;
            }

            if (curChannelId == -1 || curVideoId == -1) {
                videoPlayStoplistener.onCameraPlayerVideoClosed(3);
                Log.e(TAG, "videoPlayCloseCallback: restart---stop-cache-err[videoId=" + curVideoId + "_channel=" + curChannelId + "]");
                return;
            }
            isPlayRestarting = true;
            // Stops with switchList false so the restart flag survives, then starts again only if
            // the flag is still set, because a user start or stop clears it meanwhile.
            stopPreviewInternal(false, new CameraPlayerListener() {
                @Override
                public void PPSuccessHandler(String msg) {
                    Log.e(TAG, "videoPlayCloseCallback: restart---stop--start--isRestarting=" + isPlayRestarting);
                    if (!isPlayRestarting) {
                        Log.e(TAG, "videoPlayCloseCallback: restart---stop--start--interrupted");
                        return;
                    }
                    isPlayRestarting = false;
                    // The listener held before the restart is saved, because startPreview replaces
                    // videoPlaySuccessListener with the internal restart listener; it is written
                    // back when the restarted stream reports success.
                    final CameraPlayerListener tmp = videoPlaySuccessListener;
                    startPreview(ppsglSurfaceView, curVideoId,curChannelId, new CameraPlayerListener() {
                        @Override
                        public void PPSuccessHandler(String msg) {
                            Log.e(TAG, "videoPlayCloseCallback: restart---stop---start---ok");
                            videoPlaySuccessListener = tmp;
                        }

                        @Override
                        public void PPFailureError(String msg) {
                            Log.e(TAG, "videoPlayCloseCallback: restart---stop---start-err-" + msg);
                            if (null != videoPlayStoplistener) {
                                videoPlayStoplistener.onCameraPlayerVideoClosed(3);
                            }
                        }
                    }, videoPlayStoplistener);
                }

                @Override
                public void PPFailureError(String msg) {
                    isPlayRestarting = false;
                    Log.e(TAG, "videoPlayCloseCallback: restart---stop---err-" + msg);
                    if (null != videoPlayStoplistener) {
                        videoPlayStoplistener.onCameraPlayerVideoClosed(3);
                    }
                }
            });
        }else {
            if (null != videoPlayStoplistener) {
                videoPlayStoplistener.onCameraPlayerVideoClosed(result);
            }
        }
    }

    /**
     * Cancels a pending playback restart; user calls of startPlaybackSd and stopPlaybackSd go
     * through here.
     */
    private void resetPlaybackRestart() {
        isPlaybackRestarting = false;
        Log.e(TAG, "videoPlaybackCloseCallback: restart.force to false");
    }

    /**
     * Formats a time in seconds as yyyyMMddHHmmss in GMT, for example 946684800 becomes
     * "20000101000000". Any time before the year 2000, such as 0, returns null.
     */
    private String getStrTime(long timestamp) {
        Date dt = new Date(timestamp * 1000);
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT"));
        cal.setTime(dt);
        if (cal.get(Calendar.YEAR) < 2000) {
            Log.e(TAG,"getStrTime err");
            return null;
        }
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        return String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", year, month, day, hour, minute, second);
    }

    /**
     * Playback version of videoPlayCloseCallback: on 0xFFFF it reads the current position, stops
     * and starts playback again from that time with the cached video id.
     */
    public void videoPlaybackCloseCallback(int errcode) {
        if (errcode == 0xFFFF) {
            Log.e(TAG, "videoPlaybackCloseCallback: restart---stop-isRestarting=" + isPlaybackRestarting);
            if (isPlaybackRestarting) {
                videoPlaybackStoplistener.onCameraPlayerVideoClosed(3);
                Log.e(TAG, "videoPlaybackCloseCallback: restart---stop-ignore");
                return;
            }
            // Without a usable position (getStrTime returns null) no restart is tried and the stop
            // listener gets code 3.
            final String strTime = getStrTime(getPlaybackTime());
            if (TextUtils.isEmpty(strTime)) {
                videoPlaybackStoplistener.onCameraPlayerVideoClosed(3);
                Log.e(TAG, "videoPlaybackCloseCallback: restart---stop-cache-time-err");
                return;
            }
            isPlaybackRestarting = true;
            stopPlaybackSdInternal(false, new CameraPlayerListener() {
                @Override
                public void PPSuccessHandler(String msg) {
                    Log.e(TAG, "videoPlaybackCloseCallback: restart---stop--start--isRestarting=" + isPlaybackRestarting + "-strTime=" + strTime);
                    if (!isPlaybackRestarting) {
                        Log.e(TAG, "videoPlaybackCloseCallback: restart---stop--start--interrupted");
                        return;
                    }
                    isPlaybackRestarting = false;
                    final CameraPlayerListener tmp = videoPlaybackSuccessListener;
                    // The restart starts from the saved time string and videoIdPlayback and keeps
                    // the earlier stop listener.
                    startPlaybackSd(ppsglSurfaceView2, strTime, new CameraPlayerListener() {
                        @Override
                        public void PPSuccessHandler(String msg) {
                            Log.e(TAG, "videoPlaybackCloseCallback: restart---stop---start---ok");
                            videoPlaybackSuccessListener = tmp;
                        }

                        @Override
                        public void PPFailureError(String msg) {
                            Log.e(TAG, "videoPlaybackCloseCallback: restart---stop---start-err-" + msg);
                            if (null != videoPlaybackStoplistener) {
                                videoPlaybackStoplistener.onCameraPlayerVideoClosed(3);
                            }
                        }
                    }, videoPlaybackStoplistener, videoIdPlayback);
                }

                @Override
                public void PPFailureError(String msg) {
                    isPlaybackRestarting = false;
                    Log.e(TAG, "videoPlaybackCloseCallback: restart---stop---err-" + msg);
                    if (null != videoPlaybackStoplistener) {
                        videoPlaybackStoplistener.onCameraPlayerVideoClosed(3);
                    }
                }
            });
        } else {
            if (null != videoPlaybackStoplistener) {
                videoPlaybackStoplistener.onCameraPlayerVideoClosed(errcode);
            }
        }
    }



    /**
     * Calls the seek listener stored by the last seekVideo call, if one is set.
     */
    public void videoSeekCallback() {
        if (videoseeklistener != null) {
            videoseeklistener.onCameraPlayerVideoSeek();
        }
    }

    /**
     * Reports a started preview once: the listener is cleared after the call, so a second event
     * does nothing.
     */
    public void startPlaySuccessCallback() {
        if (videoPlaySuccessListener != null) {
            Memng.insert("startpreview", PreviewThread, 0);
            videoPlaySuccessListener.PPSuccessHandler(CameraMsg.createMsg("startPreview success", 0));
            videoPlaySuccessListener = null;
        }
    }

    /**
     * Same one-time report for playback.
     */
    public void startPlaybackSuccessCallback() {
        if (videoPlaybackSuccessListener != null) {
            Memng.insert("startplayback", PlaybackThread, 0);
            videoPlaybackSuccessListener.PPSuccessHandler(CameraMsg.createMsg("startPlayback success", 0));
            videoPlaybackSuccessListener = null;
        }
    }

    /**
     * @return msg:localip
     * @method getLocalIpAddress
     */
    public static byte[] getLocalIpAddress() {
        byte[] ipa = null;
        try {
            Enumeration En = NetworkInterface.getNetworkInterfaces();
            while (En.hasMoreElements()) {
                NetworkInterface nif = (NetworkInterface) En.nextElement();
                // The usbnet0 interface is skipped; the first IPv4 address that is not loopback on
                // any other interface is returned as 4 bytes, or null if there is none or listing
                // fails.
                if (nif.getName().equals("usbnet0")) {
                    continue;
                }
                Enumeration ip = nif.getInetAddresses();
                while (ip.hasMoreElements()) {
                    InetAddress address = (InetAddress) ip.nextElement();
                    if (!address.isLoopbackAddress()
                            && address instanceof Inet4Address) {
                        ipa = address.getAddress();
                        return ipa;
                    }
                }
            }
        } catch (SocketException ex) {

        }

        return ipa;

    }

    /**
     * Same search limited to the interface with the given name; it returns null when that
     * interface is missing or has no such address.
     */
    public static byte[] getLocalIpAddress(String inter) {
        byte[] ipa = null;
        try {
            Enumeration En = NetworkInterface.getNetworkInterfaces();
            while (En.hasMoreElements()) {
                NetworkInterface nif = (NetworkInterface) En.nextElement();
                if (nif.getName().equals(inter)) {
                    Enumeration ip = nif.getInetAddresses();
                    while (ip.hasMoreElements()) {
                        InetAddress address = (InetAddress) ip.nextElement();
                        if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                            ipa = address.getAddress();
                            return ipa;
                        }
                    }
                }
            }
        } catch (SocketException ex) {

        }

        return ipa;
    }

    /**
     * @return msg:mac address
     * @method getMacAddress
     */
    public static byte[] getMacAddress() {
        byte[] mac = null;
        Enumeration<NetworkInterface> nwList = null;

        try {
            nwList = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e) {
            e.printStackTrace();
        }

        while (nwList.hasMoreElements()) {
            NetworkInterface nif = nwList.nextElement();
            try {
                // Loopback, point-to-point and virtual interfaces are skipped; the first other
                // interface that has a non-empty hardware address wins, and null comes back when
                // none does.
                if (!nif.isLoopback() && !nif.isPointToPoint()) {
                    if (nif.isVirtual()) {
                        continue;
                    }
                } else {
                    continue;
                }
            } catch (SocketException e) {
                Log.e(TAG, e.getMessage());
            }

            try {
                mac = nif.getHardwareAddress();
            } catch (SocketException e) {
                Log.e(TAG, e.getMessage());
                mac = null;
            }

            if (mac != null && mac.length > 0) {
                return mac;
            }
        }

        return null;
    }

    /**
     * Reads the wlan0 address with a shell command and returns its first line trimmed. If that
     * yields nothing, it reads the eth0 file in upper case cut to 17 characters, the length of six
     * hex pairs joined by colons, and on any error returns "".
     */
    public String getMac() {
        String macSerial = "";
        String str = "";

        try {
            Process pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);

            while (str != null) {
                str = input.readLine();
                if (str != null) {
                    macSerial = str.trim();
                    break;
                }
            }
            input.close();
            pp.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (macSerial == null || "".equals(macSerial)) {
            try {
                return loadFileAsString("/sys/class/net/eth0/address").toUpperCase().substring(0, 17);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
                return macSerial;
            }
        } else {
            return macSerial;
        }
    }

    /**
     * Passes the time straight to native code with no playback check.
     */
    public void setCurrentPlayTime(final int timestamp) {
        setCurrnetPlayTime(lHandle, timestamp);
    }

    /**
     * Reads the whole file into a string; the reader is closed only when reading succeeds.
     */
    public static String loadFileAsString(String fileName) throws Exception {
        FileReader reader = new FileReader(fileName);
        String text = loadReaderAsString(reader);
        reader.close();
        return text;
    }

    /**
     * Reads in 4096-character chunks until read returns -1; an empty source gives "".
     */
    public static String loadReaderAsString(Reader reader) throws Exception {
        StringBuilder builder = new StringBuilder();
        char[] buffer = new char[4096];
        int readLength = reader.read(buffer);

        while (readLength >= 0) {
            builder.append(buffer, 0, readLength);
            readLength = reader.read(buffer);
        }

        return builder.toString();
    }

    /**
     * setNoiseSuppression, setRaiseVolume and getp2pmode pass lHandle and the value to native code
     * and return its result.
     */
    public int setNoiseSuppression(int value) {
        return setNoiseSuppression(lHandle, value);
    }

    public int setRaiseVolume(int value) {
        return setRaiseVolume(lHandle, value);
    }

    public int getp2pmode() {
        return getp2pmode(lHandle);
    }

    /**
     * Stores the listener for videoSeekCallback before the native seek; the newversion argument is
     * not passed on.
     */
    public int seekVideo(
            String time, CameraPlayerVideoSeekListener callback, boolean newversion) {
        videoseeklistener = callback;
        return ppseekPlayback(lHandle, time);

    }

    /**
     * Forwards the device list string to the listener stored by searchIPC2, if one is set.
     */
    public void searchDeviceCallback(String devList) {
        if (searchdevice2listener != null) {
            searchdevice2listener.PPSuccessHandler(devList);
        }
    }

    public void setStopSendRecordVoice(boolean stop) {
        isStopSendRecordVoice = stop;
    }

    /**
     * Returns -1 for a null buffer or while sending is stopped; otherwise native code sends
     * readBytes samples.
     */
    public int sendVoice(short[] buffs, int readBytes) {
        if (buffs != null && !isStopSendRecordVoice) {
            return CameraPlayer.this.sendVoice(lHandle, buffs, readBytes);

        } else {
            return -1;
        }
    }

    /**
     * Does nothing when no device id is known, for example when the connect data had no "did".
     */
    public void stoplogin() {
        if (!TextUtils.isEmpty(uuid)) {
            CameraPlayer.this.stoplogin(uuid);
        }
    }

    public int getSeekVersion(int mode) {
        return getSeekVersion(lHandle, mode);

    }

    public boolean isLogining() {
        return isLogining;
    }

    public int getPlayMode() {
        return playMode;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    /**
     * The int is used directly as the float volume, so 0 silences and 1 is full; it applies only
     * to initialized tracks, and tracks created later take it at creation.
     */
    public void setVolume(int value) {
        audioTrackVolume = (float) value;
        if (Build.VERSION.SDK_INT >= 21) {
            if (PlayaudioTrack != null && PlayaudioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                PlayaudioTrack.setVolume(audioTrackVolume);
            }

            if (PlaybackaudioTrack != null && PlaybackaudioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                PlaybackaudioTrack.setVolume(audioTrackVolume);
            }
        } else {
            if (PlayaudioTrack != null && PlayaudioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                PlayaudioTrack.setStereoVolume(audioTrackVolume, audioTrackVolume);
            }

            if (PlaybackaudioTrack != null && PlaybackaudioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                PlaybackaudioTrack.setStereoVolume(audioTrackVolume, audioTrackVolume);
            }
        }
    }

    public boolean isStopVoicing() {
        return isStopVoicing;
    }

    /**
     * Passes the value to testApWifiConfig; setAP calls it with 1 for a secret network and 0
     * otherwise.
     */
    private void ApWifiConfig(int value) {
        testApWifiConfig(value);
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 and reports the path on success. The stream is
     * closed in every case, a failed compression gives -5, and any file error is reported as
     * "storage permission denied".
     */
    private void saveBitmapToJPGE(Bitmap bmp, String path, CameraPlayerListener callback) {
        File file = new File(path);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            boolean ok;
            try {
                ok = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                if (ok) {
                    fos.flush();
                }
            } finally {
                fos.close();
            }

            if (ok) {
                callback.PPSuccessHandler(path);
            } else {
                callback.PPFailureError(CameraMsg.createMsg("snapshot failed", -5));
            }
        } catch (FileNotFoundException e) {
            callback.PPFailureError("storage permission denied");
            Log.e(TAG, e.getMessage());
        } catch (IOException e) {
            callback.PPFailureError("storage permission denied");
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Passes lHandle and the value to native setEnableVQEVoice; its result is not returned.
     */
    public void setEnableVQEVoice(int enable) {
        setEnableVQEVoice(lHandle, enable);
    }

    /**
     * mkdirs also creates missing parent folders; its result is not checked.
     */
    private void isPathExist(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Unlike getStrTime, the value is in milliseconds and is formatted in the default time zone; a
     * negative value means the current time.
     */
    private String getDateTime(long timestaimp) {
        if (timestaimp < 0L) {
            timestaimp = System.currentTimeMillis();
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        Date date = new Date(timestaimp);
        return sdf.format(date);
    }
}
