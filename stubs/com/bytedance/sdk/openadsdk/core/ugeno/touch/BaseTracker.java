// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.touch.BaseTracker: the base of an ad page's
// template interaction trackers; it holds what its subclasses read (the page, the ad, the event tag, the rendered tree)
// and hands the template's params and widgets to them. The template render that sets the tree is not in the tree.
package com.bytedance.sdk.openadsdk.core.ugeno.touch;

public class BaseTracker {
    protected final android.app.Activity activity;
    protected final android.view.ViewGroup container;
    protected final com.bytedance.sdk.openadsdk.core.report.StatsTracker statsTracker;
    protected final com.bytedance.sdk.openadsdk.core.settings.AdInfo2 adInfo;
    protected final String eventTag;
    protected final int frames;
    protected final com.bytedance.sdk.openadsdk.core.multipro.state.ProcessState state;
    protected com.bytedance.adsdk.ugeno.animation.ViewTreeBuilder widget;

    public BaseTracker(android.app.Activity activity, android.view.ViewGroup container,
                       com.bytedance.sdk.openadsdk.core.report.StatsTracker statsTracker,
                       com.bytedance.sdk.openadsdk.core.settings.AdInfo2 adInfo, String eventTag, int loopIteration,
                       com.bytedance.sdk.openadsdk.core.multipro.state.ProcessState state) {
        this.activity = activity;
        this.container = container;
        this.statsTracker = statsTracker;
        this.adInfo = adInfo;
        this.eventTag = eventTag;
        this.frames = loopIteration;
        this.state = state;
    }

    public void release() { }

    public void fillParams(org.json.JSONObject params) { }

    public void onWidgetCreated(com.bytedance.adsdk.ugeno.config.BaseWidget<android.view.View> root) { }
}
