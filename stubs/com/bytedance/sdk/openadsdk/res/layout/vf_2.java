// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.res.layout.vf_2: only the members its callers use.
package com.bytedance.sdk.openadsdk.res.layout;

public interface vf_2 {
    android.view.View s(android.content.Context a0);
}
