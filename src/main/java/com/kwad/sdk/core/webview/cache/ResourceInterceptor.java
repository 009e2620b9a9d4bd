/*
 * Serves WebView resource requests from files unpacked for a downloaded package, and returns null
 * so the WebView loads the resource itself when no usable file is found. interceptRequest asks
 * loadResourceInfo for a ResourceInfo, which first tries two static concurrent maps (appId to
 * host, and a hashed key to ResourceInfo). On a miss it parses the package's JSON index, caches
 * every entry and records a host. interceptRequest then checks the path and mime type, opens the
 * file and wraps it in a response. Every failure writes a reason to statMessage.msg.
 */
package com.kwad.sdk.core.webview.cache;

import ad.text.format.TextHelper;
import textcodec.decoding.bytes.core.plain.Decoder;
import textcodec.runtime.support.common.helpers.errors.ErrorStrings;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.Nullable;

import com.textguard.core.runtime.StringDecoder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.cache.model.ResourceInfo;
import com.kwad.sdk.core.webview.cache2.AllowedKeys;
import com.kwad.sdk.core.webview.cache2.CacheFileUtils;
import com.kwad.sdk.core.webview.cache2.LoadStatReporter.StatMessage;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.ReaderUtils;
import com.kwad.sdk.g.download.ApkDownloadInfo;
import com.kwad.sdk.utils.FileUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResourceInterceptor {
   /**
    * Keyed by the decimal string of key.hashCode(), so keys with equal hash codes share one slot
    * and the last put wins, e.g. "Aa" and "BB" both hash to 2112.
    */
   private static final Map<String, ResourceInfo> infoCache = new ConcurrentHashMap<>();
   /**
    * Maps a package appId to the host recorded at its last index load.
    */
   private static final Map<String, String> hostCache = new ConcurrentHashMap<>();

   /**
    * Any exception from loading is caught here and folded into statMessage.msg, so callers only
    * ever see null or a response.
    */
   @Nullable
   public static WebResourceResponse interceptRequest(Context context, String url, ApkDownloadInfo packageInfo, StatMessage statMessage, boolean quiet) {
      ResourceInfo info;
      try {
         info = loadResourceInfo(context, packageInfo, url, statMessage);
      } catch (Exception e) {
         Logger2.printStackTraceOnly(e);
         statMessage.msg = (new StringBuilder(Decoder.decode(new byte[]{}, 245))).append(ErrorStrings.describe(e)).toString();
         info = null;
      }

      if (info == null) {
         logMessage(quiet, statMessage.msg);
         // Guarantees a non-empty message when loadResourceInfo returned null without setting one.
         if (TextUtils.isEmpty(statMessage.msg)) {
            statMessage.msg = StringDecoder.decode(new byte[]{}, 120);
         }

         return null;
      } else {
         StringBuilder builder;
         if (TextUtils.isEmpty(info.filePath)) {
            builder = (new StringBuilder(StringDecoder.decode(new byte[]{}, 90))).append(url);
            logMessage(quiet, TextHelper.appendBytesOnly(new byte[]{}, 175, builder));
            statMessage.msg = StringDecoder.decode(new byte[]{}, 120);
            return null;
         } else if (!AllowedKeys.isAllowedKey(info.mimeType)) {
            builder = (new StringBuilder(StringDecoder.decode(new byte[]{}, 88))).append(info.mimeType);
            logMessage(quiet, TextHelper.appendBytesOnly(new byte[]{}, 156, builder));
            builder = (new StringBuilder(Decoder.decode(new byte[]{}, 246))).append(info.mimeType);
            statMessage.msg = TextHelper.appendBytesOnly(new byte[]{}, 52, builder);
            return null;
         } else {
            BufferedInputStream stream = FileUtils.openBufferedStream(info.filePath);
            // A null stream is treated as a missing or unreadable file.
            if (stream == null) {
               builder = (new StringBuilder(StringDecoder.decode(new byte[]{}, 212))).append(url);
               logMessage(quiet, TextHelper.appendBytesOnly(new byte[]{}, 173, builder));
               statMessage.msg = (new StringBuilder(Decoder.decode(new byte[]{}, 55))).append(info.filePath).toString();
               return null;
            } else {
               // The open stream is handed to the response and is not closed here.
               return buildResponse(stream, info);
            }
         }
      }
   }

   private static String buildKey(String host, String url) {
      return TextHelper.newBuilderFrom(host).append(Uri.parse(url).getPath()).toString();
   }

   /**
    * Skips empty values, so an appId never maps to an empty host.
    */
   private static void cacheHost(String key, String host) {
      if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(key)) {
         hostCache.put(key, host);
      }

   }

   private static void cacheInfo(String key, ResourceInfo info) {
      infoCache.put(String.valueOf(key.hashCode()), info);
   }

   /**
    * Headers combine the entry's cacheInfo fields with fixed values, and the status code comes
    * from info.status.
    */
   private static WebResourceResponse buildResponse(InputStream stream, ResourceInfo info) {
      String mimeType = info.mimeType;
      HashMap<String, String> headers = new HashMap<>();
      headers.put(StringDecoder.decode(new byte[]{}, 65), info.cacheInfo.cacheKey);
      headers.put(Decoder.decode(new byte[]{}, 95), Decoder.decode(new byte[]{}, 129));
      headers.put(Decoder.decode(new byte[]{}, 90), info.cacheInfo.checksum);
      headers.put(Decoder.decode(new byte[]{}, 199), mimeType);
      headers.put(Decoder.decode(new byte[]{}, 77), info.cacheInfo.encoding);
      headers.put(Decoder.decode(new byte[]{}, 103), StringDecoder.decode(new byte[]{}, 125));
      return new WebResourceResponse(info.mimeType, "", info.status, StringDecoder.decode(new byte[]{}, 244), headers, stream);
   }

   private static ResourceInfo findInfo(String key) {
      return infoCache.get(String.valueOf(key.hashCode()));
   }

   private static String getHost2(String key) {
      return hostCache.get(key);
   }

   // Returns the cached entry for the url, otherwise reads the package's index file and caches all of its entries.
   private static ResourceInfo loadResourceInfo(Context context, ApkDownloadInfo packageInfo, String url, StatMessage statMessage) throws IOException, JSONException {
      FileInputStream stream = null;
      InputStreamReader reader = null;
      try {
         // The fast path runs only once a host is known for this appId. Otherwise the index is
         // re-read.
         String host = getHost2(packageInfo.appId);
         ResourceInfo cached;
         if (!TextUtils.isEmpty(host)) {
            cached = findInfo(buildKey(host, url));
         } else {
            cached = null;
         }
         if (cached != null) {
            return cached;
         }

         // The index location is derived from appName, while the host cache is keyed by appId.
         String indexPath = CacheFileUtils.getWrappedPath(context, packageInfo.appName);
         if (indexPath == null) {
            statMessage.msg = Decoder.decode(new byte[]{}, 14);
            return null;
         }

         File file = new File(indexPath);
         if (!file.exists()) {
            statMessage.msg = (new StringBuilder(StringDecoder.decode(new byte[]{}, 69))).append(indexPath).toString();
            return null;
         }

         // Both stream and reader are closed in the finally block on every exit, including thrown
         // exceptions.
         stream = new FileInputStream(file);
         reader = new InputStreamReader(stream);
         String content = ReaderUtils.readString(reader);
         if (TextUtils.isEmpty(content)) {
            statMessage.msg = Decoder.decode(new byte[]{}, 184);
            return null;
         }

         // Malformed JSON throws JSONException, which interceptRequest turns into a message.
         JSONObject object = new JSONObject(content);
         Iterator<String> keys = object.keys();
         while (keys.hasNext()) {
            String key = keys.next();
            // A non-object entry throws and aborts the load, but entries cached earlier in the
            // loop stay cached.
            JSONObject json = object.getJSONObject(key);
            ResourceInfo resource = new ResourceInfo();
            resource.parseJson(json);
            // host is overwritten on each entry, so after the loop it holds the host of the last
            // entry iterated. With an empty index it keeps the value read from hostCache.
            host = resource.host = Uri.parse((new StringBuilder(StringDecoder.decode(new byte[]{}, 102))).append(key).toString()).getHost();
            resource.filePath = CacheFileUtils.getChildPath(context, packageInfo.appName) + StringDecoder.decode(new byte[]{}, 120) + key;
            // Falls back to guessing the type from the file name's extension when the index gives
            // none.
            if (TextUtils.isEmpty(resource.mimeType)) {
               resource.mimeType = URLConnection.getFileNameMap().getContentTypeFor(resource.filePath);
            }
            cacheInfo(key, resource);
         }

         cacheHost(packageInfo.appId, host);
         // The lookup uses the same host-plus-path key as the fast path, so it succeeds only when
         // an index key hashes equal to that string.
         return findInfo(buildKey(host, url));
      } finally {
         IoUtils.closeQuietly(stream);
         IoUtils.closeQuietly(reader);
      }
   }

   /**
    * quiet only suppresses debug logging. Callers still set statMessage.msg.
    */
   private static void logMessage(boolean quiet, String message) {
      if (!quiet) {
         Logger2.d(Decoder.decode(new byte[]{}, 115), message);
      }

   }
}
