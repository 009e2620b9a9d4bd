// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.ConfigListener: only the members its callers use.
package com.bytedance.sdk.component.cache;

public class ConfigListener {
}
