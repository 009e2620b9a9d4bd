/*
 * Box whose body begins with a single int value.
 */
package com.bytedance.adsdk.vf.vf.box;

import textcodec.runtime.strings.decode.impl.StringDecoder;

import com.bytedance.adsdk.media.decode.io.ByteReader;

import java.io.IOException;

public class SizeBox extends Box {

    public final static int TYPE = toFourCcInt(StringDecoder.decode(new byte[]{}, 170));

    public int value;

    public SizeBox() {
    }

    /**
     * Reads 4 bytes; readBody then skips the rest of the body, or throws if bodySize is under 4.
     */
    @Override
    public void readFields(ByteReader reader) throws IOException {
        this.value = reader.readInt();
    }
}
