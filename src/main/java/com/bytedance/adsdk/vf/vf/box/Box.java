package com.bytedance.adsdk.vf.vf.box;

import textcodec.runtime.strings.decode.impl.StringDecoder;

import android.text.TextUtils;

import com.bytedance.adsdk.media.decode.io.ByteReader;

import java.io.IOException;

public class Box {
    public int extra;

    public int bodySize;

    public int startPosition;

    public int type;

    // Packs a four-character code into an int, first character in the lowest byte.
    public static int toFourCcInt(String str) {
        if (TextUtils.isEmpty(str) || str.length() != 4) {
            return -1159790593;
        }
        return (str.charAt(0) & 0xFF) | ((str.charAt(1) & 0xFF) << 8) | ((str.charAt(2) & 0xFF) << 16) | ((str.charAt(3) & 0xFF) << 24);
    }

    public void readBody(ByteReader reader) throws IOException {
        int before = reader.remaining();
        readFields(reader);
        int consumed = before - reader.remaining();
        int size = this.bodySize;
        if (consumed > size) {
            throw new IOException(StringDecoder.decode(new byte[]{}, 71));
        }
        // Skip the part of the body that the subclass did not read.
        if (consumed < size) {
            reader.skip(size - consumed);
        }
    }

    public void readFields(ByteReader reader) throws IOException {
    }
}
