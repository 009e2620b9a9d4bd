/*
 * Declares a bridge that attaches to a WebView along with a Context and LifecycleOwner, and loads
 * URLs into a given WebView.
 */
package app.feature.config;

import android.content.Context;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;

public interface WebBridge {
    void attach(Context context,
                LifecycleOwner lifecycleOwner,
               WebView webView);

    void loadUrl(android.webkit.WebView webView, String url);
}
