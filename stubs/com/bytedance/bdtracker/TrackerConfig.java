// Stand-in for the bundled ad SDK class com.bytedance.bdtracker.TrackerConfig: only the members its callers use.
package com.bytedance.bdtracker;

public class TrackerConfig {
    public java.lang.Object appId;
    public java.lang.Object details;
}
