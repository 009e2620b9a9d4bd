// Stand-in for the bundled ad SDK class com.bytedance.pangle.res.patch.ResourceCallback2: only the members its callers use.
package com.bytedance.pangle.res.patch;

public class ResourceCallback2 {
    public ResourceCallback2() { }
    public int remapId(int a0) { return 0; }
    public boolean shouldProcess(java.lang.String a0) { return false; }
}
