/*
 * Pushes EnableInfo values to script code through the base class's send, gated by an enable flag.
 * Script calls are only forwarded to the base handler.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.EnableInfo;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.protect.strings.codec.TextDecoder;

public final class EnableHandler extends BaseTachikomaHandler {
   /**
    * The gate checked by sendIfEnabled; it starts true.
    */
   private boolean enable = true;

   @Override
   @NonNull
   public final String getKey() {
      return TextDecoder.decode(new byte[]{}, 136);
   }

   @Override
   public final void handle(String jsonStr, @NonNull ResponseCallback responseCallback) {
      // Defers entirely to the base handler.
      super.handle(jsonStr, responseCallback);
   }

   public final void sendIfEnabled(EnableInfo enableInfo) {
      if (enable) {
         super.send(enableInfo);
      }
   }
}
