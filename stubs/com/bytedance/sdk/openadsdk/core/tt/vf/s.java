// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.tt.vf.s: the event under another name, joined
// with core.tt.report.s (its s() makes one of those).
package com.bytedance.sdk.openadsdk.core.tt.vf;

public class s extends com.bytedance.sdk.openadsdk.core.tt.report.s {
}
