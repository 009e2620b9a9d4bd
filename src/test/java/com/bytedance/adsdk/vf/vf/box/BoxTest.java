package com.bytedance.adsdk.vf.vf.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.bytedance.adsdk.media.decode.io.ByteReader;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

/** The media box parser reads a box's fields from bytes made here, skips what it does not read and refuses a body too short for its fields. */
public class BoxTest {

    private static ByteReader bytes(int... ints) {
        ByteBuffer buffer = ByteBuffer.allocate(ints.length * 4).order(ByteOrder.LITTLE_ENDIAN);
        for (int i : ints) {
            buffer.putInt(i);
        }
        return new ByteReader(buffer.array());
    }

    @Test
    public void readsTheFieldsAndSkipsTheRestOfTheBody() throws IOException {
        ByteReader reader = bytes(7, 9, 1, 42);
        TagBox box = new TagBox();
        box.bodySize = 12;
        box.readBody(reader);
        assertEquals(7, box.value1);
        assertEquals(9, box.value2);
        assertEquals(42, reader.readInt());
    }

    @Test
    public void aBodyShorterThanItsFieldsIsRefused() {
        SizeBox box = new SizeBox();
        box.bodySize = 2;
        assertThrows(IOException.class, () -> box.readBody(bytes(5)));
    }

    @Test
    public void aFileWithoutTheContainerHeaderIsRefused() {
        assertThrows(BoxReader.BoxFormatException.class, () -> BoxReader.readBoxes(bytes(0, 0, 0)));
    }
}
