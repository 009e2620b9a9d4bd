package com.reflect.hidden;

/** Stand-in for the hidden-API access library's configuration: only the builder member that the app calls. */
public class HiddenApiConfig {
    public final String targetName;

    HiddenApiConfig(String targetName) {
        this.targetName = targetName;
    }

    public static class Builder {
        private String targetName;

        public Builder withTargetName(String targetName) {
            this.targetName = targetName;
            return this;
        }

        public HiddenApiConfig build() {
            return new HiddenApiConfig(targetName);
        }
    }
}
