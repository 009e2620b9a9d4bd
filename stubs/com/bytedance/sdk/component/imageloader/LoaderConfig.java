// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.imageloader.LoaderConfig: only the members its callers use.
package com.bytedance.sdk.component.imageloader;

public class LoaderConfig {
}
