// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.ei.s.vf.filter.EntryFilter: only the members its callers use.
package com.bytedance.sdk.component.ei.s.vf.filter;

public class EntryFilter<P0> {
    public boolean accept(com.bytedance.sdk.component.eventlog.api.CacheEvent a0) { return false; }
}
