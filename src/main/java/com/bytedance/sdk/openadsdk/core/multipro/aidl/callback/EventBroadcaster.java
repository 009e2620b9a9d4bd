/*
 * Keeps one cross-process callback list per string tag and forwards named events to the
 * ServiceBinder callbacks in those lists. registerCallback stores a fresh single-callback list
 * under a tag, and dispatchEvent2 hands each event to the synchronized dispatchEvent.
 * dispatchEvent looks up the tag's list, or for one type removes it together with the list under
 * the key AdExtraInfo.decode derives from the tag. It then broadcasts by matching the type string
 * to a callback method. Two types carry a Bundle that invokeWithParams or invokeWithData unpack
 * before the call.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.callback;

import ad.text.codec.core.StringCodec;
import ad.text.format.TextHelper;

import android.os.Bundle;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.util.strings.codec.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.ServiceBinder;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdExtraInfo;

import java.util.Map;

public class EventBroadcaster extends AidlStub {

  /**
   * Static, so registration and dispatch on any instance share the same tag-to-list map.
   */
  private static Map<String, RemoteCallbackList<ServiceBinder>> callbacks =
          TextHelper.newSyncMap();

  /**
   * Double-checked locking; the volatile field below makes the constructed instance visible to
   * threads that skip the lock.
   */
  public static EventBroadcaster getInstance() {
    if (instance == null) {
      synchronized (EventBroadcaster.class) {
        if (instance == null) {
          instance = new EventBroadcaster();
        }
      }
    }
    return instance;
  }

  private static volatile EventBroadcaster instance;

  @Override
  public synchronized void registerCallback(String tag, ServiceBinder cb) throws RemoteException {
    // A new list is built on every call, so registering again under the same tag replaces the
    // earlier list, which is not killed here.
    RemoteCallbackList<ServiceBinder> remoteCallbackList = new RemoteCallbackList<ServiceBinder>();
    remoteCallbackList.register(cb);
    callbacks.put(tag, remoteCallbackList);
  }

  @Override
  public void dispatchEvent2(String tag, String type, Bundle data) throws RemoteException {
    dispatchEvent(tag, type, data);
  }

  /**
   * Synchronized on the instance like registerCallback, so a registration never interleaves with a
   * broadcast in progress.
   */
  private synchronized void dispatchEvent(String tag, String type, Bundle data) {
    try {
      if (callbacks == null) {
        return;
      }
      RemoteCallbackList<ServiceBinder> callbacks2 = null;
      RemoteCallbackList<ServiceBinder> extraCallbacks = null;
      // Only this type removes lists from the map, so later events for the tag find nothing; every
      // other type leaves the list registered.
      if (StringCodec.decode(new byte[]{}, 7).equals(type)) {
        // this event also drops the callbacks registered under the derived key
        callbacks2 = callbacks.remove(tag);
        extraCallbacks = callbacks.remove(AdExtraInfo.decode(tag));
      } else {
        callbacks2 = callbacks.get(tag);
      }
      if (callbacks2 != null) {
        // beginBroadcast returns the number of callbacks to visit and must be paired with
        // finishBroadcast before another broadcast can begin on the same list.
        int N = callbacks2.beginBroadcast();
        for (int i = 0; i < N; i++) {
          // Per-item try so a failing remote call, or a null Bundle reaching the unpacking
          // helpers, skips only that callback and is logged.
          try {
            ServiceBinder callback = callbacks2.getBroadcastItem(i);
            if (callback != null) {
              if (StringDecoder.decode(new byte[]{}, 20).equals(type)) {
                callback.onAdShow();
              } else if (StringCodec.decode(new byte[]{}, 135).equals(type)) {
                callback.onAdClose();
              } else if (StringCodec.decode(new byte[]{}, 111).equals(type)) {
                callback.onVideoComplete();
              } else if (StringDecoder.decode(new byte[]{}, 220).equals(type)) {
                callback.onVideoError();
              } else if (StringCodec.decode(new byte[]{}, 249).equals(type)) {
                callback.onAdVideoBarClick();
              } else if (StringCodec.decode(new byte[]{}, 152).equals(type)) {
                invokeWithParams(callback, data);
              } else if (StringDecoder.decode(new byte[]{}, 44).equals(type)) {
                invokeWithData(callback, data);
              } else if (StringDecoder.decode(new byte[]{}, 13).equals(type)) {
                callback.onSkippedVideo();
              } else if (StringCodec.decode(new byte[]{72, 72, 107, 89, 98, 65, 100, 86, 73, 116, 117, 101, 103, 81, 61, 61, 10}, 167).equals(type)) {
                callback.onDestroy();
              }
            }
          } catch (Throwable throwable) {
            LogUtils.error((StringCodec.decode(new byte[]{106, 47, 113, 85, 55, 89, 122, 105, 103, 107, 89, 70, 68, 69, 50, 110, 10}, 161)),
                    (StringCodec.decode(new byte[]{}, 74) + type + StringDecoder.decode(new byte[]{}, 170)),
                    throwable);
          }
        }
        // Reached even when every item failed, because the inner catch contains each failure, so
        // the broadcast is always closed.
        callbacks2.finishBroadcast();
        // For this type the list is killed after the broadcast, unregistering its callback so the
        // list accepts no further use.
        if (StringDecoder.decode(new byte[]{}, 58).equals(type)) {
          callbacks2.kill();
        }
      }

      // Non-null only when the removal branch ran; these callbacks get only onDestroy, and their
      // failures are dropped without logging.
      if (extraCallbacks != null) {
        int N = extraCallbacks.beginBroadcast();
        for (int i = 0; i < N; i++) {
          try {
            ServiceBinder callback = extraCallbacks.getBroadcastItem(i);
            if (callback != null) {
              if (StringCodec.decode(new byte[]{}, 128).equals(type)) {
                callback.onDestroy();
              }
            }
          } catch (Throwable throwable) {
          }
        }
        extraCallbacks.finishBroadcast();
        if (StringCodec.decode(new byte[]{56, 74, 88, 48, 103, 79, 117, 53, 122, 106, 100, 121, 98, 81, 61, 61, 10}, 193).equals(type)) {
          extraCallbacks.kill();
        }
      }

    } catch (Throwable throwable) {
      // Catches failures outside the per-item loop, such as a broadcast that cannot begin.
      LogUtils.error((StringCodec.decode(new byte[]{}, 235)),
              (StringDecoder.decode(new byte[]{}, 204) + type + StringCodec.decode(new byte[]{}, 89)),
              throwable);
    }
  }

  /**
   * 回调的时候带参数，那么用来传递的时候，把参数放到param中，封装成Bundle
   */
  private void invokeWithParams(ServiceBinder callback, Bundle data) throws RemoteException {
    // Missing keys read as false, 0 or null; a null Bundle throws here and is caught by
    // dispatchEvent.
    boolean result = data.getBoolean(StringDecoder.decode(new byte[]{}, 255));
    int method = data.getInt(StringDecoder.decode(new byte[]{}, 148));
    String msg = data.getString(StringCodec.decode(new byte[]{}, 211));
    int code = data.getInt(StringCodec.decode(new byte[]{}, 80));
    String error = data.getString(StringDecoder.decode(new byte[]{}, 99));
    // Null strings become "", so the callback never receives null for the message or error.
    callback.onRewardVerify(result, method, msg != null ? msg : "", code, (error != null ? error : ""));
  }

  /**
   * 回调的时候带参数，那么用来传递的时候，把参数放到Data中，封装成Bundle
   */
  private void invokeWithData(ServiceBinder callback, Bundle data) throws RemoteException {
    boolean result = data.getBoolean(StringCodec.decode(new byte[]{}, 81));
    int method = data.getInt(StringCodec.decode(new byte[]{}, 190));
    // The int read from the Bundle is passed to copyBundle alongside the whole Bundle, and the
    // returned value becomes the third argument.
    callback.onRewardArrived(result, method, AdSdkUtils.copyBundle(method, data));
  }
}
