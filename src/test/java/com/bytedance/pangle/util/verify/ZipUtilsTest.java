package com.bytedance.pangle.util.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.util.Pair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The plugin framework's zip check finds the end record of a plugin file made here, and none in a file that isn't a zip. */
@RunWith(RobolectricTestRunner.class)
public class ZipUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void findsTheEndRecordAndCentralDirectory() throws Exception {
        File zip = tmp.newFile("plugin.apk");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.setComment("signed");
            out.putNextEntry(new ZipEntry("classes.dex"));
            out.write("dex".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        try (RandomAccessFile file = new RandomAccessFile(zip, "r")) {
            Pair<ByteBuffer, Long> end = ZipUtils.findEndRecord(file);
            assertNotNull(end);
            assertEquals(zip.length() - 22 - "signed".length(), end.second.longValue());
            long cdOffset = ZipUtils.getCentralDirectoryOffset(end.first);
            assertEquals(end.second.longValue(), cdOffset + ZipUtils.getCentralDirectorySize(end.first));
            assertFalse(ZipUtils.hasZip64Locator(file, end.second));
        }
    }

    @Test
    public void aFileThatIsNoZipHasNoEndRecord() throws Exception {
        File notZip = tmp.newFile("plain.bin");
        try (FileOutputStream out = new FileOutputStream(notZip)) {
            out.write(new byte[64]);
        }
        try (RandomAccessFile file = new RandomAccessFile(notZip, "r")) {
            assertNull(ZipUtils.findEndRecord(file));
        }
    }
}
