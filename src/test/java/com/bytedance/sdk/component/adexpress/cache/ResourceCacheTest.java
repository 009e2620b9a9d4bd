package com.bytedance.sdk.component.adexpress.cache;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.component.adexpress.common.ResourceRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A web resource requested before any template model is loaded gets the uncached answer. */
@RunWith(RobolectricTestRunner.class)
public class ResourceCacheTest {
    @Test
    public void requestBeforeAnyModelIsNotCached() {
        ExpressResponse2 response = ResourceCache.createWebResponse("a.js", new ResourceRequest.ResourceInfo(), "js", null);

        assertEquals(6, response.getType());
    }
}
