// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.app;

public class AppPackageInfo {
    public String packageName;
    public boolean isSystemApp;
    public Object versionName;
    public Object firstInstallTime;
    public Object lastUpdateTime;
    public Object appName;
    public int reportMethod;
}
