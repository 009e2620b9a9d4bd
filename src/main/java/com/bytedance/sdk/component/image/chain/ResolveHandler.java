/*
 * Makes sure the request has a cache key before coalescing. When the key is empty, the engine's
 * key generator builds one from the request and supplies a stage for it. In every case the handler
 * then sets a CoalescingHandler as the stage.
 */
package com.bytedance.sdk.component.image.chain;

import strings.cipher.runtime.support.internal.StringCipher;

import android.text.TextUtils;

import com.bytedance.sdk.component.image.KeyGenerator;
import com.bytedance.sdk.component.image.core.RequestContext;

public class ResolveHandler extends AbstractStage {

  @Override
  public void handle(RequestContext request) {
    // TextUtils.isEmpty treats both null and "" as a missing key.
    if (TextUtils.isEmpty(request.getKey())) {
      KeyGenerator generator = request.getEngine().getKeyGenerator();
      String key = generator.generateKey(request);
      request.setKey(key);
      request.setStage(generator.createStage(request));
    }
    request.setStage(new CoalescingHandler());
  }

  @Override
  public String getName() {
    return StringCipher.decode(new byte[]{}, 88);
  }
}
