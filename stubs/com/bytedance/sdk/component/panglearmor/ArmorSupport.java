// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.panglearmor.ArmorSupport: only the members its callers use.
package com.bytedance.sdk.component.panglearmor;

public class ArmorSupport {
    public static boolean isSupported() { return false; }
}
