// Stand-in for the bundled ad SDK class com.bytedance.vf.core.AppState: the kinds of report the monitor collects (its
// callers switch over them); only the members its callers use.
package com.bytedance.vf.core;

public enum AppState {
    ACTIVITY, TASK, PROCESS, ANR, FLAGGED, INSTANCE, MARKED, PRIMARY, SECONDARY;

    public String getName() { return name(); }
    public String value() { return getName(); }
}
