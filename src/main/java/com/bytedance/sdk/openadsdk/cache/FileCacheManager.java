/*
 * Keeps a persisted map of cache entries keyed by file name. It merges newly delivered items into
 * that map, evicts expired and surplus entries, starts downloads for entries whose files are
 * missing or empty, and deletes files that no entry tracks. scheduleApply extracts the items from
 * a payload and, 20 seconds later, applyEntries adds, evicts, downloads, saves and deletes under
 * one lock. File trimming runs after the lock is released. The downloading set prevents a second
 * fetch of a file already in flight, and the download callbacks clear names from it under the same
 * lock.
 */
package com.bytedance.sdk.openadsdk.cache;

import obfuscation.text.codec.core.support.TextDecoder;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.model.MediaConfig;
import com.bykv.vk.openvk.component.video.api.model.MediaController;
import com.bytedance.sdk.component.client.ComponentClient;
import com.bytedance.sdk.component.client.HttpResponse;
import com.bytedance.sdk.component.client.callback.ResponseCallback;
import com.bytedance.sdk.component.fetch.BaseLoader;
import com.bytedance.sdk.component.client.fetch.Fetcher;
import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ThreadPool;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.CacheHolder;
import com.bytedance.sdk.openadsdk.core.components.AdManager;
import com.bytedance.sdk.openadsdk.media.MediaCache;
import com.strings.codec.runtime.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONObject;

public class FileCacheManager {
   /**
    * Because the map is keyed by file name, a later item with the same name replaces the earlier
    * one.
    */
   private Map<String, CacheEntry> entries;
   private ReentrantLock lock;
   /**
    * Holds the file names with a fetch in flight; names are added in downloadMissing and removed
    * by the fetch callbacks.
    */
   private Set<String> downloading;

   /**
    * Runs once through Holder and reloads the saved entry array from CacheHolder. Malformed saved
    * data is dropped silently, which leaves the map empty.
    */
   private FileCacheManager() {
      this.entries = new HashMap();
      this.lock = new ReentrantLock();
      this.downloading = new HashSet();
      String data = CacheHolder.getInstance().getString(TextDecoder.decode(new byte[0], 188), "");
      if (!TextUtils.isEmpty(data)) {
         try {
            JSONArray array = new JSONArray(data);

            // optJSONObject yields null for elements that are not objects, and addEntry skips
            // those.
            for(int i = 0; i < array.length(); ++i) {
               this.addEntry(array.optJSONObject(i));
            }

         } catch (Throwable e) {
         }
      }
   }

   /**
    * Called with the lock held, it writes every current entry as one JSON array string through
    * CacheHolder.
    */
   private void saveEntries() {
      JSONArray array = new JSONArray();
      Iterator<String> iterator = this.entries.keySet().iterator();

      while(iterator.hasNext()) {
         String fileName = (String)iterator.next();
         CacheEntry cacheEntry = (CacheEntry)this.entries.get(fileName);
         if (cacheEntry != null) {
            array.put(cacheEntry.toJson());
         }
      }

      String data = array.toString();
      CacheHolder.getInstance().putString(TextDecoder.decode(new byte[0], 116), data);
   }

   private void addEntry(JSONObject item) {
      if (item != null) {
         CacheEntry entry = new CacheEntry(item);
         this.entries.put(entry.getFileName(), entry);
      }

   }

   /**
    * Eviction runs before downloadMissing so that evicted entries are not fetched again. Saving
    * runs before deletion so that the stored list never names files that were just removed.
    * itemsSize is reused to carry the count of missing files into trimFiles.
    */
   private void applyEntries(JSONArray items) {
      int itemsSize;
      try {
         this.lock.lock();
         itemsSize = items.length();

         for(int i = 0; i < itemsSize; ++i) {
            this.addEntry(items.optJSONObject(i));
         }

         Map<String, CacheEntry> clearedEntries = this.evictEntries();
         itemsSize = this.downloadMissing();
         this.saveEntries();
         this.delete(clearedEntries);
      } finally {
         this.lock.unlock();
      }

      // Runs after unlocking, and the count of pending files lowers the threshold at which
      // trimming starts.
      this.trimFiles(itemsSize);
   }

