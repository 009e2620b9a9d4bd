// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.event.model.EventRecord: only the members its callers use.
package com.bytedance.sdk.component.event.model;

public class EventRecord {
    public EventRecord() { }
    public java.lang.String getName() { return ""; }
}
