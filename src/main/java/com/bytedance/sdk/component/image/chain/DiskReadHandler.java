/*
 * Reads the request's bytes from the engine's disk cache under its disk key. A hit hands the bytes
 * on as a byte array result with no response. A null result moves on to the cache lookup stage
 * instead.
 */
package com.bytedance.sdk.component.image.chain;

import com.strings.codec.runtime.StringDecoder;

import com.bytedance.sdk.component.image.core.RequestContext;
import com.bytedance.sdk.component.image.core.RequestEngine;

public class DiskReadHandler extends AbstractStage {

  @Override
  public void handle(RequestContext request) {
    RequestEngine engine = request.getEngine();
    final byte[] data = engine.getDiskCache(request.getOptions()).readBytes(request.getDiskKey());
    if(data==null){
      request.setStage(new CacheLookupHandler());
    }else{
      request.setStage(new ByteArrayResult(data,null));
    }
  }

  @Override
  public String getName() {
    return StringDecoder.decode(new byte[]{}, 212);
  }
}
