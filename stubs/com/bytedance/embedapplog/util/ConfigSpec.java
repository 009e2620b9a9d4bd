// Stand-in for the bundled ad SDK class com.bytedance.embedapplog.util.ConfigSpec: a named set of settings made with its
// Builder; only the members its callers use.
package com.bytedance.embedapplog.util;

public class ConfigSpec {
    public final String name;
    public final String[] aliases;
    public final String[] keys;
    public final String defaultValue;
    public final String mode;
    public final String suffix;

    private ConfigSpec(Builder b) {
        name = b.name;
        aliases = b.aliases;
        keys = b.keys;
        defaultValue = b.defaultValue;
        mode = b.mode;
        suffix = b.suffix;
    }

    public static class Builder {
        private String name;
        private String[] aliases;
        private String[] keys;
        private String defaultValue;
        private String mode;
        private String suffix;

        public Builder setName(String name) { this.name = name; return this; }
        public Builder setAliases(String[] aliases) { this.aliases = aliases; return this; }
        public Builder setKeys(String[] keys) { this.keys = keys; return this; }
        public Builder setDefault(String defaultValue) { this.defaultValue = defaultValue; return this; }
        public Builder setMode(String mode) { this.mode = mode; return this; }
        public Builder setSuffix(String suffix) { this.suffix = suffix; return this; }
        public ConfigSpec build() { return new ConfigSpec(this); }
    }
}
