/*
 * Loads one ad object of type T through the plugin factory and reports the outcome through
 * subclass callbacks. loadAd checks its arguments, and fetchAd checks initialization and
 * registration before work moves to the shared executor. The executor only fetches the factory;
 * createAd, onAdReady and onError all run on the main thread through the handler. The requested,
 * loading and loaded flags are volatile because they are written on both threads and read by
 * isReady and isLoaded.
 */
package com.qq.e.ads;

import ad.text.codec.Decoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import ad.text.format.StringBuilderDecoder.TextHelper;
import com.util.text.decode.StringDecoder;
import com.qq.e.comm.CrashReporter;
import com.qq.e.comm.managers.GDTManager;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractAD<T> {
  /**
   * Static, so across the whole process only the first isLoaded call made before its ad has loaded
   * records a start time.
   */
  public static final AtomicBoolean firstLoadFlag = new AtomicBoolean(true);

  public T adObject;
  public final Handler handler;
  public volatile boolean requested;
  public volatile boolean loaded = false, loading = false;
  /**
   * Stays -1 unless this instance won firstLoadFlag, and reportLoadDuration skips that case.
   */
  public volatile long startTime = -1;

  public AbstractAD() {handler = new Handler(Looper.getMainLooper());}

  // Stores the time elapsed since the first readiness check in the global settings.
  public static void reportLoadDuration(AbstractAD ad) {
    if (ad.startTime > 0) {
      try {
        // Example: startTime 1000 ms and ready at 1350 ms stores 350.
        GlobalSetting.getSettings().putOpt(Decoder.decode(new byte[]{}, 237), SystemClock.elapsedRealtime() - ad.startTime);
      } catch (Throwable ignored) {}
    }
  }

  public abstract T createAd(Context context, POFactory factory, String appId, String placementId, String extraInfo);

  public abstract void onAdReady(T ad);

  public abstract void onError(int errorCode);

  public final void loadAd(Context context, String placementId) {
    if (context == null || TextUtils.isEmpty(placementId)) {
      GDTLogger.e(Decoder.decode(new byte[]{}, 163));
      dispatchError(2001);
      return;
    }
    // Passes an empty extraInfo, which the three-argument overload itself rejects.
    fetchAd(context, placementId, "");
  }

  public final boolean isReady() {
    // True once fetchAd has passed its checks and queued the work, whatever the load later
    // returned.
    return requested && loading;
  }

  public final boolean isLoaded() {
    if (!loaded && firstLoadFlag.compareAndSet(true, false)) {
      startTime = SystemClock.elapsedRealtime();
    }
    return loaded;
  }

  public final void fetchAd(final Context context, final String placementId, final String extraInfo) {
    // Set before the checks, so a request refused for initialization still counts as requested.
    requested = true;
    if (!GDTManager.getInstance().isInitialized()) {
      dispatchError(2003);
      return;
    }
    final String appId = GDTManager.getInstance().getAppId();
    if (!CrashReporter.verifyRegistration(context)) {
      GDTLogger.e(Decoder.decode(new byte[]{}, 238));
      dispatchError(4002);
      return;
    }
    loading = true;
    GDTManager.executor.execute(new Runnable() {
      @Override
      public void run() {
        try {
          final POFactory factory = GDTManager.getInstance().getPluginHolder().getPOFactory();
          // The factory is obtained off the main thread, but the ad is built on the main thread.
          handler.post(new Runnable() {
            @Override
            public void run() {
              try {
                if (factory != null) {
                  adObject = createAd(context, factory, appId, placementId, extraInfo);
                  // loaded becomes true on every path, success or failure, so isLoaded means the
                  // attempt finished, not that it succeeded.
                  loaded = true;
                  if (adObject == null) {
                    dispatchError(200103);
                  } else {
                    reportLoadDuration(AbstractAD.this);
                    onAdReady(adObject);
                  }
                } else {
                  loaded = true;
                  dispatchError(200102);
                }
              } catch (Throwable e) {
                GDTLogger.e(StringDecoder.decode(new byte[]{}, 181), e);
                loaded = true;
                dispatchError(2001);
              }
            }
          });
        } catch (Throwable e) {
          GDTLogger.e(StringDecoder.decode(new byte[]{}, 75), e);
          loaded = true;
          dispatchError(200102);
        }
      }
    });
  }

  public final void loadAd(Context context, String placementId, String extraInfo) {
    if (context == null || TextUtils.isEmpty(placementId) || TextUtils.isEmpty(extraInfo)) {
      GDTLogger.e(StringDecoder.decode(new byte[]{}, 135));
      dispatchError(2001);
      return;
    }
    fetchAd(context, placementId, extraInfo);
  }

  public final void dispatchError(final int errorCode) {
    // onError always runs on the main thread: inline when already there, otherwise posted.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      onError(errorCode);
    } else {
      handler.post(new Runnable() {
        @Override
        public void run() {
          onError(errorCode);
        }
      });
    }
  }

  public final void logError(String method) {
    StringBuilder builder = new StringBuilder();
    // The message starts with the subclass's simple name, followed by the decoded text that
    // includes method.
    builder.append(getClass().getSimpleName());
    TextHelper.appendDecoded(new byte[]{}, 133, builder, method);
    GDTLogger.e(builder.append(StringDecoder.decode(new byte[]{}, 19)).toString());
  }
}
