/*
 * Encodes text as a QR code with ZXing, paints each module as a black or white pixel, and
 * optionally stamps a centred logo on a mutable copy.
 */
package com.fenrofen.sdk.zxing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws QR codes with ZXing.
 */
public class CodeUtils {

    /** The QR code of text at width x height pixels, with logo (may be null) in its middle; null if it can't be encoded. */
    public static Bitmap createImage(String text, int width, int height, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets non-ASCII text encode, and a margin of 1 keeps the quiet zone to one module.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major layout: pixel (x, y) goes to index y*width+x, which matches the stride
                // of width that createBitmap reads.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        if (logo != null) {
            // A bitmap built from an int array is immutable, so the logo is drawn on a mutable
            // copy.
            Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(out);
            // The logo is a fifth of the width square: at 500x500 it is 100 pixels, drawn from
            // (200, 200).
            int size = width / 5;
            canvas.drawBitmap(Bitmap.createScaledBitmap(logo, size, size, true), (width - size) / 2f, (height - size) / 2f, null);
            return out;
        }
        return bitmap;
    }
}
