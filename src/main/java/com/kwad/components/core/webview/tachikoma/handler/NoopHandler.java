/*
 * Registers a bridge key with no behaviour of its own. handle does nothing and is the only
 * non-final method, so subclasses can supply the action while the key and destroy logic stay
 * fixed.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;
import com.protect.strings.codec.TextDecoder;

public class NoopHandler implements ScriptHandler {

  @NonNull
  @Override
  public final String getKey() {
    return TextDecoder.decode(new byte[]{}, 67);
  }

  @Override
  public void handle(String s, @NonNull ResponseCallback responseCallback) {
  }

  @Override
  public final void onDestroy() {

  }
}
