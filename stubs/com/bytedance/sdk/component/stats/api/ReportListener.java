// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.stats.api.ReportListener: told of each primary
// event that an upload delivered (registered with SessionRegistry.addListener).
package com.bytedance.sdk.component.stats.api;

public interface ReportListener {
    void onEvent(String event, String caller);
}
