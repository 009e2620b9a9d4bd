// Stand-in for the bundled ad SDK class com.bytedance.pangle.ZeusPluginDecodeCallback: only the members its callers use.
package com.bytedance.pangle;

public class ZeusPluginDecodeCallback {
    public java.lang.String decode(java.lang.String a0) { return ""; }
}
