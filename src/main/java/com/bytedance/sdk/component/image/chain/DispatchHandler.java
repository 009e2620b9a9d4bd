/*
 * Chooses the first stage for a resolved request from its options. Bitmap requests go to the
 * bitmap cache check, and other requests with caching enabled go to the byte cache lookup.
 * Requests with no options, or with neither flag set, go straight to the network.
 */
package com.bytedance.sdk.component.image.chain;

import com.strings.codec.runtime.StringDecoder;

import com.bytedance.sdk.component.image.RequestOptions;
import com.bytedance.sdk.component.image.core.RequestContext;

public class DispatchHandler extends AbstractStage {

  @Override
  public void handle(RequestContext request) {
    RequestOptions options = request.getOptions();
    if(options!=null){
      // This is checked first, so a bitmap request never takes the plain cache lookup path here,
      // even when caching is enabled.
      if(options.isBitmap()){
        request.setStage(new CacheBitmapHandler());
        return;
      }
      if(options.isCacheEnabled()){
        request.setStage(new CacheLookupHandler());
        return;
      }
    }
    request.setStage(new NetworkHandler());
  }

  @Override
  public String getName() {
    return StringDecoder.decode(new byte[]{}, 61);
  }
}
