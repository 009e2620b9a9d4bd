// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.condition.ActionGuard: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.condition;

public class ActionGuard {
    protected com.bytedance.sdk.openadsdk.core.settings.AdInfo2 adModel;
    protected android.content.Context context;
    protected android.view.View targetView;
    protected ClickInfo clickInfo = new ClickInfo();
    public ActionGuard() { }
    public int execute(java.util.Map<java.lang.String, java.lang.Object> a0, com.bytedance.sdk.openadsdk.core.condition.ActionHolder a1) { return 0; }

    /** The click settings a guard reads: whether clicks are tracked and which view ids count as excluded. */
    public static class ClickInfo {
        public boolean trackingEnabled;
        private final java.util.List<java.lang.Integer> excludedViewIds = new java.util.ArrayList<>();
        public boolean isTrackingEnabled() { return trackingEnabled; }
        public java.util.List<java.lang.Integer> getExcludedViewIds() { return excludedViewIds; }
    }
}
