/*
 * Serves pages to a ViewPager: for each position the pager asks for, it builds a new
 * SimpleDraweeView, loads the list's address string parsed as a Uri, and adds the view to the
 * container to fill it. The returned view itself is the page key. isViewFromObject compares it by
 * identity, and destroyItem removes that same view.
 */
package com.elvifen.module_add_device.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Pages of guide pictures (image addresses such as res://package/id), one picture a page.
 */
public class ImageGuideAdapter extends PagerAdapter {
    private final Context context;
    /**
     * The list is kept by reference, so a change to it reaches the pager only after
     * notifyDataSetChanged.
     */
    private final List<String> images;

    public ImageGuideAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of failing.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        SimpleDraweeView image = new SimpleDraweeView(context);
        image.setImageURI(Uri.parse(images.get(position)));
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
