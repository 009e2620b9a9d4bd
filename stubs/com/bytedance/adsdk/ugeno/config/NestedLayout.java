// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.config.NestedLayout: only the members its callers use.
package com.bytedance.adsdk.ugeno.config;

public class NestedLayout {
}
