// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.values.ArgsBuilder: only the members its callers use.
package com.bytedance.sdk.openadsdk.values;

public class ArgsBuilder {
    public ArgsBuilder() { }
    public <T> T create() { return null; }
}
