// Stand-in for the bundled ad SDK class com.bytedance.vf.core.ActivityNameResolver: only the members its callers use.
package com.bytedance.vf.core;

public class ActivityNameResolver {
    public <T> T resolveName(android.app.Activity a0) { return null; }
}
