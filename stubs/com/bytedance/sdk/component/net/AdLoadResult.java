// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.AdLoadResult: only the members its callers use.
package com.bytedance.sdk.component.net;

public class AdLoadResult {
    public AdLoadResult() { }
}
