/*
 * Keeps one RemoteCallbackList of AdEventListener per string key in a static map, and delivers
 * string-named events to the listener registered under that key. registerListener builds a new
 * list holding only the given listener and puts it under the key, replacing any earlier list.
 * triggerEvent hands off to dispatchEvent, which looks up the list, broadcasts to its items, and
 * calls one listener method chosen by comparing the event with a set of constant strings.
 * Registering and dispatching both synchronize on the singleton, so they never interleave. One
 * event value also takes the list out of the map, and one event value kills the list after the
 * broadcast.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.callback;

import protect.runtime.collections.factory.MapFactory;
import protect.runtime.strings.decoding.internal.StringDecoder;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.guard.text.codec.TextDecoder;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.AdEventListener;

import java.util.Map;

/** Keeps one remote callback list per key and broadcasts events to it. */
public class RemoteCallbackRegistry extends AidlStub {
    /**
     * Static, so every instance shares it; a key holds at most one list because registerListener
     * overwrites with put.
     */
    private static Map<String, RemoteCallbackList<AdEventListener>> callbacks = MapFactory.newSyncMap();
    private static volatile RemoteCallbackRegistry instance;

    /**
     * Double-checked locking: the volatile field lets a thread that skips the lock still see a
     * fully built instance.
     */
    public static RemoteCallbackRegistry getInstance() {
        if (instance == null) {
            synchronized (RemoteCallbackRegistry.class) {
                if (instance == null) {
                    instance = new RemoteCallbackRegistry();
                }
            }
        }
        return instance;
    }

    private synchronized void dispatchEvent(String key, String event) {
        try {
            Map<String, RemoteCallbackList<AdEventListener>> map = callbacks;
            if (map != null) {
                // For the matching event the list is removed rather than read, so later events for
                // that key find no list until registerListener runs again.
                RemoteCallbackList<AdEventListener> callbackList = StringDecoder.decode(new byte[]{}, 124).equals(event) ? callbacks.remove(key) : map.get(key);
                if (callbackList != null) {
                    // The returned count bounds getBroadcastItem indexes to 0 through count minus
                    // one, and it must be paired with finishBroadcast before the next
                    // beginBroadcast on this list.
                    int beginBroadcast = callbackList.beginBroadcast();
                    for (int i = 0; i < beginBroadcast; i++) {
                        // Each item has its own try, so one listener throwing is logged and the
                        // loop goes on to the next item.
                        try {
                            AdEventListener broadcastItem = callbackList.getBroadcastItem(i);
                            if (broadcastItem != null) {
                                // Only the first matching constant fires; an event matching none
                                // calls nothing but still completes the broadcast.
                                if (TextDecoder.decode(new byte[]{}, 232).equals(event)) {
                                    broadcastItem.onShow();
                                } else if (TextDecoder.decode(new byte[]{}, 66).equals(event)) {
                                    broadcastItem.onClick();
                                } else if (TextDecoder.decode(new byte[]{}, 49).equals(event)) {
                                    broadcastItem.onClose();
                                } else if (StringDecoder.decode(new byte[]{}, 167).equals(event)) {
                                    broadcastItem.onComplete();
                                } else if (StringDecoder.decode(new byte[]{}, 152).equals(event)) {
                                    broadcastItem.onSkip();
                                } else if (TextDecoder.decode(new byte[]{}, 217).equals(event)) {
                                    broadcastItem.onError();
                                }
                            }
                        } catch (Throwable t) {
                            Logger.error(TextDecoder.decode(new byte[]{}, 18), StringDecoder.decode(new byte[]{}, 40) + event + StringDecoder.decode(new byte[]{}, 12), t);
                        }
                    }
                    // Ends the broadcast; without it a later beginBroadcast on the same list would
                    // throw IllegalStateException.
                    callbackList.finishBroadcast();
                    if (StringDecoder.decode(new byte[]{}, 16).equals(event)) {
                        // kill unregisters every callback and leaves the list unusable for further
                        // registration.
                        callbackList.kill();
                    }
                }
            }
        } catch (Throwable t) {
            Logger.error(TextDecoder.decode(new byte[]{}, 71), TextDecoder.decode(new byte[]{}, 199) + event + StringDecoder.decode(new byte[]{}, 255), t);
        }
    }

    @Override
    public void triggerEvent(String key, String event) throws RemoteException {
        dispatchEvent(key, event);
    }

    @Override
    public synchronized void registerListener(String key, AdEventListener listener) throws RemoteException {
        // Each call starts a fresh list, so a second registration under the same key replaces the
        // first listener instead of adding to it.
        RemoteCallbackList<AdEventListener> remoteCallbackList = new RemoteCallbackList<>();
        remoteCallbackList.register(listener);
        callbacks.put(key, remoteCallbackList);
    }
}
