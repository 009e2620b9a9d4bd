/*
 * Preloads one web page whose URL comes from the ad slot settings and keeps its body in two static
 * fields shared by every caller. The body is also kept in a persistent store keyed by the URL's
 * digest. preload returns at once on an empty URL. Otherwise a background task serves the page
 * from memory or the store when the URL matches the cached one, and if not it downloads the page,
 * updates both fields and the store, and runs the callback. replaceSegment patches HTML text, and
 * WeakRunnable lets a callback run without keeping its target alive.
 */
package com.bytedance.sdk.openadsdk.core.web;

import stringguard.runtime.text.codec.options.OpenOptions;

import android.text.TextUtils;

import com.textguard.runtime.decoder.StringDecoder;
import com.bytedance.sdk.component.client.HttpResponse;
import com.bytedance.sdk.component.client.callback.ResponseCallback;
import com.bytedance.sdk.component.fetch.BaseLoader;
import com.bytedance.sdk.component.fetch.UrlRequest;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.DigestUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.components.AdManager;
import com.bytedance.sdk.openadsdk.core.device.RequestClient;
import com.bytedance.sdk.openadsdk.core.settings.ExtraJson;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public class WebResourceCache {

  /**
   * Written from both the calling thread and the download callback with no locking. The first
   * preload seeds the URL, and later calls leave it alone until a download finishes.
   */
  public static String cachedUrl = "";
  public static String cachedContent = "";

  public static void preload(final WeakRunnable callback) {
    ExtraJson extraJson = AppContextHolder.getSettings().getAdSlotConfig();
    final String url =
        extraJson == null ? null : extraJson.getName();
    if (TextUtils.isEmpty(url)) {
      return;
    }
    if (TextUtils.isEmpty(cachedUrl)) {
      cachedUrl = url;
    }
    MonitoredThread.execute(
        new NamedTask(StringDecoder.decode(new byte[]{}, 151)) {
          @Override
          public void run() {
            // When the settings URL differs, ignoring case, from cachedUrl, the stored copy is
            // skipped and the page is fetched again.
            if (url != null && url.equalsIgnoreCase(cachedUrl)) {
              if (TextUtils.isEmpty(cachedContent)) {
                cachedContent = RequestClient
                    .buildRequest(OpenOptions.decode(new byte[]{}, 242))
                    .getString(DigestUtils.digest(url), "");
              }
              // Reuse needs a callback: if content is present but the callback is null, the page
              // is downloaded again anyway.
              if (!TextUtils.isEmpty(cachedContent)) {
                if (callback != null) {
                  callback.run();
                  return;
                }
              }
            }
            UrlRequest request = AdManager.getInstance()
                .getNetClient().newRequest();

            request.setUrl(url);

            HashMap<String, String> header = new HashMap<>();
            header.put(OpenOptions.decode(new byte[]{}, 130), OpenOptions.decode(new byte[]{}, 15));
            request.setHeaders(header);

            request.enqueue(new ResponseCallback() {

              @Override
              public void onResponse(BaseLoader baseLoader, HttpResponse resp) {
                try {
                  // The URL is recorded only after a response, so a failed request leaves the old
                  // URL and content in place; onFailure does nothing.
                  cachedContent = resp.getBody();
                  cachedUrl = url;

                  if (callback != null) {
                    callback.run();
                  }

                  // The callback has already run by this point, so a failure in clearing or saving
                  // under the URL digest is only logged.
                  RequestClient
                      .buildRequest(StringDecoder.decode(new byte[]{}, 91))
                      .clear();

                  // 内容缓存
                  RequestClient
                      .buildRequest(StringDecoder.decode(new byte[]{}, 145))
                      .putString(DigestUtils.digest(url), cachedContent);

                } catch (Throwable ignored) {
                  // 响应缓存异常
                  LogUtils.e(StringDecoder.decode(new byte[]{}, 33),
                      OpenOptions.decode(new byte[]{}, 22), ignored);
                }
              }

              @Override
              public void onFailure(BaseLoader baseLoader, IOException e) {

              }
            });
          }
        });
  }

  public static void replaceSegment(
      StringBuilder originHtml, String codesStr, String differentCodesStr) {
    if (originHtml == null || TextUtils.isEmpty(codesStr)) {
      return;
    }
    // Only the first occurrence is replaced, and only when it starts after index 0; a segment at
    // the very start, or one not found, leaves the builder unchanged.
    int iBegin = originHtml.indexOf(codesStr);
    if (iBegin > 0) {
      originHtml.replace(iBegin, iBegin + codesStr.length(), differentCodesStr);
    }
  }

  public static class WeakRunnable implements Runnable {

    /**
     * Stays null when constructed with null, which makes run a no-op.
     */
    private WeakReference<Runnable> preload;

    public WeakRunnable(Runnable runnable) {
      if (runnable != null) {
        preload = new WeakReference<>(runnable);
      }
    }

    @Override
    public void run() {
      // The target may already have been garbage-collected when the download finishes; run then
      // does nothing.
      Runnable runnable = null;
      if (preload != null) {
        runnable = preload.get();
      }
      if (runnable != null) {
        runnable.run();
      }
    }
  }
}
