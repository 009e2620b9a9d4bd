// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.core.InteractionListener: only the members its callers use.
package com.bytedance.sdk.component.adexpress.core;

public class InteractionListener {
    public void onInteraction(android.view.View a0, int a1, com.bytedance.sdk.component.adexpress.ClickInfo a2) { }
    public void onInteraction(android.view.View a0, int a1, com.bytedance.sdk.component.adexpress.ClickInfo a2, int a3) { }
}
