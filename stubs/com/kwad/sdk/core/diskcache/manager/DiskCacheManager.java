// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.diskcache.manager;

import android.content.Context;

import com.kwad.sdk.core.network.http.ProxyHttpDownloader;
import com.kwad.sdk.service.ServiceProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** The SDK's disk cache of ad materials: one file per URL in the app's cache folder, filled by the HTTP downloader. */
public class DiskCacheManager {
    private static final DiskCacheManager INSTANCE = new DiskCacheManager();

    public static DiskCacheManager getInstance() { return INSTANCE; }

    public File getCacheFile(String url) {
        Context context = ServiceProvider.getContext();
        if (context == null || url == null) {
            return null;
        }
        return new File(new File(context.getCacheDir(), "ksad_disk_cache"), Integer.toHexString(url.hashCode()));
    }

    public boolean download(String url, ProxyHttpDownloader.DownloadResult result) {
        File file = getCacheFile(url);
        if (file == null) {
            result.msg = "no cache folder";
            return false;
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            return ProxyHttpDownloader.download(url, out, result, -1, false, null);
        } catch (Exception e) {
            result.msg = e.getMessage();
            return false;
        }
    }
}
