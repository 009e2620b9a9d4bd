// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.widget;

/** Tells the listener when the app info view is clicked. */
public class ApkInfoClickHelper {
    public ApkInfoClickHelper() {}
    public ApkInfoClickHelper(android.view.View view, ApkInfoAreaListener listener) {
        view.setOnClickListener(listener::onApkInfoClick);
    }
}
