/*
 * Final stage for a successful request: it delivers a value, with optional raw bytes, response
 * headers and a cached flag, to the listeners. Like the error stage, it notifies every context
 * waiting under the request's group key in the engine's pending map, then empties and removes that
 * list. When no list exists, it notifies only this request. Each context's mode decides the form
 * of its value: mode 3 wants bytes, mode 2 decodes bytes into a bitmap, and other modes get the
 * value as given.
 */
package com.bytedance.sdk.component.image.chain;

import com.strings.codec.runtime.StringDecoder;

import strings.cipher.runtime.support.internal.StringCipher;

import com.bytedance.sdk.component.image.RequestOptions;
import com.bytedance.sdk.component.image.ResultListener;
import com.bytedance.sdk.component.image.Response;
import com.bytedance.sdk.component.image.core.RequestContext;
import com.bytedance.sdk.component.image.core.RequestEngine;
import com.bytedance.sdk.component.image.core.ResultBuilder;
import com.bytedance.sdk.component.image.core.decode.BitmapDecoder;

import java.util.List;
import java.util.Map;

public class ValueResultHandler<T> extends AbstractStage {

  private T value;
  private Response response;
  private boolean cached;
  /**
   * These are the raw image bytes behind the value when the producing stage kept them, and null
   * otherwise.
   */
  private byte[] rawBytes;

  public ValueResultHandler(T value, byte[] rawBytes, Response response, boolean cached) {
    this.value = value;
    this.response = response;
    this.cached = cached;
    this.rawBytes=rawBytes;
  }

  private Map<String, String> getHeaders() {
    if (response != null) {
      return response.getHeaders();
    }
    // With no response, as on a cache hit, the result carries no headers.
    return null;
  }

  @Override
  public void handle(RequestContext request) {
    String key = request.getGroupKey();
    Map<String, List<RequestContext>> requestMap = request.getEngine().getPendingRequests();
    List<RequestContext> list = requestMap.get(key);
    if (list == null) {
      dispatchResult(request);
      return;
    }
    synchronized (list) {
      for (RequestContext ctx : list) {
        dispatchResult(ctx);
      }
      list.clear();
      requestMap.remove(key);
    }
  }

  private void dispatchResult(RequestContext request) {
    ResultListener listener = request.getListener();
    int mode=request.getMode();
    if (listener != null) {
      T realValue=value;
      if(mode == 3) {
        // raw bytes are wanted: fall back to the disk copy when none were kept
        final RequestOptions options=request.getOptions();
        if (rawBytes==null&&options.isDiskCacheEnabled()){
          // The disk copy is stored in the field, so later waiters in the same group reuse it
          // instead of reading the disk again.
          rawBytes=request.getEngine().getDiskCache(options).readBytes(request.getDiskKey());
        }
        realValue= (T) rawBytes;
        // When neither kept bytes nor disk bytes exist, the original value is used instead, for
        // example a bitmap.
        if(realValue==null){
          realValue=value;
        }
        // A value that is still not a byte array is reported to the listener with code 2000.
        if (!(realValue instanceof byte[])) {
          listener.onError(2000, StringCipher.decode(new byte[]{}, 45),
                  new RuntimeException(StringCipher.decode(new byte[]{},
                  193)));
        }
      }else if (mode == 2 && value instanceof byte[]) {
        try {
          RequestEngine engine = request.getEngine();
          BitmapDecoder decoder = engine.getDecoder(request);
          realValue=(T) decoder.decode((byte[])realValue);
        } catch (Throwable throwable) {
          listener.onError(2000, StringDecoder.decode(new byte[]{}, 5), throwable);
          return;
        }
      }
      // Headers come from the response when there was one, and the cached flag is the one given to
      // the constructor.
      listener.onResult(new ResultBuilder().build(request, realValue, getHeaders(), cached));
    }
  }

  @Override
  public String getName() {
    return StringCipher.decode(new byte[]{}, 209);
  }
}
