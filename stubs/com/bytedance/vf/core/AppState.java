// Stand-in for the bundled ad SDK class com.bytedance.vf.core.AppState: only the members its callers use.
package com.bytedance.vf.core;

public class AppState {
    public static final int ACTIVITY = 1;
    public static com.bytedance.vf.core.AppState ANR;
    public static com.bytedance.vf.core.AppState FLAGGED;
    public static com.bytedance.vf.core.AppState INSTANCE;
    public static com.bytedance.vf.core.AppState MARKED;
    public static com.bytedance.vf.core.AppState PRIMARY;
    public static com.bytedance.vf.core.AppState SECONDARY;
    public static final int TASK = 8;
    public java.lang.String getName() { return ""; }
    public java.lang.String value() { return getName(); }
}
