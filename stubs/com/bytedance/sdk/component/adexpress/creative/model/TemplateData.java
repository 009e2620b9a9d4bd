// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.creative.model.TemplateData: one template
// record of the template cache (group, id, path prefix, md5, url, backup url, time), as TemplateCache stores it. The
// material cache names the same fields key (the id), name (the path), version (the md5), source (the backup url) and
// timestamp (the time); getValue is the version.
package com.bytedance.sdk.component.adexpress.creative.model;

public class TemplateData {
    private String group;
    private String id;
    private String pathPre;
    private String md5;
    private String url;
    private String backurl;
    private Long time;

    public TemplateData setGroup(String group) { this.group = group; return this; }
    public TemplateData setId(String id) { this.id = id; return this; }
    public TemplateData setPathPre(String pathPre) { this.pathPre = pathPre; return this; }
    public TemplateData setMd5(String md5) { this.md5 = md5; return this; }
    public TemplateData setUrl(String url) { this.url = url; return this; }
    public TemplateData setBackurl(String backurl) { this.backurl = backurl; return this; }
    public TemplateData setTime(Long time) { this.time = time; return this; }
    public TemplateData setKey(String id) { return setId(id); }
    public TemplateData setName(String pathPre) { return setPathPre(pathPre); }
    public TemplateData setVersion(String md5) { return setMd5(md5); }
    public TemplateData setSource(String backurl) { return setBackurl(backurl); }
    public TemplateData setTimestamp(Long time) { return setTime(time); }

    public String getGroup() { return group; }
    public String getId() { return id; }
    public String getKey() { return id; }
    public String getPathPre() { return pathPre; }
    public String getMd5() { return md5; }
    // A template record keeps no display ratio.
    public String getRatio() { return null; }
    public String getValue() { return md5; }
    public String getUrl() { return url; }
    public String getBackurl() { return backurl; }
    public Long getTime() { return time; }
    public Long getTimestamp() { return time; }
}
