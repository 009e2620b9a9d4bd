/*
 * Preloads an ad's material before the interstitial is shown, picking the route from the app's
 * preload cache size setting. It then records on the template how many bytes were fetched, by
 * which route, and whether the fetch succeeded. Failures go to both the interstitial report and
 * the real-time report, carrying the downloader's message.
 */
package com.kwad.components.ad.interstitial.preload;

public final class InterstitialPreloader {
   /**
    * Returns false when the material URL is empty or a download fails. Returns true when the
    * material was already cached or preloading is off (size 0), because result starts true.
    */
   public static boolean cacheTemplate(@androidx.annotation.NonNull com.kwad.sdk.core.response.model.AdTemplate template) {
      String materialUrl = com.kwad.sdk.core.response.adinfo.AdInfoHelper.getMaterialUrl(com.kwad.sdk.core.response.adinfo.AdTemplateHelper.getAdInfo(template));
      boolean result = true;
      if (android.text.TextUtils.isEmpty(materialUrl)) {
         com.kwad.components.ad.interstitial.report.InterstitialReport.getInstance().reportCacheError(template, strings.protect.runtime.bytes.codec.ByteStringDecoder.decode(new byte[]{}, 82));
         return false;
      } else {
         com.kwad.components.ad.interstitial.report.InterstitialReport.getInstance().reportCacheStart(template);
         String errorMsg = "";
         int preloadCacheSize = com.kwad.sdk.core.config.AppConfigManager.getPreloadCacheSize();
         // negative: whole file into the disk cache; positive: the first KB through the video proxy; zero: no preload
         if (preloadCacheSize < 0) {
            java.io.File cacheFile = com.kwad.sdk.core.diskcache.manager.DiskCacheManager.getInstance().getCacheFile(materialUrl);
            // A valid file already in the disk cache skips the download; cacheFile was resolved
            // beforehand, but length() reads the disk, so it sees a file written by the download.
            if (!com.kwad.sdk.utils.FileUtils.isFileValid(cacheFile)) {
               com.kwad.sdk.core.network.http.ProxyHttpDownloader.DownloadResult downloadresult = new com.kwad.sdk.core.network.http.ProxyHttpDownloader.DownloadResult();
               result = com.kwad.sdk.core.diskcache.manager.DiskCacheManager.getInstance().download(materialUrl, downloadresult);
               errorMsg = downloadresult.msg;
            }
            // The size recorded is the real on-disk length, or 0 when no cache file could be
            // resolved; type 2 marks the whole-file route.
            long fileLength = cacheFile != null ? cacheFile.length() : 0L;
            template.setDownloadSize(fileLength);
            template.setDownloadType(2);
         } else if (preloadCacheSize > 0) {
            com.kwad.sdk.core.network.http.ProxyHttpDownloader.DownloadResult downloadresult = new com.kwad.sdk.core.network.http.ProxyHttpDownloader.DownloadResult();
            com.kwad.sdk.core.videocache.VideoProxy proxy;
            // Proxy type 1 or 2 builds a factory proxy whose last argument is 0 or 1 respectively;
            // any other value uses the default proxy.
            if (com.kwad.sdk.core.config.AppConfigManager.getVideoCacheProxyType() == 1) {
               proxy = com.kwad.sdk.core.videocache.proxy.VideoCacheFactory.createProxy(com.kwad.sdk.service.ServiceProvider.getContext(), 1, 0);
            } else if (com.kwad.sdk.core.config.AppConfigManager.getVideoCacheProxyType() == 2) {
               proxy = com.kwad.sdk.core.videocache.proxy.VideoCacheFactory.createProxy(com.kwad.sdk.service.ServiceProvider.getContext(), 1, 1);
            } else {
               proxy = com.kwad.sdk.core.videocache.proxy.VideoCacheFactory.createDefaultProxy(com.kwad.sdk.service.ServiceProvider.getContext());
            }
            if (!proxy.isCached(materialUrl)) {
               // The size is in KB: a setting of 800 asks the proxy for 819200 bytes. A URL the
               // proxy already holds skips the download and keeps result true.
               result = proxy.download(materialUrl, preloadCacheSize * 1024, downloadresult, null);
            }
            errorMsg = downloadresult.msg;
            // Records the requested byte count, widened to long before multiplying, rather than
            // the bytes actually fetched; type 3 marks the partial route.
            template.setDownloadSize(((long)preloadCacheSize) * 1024L);
            template.setDownloadType(3);
         } else {
            // Type 1 with size 0 records that nothing was preloaded.
            template.setDownloadSize(0L);
            template.setDownloadType(1);
         }
         // Status 2 marks failure and 1 success, and is set on every path that reaches here.
         if (!result) {
            template.setDownloadStatus(2);
            com.kwad.components.ad.interstitial.report.InterstitialReport.getInstance().reportCacheError(template, errorMsg);
            com.kwad.components.ad.interstitial.report.realtime.InterstitialRealTimeReport.getInstance().reportErrorWithMaterial(errorMsg, template);
         } else {
            template.setDownloadStatus(1);
         }
         return result;
      }
   }
}
