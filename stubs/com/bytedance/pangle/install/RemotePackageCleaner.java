// Stand-in for the bundled ad SDK class com.bytedance.pangle.install.RemotePackageCleaner: only the members its callers use.
package com.bytedance.pangle.install;

public class RemotePackageCleaner {
    public RemotePackageCleaner() { }
}
