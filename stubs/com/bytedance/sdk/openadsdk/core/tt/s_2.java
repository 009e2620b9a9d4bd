// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.tt.s_2: the SDK's event sender. m() is the
// reporter that builds each event (core.tt.p); a built event goes to the event-log session of its tag.
package com.bytedance.sdk.openadsdk.core.tt;

import com.bytedance.sdk.component.ei.session.SessionRegistry;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;

import java.util.concurrent.atomic.AtomicInteger;

public class s_2 {
    public static final AtomicInteger s = new AtomicInteger();
    public static volatile java.lang.String vf_4;
    public static com.bytedance.sdk.openadsdk.core.tt.m.vf m() { return p.vf; }
    public static void vf(CacheEvent event, java.lang.String tag, int eventId) { SessionRegistry.submitRequest(event, tag); }
}
