/*
 * Parses a stream of boxes from a ByteReader after checking that it opens with two expected
 * four-character codes. Each box header is a size int then a type code; the type picks a Box
 * subclass, whose readBody reads its fields and skips whatever it left unread, and one further int
 * after every body is stored in extra.
 */
package com.bytedance.adsdk.vf.vf.box;

import textcodec.runtime.strings.decode.impl.StringDecoder;

import com.bytedance.adsdk.media.decode.io.ByteReader;
import com.textcodec.strings.decode.TextDecoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BoxReader {

    private static Box readBox(ByteReader reader) throws IOException {
        int position = reader.position();
        int size = reader.readInt();
        int type = reader.readFourCc();
        // Any type code not listed here gets a plain Box, whose empty readFields leaves the whole
        // body to be skipped.
        Box box = type == TagBox.TYPE ? new TagBox() : type == MetaBox.TYPE ? new MetaBox() : type == SizeBox.TYPE ? new SizeBox() : type == SampleBox.TYPE ? new SampleBox() : type == SkipBox.TYPE ? new SkipBox() : type == MediaBox.TYPE ? new MediaBox() : new Box();
        box.startPosition = position;
        box.type = type;
        box.bodySize = size;
        // Start position, type and bodySize must be set first, because readBody measures consumed
        // bytes against bodySize.
        box.readBody(reader);
        box.extra = reader.readInt();
        return box;
    }

    public static List<Box> readBoxes(ByteReader reader) throws IOException {
        if (!reader.matchesFourCc(TextDecoder.decode(new byte[]{}, 219)) || !reader.matchesFourCc(StringDecoder.decode(new byte[]{}, 226))) {
            throw new BoxFormatException();
        }
        ArrayList<Box> boxes = new ArrayList<>();
        while (reader.remaining() > 0) {
            boxes.add(readBox(reader));
        }
        return boxes;
    }

    public static class BoxFormatException extends IOException {
        public BoxFormatException() {
            super(TextDecoder.decode(new byte[]{}, 30));
        }
    }

}
