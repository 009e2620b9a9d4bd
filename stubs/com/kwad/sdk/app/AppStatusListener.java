// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.app;

public interface AppStatusListener {
    void onApkStatusChanged(String packageName);
    void onApkInstalled(String packageName);
}
