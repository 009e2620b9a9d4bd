/*
 * Box whose body holds five ints, two shorts and two bytes, read in that fixed order.
 */
package com.bytedance.adsdk.vf.vf.box;

import textcodec.runtime.strings.decode.impl.StringDecoder;

import com.bytedance.adsdk.media.decode.io.ByteReader;

import java.io.IOException;

public class MetaBox extends Box {

    public final static int TYPE = toFourCcInt(StringDecoder.decode(new byte[]{}, 118));

    public int value1;

    public int value2;

    public int value3;

    public int value4;

    public int value5;

    public short shortValue1;

    public short shortValue2;

    public byte byteValue1;

    public byte byteValue2;

    public MetaBox() {
    }

    /**
     * Consumes 5 × 4 + 2 × 2 + 2 × 1 = 26 bytes; with bodySize 30 readBody skips the last 4, and
     * with bodySize 20 it throws instead.
     */
    @Override
    public void readFields(ByteReader reader) throws IOException {
        this.value1 = reader.readInt();
        this.value2 = reader.readInt();
        this.value3 = reader.readInt();
        this.value4 = reader.readInt();
        this.value5 = reader.readInt();
        this.shortValue1 = reader.readShort();
        this.shortValue2 = reader.readShort();
        this.byteValue1 = reader.readByte();
        this.byteValue2 = reader.readByte();
    }
}
