// Stand-in for the bundled ad SDK class com.bytedance.embedapplog.util.ConfigSpec: only the members its callers use.
package com.bytedance.embedapplog.util;

public class ConfigSpec {
    public ConfigSpec() { }
    public static class Builder {
        public Builder() { }
        public <T> T setName(java.lang.String a0) { return null; }
    }
}
