/*
 * Fresco postprocessor that strokes one yellow box per detection onto the decoded picture, with
 * line thickness scaled to the picture's width; its cache key lets Fresco reuse the boxed picture
 * for the same alarm.
 */
package com.fenrofen.base.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.fenrofen.sdk.bean.AiVideoInfo;

import java.util.List;

/**
 * Draws the boxes of an alarm picture's AI detections (left, top, width, height in the picture's
 * pixels) over the picture; the alarm's time keys the processed picture in Fresco's cache.
 */
public class DrawRectPostprocessor extends BasePostprocessor {
    private final List<AiVideoInfo> aiVideoInfoList;
    private final String createDate;

    public DrawRectPostprocessor(List<AiVideoInfo> aiVideoInfoList, String createDate) {
        this.aiVideoInfoList = aiVideoInfoList;
        this.createDate = createDate;
    }

    @Override
    public void process(Bitmap bitmap) {
        if (aiVideoInfoList == null || aiVideoInfoList.isEmpty()) {
            return;
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        // Thickness tracks picture width with a 2 px floor: 1920 px wide gives 9.6 px, 300 px wide
        // gives 2.
        paint.setStrokeWidth(Math.max(2, bitmap.getWidth() / 200f));
        paint.setColor(Color.YELLOW);
        for (AiVideoInfo info : aiVideoInfoList) {
            canvas.drawRect(info.left, info.top, info.left + info.width, info.top + info.height, paint);
        }
    }

    @Override
    public CacheKey getPostprocessorCacheKey() {
        // Built from the alarm time and box count, e.g. "ai_rect_<date>_3"; a null list gives
        // count 0.
        return new SimpleCacheKey("ai_rect_" + createDate + "_" + (aiVideoInfoList == null ? 0 : aiVideoInfoList.size()));
    }
}
