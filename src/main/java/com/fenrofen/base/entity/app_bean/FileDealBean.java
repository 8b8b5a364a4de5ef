/*
 * Pairs a decoded Bitmap with the Fresco SimpleDraweeView it relates to. It holds references to
 * both objects, so both stay reachable while this bean is held.
 */
package com.fenrofen.base.entity.app_bean;

import android.graphics.Bitmap;

import com.facebook.drawee.view.SimpleDraweeView;

public class FileDealBean {
    private Bitmap bitmap;
    private SimpleDraweeView simpleDraweeView;

    public FileDealBean(Bitmap bitmap, SimpleDraweeView simpleDraweeView) {
        this.bitmap = bitmap;
        this.simpleDraweeView = simpleDraweeView;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public SimpleDraweeView getSimpleDraweeView() {
        return simpleDraweeView;
    }

    public void setSimpleDraweeView(SimpleDraweeView simpleDraweeView) {
        this.simpleDraweeView = simpleDraweeView;
    }
}
