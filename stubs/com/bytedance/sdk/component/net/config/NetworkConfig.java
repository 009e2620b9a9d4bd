// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.config.NetworkConfig: only the members its callers use.
package com.bytedance.sdk.component.net.config;

public class NetworkConfig {
}
