// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.pipeline.decode.BitmapDecoder: decodes image
// bytes into a bitmap in the given config, sampled down to about the wanted size (a size of 0 or less takes it whole).
package com.bytedance.sdk.component.image.pipeline.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class BitmapDecoder {
    private final int maxWidth;
    private final int maxHeight;
    private final Bitmap.Config config;

    public BitmapDecoder(int maxWidth, int maxHeight, ImageView.ScaleType scaleType, Bitmap.Config config, int width, int height) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.config = config;
    }

    public Bitmap decode(byte[] data) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = config;
        int sample = 1;
        while (maxWidth > 0 && maxHeight > 0 && bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
