/*
 * Box type that reads nothing, so readBody skips its entire body by bodySize.
 */
package com.bytedance.adsdk.vf.vf.box;

import textcodec.runtime.strings.decode.impl.StringDecoder;

public class SkipBox extends Box {

    public static final int TYPE = toFourCcInt(StringDecoder.decode(new byte[]{}, 165));

    public SkipBox() {
    }
}
