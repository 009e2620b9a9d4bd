// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.dynamicview.AnimationController: only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public interface AnimationController {
    void cancel();
    default void recycle() { }
}
