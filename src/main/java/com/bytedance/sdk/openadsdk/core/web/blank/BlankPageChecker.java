/*
 * Detects ad web pages that render almost entirely white, gated by a JSON config. parse or
 * fromJson wraps the config. checkWebView first requires isEnabled, draws the WebView's parent
 * into a bitmap on the calling thread, and hands the bitmap to a background task. There,
 * evaluateBitmap downscales it, counts pure-white pixels and reports the ad's identifiers when
 * they exceed 95%. hasEnoughMemory decides beforehand whether the snapshot may be allocated.
 */
package com.bytedance.sdk.openadsdk.core.web.blank;

import stringguard.runtime.text.codec.options.OpenOptions;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.textguard.runtime.decoder.StringDecoder;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.event.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report2.StackReportGate;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

import org.json.JSONException;
import org.json.JSONObject;

public class BlankPageChecker {

  /**
   * Null when built by fromJson(null); toString and isEnabled then treat the checker as empty and
   * disabled.
   */
  private JSONObject json;

  @Override
  public String toString() {

    if (json == null) {
      return "";
    }
    return json.toString();
  }

  /**
   * 是否已启用
   */
  public boolean isEnabled() {

    if (json == null) {
      return false;
    }
    // The config must carry a positive integer under the first key, since optInt gives 0 for a
    // missing value. A config that passes is then sampled with the probability read from the
    // second key.
    long tsCode = json.optInt(OpenOptions.decode(new byte[]{}, 116));
    if (tsCode <= 0) {
      return false;
    }

    double bkProb = json.optDouble(OpenOptions.decode(new byte[]{}, 219));
    return StackReportGate.isSampled(((float) bkProb), false);

  }

  public static BlankPageChecker parse(String str) {

    // Empty input or malformed JSON yields null rather than a disabled checker, so callers must
    // null-check.
    if (TextUtils.isEmpty(str)) {
      return null;
    }

    try {
      JSONObject json = new JSONObject(str);
      return fromJson(json);
    } catch (JSONException e) {
      return null;
    }

  }

  public static BlankPageChecker fromJson(JSONObject json) {
    BlankPageChecker instance = new BlankPageChecker();
    instance.json = json;
    return instance;
  }

  public void checkWebView(final WebView webView, final AdInfo2 adInfo) {
    if(!isEnabled()) {
      return;
    }

    if (webView == null) {
      return;
    }
    try {

      long ts = System.currentTimeMillis();

      int sysVer = Build.VERSION.SDK_INT;
      if (sysVer < 28) { // 只检测安卓P以上
        return;
      }

      int layerType = webView.getLayerType();
      if (layerType != View.LAYER_TYPE_HARDWARE) { // 只检测硬件渲染的页面
        return;
      }

      // The parent is snapshotted, not the WebView itself. A failed cast or any later error is
      // swallowed by the outer catch.
      final View root = (View) webView.getParent();
      if (root == null) {
        return;
      }

      int w = root.getMeasuredWidth();
      int h = root.getMeasuredHeight();

      // The bitmap is 60% of the parent's size on each axis, so drawing into it captures the
      // top-left region; e.g. a 1080x1920 parent gives 648x1152. An unmeasured parent gives 0,
      // createBitmap then throws, and the outer catch absorbs it.
      int cropW = (int) (((double) w) * 0.60);
      int cropH = (int) (((double) h) * 0.60);

      boolean sufficientMemory = hasEnoughMemory(AppContextHolder.getContext(), cropW, cropH);
      if(!sufficientMemory) { // 内存不足不检测
        return;
      }

      // 生成位图
      final Bitmap bmpCrop = Bitmap.createBitmap(cropW, cropH, Bitmap.Config.RGB_565);
      Canvas c = new Canvas(bmpCrop);
      // Drawing stays on the calling thread; only the pixel counting moves to the background task.
      root.draw(c);

      long renderEndTs = System.currentTimeMillis();

      MonitoredThread.execute(new NamedTask("") {
        @Override
        public void run() {
          try {

            long ts2 = System.currentTimeMillis();

            evaluateBitmap(bmpCrop, adInfo);

            long ts3 = System.currentTimeMillis();

          } catch (Throwable throwable) {
            throwable.getMessage();
          } finally {
            try {
              // evaluateBitmap normally recycles this bitmap itself, so the check avoids a second
              // recycle. It still frees the bitmap when evaluation threw before that point.
              if (!bmpCrop.isRecycled()) {
                bmpCrop.recycle();
              }
            } catch (Throwable ignored) {

            }

          }

        }

      });

    } catch (Throwable e) {

      e.getMessage();
    }
  }

  private void evaluateBitmap(Bitmap bitmap, AdInfo2 adInfo) throws JSONException {
    // 缩小
    Matrix matrix = new Matrix();
    // Scaling to 40% on each axis cuts the scan to 16% of the pixels; e.g. 648x1152 becomes about
    // 259x461.
    matrix.setScale(0.4f, 0.4f);
    Bitmap bitmap2 =
        Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    try {
      bitmap.recycle();
    } catch (Throwable throwable) {
      throwable.getMessage();
    }
    bitmap = bitmap2;

    // 统计白色占比
    float whiteCount = 0;
    // Taken from the scaled bitmap before the scan; the sizes are positive because a zero-size
    // snapshot already failed in checkWebView.
    float totalcount = bitmap.getWidth() * bitmap.getHeight();
    for (int i = 0; i < bitmap.getWidth(); i++) {
      for (int j = 0; j < bitmap.getHeight(); j++) {
        int pixel = bitmap.getPixel(i, j);
        // -1 is 0xFFFFFFFF, fully opaque pure white; near-white pixels are not counted.
        if (pixel == -1) {
          whiteCount++;
        }
      }
    }

    try {
      bitmap.recycle();
    } catch (Throwable throwable) {
      throwable.getMessage();
    }
    float pct = whiteCount / totalcount * 100f;
    // More than 95% white is treated as a blank page. The report is still sent, with no fields,
    // when adInfo is null.
    if (pct > 95) { // 检测到白屏广告

      JSONObject extra = new JSONObject();
      if (adInfo != null) {
        extra.put(StringDecoder.decode(new byte[]{}, 138), adInfo.getAdId());
        extra.put(OpenOptions.decode(new byte[]{}, 120), adInfo.getCreativeId());
        extra.put(OpenOptions.decode(new byte[]{}, 82), adInfo.getLogExtra());

      }
      AdEventReporter.getInstance().reportAdInfo(extra);
    }
  }

  /**
   * 检测可用内存，判断是否可以生成指定宽和高的Bitmap。
   *
   * @param context 上下文，用于获取ActivityManager
   * @param width 要处理的Bitmap的宽度
   * @param height 要处理的Bitmap的高度
   * @return 内存是否足够
   */
  public boolean hasEnoughMemory(Context context, int width, int height) {
    try {
      ActivityManager activityManager = ((ActivityManager) context.getSystemService(
          OpenOptions.decode(new byte[]{}, 119)));
      ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
      activityManager.getMemoryInfo(memoryInfo);

      if (memoryInfo.lowMemory) {
        return false;
      }
      // Available memory must exceed the largest of 2% of total RAM, 50 MiB and four bytes per
      // pixel of the requested size. E.g. with 4 GiB total the 2% term, about 82 MiB, dominates. A
      // low-memory state or any exception returns false.
      long limit = Math.max((long)Math.max(memoryInfo.totalMem * 0.02d, 50*1048576d), (long) (width*height*2*2f));

      if (memoryInfo.availMem > limit) {
        return true;
      }
    } catch (Exception ignored) {
    }

    return false;
  }

}
