package com.bytedance.sdk.component.adexpress.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.webkit.WebView;

import com.bytedance.sdk.component.widget.SSWebView;

import encoded.strings.runtime.codec.impl.TextDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A web view with a bridge attached is recycled into the pool with its bridge detached, and handed out again. */
@RunWith(RobolectricTestRunner.class)
public class WebViewPoolTest {
    @Test
    public void recycledViewIsDetachedAndReused() {
        Application app = RuntimeEnvironment.getApplication();
        WebViewPool pool = WebViewPool.getInstance();
        pool.clearAll();
        SSWebView view = new SSWebView(app);
        List<String> received = new ArrayList<>();
        pool.attachBridge(view, received::add);
        // The pool puts its bridge on the page under its own (placeholder) name.
        BridgeProxy page = (BridgeProxy) shadowOf((WebView) view.getView())
                .getJavascriptInterface(TextDecoder.decode(new byte[]{}, 47));

        page.invokeMethod("before");
        pool.recycle(view);
        page.invokeMethod("after");

        assertEquals(Collections.singletonList("before"), received);
        assertEquals(1, pool.getPoolSize());
        assertSame(view, pool.acquireFromPool(app, "key"));
        assertEquals(0, pool.getPoolSize());
    }
}
