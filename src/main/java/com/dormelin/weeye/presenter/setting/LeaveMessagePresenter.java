/*
 * Keeps the doorbell's messages in customVoiceMailList, which getVoiceMailList fills and upload
 * and deleteVoiceMail change. It also uses fixed files in dir: record.pcm, record.g711 and
 * record.wav for the current take, and <voiceId>.wav as each message's local copy. initData must
 * run before any file work, since it sets dir. A recording goes through startRecord, then
 * completeRecord (called by the user or by the tick at the limit), then setVoiceMailName and
 * changeG711u2WAV, whose outcome arrives through showUploadRecord. The SDK's conversion reply and
 * the download result are posted back to the main looper through handler.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.fenrofen.base.util.AudioUtil;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.base.util.OssUtils;
import com.fenrofen.sdk.FenrofenSmartSdk;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.VoiceMailInfo;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.utils.GsonUtil;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Presenter of a doorbell's host messages. The microphone records through the device SDK
 * (CameraPlayer: PCM and G.711u files side by side) while the progress counts tenths of a second;
 * a named recording is turned into WAV by the SDK, uploaded to the cloud's storage and added to
 * the doorbell's messages (three at most). A message plays from a local copy, fetched once.
 */
public class LeaveMessagePresenter extends SettingPresenter implements LeaveMessageContract.Presenter {
    /** The longest message, in seconds; one shorter than a second is refused. */
    private static final int VOICE_MAIL_DURATION = 10;
    /**
     * isRecordable turns false once the list holds this many messages.
     */
    private static final int MAX_VOICE_MAILS = 3;
    /**
     * The size in bytes of a canonical WAV header. A WAV must be longer than this to hold any
     * sound, and playback skips this many bytes to reach the samples.
     */
    private static final int WAV_HEADER = 44;
    private final LeaveMessageContract.View view;
    private final List<VoiceMailInfo> customVoiceMailList = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * This SDK player is used here only to record and to convert; playback goes through AudioUtil.
     */
    private final CameraPlayer recorder = new CameraPlayer();
    private String dir;
    private String voiceMailName;
    /**
     * Counts tenths of a second recorded: 100 is the ten-second limit and 10 is the one-second
     * minimum.
     */
    private int progress;
    /**
     * Guards completeRecord and stopRecord, so the SDK recorder is stopped once per take.
     */
    private boolean recording;
    private boolean playing;
    /**
     * The index into customVoiceMailList of the message chosen last for playback; it is -1 until
     * one is chosen.
     */
    private int playingIndex = -1;

    /**
     * Runs every 100 ms on the main looper while recording. When progress reaches 100 (10 s × 10),
     * it ends the recording itself instead of posting again.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            progress++;
            view.showRecordProgress(progress);
            if (progress >= VOICE_MAIL_DURATION * 10) {
                completeRecord();
            } else {
                handler.postDelayed(this, 100);
            }
        }
    };

    @Inject
    public LeaveMessagePresenter(LeaveMessageContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        super.initData(context, bundle);
        // Every file() path depends on this directory being set here.
        dir = FileUtil.getInstance().getVoiceMailPath();
    }

    public int getVoiceMailDuration() {
        return VOICE_MAIL_DURATION;
    }

    public List<VoiceMailInfo> getCustomVoiceMailList() {
        return customVoiceMailList;
    }

    public boolean isRecordable() {
        return customVoiceMailList.size() < MAX_VOICE_MAILS;
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void getVoiceMailList() {
        FenrofenUser.getInstance().getVoiceMailList(cameraInfo.getDeviceID(), new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    List<VoiceMailInfo> list = GsonUtil.fromJson(new JSONObject(result).getJSONArray("result").toString(),
                            new TypeToken<List<VoiceMailInfo>>() {
                            }.getType());
                    // The list is replaced only after parsing succeeds, so a bad reply keeps the
                    // old messages.
                    customVoiceMailList.clear();
                    customVoiceMailList.addAll(list);
                } catch (JSONException e) {
                    // A parse failure is reported to the view the same way as a failed request.
                    onError(-1, e.getMessage());
                    return;
                }
                if (!view.isViewClose()) view.showGetVoiceMailList(true);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (!view.isViewClose()) view.showGetVoiceMailList(false);
            }
        });
    }

    /** Drops the local copies of messages the doorbell no longer has. */
    public void checkLocalVoiceMail() {
        // Local copies are named <voiceId>.wav, and the filter spares record.wav. listFiles gives
        // null when dir is missing or unreadable.
        File[] files = new File(dir).listFiles((d, name) -> name.endsWith(".wav") && !name.startsWith("record"));
        if (files == null) return;
        List<String> kept = new ArrayList<>();
        // This must run after getVoiceMailList has succeeded: on an empty list every local copy is
        // deleted. For example, messages a1 and b2 keep a1.wav and b2.wav, while c3.wav is
        // removed.
        for (VoiceMailInfo info : customVoiceMailList) kept.add(info.getVoiceId() + ".wav");
        for (File file : files) {
            if (!kept.contains(file.getName())) file.delete();
        }
    }

