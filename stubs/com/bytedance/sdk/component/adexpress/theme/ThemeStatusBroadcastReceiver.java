// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.theme.ThemeStatusBroadcastReceiver: the
// receiver of the host's theme changes that keeps the renderers listening to it. Only the members its callers use.
package com.bytedance.sdk.component.adexpress.theme;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ThemeStatusBroadcastReceiver {
    private final List<ActivityListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(ActivityListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }
}
