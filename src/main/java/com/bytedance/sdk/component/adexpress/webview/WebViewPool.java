/*
 * Process-wide singleton that keeps idle SSWebView instances in a primary and a secondary list,
 * each capped by a size read from PoolConfig when the instance is first built, with 10 as the
 * default. Renderers take the oldest view with acquireFromPool or acquireFromSecondary. They
 * return it through recycle or recycleToSecondary, which reset the view, clear its bridge handler
 * and append it, or destroy it when the list is full. Two weak maps keep one proxy object per web
 * view holder, so a reused view keeps the same JavaScript interface object while its handler or
 * bridge is swapped. List operations take no lock; proxyMap access synchronizes on the map.
 */
package com.bytedance.sdk.component.adexpress.webview;

import encoded.strings.runtime.codec.impl.TextDecoder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.component.sdk.annotation.UiThread;
import com.bytedance.sdk.component.adexpress.creative.core.DatabaseHolder;
import com.bytedance.sdk.component.adexpress.template.config.PoolConfig;
import com.bytedance.sdk.component.web.WebViewHolder;
import com.bytedance.sdk.component.utils.ThreadPool;
import com.bytedance.sdk.component.bridge.WebJsBridge;
import com.bytedance.sdk.component.widget.SSWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class WebViewPool {
    private static volatile WebViewPool instance;
    private static final byte[] lock = new byte[0];

    private final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Used first-in, first-out: acquire removes index 0 and caching appends.
     */
    private final List<SSWebView> primaryPool = new ArrayList<>();

    private final List<SSWebView> secondaryPool = new ArrayList<>();

    /**
     * Weak keys let an entry go once its web view is no longer strongly reachable.
     */
    private final WeakHashMap<WebViewHolder, BridgeProxy> bridgeMap =
            new WeakHashMap<>();

    // Pool capacity limits; replaced by the configured values when a config is available.
    private static int maxPoolSize = 10;
    private static int maxSecondaryPoolSize = 10;

    /**
     * Guarded by synchronizing on the map itself in addJsBridge, removeJsBridge and clearAll.
     */
    private final WeakHashMap<WebViewHolder, WebJsBridgeProxy> proxyMap = new WeakHashMap<>();

    /**
     * Overwrites the static caps when getInstance first builds the pool; a null config keeps both
     * at 10.
     */
    private WebViewPool() {
        PoolConfig config = DatabaseHolder.getInstance().getConfig();
        if (config != null) {
            maxPoolSize = config.getMaxPoolSize();
            maxSecondaryPoolSize = config.getMaxSecondaryPoolSize();
        }
    }

    /**
     * Double-checked locking on the class; the volatile field makes the built instance visible to
     * other threads.
     */
    public static WebViewPool getInstance() {
        if (instance == null) {
            synchronized (WebViewPool.class) {
                if (instance == null) {
                    instance = new WebViewPool();
                }
            }
        }
        return instance;
    }

    /**
     * Returns false only for null; the view is destroyed but not removed from either list.
     */
    public boolean destroy(SSWebView webView) {
        if (webView == null) {
            return false;
        }

        webView.destroy();
        return true;
    }

    @UiThread
    public void recycle(SSWebView webView) {
        // Order matters: the view is reset and its handler cleared before it becomes available to
        // the next acquirer.
        if (webView == null) return;
        webView.resetState();
        detachBridge(webView);
        cacheInPool(webView);
    }

    /**
     * At the cap the view is destroyed instead; with a cap of 10 and 10 cached, the eleventh is
     * destroyed. A view already in the list is not added twice.
     */
    public void cacheInPool(SSWebView webView) {
        if (webView == null) return;
        if (primaryPool.size() >= maxPoolSize) {
            webView.destroy();
            return;
        }

        if (!primaryPool.contains(webView)) {
            primaryPool.add(webView);
            int poolSize = getPoolSize();
        }
    }

    @UiThread
    public void recycleToSecondary(SSWebView webView) {
        if (webView == null) return;
        webView.resetState();
        detachBridge(webView);
        cacheInSecondaryPool(webView);
    }

    /**
     * Clears the handler but keeps the proxy registered, so a later attachBridge on the same view
     * reuses it.
     */
    public void detachBridge(final SSWebView webView) {
        if (webView == null) {
            return;
        }
        final BridgeProxy bridge = bridgeMap.get(webView);
        if (bridge != null) {
            bridge.setHandler(null);
        }
    }


    public int getTotalCount() {
        return getPoolSize() + getSecondaryPoolSize();
    }

    public int getPoolSize() {
        return primaryPool.size();
    }

    /**
     * context and key do not affect the choice; the oldest cached view is returned, or null when
     * the list is empty.
     */
    public SSWebView acquireFromPool(Context context, String key) {
        if (getPoolSize() <= 0) {
            return null;
        }

        SSWebView wv = primaryPool.remove(0);
        if (wv == null) {
            return null;
        }

        int poolSize = getPoolSize();
        return wv;
    }

    public int getSecondaryPoolSize() {
        return secondaryPool.size();
    }

    /**
     * Destroys every cached view in both lists, then empties them and proxyMap.
     */
    public void clearAll() {
        for (SSWebView wv : primaryPool) {
            if (wv != null) wv.destroy();
        }
        primaryPool.clear();
        for (SSWebView wv : secondaryPool) {
            if (wv != null) wv.destroy();
        }
        secondaryPool.clear();
        synchronized (proxyMap) {
            proxyMap.clear();
        }
    }

    /**
     * Same policy as acquireFromPool, applied to the secondary list.
     */
    public SSWebView acquireFromSecondary(Context context, String key) {
        if (getSecondaryPoolSize() <= 0) {
            return null;
        }
        SSWebView wv = secondaryPool.remove(0);
        if (wv == null) {
            return null;
        }
        int secondPoolSize = getSecondaryPoolSize();
        return wv;
    }

    public void cacheInSecondaryPool(SSWebView ssWebView) {
        if (ssWebView == null) {
            return;
        }
        if (secondaryPool.size() >= maxSecondaryPoolSize) {
            ssWebView.destroy();
            return;
        }
        if (!secondaryPool.contains(ssWebView)) {
            secondaryPool.add(ssWebView);
            int poolSize = getSecondaryPoolSize();
        }
    }

    /**
     * An existing proxy gets the new handler; otherwise one is created and stored. The interface
     * is added on every call under a fixed name.
     */
    @SuppressLint("JavascriptInterface")
    public void attachBridge(SSWebView webView,
                             BridgeHandler handler) {
        if (webView == null || handler == null) {
            return;
        }

        BridgeProxy bridge = bridgeMap.get(webView);
        if (bridge != null) {
            bridge.setHandler(handler);
        } else {
            bridge = new BridgeProxy(handler);
            bridgeMap.put(webView, bridge);
        }

        webView.addJavascriptInterface(bridge, TextDecoder.decode(new byte[]{}, 47));
    }

    /**
     * Runs inline on the main thread and otherwise posts to the main handler, so callers on any
     * thread get main-thread execution.
     */
    private static void runOnMainThread(Runnable task) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            task.run();
        } else {
            ThreadPool.getMainHandler().post(task);
        }
    }

    @SuppressLint("JavascriptInterface")
    public void addJsBridge(WebViewHolder holder, WebJsBridge bridge, String name) {
        if (holder == null || bridge == null || TextUtils.isEmpty(name)) {
            return;
        }

        WebJsBridgeProxy proxy;
        synchronized (proxyMap) {
            proxy = proxyMap.get(holder);
            if (proxy != null) {
                proxy.setBridge(bridge);
            } else {
                proxy = new WebJsBridgeProxy(bridge);
                proxyMap.put(holder, proxy);
            }
        }
        final WebJsBridgeProxy finalProxy = proxy;
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                holder.addJavascriptInterface(finalProxy, name);
            }
        });
    }

    /**
     * Nulls the proxy's bridge but keeps the proxy mapped, then removes the named interface on the
     * main thread.
     */
    public void removeJsBridge(final WebViewHolder holder, final String name) {
        if (holder == null || TextUtils.isEmpty(name)) {
            return;
        }

        synchronized (proxyMap) {
            WebJsBridgeProxy proxy = proxyMap.get(holder);
            if (proxy != null) {
                proxy.setBridge(null);
            }
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                holder.removeJavascriptInterface(name);
            }
        });
    }
}
