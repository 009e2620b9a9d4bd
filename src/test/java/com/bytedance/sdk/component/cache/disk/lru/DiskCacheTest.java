package com.bytedance.sdk.component.cache.disk.lru;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Executors;

/** The SDK's disk cache keeps bytes under a key and lets them go when trimmed to nothing. */
@RunWith(RobolectricTestRunner.class)
public class DiskCacheTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void keepsBytesUntilTrimmed() throws Exception {
        DiskCache cache = new DiskCache(folder.newFolder("cache"), 1024, Executors.newSingleThreadExecutor());
        byte[] data = {1, 2, 3, 4};

        assertTrue(cache.writeBytes("image_1", data));
        assertArrayEquals(data, cache.readBytes("image_1"));

        cache.trimToFraction(0);
        assertFalse(cache.containsKey("image_1"));
    }
}
