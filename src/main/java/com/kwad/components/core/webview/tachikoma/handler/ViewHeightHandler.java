/*
 * Answers script requests for a view height supplied by a HeightProvider. handle does not call the
 * base handler. It replies directly with a HeightResult, whose toJson writes the height.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.utils.JsonUtils;
import com.protect.strings.codec.TextDecoder;

import org.json.JSONObject;

public final class ViewHeightHandler extends BaseTachikomaHandler {
   private final HeightProvider heightProvider;

   public ViewHeightHandler(HeightProvider provider) {
      heightProvider = provider;
   }

   @Override
   @NonNull
   public final String getKey() {
      return TextDecoder.decode(new byte[]{}, 102);
   }

   @Override
   public final void handle(String jsonStr, @NonNull ResponseCallback responseCallback) {
      HeightResult result = new HeightResult();
      // The provider is copied to a local before the null check; with a null provider no reply is
      // sent.
      HeightProvider heightProvider = this.heightProvider;
      if (heightProvider != null) {
         // getHeight is marked @MainThread, so handle is expected to run on the main thread.
         result.height = heightProvider.getHeight();
         responseCallback.onSuccess(result);
      }
   }

   @Override
   public final void onDestroy() {
   }

   public interface HeightProvider {
      @MainThread
      int getHeight();
   }

   public static final class HeightResult implements JsonModel {
      public int height;

      /**
       * Private, so only this handler builds results.
       */
      private HeightResult() {}

      @Override
      public final void parseJson(@Nullable JSONObject json) {}

      @Override
      public final JSONObject toJson() {
         JSONObject json = new JSONObject();
         // The height is written as an int under the decoded key.
         JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 93), height);
         return json;
      }
   }
}
