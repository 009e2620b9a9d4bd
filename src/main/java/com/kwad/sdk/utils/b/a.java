/*
 * A JSON-annotated record of three int fields, each -1 until set. Its toString joins them between
 * decoded labels and ends with a closing brace.
 */
package com.kwad.sdk.utils.b;

import ad.text.format.TextHelper;
import core.util.text.codec.strings.Decoder;

import com.text.codec.impl.StringDecoder;
import com.ksad.json.annotation.KsJson;

@KsJson
public class a extends com.kwad.sdk.commercial.c.a {
    public int aZY = -1;
    public int aZZ = -1;
    public int baa = -1;

    @Override
    public String toString() {
        return TextHelper.appendAndBuild(new StringBuilder(Decoder.decode(new byte[]{}, 127)).append(aZY)
                .append(Decoder.decode(new byte[]{}, 79)).append(aZZ)
                .append(StringDecoder.decode(new byte[]{}, 203)), baa, '}');
    }
}
