// Stand-in for the bundled ad SDK class com.bytedance.pangle.GlobalParam: only the members its callers use.
package com.bytedance.pangle;

public class GlobalParam {
    private static final GlobalParam sInstance = new GlobalParam();
    public GlobalParam() { }
    public static com.bytedance.pangle.GlobalParam getInstance() { return sInstance; }
    public com.bytedance.pangle.GlobalParam getReporter() { return this; }
    public boolean isCloseBgDex2oat() { return false; }
    public <T> T getDexOptDelayTime() { return null; }
    public java.io.File getDownloadDir() { return null; }
    public <T> T saveRecord(java.lang.String a0, java.lang.String a1) { return null; }
}
