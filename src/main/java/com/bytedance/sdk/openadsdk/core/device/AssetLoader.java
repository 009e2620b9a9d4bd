/*
 * Bridges image loading to a caller-supplied callback and turns raw image bytes into a Drawable.
 * loadImageAsync logs the request and hands its parameters to the shared image loader from
 * AdManager. It then maps the loader's outcome onto LoadCallback: a response that reports itself
 * available goes to onSuccess, and anything else, including a loader failure, goes to onFail.
 * decodeDrawable catches every Throwable, so missing or undecodable input yields a ColorDrawable
 * of colour 0 instead of an exception.
 */
package com.bytedance.sdk.openadsdk.core.device;

import protect.runtime.strings.codec.impl.StringDecoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.shield.text.decode.TextDecoder;

public class AssetLoader {

    public static void loadImageAsync(com.bytedance.sdk.openadsdk.upload.AdModel adModel, int i, int i2, final LoadCallback callback, String s, int i3, com.bytedance.sdk.component.image.AdRequestParams adReq, boolean property) {
        com.bytedance.sdk.component.utils.LogUtils.e(TextDecoder.decode(new byte[]{}, 48), StringDecoder.decode(new byte[]{}, 153) + adModel);
        com.bytedance.sdk.openadsdk.core.image.AdManager.getInstance().getImageLoader().loadWithOptions(adModel, new com.bytedance.sdk.openadsdk.core.image.loader.ImageLoader.LoadCallback() {
            @Override
            public void onSuccess(com.bytedance.sdk.component.image.AdLoadResult imageAd, com.bytedance.sdk.openadsdk.core.image.loader.AdResponse response) {
                // The callback is optional, so a null callback drops the result silently. A
                // response that is not available is reported through onFail even though the loader
                // itself succeeded.
                if (response.isAvailable() && callback != null) {
                    callback.onSuccess(response, imageAd);
                } else if (callback != null) {
                    callback.onFail();
                }
            }

            @Override
            public void onFailure(int code, String message, Throwable e) {
                if (callback != null) {
                    callback.onFail();
                }
            }
        }, i, i2, s, i3, adReq, property);

    }

    public interface LoadCallback {
        void onSuccess(com.bytedance.sdk.openadsdk.core.image.loader.AdResponse response, com.bytedance.sdk.component.image.AdLoadResult imageAd);

        void onFail();
    }

    /**
     * The int argument is not read. Null or zero-length data returns a ColorDrawable of colour 0
     * without attempting a decode.
     */
    public static Drawable decodeDrawable(byte[] data, int i) {
        if (data == null || data.length <= 0) {
            return new ColorDrawable(0);
        }
        try {
            Bitmap bitmapFactory = BitmapFactory.decodeByteArray(data, 0, data.length);

            return new BitmapDrawable(bitmapFactory);
        } catch (Throwable e) {
            return new ColorDrawable(0);
        }
    }
}
