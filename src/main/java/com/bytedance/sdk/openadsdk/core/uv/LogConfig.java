/*
 * Holds four logging settings, namely a level, a maximum size, an upload interval and an enabled
 * flag, and reads them from a JSON string or object. Keys that are missing default to 0 or false
 * through optInt and optBoolean, so a parsed config is never partly null. toString serialises the
 * four values back into a JSON object. LogInitializer uses these settings to decide whether to
 * start logging and how.
 */
package com.bytedance.sdk.openadsdk.core.uv;

import shaded.strings.codec.internal.base.StringDecoder;

import android.text.TextUtils;

import com.shaded.text.codec.TextDecoder;
import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LogConfig {
  
  private int logLevel;
  /**
   * Read as megabytes: LogInitializer multiplies it by 1024 * 1024 before use.
   */
  private int maxSize;
  private int uploadInterval;
  private boolean enabled;
  
  public int getMaxSize() {
    return maxSize;
  }
  
  public boolean isEnabled() {
    return enabled;
  }

  public int getLogLevel() {
    return logLevel;
  }

  /**
   * If a put throws, the error is logged and whatever was filled so far is still returned as JSON.
   */
  @Override
  public String toString() {
    JSONObject obj = new JSONObject();
    try {
      obj.put(StringDecoder.decode(new byte[]{}, 120), getLogLevel());
      obj.put(TextDecoder.decode(new byte[]{}, 142), getUploadInterval());
      obj.put(StringDecoder.decode(new byte[]{}, 226), getMaxSize());
      obj.put(TextDecoder.decode(new byte[]{}, 137), isEnabled());
    } catch (JSONException e) {
      LogUtils.logException(e);
    }
    return obj.toString();
  }

  public int getUploadInterval() {
    return uploadInterval;
  }

  public void setMaxSize(int maxSize) {
    this.maxSize = maxSize;
  }

  public void setLogLevel(int logLevel) {
    this.logLevel = logLevel;
  }

  public void setUploadInterval(int uploadInterval) {
    this.uploadInterval = uploadInterval;
  }

  /**
   * A null or empty string returns null, and malformed JSON is logged as a warning and also
   * returns null.
   */
  public static LogConfig fromJsonString(String jsonString) {
    if (TextUtils.isEmpty(jsonString)) {
      return null;
    }
    JSONObject json = null;
    try {
      json = new JSONObject(jsonString);
      return fromJsonObject(json);
    } catch (JSONException e) {
      LogUtils.warn(StringDecoder.decode(new byte[]{}, 238),
          StringDecoder.decode(new byte[]{}, 100) + e);
      return null;
    }
  }

  /**
   * For any non-null object this returns a config, even {}, which becomes level 0, size 0 and
   * disabled.
   */
  public static LogConfig fromJsonObject(JSONObject json) {
    if (json == null) {
      return null;
    }
    LogConfig settings = new LogConfig();
    settings.setLogLevel(json.optInt(StringDecoder.decode(new byte[]{}, 31)));
    settings.setUploadInterval(json.optInt(TextDecoder.decode(new byte[]{}, 178)));
    settings.setMaxSize(json.optInt(TextDecoder.decode(new byte[]{}, 223)));
    settings.setEnabled(json.optBoolean(TextDecoder.decode(new byte[]{}, 134)));
    return settings;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
