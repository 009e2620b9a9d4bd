// Stand-in for the bundled ad SDK class com.bytedance.pangle.install.RemotePackageCleaner: the dex optimizer of one kind of device that
// DexOptimizer picks by the device; no such optimization runs here, so an entry stays pending.
package com.bytedance.pangle.install;

public class RemotePackageCleaner implements DexOptimizer.CacheFilter {
    @Override
    public boolean optimize(String packageName, int version) {
        return false;
    }
}
