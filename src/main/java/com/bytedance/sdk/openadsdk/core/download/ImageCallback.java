/*
 * Receives the outcome of a bitmap load started by ImageLoader and holds that request's
 * identifiers so the result can be reported and shown. On success it rounds the image corners,
 * checks whether the app named by adId is installed, reports a completion event, and then hands
 * the rounded bitmap and the install flag to ImageCallbackTask on the task executor. Failures are
 * ignored.
 */
package com.bytedance.sdk.openadsdk.core.download;

import protect.runtime.strings.codec.primary.StringDecoder;

import android.graphics.Bitmap;

import com.guard.text.decoding.TextDecoder;
import com.bytedance.sdk.component.image.AdLoadResult;
import com.bytedance.sdk.component.image.ImageLoadCallback;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.media.TaskExecutor;

public class ImageCallback implements ImageLoadCallback<Bitmap>{
	public final String tag;
	public final String adId;
	public final String imgUrl;
	public final String sessionId;
	public final String codeId;
	public final String eventName;
	public final int index;
	public final ImageLoader loader;
    public final String extra;

	public ImageCallback(ImageLoader loader, String adId, String sessionId, String codeId, String eventName, String tag, String imgUrl, int index, String extra){
		this.tag = tag;
		this.adId = adId;
		this.imgUrl = imgUrl;
		this.sessionId = sessionId;
		this.codeId = codeId;
		this.eventName = eventName;
		this.index = index;
		this.loader = loader;
        this.extra = extra;
	}

	@Override
	@ATSMethod(1)
	public void onSuccess(AdLoadResult<Bitmap> result) {
		// A null result, or a result with no bitmap, ends the callback silently, with neither an
		// event nor a display task.
		if(result == null) {
			return;
		}

        Bitmap bmp = result.getData();
        if (bmp != null) {
            // The radius of 10 is in source pixels, so small images look relatively more rounded
            // than large ones.
            Bitmap roundBitmap = ImageLoader.roundBitmap(bmp, 10);
            // The same install result picks the event's status value here and the card variant
            // shown later.
            boolean isAppInstalled = AdSdkUtils.isAppInstalled(AppContextHolder.getContext(), adId);
            //通知下载完成
            ImageLoader.reportEvent(TextDecoder.decode(new byte[]{}, 130), sessionId, codeId,
                    isAppInstalled ? StringDecoder.decode(new byte[]{}, 118) : StringDecoder.decode(new byte[]{}, 85),
                    adId, StringDecoder.decode(new byte[]{}, 187),
                    eventName + TextDecoder.decode(new byte[]{}, 186) + adId,
                    TextDecoder.decode(new byte[]{}, 116));
            //展示图片
            TaskExecutor.execute(new ImageCallbackTask(this, isAppInstalled, roundBitmap));
        }
	}

	@Override
	@ATSMethod(2)
	public void onFailed(int code, String errorMsg, Throwable th) {

	}
    
}
