// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ad.callback.RewardLoadCallback: the load result
// under the full-screen loader's name (AdLoadResult holds its callbacks).
package com.bytedance.sdk.openadsdk.core.ad.callback;

public class RewardLoadCallback extends AdLoadResult {
}
