package com.bytedance.sdk.openadsdk.bridge.handler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.bytedance.sdk.component.bridge.JsBridge;
import com.bytedance.sdk.component.bridge.JsonSerializer;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.component.web.WebViewHolder;
import com.bytedance.sdk.openadsdk.core.AdModel;
import com.google.gson.Gson;
import com.guard.text.runtime.StringDecoder;

import java.lang.reflect.Type;

import obfuscation.strings.primary.core.impl.Decoder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A page's call of the ad data method goes through the JS bridge as the SDK builds it (builder, the web view's JS
 * interface, the dispatcher, the method's task) and opens the ad's click URL.
 */
@RunWith(RobolectricTestRunner.class)
public class AdDataHandlerTest {
    @Test
    public void pageCallOpensClickUrl() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdModel ad = new AdModel() {
            @Override
            public String getUrl() {
                return "https://landing.test/page";
            }
        };
        WebViewHolder holder = new WebViewHolder(app);
        holder.loadUrl("https://page.test/index.html");
        Gson gson = new Gson();
        RequestExecutor executor = RequestExecutor.builder(holder).setForce().setConverter(new JsonSerializer() {
            @Override
            public <T> T fromJson(String json, Type type) {
                return gson.fromJson(json, type);
            }

            @Override
            public String toJson(Object value) {
                return gson.toJson(value);
            }
        }).build();
        AdDataHandler.register(executor, ad);

        // The page's message: callback id, method name (the name the handler registers under), call id, parameters.
        // Its keys are the names JsBridge reads them under (hidden strings, as placeholders here).
        JSONObject message = new JSONObject().put(StringDecoder.decode(new byte[]{}, 148), "callback-1")
                .put(Decoder.decode(new byte[]{}, 31), com.guard.text.cipher.StringDecoder.decode(new byte[]{}, 96))
                .put(Decoder.decode(new byte[]{}, 182), "call-1").put(Decoder.decode(new byte[]{}, 213), new JSONObject())
                .put(Decoder.decode(new byte[]{}, 131), "request");
        // The bridge's interface goes under the builder's name.
        String name = strings.encoded.decoding.runtime.core.Decoder.decode(new byte[]{}, 107);
        JsBridge bridge = (JsBridge) shadowOf((WebView) holder.getWebView()).getJavascriptInterface(name);
        bridge.invokeMethod(message.toString());
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://landing.test/page", opened.getDataString());
    }
}
