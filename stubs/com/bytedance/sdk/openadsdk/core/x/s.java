// Stand-in for the bundled ad SDK's sampling helper com.bytedance.sdk.openadsdk.core.x.s (a class its tree lacks):
// vf(rate, flag) answers whether this event falls in the sampled share given by rate (0 to 1).
package com.bytedance.sdk.openadsdk.core.x;

public class s {
    public static boolean vf(float rate, boolean flag) {
        return Math.random() < rate;
    }
}
