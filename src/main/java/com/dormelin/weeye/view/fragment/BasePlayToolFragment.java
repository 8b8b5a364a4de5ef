/*
 * Base class for playback tool-bar fragments, which hold the playback presenter and the view
 * contract they act on. onAttach takes the contract from the host when the host implements it,
 * then copies that contract's presenter. Subclasses supply the voice, recording and tool-view
 * behavior and the current video id through the abstract methods.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dormelin.weeye.presenter.device.SingleVideoPlayContract;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;

public abstract class BasePlayToolFragment extends Fragment {
    private SingleVideoPlayPresenter playPresenter;
    private SingleVideoPlayContract.View viewContract;
    public int playMode;
    public abstract void setVoiceTalkView(boolean voiceIng, boolean recoding);

    public abstract void onVoiceClick();

    public abstract void activationView();

    public abstract boolean isRecording();
    public abstract void showRecordView(boolean show, boolean recording);
    public abstract void dealToolsView();
    public abstract void hideToolView();

    public abstract int getCurVideoId();

    /**
     * Empty hooks for speed and screen-switch controls that subclasses may override.
     */
    public void showSpeedView(boolean show){

    }
    public void updateSpeedView(double speed) {
    }
    public void showHideChangeScreenBtn(boolean show) {
    }
    public SingleVideoPlayPresenter getPlayPresenter(){
        return playPresenter;
    }
    public void setPlayPresenter(SingleVideoPlayPresenter playPresenter){
        this.playPresenter = playPresenter;
    }
    public SingleVideoPlayContract.View getViewContract(){
        return viewContract;
    }
    public void setViewContract(SingleVideoPlayContract.View viewContract){
        this.viewContract = viewContract;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the contract leaves any contract given earlier through
        // setViewContract in place. Some contract must already be set, because getPresenter is
        // then called on it unconditionally.
        if(context instanceof SingleVideoPlayContract.View){
            setViewContract((SingleVideoPlayContract.View) context);
        }
        setPlayPresenter(getViewContract().getPresenter());
    }
}
