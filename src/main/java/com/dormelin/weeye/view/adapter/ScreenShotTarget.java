package com.dormelin.weeye.view.adapter;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target that only places the loaded drawable into the holder's screenshot view; the adapter
 * reference is kept but not read here.
 */
class ScreenShotTarget extends SimpleTarget<Drawable> {
    final HomeAdapter.HomeHolder holder;
    final HomeAdapter adapter;

    ScreenShotTarget(HomeAdapter adapter, HomeAdapter.HomeHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
        holder.ivScreenShot.setImageDrawable(drawable);
    }
}
