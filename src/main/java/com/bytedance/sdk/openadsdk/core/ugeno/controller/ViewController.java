/*
 * Renders a template-driven ad view into a container and routes its events back to ad click
 * handling. loadView takes the template JSON from TemplateStore, or from TemplateLoader when the
 * store has none. renderView then builds the widget tree on the main thread, binds the ad data,
 * adds the view to the container and reports the result through the RenderCallback. Registered as
 * the builder's event listener, the controller gets node events through process; onTouch stores
 * motion data in touchTracker, which is passed along with click events to the click listener.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.controller;

import protection.strings.core.codec.primary.StringDecoder;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.widget.FrameLayout;

import com.bytedance.adsdk.ugeno.animation.ActionHandler;
import com.bytedance.adsdk.ugeno.animation.AdUtils;
import com.bytedance.adsdk.ugeno.animation.ExpressContext;
import com.bytedance.adsdk.ugeno.animation.LayoutNode;
import com.bytedance.adsdk.ugeno.animation.ViewTreeBuilder;
import com.bytedance.adsdk.ugeno.component.ComponentConfig.ComponentStyle;
import com.bytedance.adsdk.ugeno.config.BaseWidget;
import com.bytedance.sdk.openadsdk.core.ActivityFlags;
import com.bytedance.sdk.openadsdk.core.click.AdSlot2;
import com.bytedance.sdk.openadsdk.core.device.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfo2;
import com.bytedance.sdk.openadsdk.core.loader.TemplateLoader;
import com.bytedance.sdk.openadsdk.core.settings.AdClickInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.ugeno.TemplateStore;
import com.bytedance.sdk.openadsdk.core.ugeno.callback.RenderCallback;
import com.bytedance.sdk.openadsdk.core.ugeno.model.TemplateInfo;
import com.bytedance.sdk.openadsdk.core.ugeno.webview.PageWebView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ViewController implements AdUtils, ActionHandler {
    private Context context;
    private ViewGroup container;
    private RenderCallback loadCallback;
    private TemplateInfo widgetInfo;
    private AdInfo2 renderConfig;
    /**
     * Set by renderView to the ad data JSON; releaseWebView and setDownloadListener key off it, so
     * before rendering they pass null.
     */
    private JSONObject jsonData;
    private AdSlot2 clickListener;
    /**
     * Holds the latest touch position, times and device details; passed to the click listener when
     * a click event fires.
     */
    private AdClickInfo touchTracker;
    private Map<String, Object> extraParams;

    public ViewController(Context context, ViewGroup container, TemplateInfo widgetInfo, AdInfo2 renderConfig) {
        this.context = context;
        this.container = container;
        this.widgetInfo = widgetInfo;
        this.renderConfig = renderConfig;
    }

    private BaseWidget ugenoView;

    public void releaseWebView(){
        PageWebView.release(jsonData);
    }

    public void setLoadCallback(RenderCallback callback) {
        this.loadCallback = callback;
    }

    public void setDownloadListener(DownloadListener listener){
        PageWebView.setDownloadListener(jsonData !=null ? jsonData :null,listener);
    }

    /**
     * Uses the cached template for the widget's type and resource when present; otherwise it loads
     * the template asynchronously. A missing widgetInfo or a failed load reports code -1.
     */
    public void loadView() {
        if (widgetInfo != null) {
            String type = widgetInfo.getType();
            String resource = widgetInfo.getResource();
            JSONObject json = TemplateStore.getInstance().getTemplate(type, resource);
            if (json != null) {
                renderView(json);
            } else {
                TemplateLoader.load(widgetInfo, new TemplateLoader.Callback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        renderView(jsonObject);
                    }

                    @Override
                    public void onFailure() {
                        if (loadCallback != null) {
                            loadCallback.onRenderFail(-1);
                        }
                    }
                });
            }
        } else {
            if (loadCallback != null) {
                loadCallback.onRenderFail(-1);
            }
        }
    }

    public void renderView(JSONObject jsonObject){
        ViewTreeBuilder builder = new ViewTreeBuilder(context);
        // The ad data is captured now and kept in jsonData, but it is applied only after the tree
        // is built.
        JSONObject templateData = jsonData = renderConfig.toJson();

        ExpressContext mExpressUtils = new ExpressContext();
        mExpressUtils.setContext(context);
        Map<String, Object> map = new HashMap<>();
        // extraParams is read at this point, so a later setExtraParams does not affect this
        // render.
        map.put(StringDecoder.decode(new byte[]{}, 131), extraParams);
        mExpressUtils.setData(map);
        builder.bindTemplate(StringDecoder.decode(new byte[]{}, 112), mExpressUtils);
        builder.setEventListener(this);
        // Building and attaching views is posted to the main thread, since Android views may only
        // be changed there; this lets renderView be called from any thread.
        ActivityFlags.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                ugenoView = builder.renderFromJson(jsonObject);
                if (ugenoView != null) {
                    builder.updateTemplateData(templateData);
                    // The view is sized from the widget's maximum width and height.
                    container.addView(ugenoView.getView(), new FrameLayout.LayoutParams(
                            ugenoView.getMaxWidth(), ugenoView.getMaxHeight()));
                    if (loadCallback != null) {
                        loadCallback.onRenderSuccess(ugenoView.getView());
                    }
                } else {
                    if (loadCallback != null) {
                        loadCallback.onRenderFail(-1);
                    }
                }
            }
        });
    }

    /**
     * Only nodes whose index is 1 are dispatched; null nodes and other indexes are ignored.
     */
    @Override
    public void process(LayoutNode node, RenderData data, RenderView callback) {
        if (node == null){
            return;
        }
        // 只处理类型为1的事件
        if (node.getIndex() == 1) {
            dispatchEvent(node, node.getJson());
        }
    }

    /**
     * Reads the event type from the node JSON. One value hands the ad to AdClickHandler; another
     * calls the click listener with the node's view and the recorded touch data. An empty or
     * unknown type does nothing.
     */
    private void dispatchEvent(LayoutNode node, JSONObject json) {
        if (json == null){
            return;
        }
        String eType = json.optString(StringDecoder.decode(new byte[]{}, 217));
        if (TextUtils.isEmpty(eType)){
            return;
        }
        if (eType.equals(StringDecoder.decode(new byte[]{}, 67))) {
            AdClickHandler.handleClick(context,renderConfig);
        } else if (eType.equals(StringDecoder.decode(new byte[]{}, 129))) {
            if (clickListener != null) {
                clickListener.onClick(node.getConfig().getView(), touchTracker);
            }
        }
    }

    public void setClickListener(AdSlot2 clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Records device, tool and source on every event. DOWN stores the start point and time and
     * marks the tracker as touched, UP stores the end point and time, and MOVE updates the end
     * point so the last drag position is kept.
     */
    @Override
    public void onTouch(BaseWidget widget, MotionEvent e) {
        touchTracker.setDeviceId(e.getDeviceId());
        touchTracker.setToolType(e.getToolType(0));
        touchTracker.setSource(e.getSource());
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchTracker.setTouchX((int) e.getRawX());
                touchTracker.setTouchY((int) e.getRawY());
                touchTracker.setDownX( e.getRawX());
                touchTracker.setDownY( e.getRawY());
                touchTracker.setDownTime(System.currentTimeMillis());
                touchTracker.setToolType (e.getToolType(0));
                touchTracker.setDeviceId(e.getDeviceId());
                touchTracker.setSource(e.getSource());
                touchTracker.setTouched(true);
                DeviceInfo2.reportTouch(e);
                break;
            case MotionEvent.ACTION_UP:
                touchTracker.setUpX( e.getRawX());
                touchTracker.setUpY( e.getRawY());
                touchTracker.setUpTime(System.currentTimeMillis());
                break;
            case MotionEvent.ACTION_MOVE:
                touchTracker.setUpX( e.getRawX());
                touchTracker.setUpY(e.getRawY());
                break;
            default:
                break;
        }
    }

    /**
     * Has no effect for this controller.
     */
    @Override
    public void resolve(BaseWidget baseWidget, String str, ComponentStyle componentStyle) {

    }

    public void setExtraParams(Map<String, Object> extraParams) {
        this.extraParams = extraParams;
    }
}
