// Stand-in for the bundled ad SDK class com.bytedance.vf.device.ConfigModel: a stored monitor log record as
// JsonFileUtils.readRecord sets it (type, JSON body, tag, whether it is sent encrypted) and the uploader reads it.
package com.bytedance.vf.device;

public class ConfigModel {
    private String type;
    private org.json.JSONObject json;
    private String tag;
    private boolean enabled;

    public void set(String type) { this.type = type; }
    public void setData(org.json.JSONObject json) { this.json = json; }
    public void setTag(String tag) { this.tag = tag; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public org.json.JSONObject getJson() { return json; }
    public String getType() { return type; }
    public boolean getFlags() { return enabled; }
}
