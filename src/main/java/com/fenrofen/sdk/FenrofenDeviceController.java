package com.fenrofen.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.listener.FenrofenDeviceVideoStopListener;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Connection to one camera over com.dormelin.ppsplayer.CameraPlayer: login, live view, SD-card
 * playback, PTZ, talk, snapshot, recording and the device parameters. The player answers on its
 * own threads; every listener here is called on the main thread.
 */
public class FenrofenDeviceController {
    /** The audio server used for talking when the user has none. */
    public static String mserverip = CameraPlayer.mserverip;
    private static boolean hardDecodingGlobal = true;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final CameraPlayer player = new CameraPlayer();
    private CameraInfo cameraInfo;
    /** The serial of the camera the player logs in to; startConnect to another camera logs out of it first. */
    private String loggedInSn;

    public FenrofenDeviceController() {
    }

    public FenrofenDeviceController(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    /** Whether new players decode in hardware. */
    public static void enableHardDecodingGlobal(boolean enable) {
        hardDecodingGlobal = enable;
        CameraPlayer.setMediacodecGobal(enable);
    }

    public static boolean isHardDecodingGlobal() {
        return hardDecodingGlobal;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    /** Connects with the video password kept for this device (none if never set). */
    public void startConnect(FenrofenDeviceListener listener) {
        startConnect(cameraInfo == null ? null : MMKVUtil.getData(MMKVUtil.DEVICE_VIDEO_PASSWORD + cameraInfo.getSnNum()), listener);
    }

    public void startConnect(String pwd, FenrofenDeviceListener listener) {
        if (cameraInfo == null || TextUtils.isEmpty(cameraInfo.getSnNum())) {
            listener.onFailed(error("no device", CameraPlayer.PPSPLAYER_ERROR_PARAMS));
            return;
        }
        if (isConnected() && !TextUtils.equals(cameraInfo.getSnNum(), loggedInSn)) {
            // Logged in to another camera: log out of that one first.
            FenrofenDeviceListener again = new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String result) {
                    startConnect(pwd, listener);
                }

                @Override
                public void onFailed(String error) {
                    startConnect(pwd, listener);
                }
            };
            stopConnect(again);
            return;
        }
        loggedInSn = cameraInfo.getSnNum();
        JSONObject login = new JSONObject();
        try {
            login.put("did", cameraInfo.getSnNum());
            login.put("pwd", pwd == null ? "" : pwd);
            login.put("p2p", cameraInfo.getDeviceP2P() == null ? "" : cameraInfo.getDeviceP2P());
        } catch (JSONException e) {
            listener.onFailed(e.toString());
            return;
        }
        player.connectIPC2(login.toString(), wrap(listener));
    }

    public void stopConnect(FenrofenDeviceListener listener) {
        player.disconnectIPC(wrap(listener));
    }

    public boolean isConnected() {
        return player.IsLogined();
    }

    /** The player's status bits (CameraPlayer.Logined, Previewing, Voicing...). */
    public int getStatus() {
        return player.mstatus;
    }

    public void setPlayMode(int playMode) {
        player.setPlayMode(playMode);
    }

    /** Starts the P2P layer again after freeP2P. */
    public void initP2P() {
        player.initP2P();
    }

    /** Frees the P2P layer; the next connect starts it again. */
    public void freeP2P() {
        player.freeP2P();
    }

    /** Frees the native player of this controller. */
    public void release() {
        player.ppsFree();
    }

    public void enableHardDecode(boolean enable) {
        player.enableMediacodec(enable && hardDecodingGlobal);
    }

    public void setVoiceParams(String serverIp, String userId, String model, String firmware) {
        player.setVoiceParams(serverIp, userId, model, firmware);
    }

    public int setNoiseSuppression(int value) {
        return player.setNoiseSuppression(value);
    }

    // ---- live view ----

    /** videoType: 0 the main (HD) stream, 1 the sub (SD) stream. */
    public void startPreview(PPSGLSurfaceView view, int videoType, FenrofenDeviceListener listener,
                             FenrofenDeviceVideoStopListener stopListener) {
        player.startPreview(view, videoType, wrap(listener), code -> MAIN.post(() -> stopListener.onVideoClosed(code)));
    }

    public void changeVideoResolution(PPSGLSurfaceView view, int videoType, FenrofenDeviceListener listener,
                                      FenrofenDeviceVideoStopListener stopListener) {
        player.changePreview(view, videoType, wrap(listener), code -> MAIN.post(() -> stopListener.onVideoClosed(code)));
    }

    public void stopPreview(FenrofenDeviceListener listener) {
        player.stopPreview(wrap(listener));
    }

    public boolean isPreviewing() {
        return player.IsPreviewing();
    }

    /** Mutes the sound of the stream playing now (live or playback). */
    public int setMute(boolean mute) {
        return player.enableMute(mute, player.getPlayMode());
    }

    public int zoomVideo(float scale) {
        return player.zoom2(scale, player.getPlayMode());
    }

