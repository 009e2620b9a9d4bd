// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.logupload.DatabaseProvider: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.logupload;

public class DatabaseProvider {
    public static java.lang.Object instance;
    public DatabaseProvider() { }
}