    private File file(String name) {
        return new File(dir, name);
    }

    @Override
    public void startRecord() {
        stopPlay();
        // Files from an earlier take are removed, so a later conversion or playback cannot pick
        // them up.
        for (String name : Arrays.asList("record.pcm", "record.g711", "record.wav")) file(name).delete();
        progress = 0;
        recording = true;
        recorder.startRecordVoice(file("record.pcm").getPath(), file("record.g711").getPath());
        // The first tick comes 100 ms after the start, so progress counts whole tenths of a
        // second.
        handler.postDelayed(tick, 100);
    }

    /** The finger is lifted (or the time is up): a recording of a second or more is kept for naming. */
    @Override
    public void completeRecord() {
        // The user and the tick can both call this, and the flag turns the second call into a
        // no-op.
        if (!recording) return;
        stopRecord();
        // A take with progress of 10 or more (one second) is kept and reported as (true, 0); for
        // example, progress 7 gives (false, 1).
        view.showCompleteRecord(progress >= 10, progress >= 10 ? 0 : 1);
    }

    public void stopRecord() {
        handler.removeCallbacks(tick);
        // The SDK is stopped only while a recording runs, so stopRecord can be called at any time.
        if (recording) recorder.stopRecordVoice();
        recording = false;
        stopPlay();
    }

    public void setVoiceMailName(String name) {
        voiceMailName = name;
    }

