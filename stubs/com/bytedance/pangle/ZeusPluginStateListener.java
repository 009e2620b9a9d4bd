// Stand-in for the bundled ad SDK class com.bytedance.pangle.ZeusPluginStateListener: only the members its callers use.
package com.bytedance.pangle;

public class ZeusPluginStateListener {
    public static void postStateChange(java.lang.String a0, int a1) { }
}
