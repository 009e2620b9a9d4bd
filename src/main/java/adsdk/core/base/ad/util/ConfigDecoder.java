package adsdk.core.base.ad.util;

import ad.util.log.ByteCodec;

/** The ad config file of the assets is Base64 text of its JSON. */
public final class ConfigDecoder {
    private ConfigDecoder() {
    }

    public static String decode(String fileContent) {
        return new String(ByteCodec.decode(fileContent));
    }
}
