// Stand-in for the bundled ad SDK class com.bytedance.pangle.res.patch.BaseInputStream: only the members its callers use.
package com.bytedance.pangle.res.patch;

public class BaseInputStream {
    public BaseInputStream() { }
    public BaseInputStream(java.io.InputStream a0) { }
    public long skip(long a0) throws java.io.IOException { return 0; }
    public void onRead(int a0) { }
}
