// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.WindowListener: only the members its callers use.
package com.bytedance.sdk.component.adexpress;

public class WindowListener {
    public void onActivityDestroyed(android.app.Activity a0) { }
}