   /**
    * Expired entries are removed first. If the remaining entries still exceed the limit, the first
    * "extra" entries of the sorted active list are removed as well. For example, with a limit of
    * 10 and 13 live entries, extra is 3 and the three largest are evicted. Every removed entry is
    * returned so that its file can be deleted later.
    */
   private Map<String, CacheEntry> evictEntries() {
      Map<String, CacheEntry> removedEntries = new HashMap();
      List<CacheEntry> activeEntries = new ArrayList();
      Iterator<Entry<String, CacheEntry>> it = this.entries.entrySet().iterator();

      while(it.hasNext()) {
         Entry<String, CacheEntry> entry = (Entry)it.next();
         if (((CacheEntry)entry.getValue()).isExpired()) {
            removedEntries.put(entry.getKey(), entry.getValue());
            it.remove();
         } else {
            activeEntries.add(entry.getValue());
         }
      }

      int maxCount = AppContextHolder.getInstance().getMaxCacheCount();
      int extra = this.entries.size() - maxCount;
      if (extra > 0) {
         // Largest entries come first; equal sizes fall back to the older file first
         Collections.sort(activeEntries, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
               return this.compareEntries((CacheEntry)o1, (CacheEntry)o2);
            }

            public int compareEntries(CacheEntry entry1, CacheEntry entry2) {
               // The result is entry2 minus entry1, so the larger entry sorts first. For sizes 200
               // and 500, the difference is 300 and its signum is 1, which places the 500 entry
               // ahead. On a tie, the older file has the smaller lastModified, gives a negative
               // result and comes first.
               long sizeDiff = (long)((entry2.getSize() - entry1.getSize()));
               if (sizeDiff == 0L) {
                  String rootPath = MediaCache.getCacheRootPath();
                  sizeDiff = entry1.lastModified(rootPath) - entry2.lastModified(rootPath);
               }

               return Long.signum(sizeDiff);
            }
         });

