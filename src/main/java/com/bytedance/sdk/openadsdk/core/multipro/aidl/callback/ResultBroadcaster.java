/*
 * Keeps one cross-process ResultCallback list per tag and answers synchronous requests, returning
 * a Bundle to the caller of callForResult. dispatchForResult starts from an empty Bundle. For the
 * matching type, each callback's getResult replaces it, so if the list held several callbacks, the
 * last successful one would win. A missing list, a non-matching type or any failure returns the
 * empty Bundle, never null.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.callback;

import ad.text.codec.core.StringCodec;
import ad.text.format.TextHelper;

import android.os.Bundle;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.util.strings.codec.StringDecoder;
import com.bytedance.sdk.openadsdk.core.ResultCallback;

import java.util.Map;

public class ResultBroadcaster extends AidlStub {

  private static final Map<String, RemoteCallbackList<ResultCallback>> callbacks =
          TextHelper.newSyncMap();

  public static ResultBroadcaster getInstance() {
    if (instance == null) {
      synchronized (ResultBroadcaster.class) {
        if (instance == null) {
          instance = new ResultBroadcaster();
        }
      }
    }
    return instance;
  }

  private static volatile ResultBroadcaster instance;

  @Override
  public void registerCallback(String tag, ResultCallback cb)
          throws RemoteException {
    // Each registration replaces any earlier list under the same tag with one holding only cb.
    RemoteCallbackList<ResultCallback> remoteCallbackList = new RemoteCallbackList<ResultCallback>();
    remoteCallbackList.register(cb);
    callbacks.put(tag, remoteCallbackList);
  }

  @Override
  public Bundle callForResult(String tag, String type, Bundle data) throws RemoteException {
    return dispatchForResult(tag, type, data);
  }

  private synchronized Bundle dispatchForResult(String tag, String type, Bundle data){
    Bundle result = new Bundle();
    try {
      if (callbacks == null) {
        return result;
      }
      RemoteCallbackList<ResultCallback> callbacks2 = null;
      // Only this type removes the tag's list, so later requests for that tag get an empty Bundle.
      if (StringDecoder.decode(new byte[]{}, 193).equals(type)) {
        callbacks2 = callbacks.remove(tag);
      } else {
        callbacks2 = callbacks.get(tag);
      }
      if (callbacks2 != null) {
        int N = callbacks2.beginBroadcast();
        for (int i = 0; i < N; i++) {
          try {
            ResultCallback callback = callbacks2
                    .getBroadcastItem(i);
            if (callback != null) {
              if (StringDecoder.decode(new byte[]{}, 211).equals(type)) {
                // The request key is read from data; a missing key gives 0. A null data throws and
                // is swallowed, keeping the previous result.
                result = callback.getResult(data.getInt(StringDecoder.decode(new byte[]{}, 6)));
              }
            }

          } catch (Throwable throwable) {

          }
        }
        // Closes the broadcast even when callbacks failed, since their exceptions are caught
        // inside the loop.
        callbacks2.finishBroadcast();
        // For this type the list is killed after use, unregistering its callback.
        if (StringCodec.decode(new byte[]{}, 162).equals(type)) {
          callbacks2.kill();
        }
      }

    } catch (Throwable throwable) {

    }
    return result;
  }
}
