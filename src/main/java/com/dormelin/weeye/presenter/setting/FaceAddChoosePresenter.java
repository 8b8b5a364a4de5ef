package com.dormelin.weeye.presenter.setting;

import javax.inject.Inject;

/** Presenter of the face source page: it keeps the device whose face library grows. */
public class FaceAddChoosePresenter extends SettingPresenter implements FaceAddChooseContract.Presenter {
    private final FaceAddChooseContract.View view;

    @Inject
    public FaceAddChoosePresenter(FaceAddChooseContract.View view) {
        this.view = view;
    }
}
