/*
 * Holds the record for one cached media file: its URL, its file name under a cache root, an id,
 * its size and its expiry time. The record is read from and written back to JSON. The file-related
 * methods resolve the name against a caller-supplied root, and deletion is refused for paths that
 * resolve outside that root.
 */
package com.bytedance.sdk.openadsdk.cache;

import obfuscation.text.codec.core.support.TextDecoder;

import com.bytedance.sdk.component.utils.LogUtils;
import com.strings.codec.runtime.StringDecoder;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

public class CacheEntry {
   private String url;
   private String fileName;
   private long entryId;
   private long size;
   private long expireTime;

   /**
    * Missing keys take the opt defaults of 0 or an empty string, so an entry without an expiry
    * time already counts as expired.
    */
   public CacheEntry(JSONObject json) {
      this.entryId = json.optLong(TextDecoder.decode(new byte[0], 82));
      this.url = json.optString(StringDecoder.decode(new byte[0], 242));
      this.fileName = json.optString(TextDecoder.decode(new byte[0], 138));
      this.size = json.optLong(TextDecoder.decode(new byte[0], 53));
      this.expireTime = json.optLong(TextDecoder.decode(new byte[0], 75));
   }

   /**
    * If any put throws, the message is logged and the partly filled object is still returned.
    */
   public JSONObject toJson() {
      JSONObject json = new JSONObject();

      try {
         json.put(StringDecoder.decode(new byte[0], 130), this.entryId);
         json.put(TextDecoder.decode(new byte[0], 255), this.url);
         json.put(TextDecoder.decode(new byte[0], 248), this.fileName);
         json.put(StringDecoder.decode(new byte[0], 157), this.size);
         json.put(TextDecoder.decode(new byte[0], 3), this.expireTime);
      } catch (Exception e) {
         LogUtils.e(StringDecoder.decode(new byte[0], 42), e.getMessage());
      }

      return json;
   }

   public long getSize() {
      return this.size;
   }

   /**
    * The expiry time is compared with epoch milliseconds, and equality already counts as expired.
    */
   public boolean isExpired() {
      return System.currentTimeMillis() >= this.expireTime;
   }

   public String getFileName() {
      return this.fileName;
   }

   /**
    * Returns false when the path escapes the root, when the file is absent, or when deletion
    * throws, and otherwise returns the result of File.delete.
    */
   public boolean deleteFile(String rootPath) {
      File file = new File(rootPath, this.fileName);
      if (!isInsideRoot(rootPath, file)) {
         return false;
      }
      if (file.exists()) {
         try {
            return file.delete();
         } catch (Exception e) {
            return false;
         }
      } else {
         return false;
      }
   }

   /**
    * Both paths are canonicalised, which resolves ".." and symlinks, so a file name such as "../x"
    * fails the test. Appending the separator stops a root "/a/cache" from matching "/a/cache2/f".
    * A canonicalisation error counts as outside.
    */
   private static boolean isInsideRoot(String rootPath, File file) {
      try {
         String base = new File(rootPath, ".").getCanonicalPath();
         String target = file.getCanonicalPath();
         String prefix = base.endsWith(File.separator) ? base : base + File.separator;
         return target.startsWith(prefix);
      } catch (IOException e) {
         return false;
      }
   }

   /**
    * A missing file reports the current time, so the eviction sort treats it as the newest.
    */
   public long lastModified(String rootPath) {
      File file = new File(rootPath, this.fileName);
      return file.exists() ? file.lastModified() : System.currentTimeMillis();
   }

   public String getUrl() {
      return this.url;
   }
}
