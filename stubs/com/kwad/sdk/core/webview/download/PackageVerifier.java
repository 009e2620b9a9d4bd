// Stand-in for the ad SDK's check of a downloaded web page package (the first commit lacks it): the package is
// usable once its archive unpacks into the package's cache folder (CacheFileUtils), where the page's resources are read.
package com.kwad.sdk.core.webview.download;

import com.kwad.sdk.core.webview.cache2.CacheFileUtils;
import com.kwad.sdk.g.download.ApkDownloadInfo;

public class PackageVerifier {
    public static boolean verify(android.content.Context context, ApkDownloadInfo info) {
        try {
            CacheFileUtils.unzip(context, info.appIconUrl, CacheFileUtils.getChildPath(context, info.appName));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
