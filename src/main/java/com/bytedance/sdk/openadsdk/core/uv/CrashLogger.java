/*
 * Writes crash reports through the shared CrashLogWriter held in LogAdapter.writer, as a
 * process-wide singleton. Every setter and reportCrash first re-reads that writer and does nothing
 * while it is null, so an error code, retry count or settings given before the writer exists are
 * dropped. reportCrash writes a thread label, the error code, the retry count, the encoded
 * settings and the throwable, then flushes. The setters return this for chaining.
 */
package com.bytedance.sdk.openadsdk.core.uv;

import shaded.strings.codec.internal.base.StringDecoder;

import com.shaded.text.codec.TextDecoder;
import com.bytedance.sdk.component.CrashLogWriter;
import com.bytedance.sdk.component.utils.EncodeUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.tools.LogAdapter;

public class CrashLogger {

  private static CrashLogger instance = new CrashLogger();
  private AdModel logSettings;
  private int retryCount;
  private volatile CrashLogWriter logger;
  private int errorCode;

  /**
   * Gives an empty string when no settings were stored, so the report still gets a line.
   */
  private String getSettingsText() {
    if (logSettings != null) {
      return EncodeUtils.encode(logSettings.toJson()).toString();
    }
    return "";
  }

  /**
   * Refreshes the cached writer on each call, so it follows later changes to LogAdapter.writer.
   */
  private boolean isLoggerReady() {
    logger = LogAdapter.writer;
    return logger != null;
  }

  public static CrashLogger getInstance() {
    return instance;
  }

  public CrashLogger setSettings(AdModel settings) {
    if (isLoggerReady()) {
      logSettings = settings;
    }
    return this;
  }

  public CrashLogger setErrorCode(int code) {
    if (isLoggerReady()) {
      this.errorCode = code;
    }
    return this;
  }

  public void reportCrash(Thread thread, Throwable error) {
    if (isLoggerReady()) {
      // A null thread gives an empty label; otherwise the label joins the name and the id.
      String threadInfo = thread != null ? thread.getName() + StringDecoder.decode(new byte[]{}, 32) + thread.getId() : "";
      logger.write(threadInfo, TextDecoder.decode(new byte[]{}, 82));
      logger.write(threadInfo, StringDecoder.decode(new byte[]{}, 136) + errorCode);
      logger.write(threadInfo, TextDecoder.decode(new byte[]{}, 116) + retryCount);
      logger.write(threadInfo, getSettingsText());
      logger.write(threadInfo, error);
      logger.write(threadInfo, StringDecoder.decode(new byte[]{}, 112));
      // Flushes so the lines written above are pushed out of the writer's output.
      LogAdapter.writer.getOutput().flush();
    }
  }


  public CrashLogger setRetryCount(int retryCount) {
    if (isLoggerReady()) {
      this.retryCount = retryCount;
    }
    return this;
  }

}
