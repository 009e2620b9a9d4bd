package com.bytedance.sdk.openadsdk.core.device;

import protect.strings.runtime.codec.primary.StringDecoder;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.settings.AdData;
import com.bytedance.sdk.openadsdk.core.settings3.ResponseCache;

import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Utility class for handling macros in tracking URLs.
 *
 * Provides methods to send tracking URLs with macro substitution.
 * It reads the tracking URL from the AdData object, resolves the
 * macros in the URL, and then sends the resolved URL.
 *
 * @see AdData
 * @see ResponseCache
 *
 * 追踪宏分析工具类
 */
public class TrackingMacroUtils {

    /**
     * Resolves the supported macros in the tracking URL and sends the resolved URL.
     * 解析追踪链接中的宏并发送解析后的URL。
     */
    private static void fireTracking(AdData adInfo, Double price) {
        if (adInfo == null || adInfo.getExtraParams() == null) {
            return;
        }

        try {
            Object type = adInfo.getExtraParams().get(StringDecoder.decode(new byte[] {}, 47));
            if (type != null && Integer.parseInt(type.toString()) == 2) {
                String url = (String) adInfo.getExtraParams().get(com.protect.strings.secondary.StringDecoder.decode(new byte[] {}, 50));
                if (!TextUtils.isEmpty(url)) {
                    if (price != null) {
                        // resolve price macros
                        url = url.replace(com.protect.strings.secondary.StringDecoder.decode(new byte[] {}, 247), String.valueOf(price));
                    }

                    // resolve the cached response macro
                    url = resolveMacro(adInfo, url, com.protect.strings.secondary.StringDecoder.decode(new byte[] {}, 147));

                    // fire tracking
                    AppContextHolder.getTrackingClient().sendTrackingUrl(url);
                }
            }
        } catch (Throwable e) {
            // no-op
        }
    }

    /**
     * Sends tracking URL with given AdData and price on the current thread.
     * 在当前线程发送带有给定 AdData 和价格的追踪 URL。
     *
     * @param adInfo The AdData object containing the tracking URL.
     */
    public static void sendTracking(AdData adInfo, Double price) {
        fireTracking(adInfo, price);
    }

    /**
     * Sends tracking URL with given AdData and price, moving off the main thread if needed.
     * 发送带有给定 AdData 和价格的追踪 URL，在主线程调用时切换到后台线程。
     *
     * @param adInfo The AdData object containing the tracking URL.
     */
    public static void sendTrackingAsync(AdData adInfo, Double price) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            MonitoredThread.execute(new NamedTask(com.protect.strings.secondary.StringDecoder.decode(new byte[] {}, 114)) {
                @Override
                public void run() {
                    sendTracking(adInfo, price);
                }
            });
        } else {
            fireTracking(adInfo, price);
        }
    }

    /**
     * Sends tracking URL with given AdData, price and two optional macro values
     * on the current thread.
     * 在当前线程发送带有给定 AdData、价格以及两个可选宏值的追踪 URL。
     *
     * @param adInfo The AdData object containing the tracking URL.
     */
    public static void sendTrackingWith(AdData adInfo,
            Double price, String positionId, String videoId) {
        fireTrackingWith(adInfo, price, positionId, videoId);
    }

    /**
     * Sends tracking URL with given AdData, price and two optional macro values,
     * moving off the main thread if needed.
     * 发送带有给定 AdData、价格以及两个可选宏值的追踪 URL，在主线程调用时切换到后台线程。
     *
     * @param adInfo The AdData object containing the tracking URL.
     */
    public static void sendTrackingWithAsync(AdData adInfo, Double price,
            String positionId, String videoId) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            MonitoredThread.execute(new NamedTask(StringDecoder.decode(new byte[] {}, 198
            )) {
                @Override
                public void run() {
                    sendTrackingWith(adInfo, price, positionId, videoId);
                }
            });
        } else {
            fireTrackingWith(adInfo, price, positionId, videoId);
        }
    }

    /**
     * Resolves a macro in the given URL string.
     * 解析给定 URL 字符串中的宏。
     *
     * @param adInfo The AdData object used to look up the cached response.
     * @param url    The URL string containing the macro to be resolved.
     * @param macro  The macro to be resolved.
     * @return The resolved URL string with the macro replaced by its value.
     */
    private static String resolveMacro(AdData adInfo, String url, String macro)
            throws Exception {
        if (adInfo != null && url != null && url.contains(macro)) {
            // get the value from the cached response
            String paramValue = "";
            final int cacheType = 3;
            String cacheUrl = adInfo.getCacheKey();
            Pair resp = ResponseCache.getInstance()
                    .parseResponse(cacheUrl, false);
            if (resp != null) {
                JSONObject obj = (JSONObject) resp.second;
                if (obj != null) {
                    paramValue = obj.optString(StringDecoder.decode(new byte[] {}, 172
                    ));
                }

                // a missing result counts as the cache type
                int rst = resp.first != null ? (Integer) resp.first : cacheType;
                if (rst != cacheType) {
                    // need append query
                    try {
                        URL viewUrl = new URL(url);
                        String query = viewUrl.getQuery();
                        if (TextUtils.isEmpty(query)) {
                            url += com.protect.strings.secondary.StringDecoder.decode(new byte[] {}, 80);
                        } else {
                            url += com.protect.strings.secondary.StringDecoder.decode(new byte[] {}, 14);
                        }
                    } catch (Exception e) {
                        LogUtils.logThrowable(e);
                    }
                }
            }

            url = url.replace(macro, URLEncoder.encode(paramValue,
                    StringDecoder.decode(new byte[] {}, 99)));
        }

        return url;
    }

    /**
     * Fires a tracking URL with the given parameters.
     * 使用给定的参数触发一个跟踪 URL。
     */
    private static void fireTrackingWith(AdData adInfo, Double price,
            String positionId, String videoId) {
        if (adInfo == null || adInfo.getExtraParams() == null) {
            return;
        }

        try {
            Object type = adInfo.getExtraParams().get(com.protect.strings.secondary.StringDecoder.decode(new byte[] {}, 254));
            if (type != null && Integer.parseInt(type.toString()) == 2) {
                String url = (String) adInfo.getExtraParams().get(com.protect.strings.secondary.StringDecoder.decode(new byte[] {}, 115));
                if (!TextUtils.isEmpty(url)) {
                    if (price != null) {
                        // resolve price macros
                        url = url.replace(StringDecoder.decode(new byte[] {}, 156), String.valueOf(price));
                    }

                    if (positionId != null) {
                        url = url.replace(com.protect.strings.secondary.StringDecoder.decode(new byte[] {}, 173), positionId);
                    }

                    if (videoId != null) {
                        url = url.replace(com.protect.strings.secondary.StringDecoder.decode(new byte[] {}, 146), videoId);
                    }

                    // resolve the cached response macro
                    String macro = StringDecoder.decode(new byte[] {}, 190
                    );
                    url = resolveMacro(adInfo, url, macro);

                    // fire tracking
                    AppContextHolder.getTrackingClient().sendTrackingUrl(url);
                }
            }
        } catch (Throwable e) {
            // no-op
        }
    }

}
