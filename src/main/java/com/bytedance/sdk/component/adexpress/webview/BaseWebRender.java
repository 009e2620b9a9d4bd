/*
 * Abstract base for a renderer that shows ad material in a pooled web view. The constructor takes
 * a view from the primary or secondary pool, chosen by the material's useSecondaryPool, or creates
 * one. render checks the URL and material JSON and starts loading, and renderWithData takes the
 * page's result and lays the view out on the main thread. A successful result sets persistent,
 * which decides at release whether the view returns to a pool or is destroyed. The renderer
 * registers as an activity listener and releases itself when the activity recorded by
 * recordActivity is destroyed.
 */
package com.bytedance.sdk.component.adexpress.webview;

import encoded.strings.runtime.codec.impl.TextDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.encoded.text.runtime.StringDecoder;
import com.bytedance.component.sdk.annotation.UiThread;
import com.bytedance.sdk.component.adexpress.AdContext;
import com.bytedance.sdk.component.adexpress.RenderEvent;
import com.bytedance.sdk.component.adexpress.RenderEventListener;
import com.bytedance.sdk.component.adexpress.util.DisplayUtils;
import com.bytedance.sdk.component.adexpress.render.RenderCallback;
import com.bytedance.sdk.component.adexpress.render.RenderContext;
import com.bytedance.sdk.component.adexpress.render.RenderData;
import com.bytedance.sdk.component.adexpress.render.RenderDelegate;
import com.bytedance.sdk.component.adexpress.render.RenderLifecycle;
import com.bytedance.sdk.component.adexpress.render.RenderListener;
import com.bytedance.sdk.component.adexpress.render.RenderObserver;
import com.bytedance.sdk.component.adexpress.template.check.TemplateDataChecker;
import com.bytedance.sdk.component.adexpress.theme.ActivityListener;
import com.bytedance.sdk.component.adexpress.theme.ThemeStatusBroadcastReceiver;
import com.bytedance.sdk.component.utils.ActivityLauncher;
import com.bytedance.sdk.component.utils.WebViewUtils;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.component.widget.web.BizWebView;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public abstract class BaseWebRender implements RenderDelegate,
        RenderLifecycle, ActivityListener, RenderEventListener {
    /**
     * Set from RenderData.isRenderSuccess in renderWithData; release recycles the view into a pool
     * only when true and destroys it otherwise.
     */
    public boolean persistent;
    private Context context;
    /**
     * Passed to onRender on each successful applyRender.
     */
    public int maxCount = 8;
    /**
     * Lets release run its body once; later calls return at once.
     */
    public AtomicBoolean released = new AtomicBoolean(false);
    private String url;
    private RenderContext material;
    private RenderListener renderListener;
    private RenderObserver renderObserver;
    /**
     * Set by render and read again in renderWithData and applyRender, which may run on a different
     * thread; volatile makes the latest callback visible there.
     */
    private volatile RenderCallback renderCallback;
    /**
     * Zero means no activity was recorded, in which case onActivityDestroyed ignores every
     * activity.
     */
    private int activityHash;
    private boolean paused;
    public JSONObject materialJson;
    /**
     * True when the view came from a pool; render then loads fixed content instead of url, and the
     * monitor is told the view was reused.
     */
    private boolean fromPool = false;
    private String poolKey;
    /**
     * Selects which check render applies to materialJson on the primary-pool path.
     */
    private boolean templateMode = false;
    public SSWebView webView;

    /**
     * WebView.resumeTimers acts on all web views in the process, not just this one; a null outer
     * view is skipped and exceptions are swallowed.
     */
    public void resumeTimers2() {
        if (getWebView2() == null) {
            return;
        }
        try {
            getWebView2().getWebView().resumeTimers();
        } catch (Exception ignored) {
        }
    }

    /**
     * In new render mode initWebView supplies the context from AdContext when needed; otherwise
     * the view comes from a pool or is built on AdContext's context. webView stays null if no
     * context is available, which render reports as failure 102.
     */
    public BaseWebRender(Context context, RenderContext material, ThemeStatusBroadcastReceiver receiver) {
        this.context = context;
        this.material = material;
        this.poolKey = material.getPoolKey();
        receiver.addListener(this);
        if (AdContext.isNewRenderMode()) {
            initWebView();
        } else {
            webView = acquireWebView();
            if (webView == null) {
                if (AdContext.getContext() != null) {
                    webView = new SSWebView(AdContext.getContext());
                }
            } else {
                fromPool = true;
            }
        }
    }


    /**
     * The onAttach hook runs first; if no activity is found for the view, the previously stored
     * hash is kept.
     */
    public void recordActivity() {

        onAttach();
        Activity activity = ActivityLauncher.getActivity(webView);
        if (activity != null) {
            activityHash = hashOf(activity);
        }
    }

    public RenderContext getMaterial() {
        return material;
    }

    /**
     * released is set before any work so repeated calls are no-ops; onPrepareRelease runs while
     * the view is still attached, then the view is detached from its parent before being pooled or
     * destroyed. Expects webView to be non-null.
     */
    public void release() {
        if (released.get()) {
            return;
        }
        released.set(true);
        onPrepareRelease();
        if (webView.getParent() != null) {
            ((ViewGroup) (webView.getParent())).removeView(webView);
        }
        if (persistent) {
            releaseWebView();
        } else {
            WebViewPool.getInstance().destroy(webView);
        }
    }

    /**
     * Returns the view to the same pool acquireWebView draws from, so a view never moves between
     * the two pools.
     */
    private void releaseWebView() {
        if (material.useSecondaryPool()) {
            WebViewPool.getInstance().recycleToSecondary(webView);
        } else {
            WebViewPool.getInstance().recycle(webView);
        }
    }

    /**
     * New views are built on a MutableContextWrapper over the application context rather than on
     * the given context itself.
     */
    private void initWebView() {
        if (context == null && AdContext.getContext() != null) {
            this.context = AdContext.getContext();
        }
        if (context != null) {
            webView = acquireWebView();
            if (webView == null) {
                webView = new SSWebView(new MutableContextWrapper(context.getApplicationContext()));
            } else {
                fromPool = true;
            }
        }
    }

    /**
     * Returns null when the chosen pool is empty; callers then create a fresh view.
     */
    private SSWebView acquireWebView() {
        if (material.useSecondaryPool()) {
            return WebViewPool.getInstance().acquireFromSecondary(context, poolKey);
        }
        return WebViewPool.getInstance().acquireFromPool(context, poolKey);
    }

    public SSWebView getView() {
        return getWebView2();
    }

    @Override
    public View getRootView() {
        return getView();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * onActivityDestroyed matches activities by comparing against this hashCode.
     */
    private int hashOf(Activity activity) {
        return activity.hashCode();
    }

    public SSWebView getWebView2() {
        return webView;
    }

    public void setRenderObserver(RenderObserver renderObserver) {
        this.renderObserver = renderObserver;
    }

    public void setRenderListener(RenderListener renderListener) {
        this.renderListener = renderListener;
    }

    /**
     * The callback is stored so renderWithData can report the outcome later. Checks run in order
     * and each failure returns early: view present (102), URL non-empty (102), then material JSON
     * valid (103).
     */
    @Override
    public void render(RenderCallback callback) {
        this.renderCallback = callback;
        // The message appends whether the outer view is null, which tells a missing outer view
        // apart from a missing inner one.
        if (getWebView2() == null || getWebView2().getWebView() == null) {
            callback.onFailure(102, TextDecoder.decode(new byte[]{},
                    160) + (getWebView2() == null)
                    + TextDecoder.decode(new byte[]{}, 180));
            return;
        }
        String urlTemp = url;
        if (TextUtils.isEmpty(urlTemp)) {
            callback.onFailure(102, StringDecoder.decode(new byte[]{}, 138));
            return;
        }
        // On the primary-pool path, with templateMode false materialJson needs a non-empty field;
        // with it true its resource list must be valid.
        if (!material.useSecondaryPool()) {
            if (!templateMode && !TemplateDataChecker.hasNonEmptyField(materialJson)) {
                callback.onFailure(103, TextDecoder.decode(new byte[]{},
                        70) + (materialJson == null));
                return;
            }
            if (templateMode && !TemplateDataChecker.isResourceListValid(materialJson)) {
                callback.onFailure(103, StringDecoder.decode(new byte[]{}, 10) + (materialJson == null));
                return;
            }
        } else {
            // The base getRenderType returns 0, so this check only runs in subclasses that return
            // 9.
            if (getRenderType() == 9) {
                if (!TemplateDataChecker.hasNonEmptyValue(materialJson)) {
                    callback.onFailure(103, TextDecoder.decode(new byte[]{},
                            59) + (materialJson == null));
                    return;
                }
            }
        }

        material.getMonitor().setReused(fromPool);

        // A pooled view loads a fixed content string instead of url; if that throws, the view is
        // destroyed and failure 102 carries the exception message.
        if (fromPool) {
            try {
                String content = StringDecoder.decode(new byte[]{}, 100);
                webView.clearView();
                material.getMonitor().onLoadStart();
                WebViewUtils.load(getWebView2().getWebView(), content);
            } catch (Exception e) {
                WebViewPool.getInstance().destroy(webView);
                callback.onFailure(102, TextDecoder.decode(new byte[]{},
                        30) + e.getMessage());
            }
        } else {
            // This local shadows the field but refers to the same view.
            BizWebView webView = getWebView2();
            webView.clearView();
            material.getMonitor().onLoadStart();
            webView.loadUrl(urlTemp);
        }

    }


    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Null data fails with 105. For render type 0, the base default, a non-positive size also
     * fails with 105 and both sizes in the message; for example width 320 and height 0 fails.
     */
    @Override
    public void renderWithData(final RenderData data) {
        if (data == null) {
            if (renderCallback != null) {
                renderCallback.onFailure(105, StringDecoder.decode(new byte[]{}, 175));
            }
            return;
        }
        final boolean isPersistent = data.isRenderSuccess();
        final float width = (float) data.getWidth();
        final float height = (float) data.getHeight();
        if (getRenderType() == 0) {
            if (width <= 0 || height <= 0) {
                if (renderCallback != null) {
                    renderCallback.onFailure(105, TextDecoder.decode(new byte[]{},
                            43) + width + StringDecoder.decode(new byte[]{}, 49) + height);
                }
                return;
            }
        }
        // persistent is set before any thread hop, so a later release sees the outcome even if
        // applyRender has not yet run.
        persistent = isPersistent;

        // Layout must run on the main thread, so off it applyRender is posted to the main looper
        // with the captured sizes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            applyRender(data, width, height);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    applyRender(data, width, height);
                }
            });
        }
    }

    /**
     * onStateChanged always runs first. Success needs both persistent and not paused: the view is
     * sized, onRender gets maxCount and onSuccess fires. A successful but paused result keeps the
     * view and still reports the error code from data; an unsuccessful one destroys the view
     * first.
     */
    public void applyRender(RenderData data, float width, float height) {
        onStateChanged(persistent, data.getErrorCode());
        if (persistent && !paused) {
            setLayoutSize(width, height);
            onRender(maxCount);
            if (renderCallback != null) {
                renderCallback.onSuccess(getWebView2(), data);
            }
        } else {

            if (!persistent) {
                WebViewPool.getInstance().destroy(webView);
            }
            notifyError(data.getErrorCode(), data.getErrorMessage());
        }
    }

    @Override
    public void onViewEvent(View view, int eventType, RenderEvent event) {

        // Events are dropped when no listener is set.
        if (renderListener != null) {
            renderListener.onViewEvent(view, eventType, event);
        }
    }

    @Override
    public void onViewEvent(View view, int eventType, RenderEvent event, int reason) {

        if (renderListener != null) {
            renderListener.onViewEvent(view, eventType, event, reason);
        }
    }

    /**
     * In new render mode with render type 9 the view fills its parent; otherwise dp sizes go
     * through dipToPxHalfUp and are truncated to int. Existing layout params must be
     * FrameLayout.LayoutParams or the cast throws.
     */
    @UiThread
    public void setLayoutSize(float width, float height) {
        material.getMonitor().onLayoutStart();
        if (AdContext.isNewRenderMode() && getRenderType() == 9) {
            FrameLayout.LayoutParams layoutParams =
                    (FrameLayout.LayoutParams) getWebView2().getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
            }
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            getWebView2().setLayoutParams(layoutParams);
        } else {
            int finalWidth = (int) DisplayUtils.dipToPxHalfUp(context, width);
            int finalHeight = (int) DisplayUtils.dipToPxHalfUp(context, height);
            FrameLayout.LayoutParams layoutParams =
                    (FrameLayout.LayoutParams) getWebView2().getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(finalWidth,
                        finalHeight);
            }
            layoutParams.width = finalWidth;
            layoutParams.height = finalHeight;
            getWebView2().setLayoutParams(layoutParams);
        }
    }

    private void notifyError(int code, String message) {
        if (renderCallback != null) {
            renderCallback.onFailure(code, message);
        }
    }


    @Override
    public void onActivityDestroyed(Activity activity) {
        // With no recorded activity, any destroyed activity is ignored.
        if (activityHash == 0 || activity == null) {
            return;
        }
        // Only the recorded activity triggers release and then the onDestroyed hook.
        if (activity.hashCode() == activityHash) {
            release();
            onDestroyed();
        }
    }

    /**
     * Zero enables the size check in renderWithData and skips the type-9 branches in render and
     * setLayoutSize.
     */
    @Override
    public int getRenderType() {
        return 0;
    }

    public void onDestroyed() {
    }

    public void onAttach() {
    }

    /**
     * Called on the main thread after layout, with maxCount.
     */
    public abstract void onRender(int times);

    /**
     * Called first in applyRender with the outcome and error code, whether or not rendering
     * succeeded.
     */
    public void onStateChanged(boolean persistent, int errorCode) {

    }

    /**
     * Called once per release, before the view is detached from its parent.
     */
    public abstract void onPrepareRelease();
}
