// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.InteractionEvent: only the members its callers use.
package com.bytedance.sdk.component.adexpress;

public class InteractionEvent extends com.bytedance.sdk.openadsdk.core.settings.ClickEvent {
}
