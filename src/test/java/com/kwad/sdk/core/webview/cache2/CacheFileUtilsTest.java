package com.kwad.sdk.core.webview.cache2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A web cache package unpacked into its own folder of the cache directory. */
@RunWith(RobolectricTestRunner.class)
public class CacheFileUtilsTest {
    @Test
    public void unzipWritesOnlyInsideTheTargetFolder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File target = new File(CacheFileUtils.getChildPath(context, "pkg"));
        // An entry that climbs out of the target but stays inside the cache directory.
        String outside = "../" + target.getParentFile().getName() + "/pkg2/index.html";
        File zip = new File(context.getCacheDir(), "pkg.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("index.html"));
            out.write("<html/>".getBytes());
            out.putNextEntry(new ZipEntry(outside));
            out.write("<html/>".getBytes());
        }

        CacheFileUtils.unzip(context, zip.getPath(), target.getPath());

        assertTrue(new File(target, "index.html").exists());
        assertFalse(new File(target, outside).exists());
    }
}
