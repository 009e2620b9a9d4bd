/*
 * Gates APK loading and installing behind a delegate that is created asynchronously. The
 * constructor checks its inputs, looks up a factory on the a.g executor, then builds the delegate
 * on the main thread. loadGDTApk calls made earlier are counted in pendingLoads and replayed once
 * the delegate is ready. startInstall forwards only when a delegate exists.
 */
package com.qq.e.ads.dfa;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.support.text.decoding.StringDecoder;
import com.qq.e.comm.managers.a;
import com.qq.e.comm.pi.DFA;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

import support.text.decoding.alternate.AlternateStringDecoder;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 广点通APK管理器
 *
 */
public class GDTApkManager {

  public boolean initialized = false;
  public boolean delegateReady = false;
  public Context context;
  public AtomicInteger pendingLoads = new AtomicInteger(0);
  public DFA delegate;

  /**
   * 广点通APK管理器
   *
   * @param context 上下文
   * @param listener APK回调监听
   */
  public GDTApkManager(final Context context, final IGDTApkListener listener) {
    // Nothing is set up unless a.b().d() is true; initialized then stays false, so every later
    // loadGDTApk call returns at once.
    if (a.b().d()) {
      if (TextUtils.isEmpty(a.b().a()) || context == null) {
        GDTLogger.e(StringDecoder.decode(new byte[]{}, 51));
        return;
      }

      if (!com.qq.e.comm.CrashReporter.verifyRegistration(context)) {
        GDTLogger.e(StringDecoder.decode(new byte[]{}, 60));
        return;
      }

      initialized = true;
      this.context = context;
      // The factory lookup runs off the calling thread, while the delegate itself is created on
      // the main looper.
      a.g.execute(new Runnable() {
        @Override
        public void run() {
          try {
            final POFactory poFactory = a.b().c().getPOFactory();
            // 切换到主线程获取delegate
            new Handler(Looper.getMainLooper()).post(new Runnable() {
              @Override
              public void run() {
                try {
                  if (poFactory != null) {
                    delegate = a.b().c().getPOFactory().getGDTApkDelegate(listener);
                    // This is set before draining so each replayed loadGDTApk goes to the delegate
                    // instead of being counted again. For example, two early calls leave
                    // pendingLoads at 2, so the loop runs twice and ends with the counter at -1.
                    delegateReady = true;
                    // 将等待中的请求依次载入
                    while (pendingLoads.getAndDecrement() > 0) {
                      loadGDTApk();
                    }
                  }
                } catch (Throwable e) {
                  GDTLogger.e(AlternateStringDecoder.decode(new byte[]{}, 151), e);
                } finally {
                  // This runs even when the factory is null or creation throws, so later loads
                  // stop being counted and go to the null-delegate branch, which logs an error.
                  delegateReady = true;
                }
              }
            });
          } catch (Throwable e) {
            GDTLogger.e(StringDecoder.decode(new byte[]{}, 117), e);
          }
        }
      });
    }
  }

  /**
   * 下载广点通APK
   */
  public final void loadGDTApk() {
    if (!initialized) { // 未初始化
      return;
    }
    if (!delegateReady) { // delegate还未准备好，进入队列等待
      // Only a count is kept; each increment becomes one replayed call when the delegate is ready.
      pendingLoads.incrementAndGet();
      return; // 等待回调
    }
    if (delegate != null) {
      delegate.loadGDTApk();
    } else {
      GDTLogger.e(StringDecoder.decode(new byte[]{}, 80));
    }
  }

  /**
   * 安装指定的APK
   */
  public final void startInstall(GDTApk gdtApk) {
    // Does nothing before the delegate exists or if creating it failed.
    if (delegate != null) {
      delegate.startInstall(context, gdtApk);
    }
  }
}
