// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.imageloader.impl.LoadError: only the members its callers use.
package com.bytedance.sdk.component.imageloader.impl;

public class LoadError {
    public java.lang.Throwable getThrowable() { return null; }
    public <T> T getCode() { return null; }
    public <T> T getMessage() { return null; }
}
