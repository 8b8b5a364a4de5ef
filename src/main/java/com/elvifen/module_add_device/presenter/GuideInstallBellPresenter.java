/*
 * Builds three parallel lists for the guide pages, image URIs plus title and text strings, from
 * the chime type in the bundle, and the view reads them back through the getters. The base class
 * sets context and bundle in initData, so initData must run before initGuideRes.
 */
package com.elvifen.module_add_device.presenter;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.contract.GuideInstallBellContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Doorbell installation guide: one page a step (picture, title, text); a mechanical chime (chime
 * type 2) has one step more, wiring the chime.
 */
public class GuideInstallBellPresenter extends AddPlaySoundPresenter implements GuideInstallBellContract.Presenter {
    private final List<String> imgList = new ArrayList<>();
    /**
     * Null until initGuideRes runs; the same index as imgList.
     */
    private String[] desTitleArray;
    private String[] desContentArray;

    @Inject
    public GuideInstallBellPresenter(GuideInstallBellContract.View view) {
        super(view);
    }

    /**
     * Needs initData first, since context and bundle are null before it. A chime type of 2 gives
     * three pages; any other value, or none, gives two.
     */
    public void initGuideRes() {
        String res = "res://" + context.getPackageName() + "/";
        boolean mechanical = bundle.getInt("chimeTypeID", 0) == 2;
        // Cleared so that a second call rebuilds the pages instead of adding duplicates.
        imgList.clear();
        imgList.add(res + R.mipmap.add_install_bell_step_1);
        imgList.add(res + R.mipmap.add_install_bell_step_2);
        if (mechanical) imgList.add(res + R.mipmap.add_install_bell_step_chime);
        // Sized from imgList, so index 2 exists only when the chime page was added.
        desTitleArray = new String[imgList.size()];
        desContentArray = new String[imgList.size()];
        desTitleArray[0] = context.getString(R.string.add_install_bell_step_1_title);
        desContentArray[0] = context.getString(R.string.add_install_bell_step_1_des);
        desTitleArray[1] = context.getString(R.string.add_install_bell_step_2_title);
        desContentArray[1] = context.getString(R.string.add_install_bell_step_2_des);
        if (mechanical) {
            desTitleArray[2] = context.getString(R.string.add_install_bell_step_chime_title);
            desContentArray[2] = context.getString(R.string.add_install_bell_step_chime_des);
        }
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String[] getDesTitleArray() {
        return desTitleArray;
    }

    public String[] getDesContentArray() {
        return desContentArray;
    }

    /** A page was turned to: its step is the one being done now. */
    public void switchSoundPlay(int position) {
        // Stored in the shared bundle, so onSaveInstanceState saves the current page with the rest
        // of the state.
        bundle.putInt("installStep", position);
    }
}
