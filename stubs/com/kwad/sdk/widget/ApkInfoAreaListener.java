// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.widget;

public interface ApkInfoAreaListener {
    void onApkInfoClick(android.view.View view);
    void onApkInfoShow(android.view.View view);
}
