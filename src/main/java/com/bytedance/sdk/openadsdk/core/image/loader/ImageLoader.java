/*
 * Starts image requests for an AdModel's url and key and turns each outcome into LoadCallback
 * calls. The four load methods differ only in the settings they pass: two of them default the
 * scale type to CENTER_INSIDE, and the options variants add request parameters, a preload flag and
 * a load index. Each one builds a request that decodes to RGB_565 and attaches a listener that
 * routes success to deliverResult and failure to notifyFailure. It then calls the reset hook.
 * deliverResult wraps byte or Bitmap data in an AdResponse, together with a code read from the
 * response headers.
 */
package com.bytedance.sdk.openadsdk.core.image.loader;

import shield.text.codec.internal.impl.OpenOptions;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.sdk.component.image.AdLoadResult;
import com.bytedance.sdk.component.image.AdRequestParams;
import com.bytedance.sdk.component.image.ImageLoadListener;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.upload.AdModel;

import java.util.Map;

/**
 * 统一图片加载器。
 */
public class ImageLoader {

    /**
     * Receives the outcome of one load: onSuccess gets the raw result plus an AdResponse built
     * from its data, and onFailure gets the loader's code, message and cause.
     */
    public interface LoadCallback {
        void onSuccess(AdLoadResult result, AdResponse response);

        void onFailure(int code, String msg, Throwable throwable);
    }

    /**
     * 不做任何处理的回调实现。
     */
    public static class NoOpCallback implements LoadCallback {
        @Override
        public void onSuccess(AdLoadResult result, AdResponse response) {
        }

        @Override
        public void onFailure(int code, String msg, Throwable throwable) {
        }
    }

    /**
     * Returns a new instance on each call; nothing is cached or shared.
     */
    public static NoOpCallback createNoOpCallback() {
        return new NoOpCallback();
    }

    /**
     * 加载图片（CENTER_INSIDE 缩放）
     */
    public void load(AdModel adModel, LoadCallback loadCallback, int requestType, int imageType, String materialId) {
        loadWithScaleType(adModel, loadCallback, requestType, imageType, ImageView.ScaleType.CENTER_INSIDE, materialId);
    }

    /**
     * 加载图片（指定 ScaleType）。
     */
    public void loadWithScaleType(AdModel adModel,
                                  LoadCallback loadCallback,
                                  int requestType,
                                  int imageType,
                                  ImageView.ScaleType scaleType,
                                  String materialId) {
        // RGB_565 stores 16 bits per pixel with no alpha channel, so transparent images lose their
        // transparency. useMaterialId is true only for a non-null, non-empty materialId, because
        // TextUtils.isEmpty treats null as empty.
        com.bytedance.sdk.openadsdk.imagerequest.ImageRequests.from(adModel.url)
                .key(adModel.key)
                .requestType(requestType)
                .imageType(imageType)
                .materialId(materialId)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .scaleType(scaleType)
                .useMaterialId(!TextUtils.isEmpty(materialId))
                .load(new ImageLoadListener() {
                    @Override
                    @ATSMethod(1)
                    public void onSuccess(AdLoadResult adLoadResult) {
                        deliverResult(adLoadResult, loadCallback);
                    }

                    @Override
                    @ATSMethod(2)
                    public void onFailed(int code, String message, Throwable throwable) {
                        notifyFailure(code, message, throwable, loadCallback);
                    }
                });
        // reset runs as soon as load(...) returns, whether or not the listener has fired yet, so
        // it must not clear state that the listener depends on.
        reset();
    }

    /**
     * 带请求参数的加载（CENTER_INSIDE 缩放）。
     */
    public void loadWithOptions(AdModel adModel,
                                LoadCallback loadCallback,
                                int requestType,
                                int imageType,
                                String materialId,
                                int loadIndex,
                                AdRequestParams requestOptions,
                                boolean fromPreload) {
        loadWithScaleTypeAndOptions(adModel, loadCallback, requestType, imageType,
                ImageView.ScaleType.CENTER_INSIDE, materialId, loadIndex, requestOptions, fromPreload);
    }

    /**
     * 带请求参数的完整入口。
     */
    public void loadWithScaleTypeAndOptions(AdModel adModel,
                                            LoadCallback loadCallback,
                                            int requestType,
                                            int imageType,
                                            ImageView.ScaleType scaleType,
                                            String materialId,
                                            int loadIndex,
                                            AdRequestParams requestOptions,
                                            boolean fromPreload) {
        // Builds the same request as loadWithScaleType plus requestParams and fromPreload;
        // loadIndex goes to the two-argument load overload.
        com.bytedance.sdk.openadsdk.imagerequest.ImageRequests.from(adModel.url)
                .key(adModel.key)
                .requestType(requestType)
                .imageType(imageType)
                .materialId(materialId)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .scaleType(scaleType)
                .requestParams(requestOptions)
                .fromPreload(fromPreload)
                .useMaterialId(!TextUtils.isEmpty(materialId))
                .load(new ImageLoadListener() {
                    @Override
                    @ATSMethod(1)
                    public void onSuccess(AdLoadResult adLoadResult) {
                        deliverResult(adLoadResult, loadCallback);
                    }

                    @Override
                    @ATSMethod(2)
                    public void onFailed(int code, String message, Throwable throwable) {
                        notifyFailure(code, message, throwable, loadCallback);
                    }
                }, loadIndex);
        reset();
    }

    /**
     * 统一结果处理。
     */
    public void deliverResult(AdLoadResult adLoadResult, LoadCallback loadCallback) {
        // With a null callback the whole result is a no-op, including the header parse.
        if (loadCallback != null) {
            Object data = adLoadResult.getData();
            int extraCode = parseExtraCode(adLoadResult);
            // Data is matched by runtime type: byte[] and Bitmap become an AdResponse, while null
            // or any other type is reported through onFailure with code 0, a decoded message and
            // no Throwable.
            if (data instanceof byte[]) {
                loadCallback.onSuccess(adLoadResult, new AdResponse((byte[]) data, extraCode));
            } else if (data instanceof Bitmap) {
                loadCallback.onSuccess(adLoadResult, new AdResponse((Bitmap) data, extraCode));
            } else {
                loadCallback.onFailure(0, OpenOptions.decode(new byte[]{}, 247), null);
            }
        }
    }

    /**
     * Returns the header value stored under a decoded key as an int. It returns 0 when headers are
     * null, the value is missing or is not a String, or parsing fails. For example "12" gives 12,
     * and "abc" gives 0 after the NumberFormatException is caught.
     */
    private int parseExtraCode(AdLoadResult result) {
        Map headers = result.getHeaders();
        if (headers != null) {
            try {
                Object extra = headers.get(OpenOptions.decode(new byte[]{}, 208));
                if (extra != null && extra instanceof String) {
                    return Integer.parseInt((String) extra);
                }
            } catch (Throwable ignored) {

            }
        }
        return 0;
    }

    /**
     * Failure path used by both listeners; a null callback swallows the failure.
     */
    public void notifyFailure(int code, String msg, Throwable throwable, LoadCallback loadCallback) {
        if (loadCallback != null) {
            loadCallback.onFailure(code, msg, throwable);
        }
    }

    /**
     * Public no-op hook called at the end of both full load methods; subclasses may override it.
     */
    public void reset() {
        // 默认不做任何处理
    }
}
