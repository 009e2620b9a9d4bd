// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheEntry: one record of the
// template/resource cache (template id as its key, version as its value); only the members its callers use.
package com.bytedance.sdk.openadsdk.core.nativeexpress.cache;

public class CacheEntry {
    private String url;
    private String group;
    private String fileName;
    private String type;
    private String path;
    private String version;
    private String templateId;
    private String payload;
    private long time;
    private long updateTime;

    public CacheEntry() { }
    public String getKey() { return templateId; }
    public String getValue() { return version; }
    public String getContent() { return payload; }
    public CacheEntry setUrl(String a0) { url = a0; return this; }
    public String getUrl() { return url; }
    public Long getUpdateTime() { return updateTime; }
    public CacheEntry setUpdateTime(long a0) { updateTime = a0; return this; }
    public CacheEntry setGroup(String a0) { group = a0; return this; }
    public String getGroup() { return group; }
    public CacheEntry setFileName(String a0) { fileName = a0; return this; }
    public String getFileName() { return fileName; }
    public String getType() { return type; }
    public CacheEntry setType(String a0) { type = a0; return this; }
    public Long getTime() { return time; }
    public CacheEntry setTime(long a0) { time = a0; return this; }
    public String getVersion() { return version; }
    public CacheEntry setVersion(String a0) { version = a0; return this; }
    public String getPath() { return path; }
    public CacheEntry setPath(String a0) { path = a0; return this; }
    public CacheEntry setTemplateId(String a0) { templateId = a0; return this; }
    public CacheEntry setPayload(String a0) { payload = a0; return this; }
}
