// Stand-in for the Reyun SolarEngine SDK's SolarEngineConfig: the start options and the attribution listener. Not the real SDK.
package com.reyun.solar.engine;

public class SolarEngineConfig {
    final boolean logEnabled;
    final boolean reportOn2G;
    final boolean imeiEnabled;
    final boolean debugModel;
    OnAttributionListener attributionListener;

    SolarEngineConfig(Builder builder) {
        logEnabled = builder.logEnabled;
        reportOn2G = builder.reportOn2G;
        imeiEnabled = builder.imeiEnabled;
        debugModel = builder.debugModel;
    }

    public void setOnAttributionListener(OnAttributionListener listener) {
        attributionListener = listener;
    }

    public static class Builder {
        boolean logEnabled;
        boolean reportOn2G;
        boolean imeiEnabled;
        boolean debugModel;

        public Builder logEnabled() {
            logEnabled = true;
            return this;
        }

        public Builder enable2GReporting(boolean enabled) {
            reportOn2G = enabled;
            return this;
        }

        public Builder isImeiEnabled(boolean enabled) {
            imeiEnabled = enabled;
            return this;
        }

        public Builder isDebugModel(boolean debug) {
            debugModel = debug;
            return this;
        }

        public SolarEngineConfig build() {
            return new SolarEngineConfig(this);
        }
    }
}
