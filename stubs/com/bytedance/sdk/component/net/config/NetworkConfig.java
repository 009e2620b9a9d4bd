// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.config.NetworkConfig: only the members its callers use.
package com.bytedance.sdk.component.net.config;

// The SDK's network configuration is the HTTP client its requests are made with.
public class NetworkConfig extends com.bytedance.sdk.component.net.http.HttpClient {
}
