// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.data.DataSource: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.data;

public class DataSource {
    public DataSource() { }
}
