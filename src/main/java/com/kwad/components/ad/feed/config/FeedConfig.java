/*
 * Holds two static feed settings: a boolean item defaulting to false and an int item defaulting to
 * 0, each keyed by a decoded string. Calling the empty init method loads the class, which runs the
 * static initializers that create both items.
 */
package com.kwad.components.ad.feed.config;

import stringcodec.runtime.internal.primary.decoding.StringDecoder;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;

public final class FeedConfig {
    public static BooleanConfigItem switchConfig = new BooleanConfigItem(com.textcodec.alt.decoding.AltStringDecoder.decode(new byte[]{}, 201), false);
    public static IntConfigItem intConfig = new IntConfigItem(StringDecoder.decode(new byte[]{}, 247), 0);

    @InvokeBy(invokerClass = AppConfigManager.class, methodId = "initConfigList")
    public static void init() {
    }
}
