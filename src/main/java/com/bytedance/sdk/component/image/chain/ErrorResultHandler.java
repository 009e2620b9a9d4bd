/*
 * Final stage for a failed request: it records the error on the context and tells the listeners.
 * Requests that share a group key wait in a list in the engine's pending map. When a list exists
 * for this key, each waiting context gets the error, and the list is emptied and removed while its
 * own lock is held. Without a list, only this request's listener is told.
 */
package com.bytedance.sdk.component.image.chain;

import com.strings.codec.runtime.StringDecoder;

import com.bytedance.sdk.component.image.ResultListener;
import com.bytedance.sdk.component.image.core.ErrorResult;
import com.bytedance.sdk.component.image.core.RequestContext;

import java.util.List;
import java.util.Map;

public class ErrorResultHandler extends AbstractStage {

  private int code;
  private String message;
  private Throwable error;

  public ErrorResultHandler(int code, String message, Throwable error) {
    this.code = code;
    this.message = message;
    this.error = error;
  }

  private void notifyError(RequestContext request) {
    ResultListener listener = request.getListener();
    // A context with no listener is skipped silently.
    if (listener != null) {
      listener.onError(code, message, error);
    }
  }

  @Override
  public void handle(RequestContext request) {

    request.setError(new ErrorResult(code, message, error));
    String key = request.getGroupKey();
    Map<String, List<RequestContext>> requestMap = request.getEngine().getPendingRequests();
    List<RequestContext> list = requestMap.get(key);
    if (list == null) {
      notifyError(request);
      return;
    }
    synchronized (list) {
      for (RequestContext ctx : list) {
        notifyError(ctx);
      }
      list.clear();
      // After removal, a later lookup for this group key finds no list.
      requestMap.remove(key);
    }
  }

  @Override
  public String getName() {
    return StringDecoder.decode(new byte[]{}, 153);
  }
}
