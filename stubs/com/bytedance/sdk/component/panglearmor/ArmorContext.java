// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.panglearmor.ArmorContext: only the members its callers use.
package com.bytedance.sdk.component.panglearmor;

public class ArmorContext {
    public static android.content.Context getContext() { return null; }
}
