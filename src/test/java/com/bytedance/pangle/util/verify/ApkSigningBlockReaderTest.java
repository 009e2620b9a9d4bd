package com.bytedance.pangle.util.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.util.Pair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The plugin check reads the signing block that stands before the central directory of a file made here, and refuses one without its magic. */
@RunWith(RobolectricTestRunner.class)
public class ApkSigningBlockReaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File fileWithBlock(long magicHi) throws Exception {
        int pairs = 8 + 4 + 3;
        int total = 8 + pairs + 24;
        ByteBuffer block = ByteBuffer.allocate(10 + total).order(ByteOrder.LITTLE_ENDIAN);
        block.position(10);
        block.putLong(total - 8).putLong(4 + 3).putInt(0x7109871a).put(new byte[] {1, 2, 3});
        block.putLong(total - 8).putLong(2334950737559900225L).putLong(magicHi);
        File file = tmp.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(block.array());
        }
        return file;
    }

    @Test
    public void readsTheBlockBeforeTheCentralDirectory() throws Exception {
        File file = fileWithBlock(3617552046287187010L);
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            Pair<ByteBuffer, Long> block = ApkSigningBlockReader.readSigningBlockAt(raf, file.length());
            assertEquals(10L, block.second.longValue());
            assertEquals(0x7109871a, block.first.getInt(16));
        }
    }

    @Test
    public void aBlockWithoutItsMagicIsRefused() throws Exception {
        File file = fileWithBlock(1L);
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            assertThrows(Exception.class, () -> ApkSigningBlockReader.readSigningBlockAt(raf, file.length()));
        }
    }
}
