/*
 * Builds a widget tree from template JSON on the main thread, binds ad data into it, and reports
 * the outcome to a RenderListener and a StatsTracker. load moves to the main looper when it is
 * called from another thread. loadTemplate then registers this object as both the touch and the
 * event listener of the builder. Touches flow through onTouch to an optional outer touch listener,
 * and layout processing flows through process, which notifies the LoadCallback for nodes at index
 * 1. Both the callback and the touch listener are null-checked, so events that arrive before they
 * are set are dropped.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.touch;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.stringguard.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.animation.ActionHandler;
import com.bytedance.adsdk.ugeno.animation.LayoutNode;
import com.bytedance.adsdk.ugeno.animation.ViewTreeBuilder;
import com.bytedance.adsdk.ugeno.animation.WidgetTouchListener;
import com.bytedance.adsdk.ugeno.component.ComponentConfig;
import com.bytedance.adsdk.ugeno.config.BaseWidget;
import com.bytedance.sdk.openadsdk.core.ActivityFlags;
import com.bytedance.sdk.openadsdk.core.report.StatsTracker;
import com.bytedance.sdk.openadsdk.core.ugeno.render.RenderListener;

import org.json.JSONObject;

public class TemplateLoader implements WidgetTouchListener, ActionHandler {
    private Context context;
    private StatsTracker statsTracker;
    private String templateId;
    private int templateType;

    /**
     * Root widget of the last render; it stays null after a failed render.
     */
    private BaseWidget<View> view;
    private WidgetTouchListener touchListener;

    private LoadCallback callback;

    public void setCallback(LoadCallback callback) {
        this.callback = callback;
    }

    public TemplateLoader(Context context, StatsTracker statsTracker, String templateId, int templateType) {
        this.context = context;
        this.statsTracker = statsTracker;
        this.templateId = templateId;
        this.templateType = templateType;
    }

    /**
     * 设置广告触点监听器
     *
     * @param listener 触点监听器
     */
    public void setTouchListener(WidgetTouchListener listener) {
        this.touchListener = listener;
    }

    /**
     * Rendering works on views, so it has to run on the main thread. Called from another thread,
     * this posts the work to the main handler and returns before anything is rendered.
     */
    public void load(JSONObject templateData, JSONObject adData, RenderListener listener) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadTemplate(templateData, adData, listener);
        } else {
            ActivityFlags.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    doLoad(TemplateLoader.this, templateData, adData, listener);
                }
            });
        }
    }

    /**
     * Static entry point used by the posted Runnable; it only forwards to the private
     * loadTemplate.
     */
    public static void doLoad(TemplateLoader loader, JSONObject templateData, JSONObject adData, RenderListener listener) {
        loader.loadTemplate(templateData, adData, listener);
    }

    private void loadTemplate(JSONObject templateData, JSONObject adData, RenderListener listener) {
        ViewTreeBuilder builder = new ViewTreeBuilder(context);
        view = builder.renderFromJson(templateData);
        // A null tree means the template JSON could not be rendered. The error is reported with
        // code -1, and the listener receives onRenderFailed(-1, "") and no widget.
        if (view == null) {
            if (statsTracker != null) {
                statsTracker.reportError(-1, StringDecoder.decode(new byte[]{}, 74));
            }
            if (listener != null) {
                listener.onRenderFailed(-1, "");
            }
            return;
        }
        // Listeners are attached only after a successful build and before the ad data is bound
        // into the tree.
        builder.setTouchListener(this);
        builder.setEventListener(this);
        builder.updateTemplateData(adData);
        statsTracker.reportPlayProgress(0L);
        if (listener != null) {
            listener.onRenderSuccess(view);
        }
    }

    @Override
    public void onWidgetEvent(BaseWidget view, String clickType, ComponentConfig.ComponentStyle clickData) {
    }

    @Override
    public void process(LayoutNode view, ActionHandler.RenderData renderData, ActionHandler.RenderView renderView) {
        if (view == null) {
            return;
        }
        // Only a node whose index is 1 reaches the load callback; all other nodes are ignored.
        if (view.getIndex() == 1) {
            if (callback != null) {
                callback.onLoaded(view);
            }
        }
    }

    @Override
    public void onTouch(BaseWidget view, MotionEvent event) {
        if (this.touchListener != null) {
            this.touchListener.onTouch(view, event);
        }
    }

    public interface LoadCallback {
        public void onLoaded(LayoutNode layoutNode);
    }
}
