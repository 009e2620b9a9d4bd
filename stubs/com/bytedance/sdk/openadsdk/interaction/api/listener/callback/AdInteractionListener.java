// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.interaction.api.listener.callback.AdInteractionListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.interaction.api.listener.callback;

public class AdInteractionListener {
    public AdInteractionListener() { }
    public AdInteractionListener(java.lang.Object a0) { }
    public void onAdCreativeClick(android.view.View a0, com.bytedance.sdk.openadsdk.feed.nativead.event.InteractionInfo a1) { }
    public void onAdClicked(android.view.View a0, com.bytedance.sdk.openadsdk.feed.nativead.event.InteractionInfo a1) { }
    public void onAdShow(com.bytedance.sdk.openadsdk.feed.nativead.event.InteractionInfo a0) { }
}
