/*
 * Base for bridge calls that carry no data. handle ignores both the payload and the callback and
 * only runs onInvoke, which subclasses override.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;
import com.protect.strings.codec.TextDecoder;

/**
 * 一些无数据JS交互参数的交互实现类
 */

public class EmptyJsHandler implements ScriptHandler {

  @NonNull
  @Override
  public final String getKey() {
    return TextDecoder.decode(new byte[]{}, 211);
  }

  @Override
  public final void handle(String s, @NonNull ResponseCallback responseCallback) {
    // No reply is sent, so script code waiting for a result gets none from this handler.
    this.onInvoke();
  }

  /**
   * JS调用触发
   */
  public void onInvoke() {

  }

  @Override
  public final void onDestroy() {

  }
}
