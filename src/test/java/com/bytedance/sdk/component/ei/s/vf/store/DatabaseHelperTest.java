package com.bytedance.sdk.component.ei.s.vf.store;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.bytedance.sdk.component.cache.api.CacheRecord;
import com.bytedance.sdk.component.eventlog.api.RequestContext;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A database that fails to open turns a store operation into its empty answer. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    @Test
    public void deleteAnswersZeroWhenTheDatabaseFailsToOpen() {
        Context context = RuntimeEnvironment.getApplication();
        CacheRecord failing = (CacheRecord) Proxy.newProxyInstance(CacheRecord.class.getClassLoader(),
                new Class<?>[]{CacheRecord.class}, (proxy, method, args) -> {
                    throw new IllegalStateException("disk full");
                });
        RequestContext request = new RequestContext("log", context, null, failing, null, null, null, false, false);

        assertEquals(0, DatabaseHelper.getInstance(context).getDbOps().delete(request, "log", null, null));
    }
}
