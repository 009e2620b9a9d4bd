// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.service;

public class ServiceProvider {
    public static void reportSdkCaughtException(Throwable p0) {}
    public static android.content.Context getContext() { return null; }
    public static com.kwad.sdk.service.api.DownloadConfigService get(Class p0) { return null; }
    public static void reportSdkCaughtException(org.json.JSONException p0) {}
    public static android.content.Context getAppContext() { return null; }
    public static void reportSdkCaughtException(Exception p0) {}
    public static void reportSdkCaughtException(RuntimeException p0) {}
}
