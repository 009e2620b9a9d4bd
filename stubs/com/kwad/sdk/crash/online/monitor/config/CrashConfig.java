// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.crash.online.monitor.config;

public class CrashConfig extends com.kwad.sdk.core.response.base.JsonParseable {
    public com.kwad.sdk.crash.online.monitor.config.MonitorConfig monitorConfig;
}
