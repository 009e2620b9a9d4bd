/*
 * Starts a package download for an ApkDownloadInfo through the file downloader framework and
 * relays start, finish and error to a DownloadCallback while reporting each stage to
 * LoadStatReporter. The start time is stored as the download id before state 1 is reported, and
 * later error reports compute elapsed time from it.
 */
package com.kwad.sdk.core.webview.download;

import shield.core.strings.impl.codec.Decoder;

import androidx.annotation.NonNull;

import com.kwad.framework.filedownloader.a_2;
import com.kwad.framework.filedownloader.m;
import com.kwad.framework.filedownloader.r;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.cache2.LoadStatReporter;
import com.kwad.sdk.g.download.ApkDownloadInfo;

public final class DownloadHelper {
    public static void startDownload(final ApkDownloadInfo apkDownloadInfo, @NonNull final DownloadCallback downloadCallback) {
        Logger2.d(Decoder.decode(new byte[]{}, 160), Decoder.decode(new byte[]{}, 1) + apkDownloadInfo.packageUrl);
        downloadCallback.onStart(apkDownloadInfo);
        apkDownloadInfo.setDownloadId(System.currentTimeMillis());
        LoadStatReporter.reportLoadState(apkDownloadInfo, 0x1);
        r.ac(ContextHelper.getApplication2());
        r.wV();
        r.ba(apkDownloadInfo.packageUrl).f(apkDownloadInfo).aY(apkDownloadInfo.appIconUrl).bd(true).a(new m() {
            @Override
            public final void c(a_2 baseDownloadTask) {
                super.c(baseDownloadTask);
                // Only status -3 counts as completion; any other final status is treated as an
                // error and reported with that status appended to a fixed reason.
                if (baseDownloadTask.vW() == -0x3) {
                    downloadCallback.onComplete(apkDownloadInfo);
                } else {
                    downloadCallback.onError(apkDownloadInfo);
                    LoadStatReporter.reportLoadError(apkDownloadInfo, 0x0, 0x1, Decoder.decode(new byte[]{}, 81) + baseDownloadTask.vW());
                }
            }

            @Override
            public final void a(a_2 baseDownloadTask, Throwable th) {
                super.a(baseDownloadTask, th);
                LoadStatReporter.reportLoadError(apkDownloadInfo, 0x0, 0x1, th.getMessage());
                downloadCallback.onError((ApkDownloadInfo) baseDownloadTask.getTag());
            }
        }).start();
    }

    public interface DownloadCallback {
        void onStart(ApkDownloadInfo apkDownloadInfo);

        void onComplete(ApkDownloadInfo apkDownloadInfo);

        void onError(ApkDownloadInfo apkDownloadInfo);
    }
}
