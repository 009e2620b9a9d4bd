/*
 * Box whose body begins with two ints.
 */
package com.bytedance.adsdk.vf.vf.box;

import textcodec.runtime.strings.decode.impl.StringDecoder;

import com.bytedance.adsdk.media.decode.io.ByteReader;

import java.io.IOException;

public class TagBox extends Box {
    public final static int TYPE = toFourCcInt(StringDecoder.decode(new byte[]{}, 226));

    public int value1;

    public int value2;

    public TagBox() {
    }

    /**
     * Reads 8 bytes; a bodySize under 8 makes readBody throw, and anything past 8 is skipped.
     */
    @Override
    public void readFields(ByteReader reader) throws IOException {
        this.value1 = reader.readInt();
        this.value2 = reader.readInt();
    }
}
