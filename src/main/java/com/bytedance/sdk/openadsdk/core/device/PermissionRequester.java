/*
 * Routes runtime permission requests through a delegate activity and delivers each result to a
 * callback keyed by a request string. In a single process, callbacks wait in a synchronized map,
 * and grantPermission or denyPermission removes and invokes the callback for that key. In
 * multi-process mode, registration and results both go through a binder-backed PermissionProxy on
 * background tasks, and the local map is not used.
 */
package com.bytedance.sdk.openadsdk.core.device;

import ad.text.format.TextHelper;

import android.text.TextUtils;

import com.guard.strings.codec.StringDecoder;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.AidlConnectionFactory;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessHelper;
import com.bytedance.sdk.openadsdk.core.PermissionProxy;

import java.util.Map;

public class PermissionRequester {

    /**
     * Built from binder 4 of the AIDL connection on first use in ensureProxy, then reused for
     * every later call.
     */
    private static PermissionProxy proxy;

    public interface PermissionCallback {
        void onGranted();
        void onDenied(String message);
    }

    /**
     * Maps keys to in-process callbacks; entries are removed when a result arrives, so each
     * callback fires at most once.
     */
    private static final Map<String, PermissionCallback> pendingCallbacks = TextHelper.newSyncMap();

    private static PermissionCallback removeCallback(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return pendingCallbacks.remove(key);
    }

    public static PermissionProxy getProxy() {
        return ensureProxy();
    }

    public static void requestPermissions(String key, String[] permissions, PermissionCallback callback) {
        // An empty key or empty permission array returns without registering or launching
        // anything.
        if (TextUtils.isEmpty(key) || permissions == null || permissions.length <= 0) {
            return;
        }
        // Registration comes before the launch so a result can find its callback. In multi-process
        // mode, registration is submitted as a task, so it may finish after the launch.
        registerCallback(key, callback);
        TTDelegateActivity.requestPermissions(key, permissions);
    }

    private static PermissionProxy ensureProxy() {
        if (proxy == null) {
            proxy = PermissionProxy.ProxyFactory.fromBinder(AidlConnectionFactory
                    .getInstance(AppContextHolder.getContext())
                    .getBinder(4));
        }
        return proxy;
    }

    public static void grantPermission(final String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // In multi-process mode the result is sent over the proxy with a null message, where
        // denyPermission passes its text; any error is swallowed.
        if (MultiProcessHelper.isMultiProcess()) {
            MonitoredThread.getExecutor().execute(new NamedTask(StringDecoder.decode(new byte[]{}, 182), 5) {
                @Override
                public void run() {
                    try {
                        getProxy().onPermissionResult(key, null);
                    } catch (Throwable ignored) {
                    }
                }
            });
            return;
        }
        // The lookup also removes the entry, so a second result for the same key finds nothing and
        // returns.
        PermissionCallback callback = removeCallback(key);
        if (callback == null) {
            return;
        }
        callback.onGranted();
    }

    public static void denyPermission(final String key, final String msg) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (MultiProcessHelper.isMultiProcess()) {
            MonitoredThread.getExecutor().execute(new NamedTask(StringDecoder.decode(new byte[]{}, 143), 5) {
                @Override
                public void run() {
                    try {
                        getProxy().onPermissionResult(key, msg);
                    } catch (Throwable ignored) {
                    }
                }
            });
            return;
        }
        PermissionCallback callback = removeCallback(key);
        if (callback == null) {
            return;
        }
        callback.onDenied(msg);
    }

    private static void registerCallback(final String key, final PermissionCallback callback) {
        // A null callback is not registered, yet requestPermissions still launches the request,
        // and its result then finds no callback.
        if (TextUtils.isEmpty(key) || callback == null) {
            return;
        }
        if (MultiProcessHelper.isMultiProcess()) {
            MonitoredThread.submit(new NamedTask(StringDecoder.decode(new byte[]{}, 195)) {
                @Override
                public void run() {
                    try {
                        Logger.debug(StringDecoder.decode(new byte[]{}, 32), ad.text.cipher.codec.runtime.StringDecoder.decode(new byte[]{}, 181));
                        // The callback is wrapped in a stub so the proxy can call back into it
                        // across processes; failures are logged.
                        getProxy().registerPermissionCallback(key, new com.bytedance.sdk.openadsdk.core.multipro.aidl.client.PermissionCallbackStub(callback));
                    } catch (Throwable e) {
                        Logger.error(e);
                        Logger.debug(ad.text.cipher.codec.runtime.StringDecoder.decode(new byte[]{}, 154), e.toString());
                    }
                }
            }, 5);
            return;
        }
        pendingCallbacks.put(key, callback);
    }
}
