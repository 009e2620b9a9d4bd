/*
 * Keeps per-key JSON arrays of cached entries in one of two preference stores, picked by a remote
 * flag. Each read and write goes either to SharedPreferences or to ContentProviderPrefs, depending
 * on AdSettingsCache.checkRemote(). Callers add entries with update and drop one with delete. They
 * read with getCachedList or refreshCache, which return the last stored text at once while a
 * background task rebuilds the array from NativeExpressCache or ResourceCache and writes it back
 * when it changed. All storage access goes through readString and writeString, and failures are
 * swallowed, so callers see null or no change.
 */
package com.bytedance.sdk.openadsdk.core.settings3;

import encoded.strings.runtime.decoder.StringDecoder;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.cache.ResourceCache;
import com.bytedance.sdk.component.adexpress.creative.model.CacheRecord;
import com.bytedance.sdk.component.adexpress.creative.model.TemplateData;
import com.bytedance.sdk.component.storage.ContentProviderPrefs;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginFileLocator;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheEntry;
import com.bytedance.sdk.openadsdk.core.nativeexpress.cache.NativeExpressCache;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdDataCache {

  /**
   * volatile so the double-checked locking in getInstance publishes a fully built instance to
   * other threads.
   */
  private static volatile AdDataCache instance;
  /**
   * Opened once per instance with mode 0 (private); used when remote is false and checkRemote() is
   * off.
   */
  private volatile SharedPreferences localPrefs = PluginFileLocator.getSharedPreferences(
      AppContextHolder.getContext(),
      StringDecoder.decode(new byte[]{}, 124),
      0);
  /**
   * Counterpart store used when remote is true and checkRemote() is off.
   */
  private volatile SharedPreferences remotePrefs = PluginFileLocator.getSharedPreferences(
      AppContextHolder.getContext(),
      com.encoded.text.decoder.StringDecoder.decode(new byte[]{}, 121), 0);

  public static AdDataCache getInstance() {
    if (instance == null) {
      synchronized (AdDataCache.class) {
        if (instance == null) {
          instance = new AdDataCache();
        }
      }
    }
    return instance;
  }

  /**
   * Removes only the first array element whose identifier field equals adValues, so later
   * duplicates stay. If an element lacks that field, getString throws and the handler abandons the
   * whole delete without writing.
   */
  public void delete(final String key, final String adValues, boolean remote) {
    if (TextUtils.isEmpty(adValues) || TextUtils.isEmpty(key)) {
      return;
    }

    try {
      final String names = readString(key, null, remote);
      if (TextUtils.isEmpty(names)) {
        return;
      }
      final JSONArray jsonArray = new JSONArray(names);
      if (jsonArray.length() > 0) {
        int index = -1;
        for (int i = 0; i < jsonArray.length(); i++) {
          final JSONObject jsonObject = jsonArray.optJSONObject(i);
          if (jsonObject != null && adValues.equals(
              jsonObject.getString(StringDecoder.decode(new byte[]{}, 43)))) {
            index = i;
            break;
          }
        }
        // Rewrites only when a match was found, so an unmatched value leaves the stored text
        // untouched.
        if (index != -1) {
          jsonArray.remove(index);
          writeString(key, jsonArray.toString(), remote);
        }
      }

    } catch (Exception ignored) {
    }
  }

  /**
   * When shouldShow(fallback) is false, the array is built synchronously from NativeExpressCache
   * and nothing is stored. Otherwise it returns the text stored before this call, parsed, while a
   * background task refreshes storage, so a change shows up only on the next call.
   */
  public JSONArray getCachedList(final String key, final int fallback) {
    if (TextUtils.isEmpty(key)) {
      return null;
    }
    if (!AdSettingsCache.getInstance().shouldShow(fallback)) {
      return collectNativeExpress(key);
    }
    try {
      final String names = readString(key, null, true);
      MonitoredThread.execute(new NamedTask(
          StringDecoder.decode(new byte[]{}, 72)) {
        @Override
        public void run() {
          try {
            final Set<CacheEntry> records = NativeExpressCache.getInstance().getRecords(key);
            boolean update = false;
            final JSONArray jsonArray = new JSONArray();
            if (records != null && records.size() > 0) {
              for (CacheEntry record : records) {
                if (record != null) {
                  final JSONObject jsonObject = new JSONObject();
                  // String.split takes a regex. Keys that do not yield exactly two parts are
                  // skipped, and the second part becomes the stored identifier.
                  final String[] split = record.getKey().split(
                      com.encoded.text.decoder.StringDecoder.decode(new byte[]{}, 196));
                  if (split.length == 2) {
                    jsonObject.put(com.encoded.text.decoder.StringDecoder.decode(new byte[]{}, 16),
                        split[1]);
                    jsonObject.put(com.encoded.text.decoder.StringDecoder.decode(new byte[]{}, 129),
                        record.getValue());
                    jsonArray.put(jsonObject);
                  }
                }
                // Set for every iterated record, including null or skipped ones.
                update = true;
              }
            }
            // && binds tighter than ||, and equals(null) is false, so this writes whenever the
            // rebuilt text differs from the stored text. For example, nothing stored and no
            // records writes "[]".
            if (names == null && update || !jsonArray.toString().equals(names)) {
              writeString(key, jsonArray.toString(), true);
            }
          } catch (Exception ignored) {
          }
        }
      });
      // names was read before the task started, so this returns the old snapshot, not the rebuilt
      // one. A null or empty snapshot gives null.
      if (!TextUtils.isEmpty(names)) {
        return new JSONArray(names);
      }
    } catch (Exception ignored) {
    }
    return null;
  }

  /**
   * Appends a new object without looking for an existing entry with the same key, so repeated
   * calls add duplicates. When nothing is stored it starts a fresh array; a stored empty string
   * makes the JSONArray constructor throw, and the write is skipped.
   */
  public void update(final String key, final CacheRecord cacheRecord, boolean remote) {
    if (cacheRecord == null || cacheRecord.getKey() == null || TextUtils.isEmpty(key)) {
      return;
    }
    try {
      final String names = readString(key, null, remote);
      final JSONArray jsonArray = names == null ? new JSONArray() : new JSONArray(names);
      final JSONObject jsonObject = new JSONObject();
      jsonObject.put(com.encoded.text.decoder.StringDecoder.decode(new byte[]{}, 90),
          cacheRecord.getKey());
      jsonObject.put(StringDecoder.decode(new byte[]{}, 180),
          cacheRecord.getValue());
      jsonArray.put(jsonObject);

      writeString(key, jsonArray.toString(), remote);

    } catch (Exception ignored) {
    }
  }

  public void remove(final String key, final String value) {
    delete(key, value, false);
  }

  /**
   * checkRemote() is consulted on every call, so the backend can switch between calls. The file
   * name passed to ContentProviderPrefs is chosen by the same remote flag as prefs. Any Throwable
   * yields defaultValue.
   */
  public String readString(String key, String defaultValue, boolean remote) {
    try {
      final SharedPreferences prefs;
      final String fileName;
      if (remote) {
        prefs = remotePrefs;
        fileName = StringDecoder.decode(new byte[]{}, 39);
      } else {
        prefs = localPrefs;
        fileName = com.encoded.text.decoder.StringDecoder.decode(new byte[]{}, 21);
      }
      // 判断是否用SP还是CP来读取
      if (AdSettingsCache.getInstance().checkRemote()) {
        return ContentProviderPrefs.getString(fileName, key, defaultValue);
      } else {
        return prefs.getString(key, defaultValue);
      }
    } catch (Throwable e) {
      return defaultValue;
    }
  }

  public void updateDefault(String key, CacheRecord cacheRecord) {
    update(key, cacheRecord, false);
  }

  /**
   * Same pattern as getCachedList but against the local store, with entries taken from
   * ResourceCache.loadEntries. It returns the previously stored snapshot.
   */
  public JSONArray refreshCache(final String key, final int refreshLimit) {
    try {
      final String names = readString(key, null, false);
      MonitoredThread.execute(new NamedTask(
          com.encoded.text.decoder.StringDecoder.decode(new byte[]{},
              179)) {
        @Override
        public void run() {
          try {
            final Set<TemplateData> records = ResourceCache.loadEntries(key, false);
            boolean update = true;
            final JSONArray jsonArray = new JSONArray();
            if (records != null && records.size() > 0) {
              for (TemplateData record : records) {
                if (record != null) {
                  final JSONObject jsonObject = new JSONObject();
                  jsonObject.put(com.encoded.text.decoder.StringDecoder.decode(new byte[]{}, 103),
                      record.getKey());
                  jsonObject.put(com.encoded.text.decoder.StringDecoder.decode(new byte[]{}, 166),
                      record.getValue());
                  jsonArray.put(jsonObject);
                }
              }
            } else {
              // update is false only when there are no records; the write condition below still
              // writes "[]" if the stored text differs.
              update = false;
            }
            if (names == null && update || !jsonArray.toString().equals(names)) {
              writeString(key, jsonArray.toString(), false);
            }
          } catch (Exception ignored) {
          }
        }
      });

      if (!TextUtils.isEmpty(names)) {
        return new JSONArray(names);
      }
    } catch (Exception ignored) {
    }
    return null;
  }

  /**
   * Returns null when there are no records or on any exception, which is logged. Keys are split
   * and filtered as in getCachedList.
   */
  public JSONArray collectNativeExpress(String key) {
    try {
      //读取本地缓存数据
      final Set<CacheEntry> records = NativeExpressCache.getInstance().getRecords(key);
      if (records == null || records.size() == 0) {
        return null;
      }

      final JSONArray jsonArray = new JSONArray();
      for (final CacheEntry record : records) {
        if (record != null) {
          final JSONObject jsonObject = new JSONObject();
          final String[] split = record.getKey().split(
              StringDecoder.decode(new byte[]{}, 173));
          if (split.length == 2) {
            jsonObject.put(
                com.encoded.text.decoder.StringDecoder.decode(new byte[]{}, 169),
                split[1]);
            jsonObject.put(
                com.encoded.text.decoder.StringDecoder.decode(new byte[]{}, 172),
                record.getValue());
            jsonArray.put(jsonObject);
          }
        }
      }
      return jsonArray;
    } catch (Exception e) {
      LogUtils.e(com.encoded.text.decoder.StringDecoder.decode(new byte[]{}, 177),
          com.encoded.text.decoder.StringDecoder.decode(new byte[]{}, 26), e);
    }
    return null;

  }

  /**
   * apply() queues the SharedPreferences write asynchronously, and ContentProviderPrefs writes go
   * to the file name chosen by remote. Errors are dropped, so a failed write is invisible to
   * callers.
   */
  public void writeString(String key, String value, boolean remote) {
    try {
      final SharedPreferences prefs;
      final String fileName;
      if (remote) {
        prefs = remotePrefs;
        fileName = StringDecoder.decode(new byte[]{}, 139);
      } else {
        prefs = localPrefs;
        fileName = StringDecoder.decode(new byte[]{},
            90);
      }
      // 判断是否用SP还是CP来写入
      if (AdSettingsCache.getInstance().checkRemote()) {
        ContentProviderPrefs.putString(fileName, key, value);
      } else {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
      }
    } catch (Throwable ignored) {
    }
  }
}