    public int moveVideo(float x, float y) {
        return player.move2(x, y, player.getPlayMode());
    }

    public void snapshot(String path, FenrofenDeviceListener listener) {
        if (player.getPlayMode() == CameraPlayer.PLAYBACK_MODE) {
            player.Playbacksnapshot(path, wrap(listener));
        } else {
            player.Playsnapshot(path, wrap(listener));
        }
    }

    public void startRecord(String path, FenrofenDeviceListener listener) {
        if (player.getPlayMode() == CameraPlayer.PLAYBACK_MODE) {
            player.startPlaybackRecordMp4(path, wrap(listener), code -> { });
        } else {
            player.startPlayRecordMp4(path, wrap(listener), code -> { });
        }
    }

    public void stopRecord(FenrofenDeviceListener listener) {
        if (player.getPlayMode() == CameraPlayer.PLAYBACK_MODE) {
            player.stopPlaybackRecordMp4(wrap(listener));
        } else {
            player.stopPlayRecordMp4(wrap(listener));
        }
    }

    // ---- pan/tilt and talk ----

    /** Moves the lens: pan and tilt -1, 0 or 1 each, speed 1..10. */
    public void startPTZ(int pan, int tilt, int speed, FenrofenDeviceListener listener) {
        player.startptz(pan, tilt, speed, wrap(listener));
    }

    public void stopPTZ(FenrofenDeviceListener listener) {
        player.stopptz(wrap(listener));
    }

    public void startVoiceTalk(FenrofenDeviceListener listener) {
        player.startvoicetalk(wrap(listener), volume -> { });
    }

    public void stopVoiceTalk(FenrofenDeviceListener listener) {
        player.stopvoicetalk(wrap(listener));
    }

    /** Voice changer: CameraPlayer.soundTouchNormal, soundTouchMan or soundTouchClown. */
    public void setVoiceTalkType(int type, FenrofenDeviceListener listener) {
        player.setVoiceTalkType(wrap(listener), type);
    }

    // ---- SD-card playback ----

    /** Days of the month with recordings: the listener gets a JSON array of day numbers. */
    public void searchRecordsByMonth(int year, int month, FenrofenDeviceListener listener) {
        player.searchPlaybackListOnMonth(year, month, wrap(listener), 0);
    }

    /** Recordings of one day: the listener gets the device's list of "start-end" time pairs. */
    public void searchRecordsByDay(int year, int month, int day, FenrofenDeviceListener listener) {
        player.searchPlaybackListOnday(year, month, day, wrap(listener), 0);
    }

    /** time: yyyyMMddHHmmss of the first second to play. */
    public void startPlayback(PPSGLSurfaceView view, String time, FenrofenDeviceListener listener,
                              FenrofenDeviceVideoStopListener stopListener) {
        player.startPlaybackSd(view, time, wrap(listener), code -> MAIN.post(() -> stopListener.onVideoClosed(code)), 0);
    }

    /** cmd: CameraPlayer.SD_PLAYBACK_SEEK (with time), SD_PLAYBACK_PASUE or SD_PLAYBACK_RESUME. */
    public void playbackCommand(int cmd, String time, FenrofenDeviceListener listener) {
        player.sendPlaybackCmd(cmd, time, wrap(listener), () -> { }, true);
    }

    public void stopPlayback(FenrofenDeviceListener listener) {
        player.stopPlaybackSd(wrap(listener));
    }

    /** Seconds since the epoch of the frame playing back now. */
    public int getPlaybackTime() {
        return player.getCurrentTime();
    }

    // ---- parameters ----

