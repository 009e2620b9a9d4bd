// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.plugin.PluginContext: the context that the SDK's
// plug-in code opens its database with; here it wraps the app's context. Only the members its callers use.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;
import android.content.ContextWrapper;

public class PluginContext extends ContextWrapper {
    public PluginContext(Context base) {
        super(base);
    }
}
