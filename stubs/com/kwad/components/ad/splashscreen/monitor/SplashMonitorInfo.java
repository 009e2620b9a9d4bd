// Stand-in for the bundled Kuaishou SDK's SplashMonitorInfo (a class its tree lacks): a splash report's status.
package com.kwad.components.ad.splashscreen.monitor;

public class SplashMonitorInfo {
    public int status;

    public SplashMonitorInfo setStatus(int status) {
        this.status = status;
        return this;
    }
}
