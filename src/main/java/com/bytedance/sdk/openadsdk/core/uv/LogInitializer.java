/*
 * Gates the logging facade behind a volatile initialized flag, so its log methods reach LogHelper
 * only after initialization succeeds. configure is the entry point. Until initialization succeeds
 * it tries initialize with the application context. After that, a null or disabled config calls
 * LogHelper.clearLogs, while an enabled one sets a level and schedules an asynchronous
 * LogHelper.release five seconds later. initialize builds a JSON parameter object from the config
 * and plugin directories and passes it to LogHelper.initialize.
 */
package com.bytedance.sdk.openadsdk.core.uv;

import shaded.strings.codec.internal.base.StringDecoder;

import android.content.Context;

import com.shaded.text.codec.TextDecoder;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.component.utils.ThreadPool;
import com.bytedance.sdk.openadsdk.api.plugin.PluginFileLocator;
import com.bytedance.sdk.openadsdk.core.AdSettings;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.tools.LogAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class LogInitializer {
  
  
  /**
   * Set only at the end of a successful initialize and read without locking; volatile makes the
   * change visible to other threads.
   */
  private static volatile boolean initialized;
  
  public static void logInfo(String tag, String message) {
    if (!initialized) return;
    LogHelper.logInfo(tag, message);
  }
  
  public static void logDebug(String tag, String message) {
    if (!initialized) return;
    LogHelper.logDebug(tag, message);
  }
  
  /**
   * Runs LogHelper.release as a named task on MonitoredThread instead of on the caller's thread.
   */
  private static void releaseAsync() {
    NamedTask task = new NamedTask(
      TextDecoder.decode(new byte[]{}, 135)) {
      @Override
      public void run() {
        LogHelper.release();
      }
    };
    MonitoredThread.submit(task);
  }
  
  public static void releaseLogs() {
    releaseAsync();
  }
  
  public static void logWarn(String tag, String message) {
    if (!initialized) return;
    LogHelper.logWarn(tag, message);
  }
  
  public static void logWarnWithThrowable(String tag, String message, Throwable throwable) {
    if (!initialized) return;
    LogHelper.logWarnWithThrowable(tag, message, throwable);
  }
  
  /**
   * Each early return leaves initialized false, so a later configure call tries again. It skips
   * when there is no config, when a crash writer already exists, when the network is unavailable
   * or when the config is disabled.
   */
  private static void initialize(Context context, LogConfig config) {
    if (config == null) {
      return;
    }
    
    if (LogAdapter.writer != null) {
      return;
    }
    if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
      return;
    }
    if (!config.isEnabled()) {
      return;
    }
    String logPath = PluginFileLocator.getLogDir(context).getPath();
    String cachePath = PluginFileLocator.getCacheDir(context).toString();
    JSONObject initParams;
    try {
      initParams = new JSONObject();
      initParams.putOpt(TextDecoder.decode(new byte[]{}, 129), logPath + TextDecoder.decode(new byte[]{}, 68));
      initParams.putOpt(TextDecoder.decode(new byte[]{}, 214), cachePath + StringDecoder.decode(new byte[]{}, 239));
      initParams.putOpt(TextDecoder.decode(new byte[]{}, 214), true);
      initParams.putOpt(StringDecoder.decode(new byte[]{}, 53), true);
      initParams.putOpt(StringDecoder.decode(new byte[]{}, 43), config.getUploadInterval());
      initParams.putOpt(TextDecoder.decode(new byte[]{}, 122), config.getLogLevel());
      // configured size is in megabytes
      initParams.putOpt(TextDecoder.decode(new byte[]{}, 101), config.getMaxSize() * 1024 * 1024);
      // The size above goes from megabytes to bytes in int arithmetic, for example 20 becomes
      // 20,971,520, and 2048 or more overflows. The value on this line is a fixed constant and is
      // not read from the config.
      initParams.putOpt(TextDecoder.decode(new byte[]{}, 29), 0x20_0000);
      initParams.putOpt(StringDecoder.decode(new byte[]{}, 211), true);
    } catch (JSONException e) {
      LogUtils.error(StringDecoder.decode(new byte[]{}, 112),
        TextDecoder.decode(new byte[]{}, 228) +
          e.getMessage());
      return;
    }
    // Fails only when LogHelper has no AlogApi.
    if (!LogHelper.initialize(context, initParams)) {
      LogUtils.error(
        TextDecoder.decode(new byte[]{}, 16),
        TextDecoder.decode(new byte[]{}, 245));
      return;
    }
    LogUtils.setLogger(new LogInitEvent());
    LogHelper.logEvent(
        context,
        TextDecoder.decode(new byte[]{}, 104),
        AdSettings.getInstance().getIdentifier()
    );
    LogHelper.setTag(TextDecoder.decode(new byte[]{}, 77));
    // The flag is set before the closing flush call, so log calls made from then on are forwarded.
    initialized = true;
    LogHelper.flush();
  }
  
  /**
   * Before initialization the config only drives initialize, with no level or release step; later
   * calls take the paths below.
   */
  public static void configure(LogConfig config) {
    if (!initialized) {
      initialize(AppContextHolder.getContext(), config);
      return;
    }
    if (config == null || !config.isEnabled()) {
      LogHelper.clearLogs();
      return;
    }
    
    // The value passed as the level is the config's upload interval.
    LogHelper.setLevel(config.getUploadInterval());
    // Posts after 5 * 1000 ms = 5 seconds on the ThreadPool handler, and releaseLogs then queues a
    // further background task.
    ThreadPool.getHandler().postDelayed(new Runnable() {
      @Override
      public void run() {
        LogInitializer.releaseLogs();
      }
    }, 5 * 1000);
  }
  
  public static void logError(String tag, String message) {
    if (!initialized) return;
    LogHelper.logError(tag, message);
  }
  
  public static void logErrorWithThrowable(String tag, String message, Throwable throwable) {
    if (!initialized) return;
    LogHelper.logErrorWithThrowable(tag, message, throwable);
  }
  
  public static void logErrorThrowable(String tag, Throwable throwable) {
    if (!initialized) return;
    LogHelper.logErrorThrowable(tag, throwable);
  }
  
}
