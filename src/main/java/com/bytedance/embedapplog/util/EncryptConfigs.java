/*
 * Holds two ConfigSpec values, built once at class load from runtime-decoded strings, and hands
 * out the payload spec through getConfig.
 */
package com.bytedance.embedapplog.util;

import guard.runtime.text.codec.impl.OpenOptions;

import com.shield.text.decode.StringDecoder;

public class EncryptConfigs {
    private static final ConfigSpec payloadConfig = new ConfigSpec.Builder()
            .setName(StringDecoder.decode(new byte[]{}, 28))
            .setAliases(new String[]{})
            .setDefault(OpenOptions.decode(new byte[]{}, 238))
            .setMode(OpenOptions.decode(new byte[]{}, 95))
            .setSuffix(StringDecoder.decode(new byte[]{}, 43))
            .build();
    private static final ConfigSpec headerConfig = new ConfigSpec.Builder()
            .setName(OpenOptions.decode(new byte[]{}, 237))
            .setAliases(new String[]{})
            .setKeys(new String[]{})
            .setDefault(StringDecoder.decode(new byte[]{}, 121))
            .build();

    /**
     * The type argument is not read; every call returns the same payload spec instance.
     */
    public static final ConfigSpec getConfig(int type) {
        return payloadConfig;
    }
}
