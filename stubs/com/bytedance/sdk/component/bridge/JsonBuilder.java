// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.JsonBuilder: only the members its callers use.
package com.bytedance.sdk.component.bridge;

public class JsonBuilder {
    public static <T> T create() { return null; }
}
