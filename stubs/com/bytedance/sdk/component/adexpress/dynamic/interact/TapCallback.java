// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.interact.TapCallback: only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.interact;

public class TapCallback {
    public void onTap() { }
}
