/*
 * Opens a link string as an intent and reports progress through an OpenCallback. The result is 1
 * when an activity was started, 0 when nothing was attempted, and -1 when any step threw.
 * openWithCallback parses the link and takes launch flags from DownloadConfigService, keyed by the
 * URI scheme, when that service exists. It then resolves matching activities and either starts one
 * or asks the callback whether to launch anyway. open passes a callback whose canFallback is
 * false, so an unresolved link gives 0.
 */
package com.kwad.sdk.core.download.intent;

import com.stringcrypt.text.decoder.StringDecoder;
import stringguard.runtime.codec.table.options.OpenOptions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.DownloadConfigService;

import java.util.List;

public final class DeepLinkOpener {

    /**
     * Every hook is empty. canFallback returns false, so unresolved links are never launched
     * through this callback.
     */
    public static class NoOpOpenCallback implements OpenCallback {
        @Override
        public final void onPreStart() {
        }
        @Override
        public void onStart() {
        }
        @Override
        public void onSuccess() {
        }
        @Override
        public void onError(Throwable th) {
        }
        @Override
        public final boolean canFallback() {
            return false;
        }
        @Override
        public final void onBeforeFallback() {
        }
    }

    /**
     * On the resolved path the calls come as onPreStart, onStart, onSuccess. On the unresolved
     * path onBeforeFallback runs before canFallback is asked. onError replaces the rest when
     * anything throws.
     */
    public interface OpenCallback {
        boolean canFallback();
        void onBeforeFallback();
        void onError(Throwable th);
        void onPreStart();
        void onStart();
        void onSuccess();
    }

    public static int open(Context context, String link) {
        return openWithCallback(context, link, new NoOpOpenCallback());
    }

    public static int openWithCallback(Context context, String link, @NonNull OpenCallback callback) {
        // Returns before any callback is called, so onPreStart never fires for an empty link or a
        // null context.
        if (TextUtils.isEmpty(link) || context == null) {
            return 0;
        }
        try {
            callback.onPreStart();
            Logger2.d(StringDecoder.decode(new byte[]{}, 42), OpenOptions.decode(new byte[]{}, 71) + link);
            Uri linkUri = Uri.parse(link);
            DownloadConfigService configService =
                    ServiceProvider.get(DownloadConfigService.class);
            // Stays -1 when no config service is registered, and any value of zero or below falls
            // through to the default flag.
            int deepLinkOpenFlag = -1;
            if (configService != null) {
                deepLinkOpenFlag = configService.getSchemeIntentFlags(linkUri.getScheme());
            }
            Intent deepLinkIntent = new Intent();
            deepLinkIntent.setAction(StringDecoder.decode(new byte[]{}, 21));
            deepLinkIntent.setData(linkUri);
            Logger2.d(StringDecoder.decode(new byte[]{}, 125), StringDecoder.decode(new byte[]{}, 10) + deepLinkOpenFlag);
            // setFlags replaces all flags, so a configured value such as 0x10000000 is used alone.
            // A configured 0 or -1 gets only the new-task flag.
            if (deepLinkOpenFlag > 0) {
                deepLinkIntent.setFlags(deepLinkOpenFlag);
            } else {
                // FLAG_ACTIVITY_NEW_TASK
                deepLinkIntent.setFlags(268435456);
            }
            // 65536 = MATCH_DEFAULT_ONLY
            List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(deepLinkIntent, 65536);
            // A non-empty list means at least one activity matched the default category, so the
            // launch is expected to succeed.
            if (activities != null && activities.size() > 0) {
                callback.onStart();
                context.startActivity(deepLinkIntent);
                callback.onSuccess();
                return 1;
            }
            callback.onBeforeFallback();
            // When canFallback is true, the intent is started even though nothing matched. If
            // startActivity then throws, the catch reports it and returns -1.
            if (!callback.canFallback()) {
                return 0;
            }
            callback.onStart();
            context.startActivity(deepLinkIntent);
            callback.onSuccess();
            return 1;
        } catch (Throwable t) {
            callback.onError(t);
            return -1;
        }
    }
}
