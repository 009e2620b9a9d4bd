/*
 * Turns fetched or cached image bytes into a bitmap with the engine's decoder for this request. On
 * success it queues a value result carrying the bitmap, the raw bytes and the response, then
 * stores the bitmap in the engine's bitmap cache under the request key. On failure it uses code
 * 1002. It falls back to a network fetch when the bytes came without a response, and queues an
 * error result when they came from the network.
 */
package com.bytedance.sdk.component.image.chain;

import com.strings.codec.runtime.StringDecoder;

import strings.cipher.runtime.support.internal.StringCipher;

import android.graphics.Bitmap;

import com.bytedance.sdk.component.image.AdRequestParams;
import com.bytedance.sdk.component.image.Response;
import com.bytedance.sdk.component.image.core.RequestContext;
import com.bytedance.sdk.component.image.core.RequestEngine;
import com.bytedance.sdk.component.image.core.decode.BitmapDecoder;

public class DecodeBytesHandler extends AbstractStage {

  private byte[] data;
  /**
   * This is null when the bytes came from a cache, and sendError uses that to choose a refetch
   * over an error.
   */
  private Response response;

  public DecodeBytesHandler(byte[] data, Response response) {
    this.data = data;
    this.response = response;
  }

  @Override
  public void handle(RequestContext request) {
    RequestEngine engine = request.getEngine();
    BitmapDecoder decoder = engine.getDecoder(request);
    try {
      AdRequestParams params = request.getRequestParams();
      if (params != null) {
        // Report codes 10 and 11 bracket the decode; the second one carries the bitmap, or null
        // when decoding produced nothing.
        params.report(10, null);
      }
      Bitmap bitmap = decoder.decode(data);
      if (bitmap != null) {
        request.setStage(new ValueResultHandler<Bitmap>(bitmap, data, response, false));
        String cacheKey = request.getKey();
        engine.getBitmapCache(request.getOptions()).put(cacheKey, bitmap);
      } else {
        sendError(1002, StringDecoder.decode(new byte[]{}, 154), null, request);
      }

      if (params != null) {
        params.report(11, bitmap);
      }
    } catch (Throwable e) {
      sendError(1002, StringDecoder.decode(new byte[]{}, 33) + e.getMessage(), e, request);
    }
  }

  private void sendError(int code, String message, Throwable throwable, RequestContext request) {
    // Cached bytes that fail to decode are fetched again from the network rather than reported, so
    // an undecodable cache entry does not end the request.
    if (response == null) {
      request.setStage(new NetworkHandler());
      return;
    }
    request.setStage(new ErrorResultHandler(code, message, throwable));
  }

  @Override
  public String getName() {
    return StringCipher.decode(new byte[]{}, 174);
  }
}
