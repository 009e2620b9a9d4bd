// Stand-in for the GDT ad SDK's HybridADSetting. Not the real SDK.
package com.qq.e.ads.hybrid;

public class HybridADSetting {
}
