/*
 * Sends commands to DownloadService by starting it with an Intent that carries an integer code and
 * arguments. startDownload passes code 1, pauseDownload 2 and installApp 4. Each method builds a
 * fresh Intent and calls startService. Pause and install swallow any exception silently, while
 * start prints the stack trace, so no caller ever sees a failure.
 */
package com.kwad.sdk.download;

import guard.runtime.strings.codec.core.Decoder;

import android.content.Context;
import android.content.Intent;

import com.strings.codec.base.StringDecoder;
import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.api.proxy.app.DownloadService;
import com.kwad.sdk.core.log.Logger2;

public final class DownloadStarter {
    public static void pauseDownload(Context context, String str) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 239), Decoder.decode(new byte[]{}, 56));
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(Decoder.decode(new byte[]{}, 97), 2);
            intent.putExtra(Decoder.decode(new byte[]{}, 124), str);
            context.startService(intent);
        } catch (Exception unused) {
        }
    }

    public static void startDownload(Context context, String str, DownloadTask.DownloadRequest downloadRequest) {
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(Decoder.decode(new byte[]{}, 214), 1);
            intent.putExtra(StringDecoder.decode(new byte[]{}, 210), str);
            // The request is stored as an Intent extra, so DownloadTask.DownloadRequest must be a
            // type that putExtra accepts, such as Serializable or Parcelable.
            intent.putExtra(Decoder.decode(new byte[]{}, 105), downloadRequest);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void installApp(Context context, String str, String str2) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 108), StringDecoder.decode(new byte[]{}, 180));
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, 104), 4);
            intent.putExtra(StringDecoder.decode(new byte[]{}, 207), str);
            intent.putExtra(Decoder.decode(new byte[]{}, 178), str2);
            context.startService(intent);
        } catch (Exception unused) {
        }
    }
}
