// Stand-in for the bundled ad SDK class com.bytedance.pangle.install.DexLoader: only the members its callers use.
package com.bytedance.pangle.install;

public class DexLoader {
    public DexLoader() { }
}