    /** Turns the G.711u recording into WAV (the SDK says how it went in its message), then uploads it. */
    @Override
    public void changeG711u2WAV() {
        File wav = file("record.wav");
        recorder.changeG711u2WAV(file("record.g711").getPath(), wav.getPath(), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String successMessage) {
                handler.post(() -> {
                    // The SDK reports success as text. A file of 44 bytes or less is only a header
                    // with no sound, so it is not uploaded.
                    if (successMessage.contains("success") && wav.length() > WAV_HEADER) upload(wav);
                    else showUploaded(false);
                });
            }

            @Override
            public void PPFailureError(String failureError) {
                handler.post(() -> showUploaded(false));
            }
        });
    }

    private void upload(File wav) {
        // Each upload gets a random name under the device's folder, so a new message never
        // overwrites an earlier object.
        String objName = "voice/" + cameraInfo.getDeviceID() + "/" + UUID.randomUUID() + ".wav";
        OssUtils.upLoadCustomerOss(OssUtils.OssType.ALI, wav, objName, new IBaseModelCallback<String>() {
            @Override
            public void onSuccess(String key) {
                FenrofenUser.getInstance().putVoiceMail(cameraInfo.getDeviceID(), voiceMailName,
                        FenrofenSmartSdk.apiServer + "/storage/" + key, new IStringResultCallback() {
                            @Override
                            public void onSuccess(String result) {
                                try {
                                    // The saved message from the reply is added to the list, so
                                    // isRecordable counts it without a reload.
                                    customVoiceMailList.add(GsonUtil.fromJson(
                                            new JSONObject(result).getJSONObject("result").toString(), VoiceMailInfo.class));
                                    showUploaded(true);
                                } catch (JSONException e) {
                                    showUploaded(false);
                                }
                            }

                            @Override
                            public void onError(int errorCode, String errorMsg) {
                                showUploaded(false);
                            }
                        });
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                showUploaded(false);
            }
        });
    }

    private void showUploaded(boolean isSuccess) {
        if (!view.isViewClose()) view.showUploadRecord(isSuccess);
    }

    @Override
    public void deleteVoiceMail(String voiceId) {
        FenrofenUser.getInstance().deleteVoiceMail(cameraInfo.getDeviceID(), voiceId, new IResultCallback() {
            @Override
            public void onSuccess() {
                // A copy is iterated so that removing from the list inside the loop does not throw
                // ConcurrentModificationException; every entry with this id is removed.
                for (VoiceMailInfo info : new ArrayList<>(customVoiceMailList)) {
                    if (info.getVoiceId().equals(voiceId)) customVoiceMailList.remove(info);
                }
                // The local copy goes as well, so it cannot be played after the message is
                // deleted.
                file(voiceId + ".wav").delete();
                if (!view.isViewClose()) view.showDeleteVoiceMail(true);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (!view.isViewClose()) view.showDeleteVoiceMail(false);
            }
        });
    }

    /** Plays message index from its local copy, fetching that first when there is none. */
    public void playVoiceMail(int index) {
        // index must be valid for customVoiceMailList, or get throws here.
        VoiceMailInfo info = customVoiceMailList.get(index);
        File local = file(info.getVoiceId() + ".wav");
        // Set before the download, so that playRecord(1) reads this index once the file exists.
        playingIndex = index;
        if (local.exists()) {
            playRecord(1);
            return;
        }
        // The download runs on its own thread because execute() blocks; the whole body is read
        // into memory before it is written.
        okhttp3.Request request = new okhttp3.Request.Builder().url(info.getVoiceUrl()).build();
        new Thread(() -> {
            boolean fetched = false;
            try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute();
                 FileOutputStream out = new FileOutputStream(local)) {
                if (response.isSuccessful() && response.body() != null) {
                    out.write(response.body().bytes());
                    fetched = true;
                }
            } catch (IOException e) {
                fetched = false;
            }
            // A failed fetch leaves no file behind, so the next attempt downloads again instead of
            // playing a broken copy.
            if (!fetched) local.delete();
            boolean play = fetched;
            // On failure, showPlayRecord(index) tells the view that this message is not playing.
            handler.post(() -> {
                if (play) playRecord(1);
                else if (!view.isViewClose()) view.showPlayRecord(index);
            });
        }).start();
    }

    /** Plays (again) 1: the message chosen last, 2: the recording. */
    public void playRecord(int type) {
        // The index is captured now, so the completion reports the message that actually played
        // even if playingIndex changes meanwhile.
        int index = playingIndex;
        byte[] pcm;
        try {
            if (type == 1) {
                byte[] wav = Files.readAllBytes(file(customVoiceMailList.get(index).getVoiceId() + ".wav").toPath());
                // Skips the 44-byte header to give playPCM raw samples. Math.min keeps a file
                // shorter than a header from throwing: a 30-byte file gives an empty array.
                pcm = Arrays.copyOfRange(wav, Math.min(WAV_HEADER, wav.length), wav.length);
            } else {
                // The raw PCM recorded beside the G.711u file is played as it is.
                pcm = Files.readAllBytes(file("record.pcm").toPath());
            }
        } catch (IOException | IndexOutOfBoundsException e) {
            if (type == 1 && index >= 0 && !view.isViewClose()) view.showPlayRecord(index);
            return;
        }
        playing = true;
        // The reset is posted to handler, so playing changes on the main looper.
        AudioUtil.getInstance().playPCM(pcm, () -> handler.post(() -> {
            playing = false;
            if (type == 1 && !view.isViewClose()) view.showPlayRecord(index);
        }));
    }

    private void stopPlay() {
        playing = false;
        AudioUtil.getInstance().stopPlayPCM();
    }
}
