// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.ats.ATS: only the members its callers use.
package com.bytedance.sdk.openadsdk.ats;

public @interface ATS {
}
