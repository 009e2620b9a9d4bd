/*
 * Builds a debug toast showing a cache config's strategy number behind two checks: isDebugEnabled,
 * then the SDK debug setting. Because isDebugEnabled returns false on every path, showDebugToast
 * always returns before reaching the toast call.
 */
package com.kwad.components.core.cache;

import guard.runtime.strings.codec.core.Decoder;

import com.kwad.sdk.SdkSettings;
import com.kwad.sdk.components.ComponentsHolder;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ToastHelper;

public final class CacheDebug {
   private static void showDebugToast(String text) {
      if (!isDebugEnabled()) {
         return;
      }
      // Both checks must pass; the SDK setting is only read once isDebugEnabled has passed.
      if (SdkSettings.getInstance().isDebug()) {
         ToastHelper.showToast(ServiceProvider.getContext(), text);
      }
   }

   public static void showEntryToast(CacheConfig config) {
      int strategy = config.getCacheStrategy();
      showDebugToast(new StringBuilder(Decoder.decode(new byte[]{}, 182)).append(strategy).toString());
   }

   public static boolean isDebugEnabled() {
      // the component lookup result is ignored; debug output stays off
      if (ComponentsHolder.get(DevelopMangerComponents.class) == null) {
      }
      return false;
   }
}
