/*
 * Opens an ad's deep link after a 50 ms delay and reports the outcome. The url set through setUrl
 * is passed to every report made in the delayed task. The intent data comes from the ad item's own
 * url, read when the task runs.
 */
package com.bytedance.sdk.openadsdk.core.live.deeplink;

import guard.strings.codec.text.runtime.Decoder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.guard.text.codec.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ActivityLauncher;
import com.bytedance.sdk.openadsdk.core.ActivityFlags;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.EventTracker;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

import java.util.HashMap;

/**
 * DeepLink 打开器
 * 延迟 50 毫秒后打开广告中的 DeepLink
 */
public class DeepLinkOpener {

    /**
     * Starts empty, so reports made before setUrl carry an empty string.
     */
    private String url = "";

    /**
     * Static accessor that the anonymous Runnable uses to read this instance's url.
     */
    public static String getUrl(DeepLinkOpener opener) {
        return opener.url;
    }

    /**
     * Returns this so the call can be chained before openDeepLink.
     */
    public DeepLinkOpener setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * 打开 DeepLink
     * @param context 上下文
     * @param adInfo 广告信息
     */
    public void openDeepLink(final Context context, final AdInfo2 adInfo) {
        if (adInfo != null && adInfo.getAdItem() != null) {
            // Nothing is scheduled when the ad, its item or the item url is missing.
            if (TextUtils.isEmpty(adInfo.getAdItem().getUrl())) return;
            // Posted to the shared handler with a 50 ms delay, so the launch runs later rather
            // than inside this call.
            ActivityFlags.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 162));
                        intent.setData(Uri.parse(adInfo.getAdItem().getUrl()));
                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is required when an
                        // activity is started from a non-activity context.
                        intent.addFlags(268435456);
                        boolean launched = ActivityLauncher.startActivity(context, intent, null, (TextUtils.equals(Decoder.decode(new byte[]{}, 14), StringDecoder.decode(new byte[]{}, 190))));
                        // Success and failure are reported under different decoded labels. The
                        // extra reports below run in both cases.
                        if (launched) {
                            AdEventReporter.reportThrowable(adInfo, getUrl(DeepLinkOpener.this), StringDecoder.decode(new byte[]{}, 211), null);
                        } else {
                            AdEventReporter.reportThrowable(adInfo, getUrl(DeepLinkOpener.this), Decoder.decode(new byte[]{}, 26), null);
                        }
                        HashMap<String, Object> extraObj = new HashMap<>();
                        extraObj.put(Decoder.decode(new byte[]{}, 139), StringDecoder.decode(new byte[]{}, 22));
                        AdEventReporter.reportWithDeviceInfo(adInfo, getUrl(DeepLinkOpener.this), Decoder.decode(new byte[]{}, 76), extraObj);
                        EventTracker.getInstance().reportEvent(adInfo, getUrl(DeepLinkOpener.this), false);
                    } catch (Throwable th) {
                        LogUtils.printError(th);
                    }
                }
            }, 50);
        }
    }

}
