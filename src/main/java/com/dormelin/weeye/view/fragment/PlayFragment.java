/*
 * Base fragment for video play screens that hosts call to switch tool views on or off: record,
 * voice and talk hooks are abstract, while motion, flight switch, PIR and siren hooks default to
 * doing nothing. onAttach keeps the host as a SingleVideoPlayContract.View only when it implements
 * that interface. The fragment also offers an audio permission check and request, directory
 * creation, and timestamp formatting for subclasses.
 */
package com.dormelin.weeye.view.fragment;

import android.Manifest;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.fenrofen.base.util.Func;
import com.fenrofen.base.util.PermissionUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.presenter.device.SingleVideoPlayContract;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class PlayFragment extends Fragment {

    public abstract void showRecordView(boolean isCanRecord, boolean isCanBack);

    public abstract void dealToolsView();

    public void hideToolView() {}

    public abstract void activationView(boolean is);

    /**
     * Starts true at construction; nothing in this class changes it.
     */
    public boolean isPause = true;

    public abstract int getCurVideoId();

    /**
     * Stays null when the attaching context does not implement the contract, so getCallback can
     * return null.
     */
    private SingleVideoPlayContract.View mCallback;

    public abstract void setVoiceView(boolean isCanVoice, boolean isCanBack);

    public abstract void setVoiceTalkView(boolean isCanTalk, boolean isCanBack);

    public void setMotionView(boolean isCanMotion, boolean isCanBack) {}

    public void setFlightSwitchView(boolean isFlightSwitchOpen, boolean isCanBack) {}

    public void setPirView(boolean isCanPir, boolean isCanBack) {}

    public void setSirenView(boolean isCanSiren, boolean isCanBack) {}

    public abstract boolean isRecording();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SingleVideoPlayContract.View) {
            mCallback = (SingleVideoPlayContract.View) context;
        }
    }

    public boolean onCheckAudioPermissionClick() {
        // Only reports whether the permission is already granted; it never prompts.
        return PermissionUtil.with(this).has(RECORD_AUDIO);
    }

    /**
     * As an instance field, it is set before any method can run, even though it is declared below
     * its first use.
     */
    public final String RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;

    public void requestAudioPermission() {
        // A prompt is shown only when the permission is missing; a grant does nothing more, and a
        // denial shows a toast through the host callback.
        if (!PermissionUtil.with(this).has(RECORD_AUDIO)) {
            PermissionUtil.with(this).request(RECORD_AUDIO).onAllGranted(new Func() {
                @Override
                protected void call() {
                }
            }).onAnyDenied(new Func() {
                @Override
                protected void call() {
                    mCallback.showToast(R.string.toast_need_permission);
                }
            }).ask(123);
        }
    }

    public SingleVideoPlayContract.View getCallback() {
        return mCallback;
    }

    // check whether thus directory exist, otherwise create thus directory
    protected void isExist(String path) {
        File file = new File(path);
        if (!file.exists()) {
            // mkdirs also creates any missing parent directories in the path.
            file.mkdirs();
        }
    }

    /**
     * Formats the given time, or the current time when it is negative
     */
    protected String getDateTime(long time) {
        // Only negative values fall back to the current time, so -1 gives "now" while 0 formats
        // the epoch itself.
        long currentTime = time < 0 ? System.currentTimeMillis() : time;
        // The pattern gives 14 digits, year through seconds, with no separators, in the device's
        // default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        Date date = new Date(currentTime);
        return dateFormat.format(date);
    }
}
