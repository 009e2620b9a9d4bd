// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.imageloader.impl.config.LoaderConfigBuilder: only the members its callers use.
package com.bytedance.sdk.component.imageloader.impl.config;

public class LoaderConfigBuilder {
}
