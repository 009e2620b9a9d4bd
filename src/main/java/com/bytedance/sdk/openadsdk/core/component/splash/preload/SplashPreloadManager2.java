/*
 * Keeps splash ads in a persistent cache between launches and tracks which cached ads have already
 * been handed out. loadInternal writes an encoded server response into the AdCacheBackend. showAd
 * reads one back, parses it and passes it to the callback, and both showAd and onAdLoaded remove
 * used entries on a worker. The static loadCache, urlGroups and reference maps are shared by all
 * instances and are only updated while the global settings type is 3. The backend is built lazily
 * through clearCache, which each entry point calls first while the cache field is still null.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.preload;

import guard.runtime.strings.codec.impl.Decoder;
import ad.text.format.TextHelper;

import android.text.TextUtils;

import com.textguard.core.decode.StringDecoder;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.EncodeUtils;
import com.bytedance.sdk.openadsdk.api.model.request.AdModel;
import com.bytedance.sdk.openadsdk.core.AdParser;
import com.bytedance.sdk.openadsdk.core.cache.AdCacheBackend;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.loader.SplashLoadResult;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.data.LoadedSplashAd;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.data.SplashAd2;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.data.SplashLoadCallback;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.bytedance.sdk.openadsdk.core.uv.LogInitializer;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdRequest;
import com.bytedance.sdk.openadsdk.core.settings.CachedAd;
import com.bytedance.sdk.openadsdk.core.settings.SettingsCache;
import com.bytedance.sdk.openadsdk.core.settings3.AppConfigStore;
import com.bytedance.sdk.openadsdk.media.TaskExecutor;

import java.lang.ref.PhantomReference;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class SplashPreloadManager2 extends SplashAdLoader {
   /**
    * Maps the key built from code id and ad id to the level it was last recorded at: 1 for a
    * normal load, 2 for a preload or a shown ad, and 3 for an ad passed to onAdLoaded.
    */
   public static ConcurrentHashMap<String, CacheEntry> loadCache = new ConcurrentHashMap<>();
   /**
    * Holds, per code id, the ad ids recorded at level 2 or higher, and showAd passes this list to
    * the cache query. The lists are CopyOnWriteArrayList, so one thread can read a list while
    * another adds to it or removes from it.
    */
   public static ConcurrentHashMap<String, List<String>> urlGroups = new ConcurrentHashMap<>();
   /**
    * Receives the phantom references made in addReference once their targets become unreachable.
    */
   public static ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
   /**
    * Keyed by the PhantomReference itself. Holding it here keeps the reference reachable so the
    * collector can enqueue it, and lets drainReferenceQueue find the entry to drop.
    */
   public static Map<Object, CacheEntry> referenceMap = new ConcurrentHashMap<>();
   /**
    * Declared volatile so the double-checked creation in clearCache hands a fully built backend to
    * other threads.
    */
   private volatile AdCacheBackend cache;

   // Drops the entries whose tracked objects have been collected.
   private void drainReferenceQueue() {
      // Outside switch state 3 no references are added, so there is nothing to drain.
      if (getSwitchState() != 3) {
         return;
      }
      try {
         // poll never blocks, so the loop ends as soon as the queue is empty.
         for (Reference<?> reference = referenceQueue.poll(); reference != null; reference = referenceQueue.poll()) {
            CacheEntry entry = referenceMap.get(reference);
            if (entry != null) {
               this.removeEntry(entry.url, entry.group);
            }

            // The mapping is removed even when no entry was found, so the map does not keep stale
            // references.
            referenceMap.remove(reference);
         }
      } catch (Exception e) {
      }
   }

   private void createCache() {
      long start = System.currentTimeMillis();
      // Only place the backend is built; the log records how many milliseconds construction took.
      this.cache = new AdCacheBackend(3);
      LogInitializer.logError(Decoder.decode(new byte[0], 126), new StringBuilder(StringDecoder.decode(new byte[0], 92)).append(System.currentTimeMillis() - start).toString());
   }

   private static int getSwitchState() {
      // Falls back to 1 when no global settings exist yet, which turns off all tracking that
      // checks for 3.
      return SettingsCache.getGlobalSettings() == null ? 1 : SettingsCache.getGlobalSettings().getType();
   }

   @Override
   public void onRelease() {
      // Makes sure a backend exists before releasing it, so release is always called on a non-null
      // cache.
      if (this.cache == null) {
         this.clearCache();
      }

      if (this.cache != null) {
         this.cache.release();
      }
   }

   @Override
   public void clearCache() {
      // Double-checked locking: the synchronized recheck stops two threads from each building a
      // backend.
      if (this.cache == null) {
         synchronized (this) {
            if (this.cache == null) {
               this.createCache();
            }
         }
      }
   }

   @Override
   public void loadInternal(final AdRequest request, AdModel adModel, boolean preload) {
      if (adModel != null && request != null && request.getAdInfo() != null) {
         if (this.cache == null) {
            this.clearCache();
         }

         try {
            final String codeId = adModel.getCodeId();
            LogInitializer.logError(Decoder.decode(new byte[]{110, 79, 50, 67, 43, 119, 61, 61, 10}, 190), new StringBuilder(Decoder.decode(new byte[0], 213)).append(codeId).append(StringDecoder.decode(new byte[0], 59)).append(preload).toString());
            final AdInfo2 adInfo = request.getAdInfo();
            String adId = adInfo.getAdId();
            String key = this.buildKey(codeId, adId);
            // An ad already tracked under this key is not written to the cache again. Keys are
            // only stored in state 3, because putEntry returns early in any other state.
            if (loadCache.containsKey(key)) {
               return;
            }

            LogInitializer.logError(StringDecoder.decode(new byte[0], 69), new StringBuilder(Decoder.decode(new byte[0], 237)).append(codeId).append(Decoder.decode(new byte[0], 91)).append(adId).toString());
            // A preload is recorded at level 2 and added to the code id's list. A normal load is
            // recorded at level 1 in loadCache only.
            this.putEntry(key, codeId, adId, preload ? 2 : 1);
            this.runOnWorker(new Runnable() {
               @Override
               public void run() {
                  long start = System.currentTimeMillis();
                  long extra = AdSdkUtils.getExtraIntB(adInfo);
                  // The whole response body is stored encoded, and showAd decodes it with
                  // EncodeUtils.decode before parsing it.
                  String encoded = EncodeUtils.encode(request.getResponse().getBody().toString());
                  // The expiry is given in milliseconds, so a cache time of 30 seconds becomes
                  // 30000.
                  AdCacheBackend.CacheResult result = new AdCacheBackend.CacheResult(encoded, adInfo.getCacheTag(), 1000L * adInfo.getCacheSeconds(), adInfo.getAdId());
                  // Stored under the code id, so showAd can look up by code id alone and take the
                  // ad id from the result.
                  SplashPreloadManager2.this.cache.put(codeId, result, false, extra);
                  LogInitializer.logError(Decoder.decode(new byte[0], 67), new StringBuilder(Decoder.decode(new byte[0], 219)).append(codeId).append(StringDecoder.decode(new byte[0], 44)).append(System.currentTimeMillis() - start).toString());
               }
            });
         } catch (Throwable e) {
         }
      }
   }

   private String buildKey(String codeId, String adId) {
      // This key is used for every loadCache lookup in this class.
      return TextHelper.concatTwoStrings(codeId, adId);
   }

   @Override
   public void showAd(SplashLoadCallback loadCallback, final String codeId, SplashAdLoader.SplashCallback callback) {
      if (codeId != null && callback != null) {
         if (this.cache == null) {
            this.clearCache();
         }

         AdCacheBackend.CacheResult result = null;
         try {
            long start = System.currentTimeMillis();
            // Drops entries whose tracked objects were collected before the list for the query is
            // built.
            this.drainReferenceQueue();
            List<String> urls = this.getUrls(codeId);
            LogInitializer.logError(StringDecoder.decode(new byte[0], 158), new StringBuilder(StringDecoder.decode(new byte[0], 211)).append(codeId).append(Decoder.decode(new byte[0], 117)).append(urls == null ? 0 : urls.size()).toString());
            // The query receives the ad ids recorded for this code id, or null if there are none.
            result = this.cache.query(codeId, urls);
            LogInitializer.logError(Decoder.decode(new byte[0], 118), new StringBuilder(Decoder.decode(new byte[0], 231)).append(System.currentTimeMillis() - start).toString());
            // With no cached ad, the load callback gets status 0 and fail type 1, and the caller
            // is told it timed out. The return leaves the method, so no removal is scheduled.
            if (result == null) {
               LogInitializer.logError(StringDecoder.decode(new byte[0], 6), Decoder.decode(new byte[0], 105));
               if (loadCallback != null) {
                  loadCallback.setLoadStatus(0);
                  loadCallback.setFailType(1);
                  loadCallback.setFailReason(StringDecoder.decode(new byte[0], 26));
               }

               callback.onTimeout();
               return;
            }

            String adId = result.adId;
            String key = this.buildKey(codeId, adId);
            LogInitializer.logError(Decoder.decode(new byte[0], 240), new StringBuilder(Decoder.decode(new byte[0], 61)).append(key).toString());
            CacheEntry entry = loadCache.get(key);
            // An ad already recorded at level 2 or 3 under this key counts as used and is not
            // shown again. For example, a key stored by a preload at level 2 ends here in a
            // timeout.
            if (entry != null && entry.level > 1) {
               LogInitializer.logError(Decoder.decode(new byte[0], 204), Decoder.decode(new byte[0], 178));
               if (loadCallback != null) {
                  loadCallback.setLoadStatus(0);
                  loadCallback.setFailType(1);
                  loadCallback.setFailReason(StringDecoder.decode(new byte[0], 4));
               }

               callback.onTimeout();
               return;
            }

            // Marks the ad as shown, so a later showAd for the same key stops at the check above.
            this.putEntry(key, codeId, adId, 2);
            String json = EncodeUtils.decode(result.payload);
            CachedAd cachedAd = AdParser.Parser.parse(new JSONObject(json)).cachedAd;
            LoadedSplashAd loadedAd = new LoadedSplashAd(cachedAd, true);
            AdInfo2 adInfo = null;
            // Only the first ad info of the parsed ad is attached, and an empty or missing list
            // leaves the loaded ad without one.
            if (cachedAd != null && cachedAd.getAdInfos() != null && !cachedAd.getAdInfos().isEmpty()) {
               adInfo = (AdInfo2) cachedAd.getAdInfos().get(0);
            }

            if (adInfo != null) {
               loadedAd.setAdInfo(adInfo);
            }

            LogInitializer.logError(StringDecoder.decode(new byte[0], 224), new StringBuilder(Decoder.decode(new byte[0], 186)).append(codeId).append(StringDecoder.decode(new byte[0], 220)).append(adId).toString());
            // When the live status for this ad info is 3, the callback still gets onSuccess, but
            // with a null ad.
            if (LiveManager.getInstance().getLiveStatus(adInfo) == 3) {
               loadedAd.setAdInfo((AdInfo2) null);
               loadedAd = null;
            }

            callback.onSuccess(loadedAd);
         } catch (Throwable e) {
         }

         // Reached after a show or after a failure swallowed above. When logging is disabled, the
         // cached entry is removed so it cannot be served again.
         boolean logEnabled = AppConfigStore.getInstance().isLogEnabled();
         LogInitializer.logError(StringDecoder.decode(new byte[0], 211), new StringBuilder(Decoder.decode(new byte[0], 184)).append(logEnabled).toString());
         if (!logEnabled) {
            final AdCacheBackend.CacheResult cachedResult = result;
            this.runOnWorker(new Runnable() {
               @Override
               public void run() {
                  try {
                     long start = System.currentTimeMillis();
                     // Removes by code id and by the ad id of the result that was read.
                     SplashPreloadManager2.this.cache.remove(codeId, cachedResult.adId);
                     StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[0], 26));
                     builder.append(codeId);
                     builder.append(StringDecoder.decode(new byte[0], 75));
                     builder.append(cachedResult.adId);
                     builder.append(StringDecoder.decode(new byte[0], 161));
                     builder.append(System.currentTimeMillis() - start);
                     LogInitializer.logError(StringDecoder.decode(new byte[0], 94), builder.toString());
                  } catch (Exception e) {
                  }
               }
            });
         }
      }
   }

   @Override
   public void onAdLoaded(SplashLoadResult<SplashAd2, SplashLoadCallback> chain, final AdInfo2 adInfo, AdModel adModel, boolean preload) {
      if (adInfo != null && adModel != null) {
         if (this.cache == null) {
            this.clearCache();
         }

         try {
            LogInitializer.logError(StringDecoder.decode(new byte[0], 14), Decoder.decode(new byte[0], 11));
            final String codeId = adModel.getCodeId();
            String adId = adInfo.getAdId();
            String key = this.buildKey(codeId, adId);
            // isDestroyed acts as a one-shot flag here: only the first call on an instance records
            // and removes an ad. Later calls return inside the try and so also skip chain.proceed.
            if (this.isDestroyed.get()) {
               LogInitializer.logError(Decoder.decode(new byte[0], 176), StringDecoder.decode(new byte[0], 29));
               return;
            }

            this.isDestroyed.set(true);
            // Level 3 also adds the ad id to urlGroups for this code id.
            this.putEntry(key, codeId, adId, 3);
            LogInitializer.logError(Decoder.decode(new byte[0], 38), Decoder.decode(new byte[0], 28));
            this.runOnWorker(new Runnable() {
               @Override
               public void run() {
                  try {
                     long start = System.currentTimeMillis();
                     // Removes the cache entry for this code id and ad id, on a worker thread when
                     // async work is allowed.
                     SplashPreloadManager2.this.cache.remove(codeId, adInfo.getAdId());
                     StringBuilder builder = new StringBuilder(Decoder.decode(new byte[0], 210));
                     builder.append(codeId);
                     builder.append(Decoder.decode(new byte[0], 10));
                     builder.append(System.currentTimeMillis() - start);
                     LogInitializer.logError(StringDecoder.decode(new byte[0], 213), builder.toString());
                  } catch (Throwable e) {
                  }
               }
            });
         } catch (Throwable e) {
         }

         // Reached on the first call or after a swallowed exception, and lets the next step of the
         // load chain run.
         if (chain != null) {
            chain.proceed();
         }
      }
   }

   @Override
   public void reportEvent(String codeId, String adId, boolean attach, boolean detach, Object target) {
      // Nothing happens unless the switch state is 3 and both ids are non-empty.
      if (getSwitchState() == 3) {
         if (!TextUtils.isEmpty(adId) && !TextUtils.isEmpty(codeId)) {
            // Only attach without detach starts tracking the target. Every other combination,
            // detach or neither flag, drops the entry at once.
            if (!detach && attach) {
               this.addReference(target, codeId, adId);
            } else {
               this.removeEntry(codeId, adId);
            }
         }
      }
   }

   private void runOnWorker(final Runnable task) {
      // When async work is not allowed, the task runs on the caller's thread before this method
      // returns.
      if (TaskExecutor.shouldRunAsync()) {
         MonitoredThread.execute(new NamedTask("") {
            @Override
            public void run() {
               task.run();
            }
         });
      } else {
         task.run();
      }
   }

   private List<String> getUrls(String codeId) {
      // Returns the shared list itself, not a copy.
      List<String> list = urlGroups.get(codeId);
      LogInitializer.logError(StringDecoder.decode(new byte[0], 184), new StringBuilder(Decoder.decode(new byte[0], 215)).append(list == null ? 0 : list.size()).toString());
      return list;
   }

   private void putEntry(String key, String codeId, String adId, int level) {
      int state = getSwitchState();
      String tag = StringDecoder.decode(new byte[0], 239);
      StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[0], 236));
      builder.append(codeId);
      TextHelper.appendBytesAndInt(new byte[0], 51, builder, level);
      LogInitializer.logError(tag, builder.append(Decoder.decode(new byte[0], 73)).append(state).toString());
      // The log above is written on every call, but nothing is stored unless the state is 3.
      if (state != 3) {
         return;
      }

      // Overwrites any earlier level stored for the same key.
      loadCache.put(key, new CacheEntry(adId, level, codeId));
      if (level <= 1) {
         LogInitializer.logError(StringDecoder.decode(new byte[0], 160), StringDecoder.decode(new byte[0], 34));
         return;
      }

      List<String> list = urlGroups.get(codeId);
      LogInitializer.logError(Decoder.decode(new byte[0], 85), new StringBuilder(StringDecoder.decode(new byte[0], 123)).append(list == null ? 0 : list.size()).toString());
      // A new list is made for the first ad id of a code id. A repeated ad id leaves the list
      // unchanged and skips the put below.
      if (list == null) {
         list = new CopyOnWriteArrayList<>();
         list.add(adId);
      } else {
         if (list.contains(adId)) {
            return;
         }

         list.add(adId);
      }

      LogInitializer.logError(Decoder.decode(new byte[0], 32), new StringBuilder(StringDecoder.decode(new byte[0], 196)).append(list.size()).toString());
      // The put is needed for a new list; for an existing list it stores the same object again.
      urlGroups.put(codeId, list);
   }

   private void addReference(Object target, String codeId, String adId) {
      try {
         // A target is only tracked for an ad already in loadCache. With no entry or a null
         // target, nothing is added.
         CacheEntry entry = loadCache.get(this.buildKey(codeId, adId));
         if (entry != null && target != null) {
            // A phantom reference does not keep the target alive. It is enqueued after the target
            // is collected, and showAd drains the queue.
            PhantomReference<Object> reference = new PhantomReference<>(target, referenceQueue);
            LogInitializer.logError(Decoder.decode(new byte[0], 153), entry.url + StringDecoder.decode(new byte[0], 94) + entry.group + Decoder.decode(new byte[0], 95));
            referenceMap.put(reference, entry);
         }
      } catch (Exception e) {
      }
   }

   private void removeEntry(String codeId, String adId) {
      // Works when the key or list is absent: removing a missing key or id changes nothing.
      loadCache.remove(this.buildKey(codeId, adId));
      List<String> list = urlGroups.get(codeId);
      LogInitializer.logError(StringDecoder.decode(new byte[0], 215), new StringBuilder(Decoder.decode(new byte[0], 38)).append(list == null ? 0 : list.size()).toString());
      if (list == null) {
         return;
      }

      LogInitializer.logError(StringDecoder.decode(new byte[0], 193), new StringBuilder(Decoder.decode(new byte[0], 181)).append(adId).toString());
      // Removes by value, because a String argument selects list.remove(Object).
      list.remove(adId);
      urlGroups.put(codeId, list);
   }
}
