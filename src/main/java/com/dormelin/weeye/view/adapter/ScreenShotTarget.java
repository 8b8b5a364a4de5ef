/*
 * Receives a Glide snapshot drawable for one HomeHolder. It sets the drawable on ivScreenShot only
 * if the holder's load-key tag is still the one captured at construction, so a result from a bind
 * that a later bind replaced is dropped.
 */
package com.dormelin.weeye.view.adapter;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dormelin.weeye.R;

class ScreenShotTarget extends SimpleTarget<Drawable> {
    final HomeAdapter.HomeHolder holder;
    final HomeAdapter adapter;
    /** The holder's load key when the load started; a rebind replaces it. */
    final Object loadKey;

    ScreenShotTarget(HomeAdapter adapter, HomeAdapter.HomeHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
        this.loadKey = holder.ivScreenShot.getTag(R.id.ivScreenShot);
    }

    @Override
    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
        // Identity comparison: every bind stores a fresh Object, so a key from an earlier bind
        // never matches.
        if (holder.ivScreenShot.getTag(R.id.ivScreenShot) != loadKey) return;
        holder.ivScreenShot.setImageDrawable(drawable);
    }
}
