/*
 * Relays creative changes from the landing-page launcher to script code. A call to handle stores
 * its callback and registers creativeListener with LandingPageLauncher. Each later creative id is
 * wrapped in CreativeParams and delivered to that callback on the UI thread. onDestroy unregisters
 * the listener, so it has to run for updates to stop.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import protect.runtime.strings.codec.decode.StringDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.landing.launch.LandingPageLauncher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.ThreadUtils;
import com.protect.strings.codec.TextDecoder;

import org.json.JSONObject;

public final class CreativeHandler extends BaseTachikomaHandler {

  /**
   * Holds the callback of the most recent handle call; each new call replaces the earlier one.
   */
  private ResponseCallback responseCallback;

  public interface CreativeListener {
    void onCreativeChanged(long creativeId);
  }

  /**
   * Changes that arrive before any handle call are dropped, because no callback is set yet.
   */
  public CreativeListener creativeListener = creativeId -> {
    if (responseCallback != null) {
      // Delivery is posted to the UI thread, and the callback field is read when the task runs, so
      // a newer handle call made in between receives the update.
      ThreadUtils.runOnUiThread(new BackgroundTask() {
        @Override
        public final void doTask() {
          CreativeParams params = new CreativeParams();
          params.creativeId = creativeId;
          responseCallback.onSuccess(params);
        }
      });
    }
  };

  @NonNull
  @Override
  public final String getKey() {
    return TextDecoder.decode(new byte[]{}, 50);
  }

  @Override
  public final void handle(String param, @NonNull ResponseCallback responseCallback) {
    this.responseCallback = responseCallback;
    // The listener is registered here, so no updates flow until script has called the handler at
    // least once.
    LandingPageLauncher.addListener(creativeListener);
  }

  @Override
  public final void onDestroy() {
    LandingPageLauncher.removeListener(creativeListener);
  }


  public static final class CreativeParams implements JsonModel {
    public long creativeId;

    /**
     * Private, so only the listener in this class creates instances.
     */
    private CreativeParams() {}

    @Override
    public final void parseJson(@Nullable JSONObject param) {

    }

    @Override
    public final JSONObject toJson() {
      JSONObject jsonObject = new JSONObject();
      // Writes creativeId as a long under the decoded key.
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 106), creativeId);
      return jsonObject;
    }
  }
}
