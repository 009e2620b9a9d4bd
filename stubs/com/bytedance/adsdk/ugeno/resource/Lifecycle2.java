// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.resource.Lifecycle2: only the members its callers use.
package com.bytedance.adsdk.ugeno.resource;

public interface Lifecycle2 {
    default void onStart() { }
    default void onEvent() { }
    default void onSuccess() { }
    default void onFailure() { }
}
