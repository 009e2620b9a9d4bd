// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.interact.BaseInteract: the base of
// an ad's interaction layer; it holds the ad, its host wrapper, the event reporter and whether the ad is playable. How
// the SDK lays the rendered layer over the ad view is not in the tree: attaching takes the layer and adds nothing.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public abstract class BaseInteract {
    protected final com.bytedance.sdk.openadsdk.core.settings.AdInfo2 model;
    public final AdWrapper adWrapper;
    public final InteractEventReporter eventReporter;
    protected boolean playable;

    public BaseInteract(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 model, AdWrapper adWrapper, InteractEventReporter eventReporter) {
        this.model = model;
        this.adWrapper = adWrapper;
        this.eventReporter = eventReporter;
    }

    public abstract int getInteractType();

    public abstract InteractListener getCallback();

    public abstract boolean isTouchInside(int x, int y);

    public void attachInteractView(android.view.ViewGroup group, android.view.View adView, android.view.View layer, boolean shown,
                                   boolean scrollable, Object templateRoot, Object touchHelper) { }
}
