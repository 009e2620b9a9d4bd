// Stand-in for the bundled ad SDK class com.bytedance.vf.core.InitConfig: only the members its callers use.
package com.bytedance.vf.core;

public class InitConfig {
    public InitConfig() { }
    public java.lang.String getAppId() { return ""; }
    public java.lang.String getAppName() { return ""; }
    public java.util.Map<java.lang.String, java.lang.Object> getExtraParams() { return new java.util.HashMap<>(); }
    public java.util.Map<java.lang.String, java.lang.Object> getDeviceParams() { return new java.util.HashMap<>(); }
    public java.util.Map<java.lang.String, java.lang.Integer> getIntParams() { return new java.util.HashMap<>(); }
    public java.lang.String getUserId() { return ""; }
    public java.util.List<java.lang.String> getTagList() { return new java.util.ArrayList<>(); }
    public java.lang.String getKey() { return ""; }
    public <T> T getDefaults() { return null; }
    public java.util.Map getBaseInfo() { return new java.util.HashMap<>(); }
}