    /** Reads all parameters the device keeps. */
    public void getDeviceParams(IGetDeviceParamsCallback callback) {
        request("{\"cmd\":\"get_params\"}", wrap(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(new Gson().fromJson(result, DeviceParams.class));
            }

            @Override
            public void onFailed(String error) {
                callback.onFailed(code(error), error);
            }
        }));
    }

    /** Sets the parameters of a JSON object ({"name": value, ...}); the rest stay as they are. */
    public void setDeviceParams(String params, ISetDeviceParamsCallback callback) {
        String request;
        try {
            request = new JSONObject().put("cmd", "set_params").put("params", new JSONObject(params)).toString();
        } catch (JSONException e) {
            callback.onFailed(CameraPlayer.PPSPLAYER_ERROR_PARAMS, e.toString());
            return;
        }
        request(request, wrap(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess();
            }

            @Override
            public void onFailed(String error) {
                callback.onFailed(code(error), error);
            }
        }));
    }

    // ---- music the camera plays (lullabies) ----

    /** The songs on the camera: the listener gets a JSON array of their names. */
    public void getMusicList(FenrofenDeviceListener listener) {
        request("{\"cmd\":\"music_list\"}", wrap(listener));
    }

    /** Plays song index; mode 0 plays it once, 1 repeats it, 2 goes on through the list. */
    public void playMusic(int index, int mode, FenrofenDeviceListener listener) {
        request("{\"cmd\":\"music_play\",\"index\":" + index + ",\"mode\":" + mode + "}", wrap(listener));
    }

    public void stopMusic(FenrofenDeviceListener listener) {
        request("{\"cmd\":\"music_stop\"}", wrap(listener));
    }

    public void reboot(FenrofenDeviceListener listener) {
        request("{\"cmd\":\"reboot\"}", wrap(listener));
    }

    /** Hands a wired device on the LAN its IP and the binding token. */
    public int setWireDevice(String ip, String token) {
        return player.setlanwiredevice(ip, token);
    }

    private void request(String request, CameraPlayerListener listener) {
        player.commondeviceparams(request, listener);
    }

    private static CameraPlayerListener wrap(FenrofenDeviceListener listener) {
        return new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String successMessage) {
                MAIN.post(() -> listener.onSuccess(successMessage));
            }

            @Override
            public void PPFailureError(String failureError) {
                MAIN.post(() -> listener.onFailed(failureError));
            }
        };
    }

    private static String error(String msg, int code) {
        return com.dormelin.ppsplayer.CameraMsg.createMsg(msg, code);
    }

    private static int code(String error) {
        try {
            return new JSONObject(error).optInt("code", CameraPlayer.PPSPLAYER_REQUEST_FAILED);
        } catch (JSONException e) {
            return CameraPlayer.PPSPLAYER_REQUEST_FAILED;
        }
    }

    /** The base of the device search pages. */
    private static String searchUrl;

    public static void setSearchUrl(String url) {
        searchUrl = url;
    }



    private final com.fenrofen.sdk.bean.DeviceParams deviceParams = new com.fenrofen.sdk.bean.DeviceParams();

    /** The parameters of the connected device as last set; set values read back. */
    public com.fenrofen.sdk.bean.DeviceParams getDeviceParams() {
        return deviceParams;
    }
    /**
     * Hands the camera whose hotspot the phone is on the router Wi-Fi and the distribution token;
     * secret asks for the encrypted hand-over. The listener hears the outcome on the main thread.
     */
    public void setApWifi(String ssid, String password, String token, boolean secret, FenrofenDeviceListener listener) {
        player.updatetoken(token);
        player.setAP(ssid, password, secret, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String message) {
                MAIN.post(() -> listener.onSuccess(message));
            }

            @Override
            public void PPFailureError(String error) {
                MAIN.post(() -> listener.onFailed(error));
            }
        });
    }
    /**
     * Sends one request to the device, {"method": method, ...params}; the callback hears the
     * device's JSON reply, or why it failed. It goes with the player's common request
     * (CameraPlayer.commondeviceparams2), logging in to the device first when needed.
     */
    public void request(CameraInfo cameraInfo, String method, org.json.JSONObject params,
                        com.fenrofen.sdk.callback.IStringResultCallback callback) {
        String request;
        try {
            request = new JSONObject(params == null ? "{}" : params.toString()).put("method", method).toString();
        } catch (JSONException e) {
            callback.onError(CameraPlayer.PPSPLAYER_ERROR_PARAMS, e.toString());
            return;
        }
        CameraPlayerListener send = new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String successMessage) {
                MAIN.post(() -> callback.onSuccess(successMessage));
            }

            @Override
            public void PPFailureError(String failureError) {
                MAIN.post(() -> callback.onError(code(failureError), failureError));
            }
        };
        if (cameraInfo != null) {
            this.cameraInfo = cameraInfo;
        }
        if (isConnected() && this.cameraInfo != null && TextUtils.equals(this.cameraInfo.getSnNum(), loggedInSn)) {
            player.commondeviceparams2(request, send);
            return;
        }
        startConnect(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
                player.commondeviceparams2(request, send);
            }

            @Override
            public void onFailed(String error) {
                callback.onError(code(error), error);
            }
        });
    }

    /** Asks the device whether the picture (NV21 frame, sent as JPEG in base64) shows a face it knows. */
    public void getFaceDetectResult(byte[] nv21, com.fenrofen.sdk.callback.IGetFaceDetectResultCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("image", android.util.Base64.encodeToString(
                    com.fenrofen.base.view.CircleCameraPreview.toJpeg(nv21, 90), android.util.Base64.NO_WRAP));
        } catch (JSONException e) {
            callback.onFailed(CameraPlayer.PPSPLAYER_ERROR_PARAMS, e.toString());
            return;
        }
        request(cameraInfo, "faceDetect", params, new com.fenrofen.sdk.callback.IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    callback.onSuccess(new JSONObject(result).optInt("faceId"));
                } catch (JSONException e) {
                    callback.onFailed(CameraPlayer.PPSPLAYER_ERROR_PARAMS, e.toString());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /** Logs out of the device: the player ends the session (a stopConnect after it finds it ending). */
    public void logoutDevice(FenrofenDeviceListener listener) {
        stopConnect(listener);
    }
}
