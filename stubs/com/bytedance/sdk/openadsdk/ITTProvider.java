// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.ITTProvider: only the members its callers use.
package com.bytedance.sdk.openadsdk;

public interface ITTProvider {
}
