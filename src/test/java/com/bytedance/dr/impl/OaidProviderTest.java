package com.bytedance.dr.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** With no vendor OAID service on this host, the delegating source falls back to the content-provider source, which reports none. */
@RunWith(RobolectricTestRunner.class)
public class OaidProviderTest {

    @Test
    public void noVendorServiceMeansTheFallbackAnswersAndReportsNone() {
        Context context = RuntimeEnvironment.getApplication();
        ProviderOaidApi provider = new ProviderOaidApi();
        DelegatingOaidApi api = new DelegatingOaidApi(provider);
        assertFalse(api.support(context));
        assertEquals(provider.getName(), api.getName());
        assertNull(api.getOaid(context));
    }
}
