// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.creative.model.CacheRecord: one cached file
// of a template (made as version or group, file name or id, and group or path; its readers name the parts getVersion or
// getKey, getFileName or getId, and getGroup or getValue).
package com.bytedance.sdk.component.adexpress.creative.model;

public class CacheRecord {
    private final String first;
    private final String second;
    private final String third;

    public CacheRecord(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public String getVersion() { return first; }
    public String getKey() { return first; }
    public String getFileName() { return second; }
    public String getId() { return second; }
    public String getGroup() { return third; }
    public String getValue() { return third; }
}
