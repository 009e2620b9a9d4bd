package com.bytedance.sdk.openadsdk.core.nativeexpress.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.bytedance.sdk.component.adexpress.cache.ExpressResponse2;
import com.bytedance.sdk.component.adexpress.web.ResourceTypeUtils.ResourceType;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A template page's resource request: a JSON resource is answered from the ad's own data, any other resource the ad
 * doesn't hold goes to the page's interceptor with its kind.
 */
@RunWith(RobolectricTestRunner.class)
public class WebResourceLoaderTest {
    @Test
    public void answersJsonFromTheAdAndHandsTheRestToTheInterceptor() {
        final List<ResourceType> asked = new ArrayList<>();
        final ExpressResponse2 fromInterceptor = new ExpressResponse2();
        WebResourceLoader.Interceptor2 interceptor = new WebResourceLoader.Interceptor2() {
            @Override
            public boolean isEnabled() {
                return true;
            }

            @Override
            public ExpressResponse2 resolve(String url, ResourceType type, String realHost) {
                asked.add(type);
                return fromInterceptor;
            }
        };
        AdInfo2 ad = new AdInfo2();

        assertEquals(5, WebResourceLoader.intercept(null, ad, "https://cdn.test/data/ad.json", interceptor).getType());
        assertSame(fromInterceptor, WebResourceLoader.intercept(null, ad, "https://cdn.test/page/main.js", interceptor));
        assertEquals(1, asked.size());
        assertEquals(ResourceType.JS, asked.get(0));
        assertNull(WebResourceLoader.intercept(null, ad, "", interceptor));
    }
}
