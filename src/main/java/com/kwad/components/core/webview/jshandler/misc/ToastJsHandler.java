/*
 * Shows a native toast when script code asks for one through the bridge. handle parses the JSON
 * payload into ToastParams, shows its text with ToastUtils and reports success or failure to the
 * callback. Only a weak reference to the Context is kept, so the handler does not hold the Context
 * alive.
 */
package com.kwad.components.core.webview.jshandler.misc;

import protect.runtime.strings.codec.decode.StringDecoder;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.JsonParseable;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;
import com.kwad.sdk.utils.ToastUtils;
import com.protect.strings.codec.TextDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class ToastJsHandler implements ScriptHandler {
   /**
    * Weak, so the bridge's lifetime does not extend the Context's lifetime; once the Context is
    * collected, calls do nothing.
    */
   private final WeakReference<Context> contextRef;

   public ToastJsHandler(Context context) {
      this.contextRef = new WeakReference<>(context);
   }

   @Override
   @NonNull
   public final String getKey() {
      return StringDecoder.decode(new byte[]{}, 138);
   }

   @Override
   public final void handle(String jsonStr, @NonNull ResponseCallback responseCallback) {
      // Any Throwable is caught and dropped without a callback, including one from malformed JSON.
      try {
         Context context = contextRef.get();
         // If the Context has been collected, nothing is shown and neither onSuccess nor onError
         // is called.
         if (context != null) {
            ToastParams params = new ToastParams();
            params.parseJson(new JSONObject(jsonStr));
            // The boolean from showText picks the reply: true gives onSuccess with no data, and
            // false gives onError with code -1.
            if (ToastUtils.showText(context, StringDecoder.decode(new byte[]{}, 32), params.text)) {
               responseCallback.onSuccess(null);
            } else {
               responseCallback.onError(-1, TextDecoder.decode(new byte[]{}, 174));
            }
         }
      } catch (Throwable e) {
      }
   }

   @Override
   public final void onDestroy() {
   }

   @KsJson
   public static class ToastParams extends JsonParseable {
      public String text;
   }
}
