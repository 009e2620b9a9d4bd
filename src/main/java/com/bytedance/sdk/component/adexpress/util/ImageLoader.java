/*
 * Picks a decode path for raw image bytes and hands the result to an ImageView. A GifView takes
 * the bytes directly; vector data becomes a VectorImageDrawable, animated WebP goes to
 * ImageDecoder on API 28 and above, and other data becomes an RGB_565 bitmap sized to the given
 * width and height. Decoding runs on the calling thread; only setting the drawable or bitmap is
 * posted to ThreadPool's handler. The vector and ImageDecoder paths fall back to the bitmap path
 * when their format check or API level does not fit.
 */
package com.bytedance.sdk.component.adexpress.util;

import guard.strings.runtime.decoder.primary.StringDecoder;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.adsdk.vector.drawable.VectorImageDrawable;
import com.bytedance.sdk.component.adexpress.widget.GifView;
import com.bytedance.sdk.component.image.pipeline.decode.BitmapDecoder;
import com.bytedance.sdk.component.utils.ImageHeaderUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ThreadPool;
import com.shield.text.alternate.TextDecoder;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class ImageLoader {

    private static void loadVector(final ImageView imageView, byte[] data, int width, int height) {
        if (isVector(data)) {
            // The drawable is built on the calling thread; only the view update is posted.
            final VectorImageDrawable drawable = VectorImageDrawable.fromBuffer(ByteBuffer.wrap(data));
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    imageView.setImageDrawable(drawable);
                }
            });

        } else {
            loadBitmap(imageView, data, width, height);

        }
    }

    private static void loadBitmap(final ImageView imageView, byte[] data, int width, int height) {
        // When decoding returns null nothing is posted, so the view keeps its current image.
        final Bitmap bitmap = (new BitmapDecoder(width, height, imageView.getScaleType(), Bitmap.Config.RGB_565, width, height)).decode(data);
        if (bitmap != null) {
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    imageView.setImageBitmap(bitmap);
                }
            });
        }

    }

    public static void loadImage(ImageView imageView, byte[] data, int width, int height) {
        try {
            if (imageView instanceof GifView) {
                ((GifView) imageView).setImageData(data, false);

                return;
            }

            // copyOfRange pads with zero bytes when the data is shorter than the header length.
            String imageType = ImageHeaderUtils.getImageType(Arrays.copyOfRange(data, 0, ImageHeaderUtils.getHeaderLength()));
            if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 222), imageType)) {
                loadVector(imageView, data, width, height);
                return;
            }

            // The animated WebP check reads from the start of the data, offset 0.
            if (isAnimatedWebp(data, 0)) {
                loadWithImageDecoder(imageView, data, width, height);
                return;
            }

            loadBitmap(imageView, data, width, height);
        } catch (Throwable e) {
            // Every failure while choosing or decoding is swallowed and leaves the view unchanged.
            e.getMessage();
        }

    }

    public static boolean isVector(byte[] data) {
        // Null or empty data never counts as vector.
        return data != null && data.length > 0 && VectorImageChecker.isVectorImage(data);
    }

    public static void loadWithImageDecoder(final ImageView imageView, byte[] data, int width, int height) {
        final ByteBuffer buffer = ByteBuffer.wrap(data);
        if (Build.VERSION.SDK_INT >= 28) {
            ImageDecoder.Source source = ImageDecoder.createSource(buffer);

            try {
                // An IOException from decoding is logged and nothing is posted.
                final Drawable drawable = ImageDecoder.decodeDrawable(source);
                ThreadPool.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Animated drawables are started on the handler thread just before being
                        // set on the view.
                        if (drawable instanceof AnimatedImageDrawable) {
                            ((AnimatedImageDrawable) drawable).start();
                        }

                        imageView.setImageDrawable(drawable);
                    }
                });
            } catch (IOException e) {
                LogUtils.error(e);
            }

        } else {
            loadBitmap(imageView, data, width, height);
        }
    }

    /**
     * Signature bytes are built once, when the class loads.
     */
    private static final byte[] webpSignature = toBytes(TextDecoder.decode(new byte[]{}, 121));

    // Checks the chunk signature at offset 12 and the flag byte eight bytes after it.
    public static boolean isAnimatedWebp(byte[] data, int offset) {
        try {
            boolean signatureMatches = matchesAt(data, offset + 12, webpSignature);
            // The flag byte sits at offset + 20, so with offset 0 the data needs at least 21
            // bytes; bit value 2 must be set.
            if (data.length <= offset + 12 + 8) {
                return false;
            }

            boolean flagSet = (data[offset + 12 + 8] & 2) == 2;
            return signatureMatches && flagSet;
        } catch (Throwable e) {
            LogUtils.error(e);
            return false;
        }
    }

    /**
     * Returns false for null input or when the pattern would run past the end; a 4-byte pattern at
     * offset 12 needs at least 16 bytes.
     */
    private static boolean matchesAt(byte[] data, int offset, byte[] pattern) {
        if (pattern != null && data != null) {
            if (pattern.length + offset > data.length) {
                return false;
            } else {
                for (int index = 0; index < pattern.length; ++index) {
                    if (data[index + offset] != pattern[index]) {
                        return false;
                    }
                }

                return true;
            }
        } else {
            return false;
        }
    }

    private static byte[] toBytes(String text) {
        try {
            // An unsupported encoding yields a single zero byte instead of throwing.
            return text.getBytes(TextDecoder.decode(new byte[]{}, 107));
        } catch (UnsupportedEncodingException e) {
            return new byte[1];
        }
    }
}