         // activeEntries holds exactly the entries left in the map, so the indexes 0 to extra-1
         // exist whenever the limit is not negative.
         for(int i = 0; i < extra; ++i) {
            CacheEntry entry = (CacheEntry)activeEntries.get(i);
            this.entries.remove(entry.getFileName());
            removedEntries.put(entry.getFileName(), entry);
         }
      }

      return removedEntries;
   }

   /**
    * Each deletion is confined to the cache root by CacheEntry.deleteFile, and a failed deletion
    * is ignored.
    */
   private void delete(Map<String, CacheEntry> deletes) {
      Iterator iterator = deletes.keySet().iterator();

      while(iterator.hasNext()) {
         String fileName = (String)iterator.next();
         CacheEntry entry = (CacheEntry)deletes.get(fileName);
         entry.deleteFile(MediaCache.getCacheRootPath());
      }

   }

   /**
    * Counts every entry whose file is absent or empty, including entries already downloading. A
    * fetch starts only for names not yet in the downloading set. The file is checked at the
    * directory and file name of the controller that buildRequest creates for the entry.
    */
   private int downloadMissing() {
      int downloadTotal = 0;
      Iterator<String> iterator = this.entries.keySet().iterator();

      while(iterator.hasNext()) {
         String key = (String)iterator.next();
         CacheEntry entry = (CacheEntry)this.entries.get(key);
         MediaController controller = this.buildRequest(entry);
         if (controller != null) {
            String dir = controller.getDir();
            String fileName = controller.getFileName();
            String url = controller.getUrl();
            File videoFile = new File(dir, fileName);
            if (!videoFile.exists() || videoFile.length() <= 0L) {
               ++downloadTotal;
               if (this.downloading.contains(fileName)) {
                  LogUtils.d(StringDecoder.decode(new byte[0], 104), (new StringBuilder(StringDecoder.decode(new byte[0], 138))).append(fileName).append(TextDecoder.decode(new byte[0], 7)).toString());
               } else {
                  this.downloading.add(fileName);
                  this.startDownload(url, dir, fileName);
               }
            }
         }
      }

      return downloadTotal;
   }

   /**
    * With a limit of 10 and 3 pending downloads, trimming starts once the directory holds more
    * than 7 files. A file is then deleted when its base name is not a key in the entries map.
    */
   private void trimFiles(int downloading) {
      File cacheDir = new File(MediaCache.getCacheRootPath());
      File[] files = cacheDir.listFiles();
      int cacheCount = AppContextHolder.getInstance().getMaxCacheCount();
      // Once over the limit, drop files that no tracked entry refers to
      if (files != null && files.length > cacheCount - downloading) {
         for(int i = 0; i < files.length; ++i) {
            String fileName = this.baseName(files[i]);
            if (!this.entries.containsKey(fileName) && files[i].exists()) {
               files[i].delete();
               LogUtils.e(StringDecoder.decode(new byte[0], 102), StringDecoder.decode(new byte[0], 218).concat(String.valueOf(fileName)));
            }
         }
      }

   }

   /**
    * Cuts the name at the last occurrence of the marker string, and returns the name whole when
    * the marker is absent.
    */
   private String baseName(File file) {
      String name = file.getName();
      int index = name.lastIndexOf(StringDecoder.decode(new byte[0], 23));
      return index != -1 ? name.substring(0, index) : name;
   }

   /**
    * Both success and failure release the name from the downloading set, so a later applyEntries
    * can retry a file that is still missing.
    */
   private void startDownload(final String url, final String dir, final String fileName) {
      Fetcher sender = this.getDownloader().createSender();
      sender.setUrl(url);
      sender.initPaths(dir, fileName);
      sender.fetch(new ResponseCallback() {
         @Override
         public void onSuccess(BaseLoader loader, HttpResponse response) {
            FileCacheManager.releaseDownloading(FileCacheManager.this, fileName);
         }

         @Override
         public void onFailure(BaseLoader loader, IOException cause) {
            LogUtils.e(TextDecoder.decode(new byte[0], 2), (new StringBuilder(TextDecoder.decode(new byte[0], 63))).append(url).append(TextDecoder.decode(new byte[0], 190)).append(cause).toString());
            FileCacheManager.releaseDownloading(FileCacheManager.this, fileName);
         }
      });
   }

   private void removeDownloading(String fileName) {
      try {
         this.lock.lock();
         this.downloading.remove(fileName);
      } finally {
         this.lock.unlock();
      }

   }

   /**
    * Returns null only for a null entry. An empty file name falls back to the MD5 of the URL as
    * the cache key, and both directory arguments use the cache root.
    */
   private MediaController buildRequest(CacheEntry entry) {
      if (entry == null) {
         return null;
      } else {
         String fileName = entry.getFileName();
         if (TextUtils.isEmpty(fileName)) {
            fileName = HashUtils.md5(entry.getUrl());
         }

         MediaConfig config = new MediaConfig();
         config.setUrl(entry.getUrl());
         config.setCacheKey(fileName);
         config.setParam(0);
         MediaController controller = new MediaController(MediaCache.getCacheRootPath(), config, config, 0, 0);
         controller.setBaseDir(MediaCache.getCacheRootPath());
         return controller;
      }
   }

   private ComponentClient getDownloader() {
      return AdManager.getInstance().getComponentClient();
   }

   /**
    * Flattens an array of group objects, each with its own inner array, into one array that keeps
    * the order of the items. A missing outer array gives an empty result, and groups that are not
    * objects or that lack the inner array are skipped. Items are copied as they are, and
    * applyEntries later skips any item that is not an object.
    */
   private JSONArray parseUrls(JSONObject root) {
      JSONArray groups = root.optJSONArray(TextDecoder.decode(new byte[0], 133));
      JSONArray result = new JSONArray();
      if (groups == null) {
         return result;
      } else {
         for(int i = 0; i < groups.length(); ++i) {
            JSONObject obj = groups.optJSONObject(i);
            if (obj != null) {
               JSONArray urls = obj.optJSONArray(TextDecoder.decode(new byte[0], 24));
               if (urls != null) {
                  for(int j = 0; j < urls.length(); ++j) {
                     result.put(urls.opt(j));
                  }
               }
            }
         }

         return result;
      }
   }

   public static void applyEntriesTo(FileCacheManager manager, JSONArray items) {
      manager.applyEntries(items);
   }

   public static FileCacheManager getInstance() {
      return FileCacheManager.Holder.getInstance();
   }

   /**
    * Nothing is scheduled for an empty list. Otherwise the merge runs on the ThreadPool handler
    * after 20000 ms, that is 20 seconds.
    */
   public void scheduleApply(JSONObject data) {
      JSONArray items = this.parseUrls(data);
      if (items != null && items.length() != 0) {
         ThreadPool.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
               items.length();
               FileCacheManager.applyEntriesTo(FileCacheManager.this, items);
            }
         }, 20000L);
      }
   }

   public static void releaseDownloading(FileCacheManager manager, String fileName) {
      manager.removeDownloading(fileName);
   }

   /**
    * The instance is created when Holder is first initialised, and JVM class initialisation makes
    * that creation happen once, even across threads.
    */
   public static final class Holder {
      private static final FileCacheManager INSTANCE = new FileCacheManager();

      public static FileCacheManager getInstance() {
         return INSTANCE;
      }
   }
}
