/*
 * Script handler that starts a fixed activity through an explicit intent and reports back whether
 * the start call succeeded. The context is held weakly, so once it has been collected handle does
 * nothing and leaves the callback unanswered. launchApp performs the start, and handle maps its
 * boolean result to onSuccess or to onError with code -1.
 */
package com.kwad.components.core.webview.jshandler.misc;

import obfuscator.runtime.strings.decoding.core.StringDecoder;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;
import com.obfuscator.strings.cipher.StringCipher;

import java.lang.ref.WeakReference;

public final class LaunchAppHandler implements ScriptHandler {
    private final WeakReference<Context> contextRef;

    public LaunchAppHandler(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Builds an explicit intent that names a fixed package and class, adds one boolean extra, the
     * flags and an action, then starts it. Any exception from building or starting, such as no
     * matching activity, returns false instead of propagating.
     */
    @SuppressLint({"WrongConstant"})
    private static boolean launchApp(Context context) {
        try {
            Intent intent = new Intent();
            intent.setComponent(
                    new ComponentName(StringCipher.decode(new byte[]{}, 38),
                            StringDecoder.decode(new byte[]{}, 231)));
            intent.putExtra(StringDecoder.decode(new byte[]{}, 38), true);
            intent.setFlags(335544320);
            intent.setAction(StringCipher.decode(new byte[]{}, 204));
            context.startActivity(intent);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final void handle(String str, @NonNull ResponseCallback responseCallback) {
        if (this.contextRef.get() != null) {
            boolean launchApp = launchApp((Context) this.contextRef.get());
            // The callback is null-checked despite the NonNull annotation, so a null callback
            // still lets the launch run.
            if (responseCallback != null) {
                if (launchApp) {
                    responseCallback.onSuccess(null);
                } else {
                    responseCallback.onError(-1, StringDecoder.decode(new byte[]{}, 134));
                }
            }
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 143);
    }

    @Override
    public final void onDestroy() {
    }
}
