// Stand-in for the bundled ad SDK class com.bytedance.apm.core.runtime.RuntimeConfig: only the members its callers use.
package com.bytedance.apm.core.runtime;

public class RuntimeConfig {
    public static void update(long a0) { }
}
