// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.panglearmor.filesource.ByteSource: only the members its callers use.
package com.bytedance.sdk.component.panglearmor.filesource;

public interface ByteSource {
    com.bytedance.sdk.component.panglearmor.filesource.ByteSource subSource(long a0, long a1);
    long size();
    java.nio.ByteBuffer read(long a0, int a1) throws java.io.IOException;
}
