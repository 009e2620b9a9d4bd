/*
 * Box whose body starts with two ints followed by a fixed five-byte payload.
 */
package com.bytedance.adsdk.vf.vf.box;

import textcodec.runtime.strings.decode.impl.StringDecoder;

import com.bytedance.adsdk.media.decode.io.ByteReader;

import java.io.IOException;

public class MediaBox extends Box {

    public static final int TYPE = toFourCcInt(StringDecoder.decode(new byte[]{}, 101));

    public byte[] payload = new byte[5];

    public int value1;

    public int value2;

    public MediaBox() {
    }

    /**
     * Reads 4 + 4 + 5 = 13 bytes, so a bodySize under 13 makes readBody throw, and any bytes past
     * 13 are skipped.
     */
    @Override
    public void readFields(ByteReader reader) throws IOException {
        this.value1 = reader.readInt();
        this.value2 = reader.readInt();
        byte[] bytes = this.payload;
        reader.read(bytes, 0, bytes.length);
    }
}
