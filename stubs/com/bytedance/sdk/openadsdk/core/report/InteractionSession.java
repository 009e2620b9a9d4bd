// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.report.InteractionSession: a click session of the
// reward page, a click handler that holds one of each report component it is asked for (made on first ask). Only the members
// its callers use.
package com.bytedance.sdk.openadsdk.core.report;

import com.bytedance.sdk.openadsdk.core.click.AdClickHandler;

import java.util.HashMap;
import java.util.Map;

public class InteractionSession extends AdClickHandler {
    private final Map<Class<?>, Object> components = new HashMap<>();

    public InteractionSession() { }
    // A session the page makes for an ad (its slot and click source): the SDK's click handling is not here.
    public InteractionSession(android.content.Context context, com.bytedance.sdk.openadsdk.core.settings.AdInfo2 adInfo, String slotId, int source) { }
    public void handleClick(android.view.View a0, com.bytedance.sdk.openadsdk.core.settings.AdClickInfo a1) { }
    public <T> T getComponent(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(String.valueOf(type), e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }
}
