/*
 * Fetches the request URL with the engine's HTTP client and turns the response into the next
 * stage. A 200 response hands its body bytes on as a byte array result. It writes them to the disk
 * cache at once when disk caching is on, and submits the memory cache write to the engine's
 * executor when caching is on. Any other status notifies the engine of an HTTP error and queues an
 * error result with the response code and message. An exception anywhere becomes an error with
 * code 1004.
 */
package com.bytedance.sdk.component.image.chain;

import com.strings.codec.runtime.StringDecoder;

import strings.cipher.runtime.support.internal.StringCipher;

import com.bytedance.sdk.component.image.HttpClient;
import com.bytedance.sdk.component.image.RequestOptions;
import com.bytedance.sdk.component.image.Response;
import com.bytedance.sdk.component.image.http.HttpRequest;
import com.bytedance.sdk.component.image.core.RequestContext;
import com.bytedance.sdk.component.image.core.RequestEngine;

public class NetworkHandler extends AbstractStage {

  @Override
  public void handle(RequestContext request) {
    RequestEngine engine = request.getEngine();
    HttpClient httpClient = engine.getHttpClient();
    request.setSilent(false);
    try {
      HttpRequest httpRequest =new HttpRequest(request.getUrl(), request.getParams(),request.getBodyData(),request.getRequestParams());
      Response response = httpClient.call(httpRequest);
      int code = response.getCode();
      request.setMeta(response.getMeta());
      if (response.getCode() == 200) {
        // The body is cast to byte[]; a body of any other type throws here and ends up as the 1004
        // error below.
        byte[] data= (byte[]) response.getBodyOrError();
        request.setStage(new ByteArrayResult(data,response));
        //本地写入 buff
        String cacheKey=request.getDiskKey();
        final RequestOptions options=request.getOptions();
        if (options.isDiskCacheEnabled()){
          engine.getDiskCache(request.getOptions()).writeBytes(cacheKey,data);
        }

        // The memory write runs on the executor, so this stage does not wait for it; the task uses
        // the final options, key and data captured here.
        engine.getExecutor().submit(new Runnable() {
          @Override
          public void run() {
            if (options.isCacheEnabled()) {
              engine.getMemoryCache(request.getOptions()).writeBytes(cacheKey,data);
            }
          }
        });
      } else {
        engine.onHttpError();
        String.valueOf(response);
        Object o = response.getBodyOrError();
        Throwable throwable=null;
        // The error body is passed on as the cause only when it is a Throwable; otherwise the
        // error carries no cause.
        if (o instanceof Throwable){
          throwable= (Throwable) o;
        }
        sendError(code, response.getMessage(), throwable, request);
      }
    } catch (Throwable throwable) {
      sendError(1004, StringCipher.decode(new byte[]{}, 16), throwable, request);
    }

  }

  private void sendError(int code, String message, Throwable throwable, RequestContext request) {
    request.setStage(new ErrorResultHandler(code, message, throwable));
  }

  @Override
  public String getName() {
    return StringDecoder.decode(new byte[]{}, 16);
  }
}
